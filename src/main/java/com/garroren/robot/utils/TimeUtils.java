package com.garroren.robot.utils;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Minimum time between two accepted clicks.
     */
    private static final long CLICK_INTERVAL_MS = 1000;

    private static long lastClickTime;

    /**
     * True when at least CLICK_INTERVAL_MS passed since the last accepted click; an accepted
     * click restarts the interval.
     */
    public static synchronized boolean isClickIntervalPassed() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL_MS) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * The clock time minutes from now, as "HH:mm".
     */
    public static String getTimeAfterMinutes(int minutes) {
        Date date = new Date(System.currentTimeMillis() + minutes * 60 * 1000L);
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Seconds since midnight, local time.
     */
    public static int getSecondsOfDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600
                + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
    }
}
