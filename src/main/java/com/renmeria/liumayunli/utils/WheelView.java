/*
 * A NumberPicker whose values run from 0 to the last index of a string list and show that list's
 * text, with wrapping off so the wheel stops at both ends. Picker values and selectedIndex differ
 * by offset. setItems and setSeletion recompute selectedIndex, the change listener updates it and
 * tells OnWheelViewListener, and getSeletedItem subtracts offset back out. setOffset does not
 * recompute selectedIndex, so it belongs before setItems.
 */
package com.renmeria.liumayunli.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚轮选择器。selectedIndex counts the offset blank rows above the first item, so the first item
 * has selectedIndex == offset.
 */
public class WheelView extends NumberPicker {

    public int offset;
    public int displayItemCount;
    public int selectedIndex;
    private List<String> items;
    private OnWheelViewListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // With offset 2, picker value 0 gives selectedIndex 2, while the item passed on is
                // still items.get(0).
                selectedIndex = newVal + offset;
                if (onWheelViewListener != null) {
                    onWheelViewListener.onSelected(selectedIndex, items.get(newVal));
                }
            }
        });
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items = list;
        // Clearing the old text first keeps the picker from pairing the new range with the
        // previous list's array, whose length may differ.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gets the range 0 to 0, but its displayed values stay null, so the
        // wheel shows plain numbers.
        setMaxValue(Math.max(0, list.size() - 1));
        if (!list.isEmpty()) setDisplayedValues(list.toArray(new String[0]));
        setWrapSelectorWheel(false);
        selectedIndex = getValue() + offset;
    }

    public void setSeletion(int position) {
        setValue(position);
        selectedIndex = getValue() + offset;
    }

    public String getSeletedItem() {
        // Reverses the offset: with offset 2 and selectedIndex 3, items.get(1) is returned.
        return items.get(selectedIndex - offset);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
