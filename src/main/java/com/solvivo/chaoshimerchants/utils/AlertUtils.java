package com.solvivo.chaoshimerchants.utils;

import android.content.Context;

import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.data.Type;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

/**
 * Builds the time pickers of the filter dialogs. The range is given in whole days around now:
 * from now minus beforeDays (a negative count puts the minimum in the future) to now plus
 * afterDays. The picker opens on now, or on the nearest end of the range.
 */
public class AlertUtils {

    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * 年月日选择
     */
    public static TimePickerDialog datePicker(Context context, long beforeDays, long afterDays, OnDateSetListener listener) {
        return timePicker("取消", "确定", "选择日期", Type.YEAR_MONTH_DAY, context, beforeDays, afterDays, listener);
    }

    /**
     * 按类型选择（年月日/年月/年/时），按钮和标题文字由调用方给出
     */
    public static TimePickerDialog timePicker(String cancel, String sure, String title, Type type, Context context,
                                               long beforeDays, long afterDays, OnDateSetListener listener) {
        long now = System.currentTimeMillis();
        return new TimePickerDialog.Builder()
                .setType(type)
                .setCancelStringId(cancel)
                .setSureStringId(sure)
                .setTitleStringId(title)
                .setMinMillseconds(now - beforeDays * DAY)
                .setMaxMillseconds(now + afterDays * DAY)
                .setCurrentMillseconds(now)
                .setCallBack(listener)
                .build();
    }
}
