package com.solvivo.chaoshimerchants.widget.dialog;

import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.util.Date;

class CompensationDialog$2 implements OnDateSetListener {
    final CompensationDialog dialog;

    CompensationDialog$2(CompensationDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Updates only the text, which the check button reads back.
     */
    public void onDateSet(final TimePickerDialog timePickerView,
            long millseconds) {
        dialog.endTime.setText(dialog.sdf.format(new Date(millseconds)));
    }
}
