/*
 * Preference that edits a duration in a 24-hour TimePicker dialog and stores it as whole seconds.
 * Hours and minutes are kept in fields: the dialog shows them when it is bound, confirming writes
 * them back, and the stored value is rebuilt from them. getTotalSeconds counts only whole minutes
 * and hours.
 */
package com.valnelix.timerprototype;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.stastnj1.discreettimer.R;

import app.compat.DisplayUtils;

public class TimePreference extends DialogPreference {
    private int hours = 0;
    private int minutes = 0;
    private TimePicker picker = null;

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);


        setNegativeButtonText(R.string.o_textNegativeButton);
        setPositiveButtonText(R.string.o_textPositiveButton);
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;

    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    /**
     * Example: 1 hour 30 minutes gives 30*60 + 1*3600 = 5400.
     */
    public int getTotalSeconds() {
        return minutes * 60 + hours * 60 * 60;
    }

    public void setTotalSeconds(int seconds) {
        setHours(DisplayUtils.toHours(seconds));
        setMinutes(DisplayUtils.toMinutes(seconds));
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        picker.setCurrentHour(hours);
        picker.setCurrentMinute(minutes);
    }

    @Override
    protected View onCreateDialogView() {
        // A new picker is made for each dialog; onBindDialogView and onDialogClosed use it, so
        // they rely on this method running first.
        picker = new TimePicker(getContext());
        picker.setIs24HourView(Boolean.TRUE);
        return picker;
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            hours = picker.getCurrentHour();
            minutes = picker.getCurrentMinute();

            // The listener sees the picked seconds, but persistInt recomputes from the fields
            // after it returns. A listener that calls setTotalSeconds and returns true therefore
            // changes what is stored; returning false stores nothing.
            if (callChangeListener(hours * 60 * 60 + minutes * 60)) {

                persistInt(hours * 60 * 60 + minutes * 60);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        // Without a stored or default value the preference starts at 300 seconds. A default from
        // XML must be a numeric string, or Integer.valueOf throws.
        int stored = 300;
        if (restoreValue) {
            if (defaultValue != null) {
                stored = getPersistedInt(Integer.valueOf((String) defaultValue));
            } else {
                stored = getPersistedInt(300);
            }

        } else {
            if (defaultValue != null) {
                stored = Integer.valueOf((String) defaultValue);
            } else {
                stored = 300;
            }
        }

        hours = DisplayUtils.toHours(stored);
        minutes = DisplayUtils.toMinutes(stored);
    }

}
