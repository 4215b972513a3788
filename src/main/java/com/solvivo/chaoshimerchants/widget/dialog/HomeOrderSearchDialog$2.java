package com.solvivo.chaoshimerchants.widget.dialog;

import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.util.Date;

/**
 * End-date callback. Only the text is kept, not the millis, so check reads the end date back from
 * the text view.
 */
class HomeOrderSearchDialog$2 implements OnDateSetListener 
{
	final HomeOrderSearchDialog dialog;

	HomeOrderSearchDialog$2(final HomeOrderSearchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDateSet(TimePickerDialog timePickerView, final long millseconds) {
		dialog.endTime.setText(dialog.sdf.format(new Date(millseconds)));
		dialog.isSelectTime = true;
	}
}
