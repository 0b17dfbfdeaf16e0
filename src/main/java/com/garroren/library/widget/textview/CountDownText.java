package com.garroren.library.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.garroren.library.util.StringUtils;

import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Text view that counts whole seconds down from now to zero and shows them as [d天 ]hh:mm:ss,
 * optionally wrapped in a format string. It ticks once a second only while started, attached to a
 * visible window and shown.
 */
public class CountDownText extends AppCompatTextView {
    private long now = 0; // 剩余秒数
    private StringBuilder builder;
    private Formatter formatter;
    private Locale locale;
    private String format;
    private OnTickListener tickListener;
    private boolean started;
    private boolean running;
    private String showTime;
    private SpannableString spannable;
    private boolean attached;
    private Object[] formatArgs = new Object[1];
    private boolean formatWarned;

    /**
     * Initialize this watch object.
     *
     * @param context  The application environment.
     * @param attrs    The set of attributes.
     * @param defStyle The default style to apply to this widget.
     */
    public CountDownText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CountDownText(Context context) {
        this(context, null, 0);
    }

    /**
     * Initialize with standard view layout information.
     *
     * @param context The application environment.
     * @param attrs   The set of attributes.
     */
    public CountDownText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets the string format used to display the current time during countdown.
     *
     * @param format A string that contains the '%s' character to display the current
     *               time in the format 'hh:mm:ss'. If null, or not explicitly set,
     *               a simple 'hh:mm:ss' string will be displayed.
     */
    public void setFormat(String format) {
        this.format = format;
        // The builder is shared by formatTime and the Formatter. It is created only once a format
        // is set, because formatTime allocates its own when it is passed null.
        if (format != null && builder == null) {
            builder = new StringBuilder(format.length() * 2);
        }
    }

    /**
     * Returns the string format used to display the current time.
     *
     * @return The explicitly set string that contains the '%s' character,
     * or null if no format was set.
     * @see #setFormat
     */
    public String getFormat() {
        return format;
    }

    /**
     * The interface for calls to invoke when the countdown changes
     */
    public interface OnTickListener {

        /**
         * Notification that the tick has changed.
         *
         * @param chronometer The CountDownText that ticked.
         */
        void onTick(CountDownText chronometer);
    }

    /**
     * Returns the current time.
     *
     * @return The current time
     */
    public long getNow() {
        return now;
    }

    /**
     * Sets a listener to be invoked when the countdown time changes.
     *
     * @param listener A CountDown callback.
     */
    public void setOnChronometerTickListener(OnTickListener listener) {
        this.tickListener = listener;
    }

    /**
     * Returns the listener to be invoked when the countdown time changes.
     *
     * @return A CountDown callback.
     * @see OnTickListener
     */
    public OnTickListener getOnChronometerTickListener() {
        return tickListener;
    }

    /**
     * Stop counting down.
     *
     * @see #setStarted
     */
    public void stop() {
        this.started = false;
        updateRunning();
    }

    /**
     * Start or stop counting down. The countdown only runs while the view
     * is attached to a visible window and is itself shown.
     *
     * @param isStart Whether or not to start the countdown.
     * @see #stop()
     */
    public void setStarted(boolean isStart) {
        this.started = isStart;
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        attached = visibility == View.VISIBLE;
        updateRunning();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }

    /**
     * Shows the current value and then decrements it, so a start at now = 2 displays 00:00:02,
     * 00:00:01 and 00:00:00 before stopping.
     */
    private synchronized void tickDown() {
        long tick = now;
        // Clamps a negative count to zero, so formatTime never receives a negative value. A
        // negative value would render as a digit pair such as "0-5".
        if (tick < 0) {
            now = 0;
            tick = 0;
        }
        // The result is copied out as a String before the builder is cleared below, which is why
        // the same builder can serve both steps.
        String text = formatTime(builder, tick);
        showTime = text;
        if (spannable != null) {
            if (StringUtils.check(spannable.toString())) {
                spannable = new SpannableString(format + " " + text);
            }
        }
        if (format != null) {
            Locale loc = Locale.getDefault();
            // The Formatter is bound to the builder and a locale. It is rebuilt when the default
            // locale changes, so the format follows the current locale.
            if (formatter == null || !loc.equals(locale)) {
                locale = loc;
                formatter = new Formatter(builder, loc);
            }
            builder.setLength(0);
            formatArgs[0] = text;
            try {
                formatter.format(format, formatArgs);
                text = builder.toString();
            } catch (IllegalFormatException ex) {
                // Logs a bad format only once per view. On every failure the plain time string is
                // shown instead.
                if (!formatWarned) {
                    formatWarned = true;
                    Log.w("CountDownText", "Illegal format string: " + format);
                }
            }
        }
        setText(text);
        now--;
        // Stops once the value drops below zero, after 00:00:00 has been displayed.
        if (now < 0) {
            stop();
        }
    }

    private void updateRunning() {
        boolean visible = attached && started && isShown();
        // Acts only on a change of state. Starting shows a tick at once and schedules the next one
        // a second later. Stopping removes the pending callback.
        if (visible != running) {
            running = visible;
            if (visible) {
                tickDown();
                notifyTick();
                postDelayed(tickRunnable, 1000);
            } else {
                removeCallbacks(tickRunnable);
            }
        }
    }

    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick that calls stop() still reposts itself. This check lets that pending run end
            // without ticking again.
            if (running) {
                tickDown();
                notifyTick();
                postDelayed(tickRunnable, 1000);
            }
        }
    };

    void notifyTick() {
        if (tickListener != null) {
            tickListener.onTick(this);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return CountDownText.class.getName();
    }

    /**
     * ms is taken as seconds, not milliseconds. For example, 90061 gives "1天 01:01:01" and 3725
     * gives "01:02:05". Hours are reduced below 24 only when a day prefix is written. Any supplied
     * inRecycle is cleared and overwritten.
     */
    public static String formatTime(StringBuilder inRecycle, long ms) {
        long hour = 0, minute = 0;
        if (ms >= 3600) {
            hour = ms / 3600;
            ms -= hour * 3600;
        }
        if (ms >= 60) {
            minute = ms / 60;
            ms -= minute * 60;
        }
        final long seconds = ms;
        final StringBuilder timeText;
        if (inRecycle == null) {
            timeText = new StringBuilder(8);
        } else {
            timeText = inRecycle;
            inRecycle.setLength(0);
        }

        // With days present, hour % 24 keeps the hour field to two digits.
        int day = (int) (hour / 24);
        if (day > 0) {
            hour = hour % 24;
            timeText.append(day).append("天 ");
        }
        String hourStr = String.valueOf(hour);
        String minuteStr = String.valueOf(minute);
        String secondsStr = String.valueOf(seconds);

        if (hour < 10) {
            hourStr = "0" + hour;
        }
        if (minute < 10) {
            minuteStr = "0" + minute;
        }
        if (seconds < 10) {
            secondsStr = "0" + seconds;
        }
        timeText.append(hourStr);
        timeText.append(":");
        timeText.append(minuteStr);
        timeText.append(":");
        timeText.append(secondsStr);
        return timeText.toString();
    }

    public String getShowTime() {
        return showTime;
    }
}
