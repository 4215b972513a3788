package com.solvivo.chaoshimerchants.widget.pickerview.listener;

import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;

/**
 * Called when 确定 is tapped, with the picked time in millis.
 */
public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
