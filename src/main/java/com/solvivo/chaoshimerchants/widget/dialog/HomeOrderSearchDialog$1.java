package com.solvivo.chaoshimerchants.widget.dialog;

import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.util.Date;

/**
 * Start-date callback. It stores the picked millis so the end picker's range follows it, and shows
 * the date as yyyy-MM-dd.
 */
class HomeOrderSearchDialog$1 implements OnDateSetListener 
{
	final HomeOrderSearchDialog dialog;

	HomeOrderSearchDialog$1(final HomeOrderSearchDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDateSet(TimePickerDialog timePickerView, final long millseconds) {
		dialog.startTimeInMillis = millseconds;
		dialog.startTime.setText(dialog.sdf.format(new Date(millseconds)));
		dialog.isSelectTime = true;
	}
}
