package com.solvivo.chaoshimerchants.widget.pickerview.data;

/**
 * The columns a TimePickerDialog shows. The fields below the last column are reset: the picked
 * time is the start of that day, month, year or hour.
 */
public enum Type {
    //年月日
    YEAR_MONTH_DAY,
    //年月
    YEAR_MONTH,
    //年
    YEAR,
    //时 (the date is the day the dialog opens on)
    HOUR
}
