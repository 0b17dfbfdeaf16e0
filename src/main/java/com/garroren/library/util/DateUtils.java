/*
 * Formats dates as text using per-thread SimpleDateFormat instances, since one SimpleDateFormat
 * must not be shared across threads. Each ThreadLocal builds its formatter on first get() in a
 * thread and reuses it there. format falls back to the full date-time pattern when given no
 * formatter and returns an empty string for a null date; now() formats the current time.
 */
package com.garroren.library.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public final class DateUtils
{
    /**
     * Full pattern; HH is the 24-hour clock, so 3 pm prints as 15.
     */
    public static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>()
    {
        protected SimpleDateFormat create()
        {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        // ThreadLocal calls this on a thread's first get(), so each thread creates exactly one
        // formatter here and keeps it.
        protected SimpleDateFormat initialValue()
        {
            return create();
        }
    };
    /**
     * Same fields as the full pattern with no separators: always 14 digits.
     */
    public static final ThreadLocal<SimpleDateFormat> COMPACT_DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>()
    {

        protected SimpleDateFormat create()
        {
            return new SimpleDateFormat("yyyyMMddHHmmss");
        }

        protected SimpleDateFormat initialValue()
        {
            return create();
        }
    };

    public static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>()
    {
        protected SimpleDateFormat create()
        {
            return new SimpleDateFormat("yyyy-MM-dd");
        }

        protected SimpleDateFormat initialValue()
        {
            return create();
        }
    };
    public static final ThreadLocal<SimpleDateFormat> TIME_FORMAT = new ThreadLocal<SimpleDateFormat>()
    {
        protected SimpleDateFormat create()
        {
            return new SimpleDateFormat("HH:mm:ss");
        }

        protected SimpleDateFormat initialValue()
        {
            return create();
        }
    };

    public static String format(Date date, String pattern)
    {
        // Builds a fresh formatter each call, so nothing is shared but nothing is reused either.
        return format(date, new SimpleDateFormat(pattern));
    }

    public static String format(Date date, SimpleDateFormat sdf)
    {
        // A null formatter falls back to the calling thread's full date-time formatter.
        if (null == sdf)
            sdf = DATE_TIME_FORMAT.get();
        // A null date yields an empty string rather than an exception.
        if (date == null)
            return "";
        return sdf.format(date);
    }

    public static String now()
    {
        return format(new Date(), DATE_TIME_FORMAT.get());
    }

}
