package com.solvivo.chaoshimerchants.widget.dialog;

import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.util.Date;

class CompensationDialog$1 implements OnDateSetListener {
    final CompensationDialog dialog;

    CompensationDialog$1(CompensationDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Stores the chosen start so the end picker's day count is measured from it.
     */
    public void onDateSet(final TimePickerDialog timePickerView,
            long millseconds) {
        dialog.startTimeInMillis = millseconds;
        dialog.startTime.setText(dialog.sdf.format(new Date(millseconds)));
    }
}
