/*
 * Posts itself as a Runnable on its own message queue. start resets to the start value and
 * schedules run. Each run adds one increment, redraws and schedules the next step until the end
 * value is reached. XML attributes set the initial fields, and the setters take effect only on the
 * next start or step.
 */
package com.github.zentanex.textcounter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts its number from the start value to the end value, adding the increment
 * every time interval, and shows each step through the formatter.
 */
public class CounterView extends TextView implements Runnable {
    private String prefix = "", suffix = "";
    private float startValue, endValue, increment = 1, current;
    private long timeInterval = 5;
    /**
     * With autoFormat true, the default, any formatter is ignored; setAutoFormat(false) is needed
     * for setFormatter to have an effect.
     */
    private boolean autoStart = true, autoFormat = true;
    private Formatter formatter;

    public CounterView(Context context) {
        this(context, null);
    }

    public CounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CounterView);
        // getString returns null for an unset attribute, and the check keeps prefix and suffix at
        // "" so show never prints "null".
        if (a.getString(R.styleable.CounterView_prefix) != null) {
            prefix = a.getString(R.styleable.CounterView_prefix);
        }
        if (a.getString(R.styleable.CounterView_suffix) != null) {
            suffix = a.getString(R.styleable.CounterView_suffix);
        }
        startValue = a.getFloat(R.styleable.CounterView_startValue, startValue);
        endValue = a.getFloat(R.styleable.CounterView_endValue, endValue);
        increment = a.getFloat(R.styleable.CounterView_incrementValue, increment);
        // The current field values serve as defaults, so unset attributes keep a start and end of
        // 0, an increment of 1 and a 5 ms interval.
        timeInterval = a.getInt(R.styleable.CounterView_timeInterval, (int) timeInterval);
        autoStart = a.getBoolean(R.styleable.CounterView_autoStart, autoStart);
        autoFormat = a.getBoolean(R.styleable.CounterView_formatText, autoFormat);
        a.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            start();
        }
    }

    public void start() {
        // Removing pending callbacks first stops a second start from running two chains at once,
        // which would step twice per interval.
        removeCallbacks(this);
        current = startValue;
        show();
        postDelayed(this, timeInterval);
    }

    @Override
    public void run() {
        // Clamping lands exactly on the end value: start 0, end 10 and increment 3 show 3, 6, 9
        // and then 10, and nothing more is posted.
        current = Math.min(current + increment, endValue);
        show();
        // When the end is at or below the start, the first step jumps straight to the end value
        // and stops.
        if (current < endValue) {
            postDelayed(this, timeInterval);
        }
    }

    private void show() {
        if (autoFormat || formatter == null) {
            // Math.round shows whole numbers only, so 2.5 shows as 3 and 2.4 as 2.
            setText(prefix + Math.round(current) + suffix);
        } else {
            setText(formatter.format(prefix, suffix, current));
        }
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(float endValue) {
        this.endValue = endValue;
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAutoFormat(boolean autoFormat) {
        this.autoFormat = autoFormat;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
    }
}
