package com.solvivo.chaoshimerchants.widget.dialog;

import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.util.Date;

/**
 * End-date callback. Only the text is kept, so check reads the end date back from the view.
 */
class QueryOrderDialog$2 implements OnDateSetListener 
{
	final QueryOrderDialog dialog;

	QueryOrderDialog$2(final QueryOrderDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDateSet(TimePickerDialog timePickerView, final long millseconds) {
		dialog.endTime.setText(dialog.sdf.format(new Date(millseconds)));
		dialog.isSelectTime = true;
	}
}
