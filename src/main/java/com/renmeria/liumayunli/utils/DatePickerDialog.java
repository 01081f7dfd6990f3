/*
 * Builds an AlertDialog with a centred row of NumberPickers for year, month and day, and keeps the
 * day column hidden until showDay() is called. Months are shown as 1–12 but taken in and handed
 * back 0-based, as Calendar uses them. Each change of year or month calls updateDays(), which caps
 * the day picker at that month's length. The confirm button passes the three picker values to the
 * listener.
 */
package com.renmeria.liumayunli.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * 日期选择框：默认只选年、月（如月账单）；showDay() 后也选日。月份与系统 DatePickerDialog 一样从 0 开始。
 */
public class DatePickerDialog extends AlertDialog {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    /**
     * Its value is still reported on confirm while hidden: the initial dayOfMonth, cut down to the
     * month's length if needed.
     */
    private final NumberPicker dayPicker;

    public DatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        this(context, 0, listener, year, monthOfYear, dayOfMonth);
    }

    public DatePickerDialog(Context context, int theme, final OnDateSetListener listener,
                            int year, int monthOfYear, int dayOfMonth) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        yearPicker = addPicker(layout, 1900, 2100, year);
        monthPicker = addPicker(layout, 1, 12, monthOfYear + 1);
        dayPicker = addPicker(layout, 1, 31, dayOfMonth);
        dayPicker.setVisibility(View.GONE);
        NumberPicker.OnValueChangeListener limitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(limitDays);
        monthPicker.setOnValueChangedListener(limitDays);
        // Runs once before showing, so a starting day such as 31 in a 30-day month is cut down at
        // once, not only after the first scroll.
        updateDays();
        setView(layout);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // No platform DatePicker exists here, so the view argument is always null and
                    // listeners must not use it.
                    listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
                }
            }
        });
        // A null listener still lets the button dismiss the dialog, without calling back.
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    /**
     * 同时选择日
     */
    public void showDay() {
        dayPicker.setVisibility(View.VISIBLE);
    }

    private NumberPicker addPicker(LinearLayout layout, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so no
        // keyboard opens and values change only by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        layout.addView(picker);
        return picker;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time fields. Setting day 1 keeps the lenient Calendar from
        // rolling into the next month, as it would for 31 February.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // setMaxValue also lowers a current value above the new maximum. For example, day 31
        // becomes 29 after switching to February 2024.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
}
