/*
 * Sets the colour and icon tone of an activity's status bar; both public colour methods end in
 * setStatusBarColor, which acts only on API 21 and later, and setLightMode acts only on API 23 and
 * later, so older devices are left unchanged.
 */
package com.solvivo.chaoshimerchants.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标颜色
 */
public class StatusBarUtil {

    /**
     * 状态栏设为不透明的 color
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        setStatusBarColor(activity, color);
    }

    /**
     * 可侧滑返回的页面：状态栏设为 color，上面再盖一层 statusBarAlpha（0-255）的黑色
     */
    public static void setColorForSwipeBack(Activity activity, int color, int statusBarAlpha) {
        // The overlay is blended into the colour here, so the bar shows one opaque colour instead
        // of two layers.
        setStatusBarColor(activity, calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 浅色状态栏：图标和文字用深色（6.0 起）
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // OR keeps the flags already set on the decor view; this method never clears the light
            // flag.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status bar would not draw the chosen colour, so that flag is cleared
            // before the bar is told to draw its own background.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    private static int calculateStatusColor(int color, int alpha) {
        // Zero alpha means no overlay, so the colour, its own alpha included, is returned
        // unchanged.
        if (alpha == 0) {
            return color;
        }
        // Each channel keeps the share the overlay leaves: alpha 112 gives a = 1 - 112/255 ≈
        // 0.561, so red 255 becomes 143; the result is always fully opaque.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }
}
