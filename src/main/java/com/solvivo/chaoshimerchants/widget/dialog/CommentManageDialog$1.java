package com.solvivo.chaoshimerchants.widget.dialog;

import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.util.Date;

class CommentManageDialog$1 implements OnDateSetListener {
    final CommentManageDialog dialog;

    CommentManageDialog$1(CommentManageDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Keeps the chosen start in millis so the end picker measures its day count from it.
     */
    public void onDateSet(final TimePickerDialog timePickerView,
            long millseconds) {
        dialog.startTimeInMillis = millseconds;
        dialog.startTime.setText(dialog.sdf.format(new Date(millseconds)));
    }
}
