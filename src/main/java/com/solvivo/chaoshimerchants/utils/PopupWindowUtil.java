/*
 * Computes where to show a popup beside an anchor view, placing it below the anchor and flipping
 * it above when the space below is smaller than the popup's measured height.
 */
package com.solvivo.chaoshimerchants.utils;

import android.view.View;

/**
 * PopupWindow 位置计算
 */
public class PopupWindowUtil {

    /**
     * 计算弹窗相对 anchorView 的显示位置（屏幕坐标，左上角对齐 anchorView 左边）。
     * 下方放得下时显示在 anchorView 下方，否则显示在上方。
     *
     * @return {x, y, 1 下方显示（用向上的三角）/ 0 上方显示（用向下的三角）}
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        // UNSPECIFIED lets the content take its natural size, so its height is known before the
        // popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();

        // Example: screen 1920, anchor top 1500, anchor height 100, popup 400; space below is 1920
        // - 1500 - 100 = 320 < 400, so y = 1500 - 400 = 1100 and the flag is 0.
        boolean below = screenHeight - anchorLoc[1] - anchorHeight >= windowHeight;
        int[] windowPos = new int[3];
        windowPos[0] = anchorLoc[0];
        if (below) {
            windowPos[1] = anchorLoc[1] + anchorHeight;
            windowPos[2] = 1;
        } else {
            windowPos[1] = anchorLoc[1] - windowHeight;
            windowPos[2] = 0;
        }
        return windowPos;
    }
}
