package com.solvivo.chaoshimerchants.widget.dialog;

import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.util.Date;

class CommentManageDialog$2 implements OnDateSetListener {
    final CommentManageDialog dialog;

    CommentManageDialog$2(CommentManageDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only the text changes. The check button reads the end date back from this text.
     */
    public void onDateSet(final TimePickerDialog timePickerView,
            long millseconds) {
        dialog.endTime.setText(dialog.sdf.format(new Date(millseconds)));
    }
}
