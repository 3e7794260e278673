/*
 * Two ways to style an activity's status bar: transparent with the layout drawn beneath it, or
 * white with dark icons.
 */
package com.dradaro.intermodal.tools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置
 */
public class BarUtils {

    /**
     * 透明状态栏，内容延伸到状态栏下面
     */
    public static void setTranslucentStatus2(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the draw-backgrounds flag added so the window paints
        // the bar itself and setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar, so views at the top must
        // leave room for it; this call replaces any other system UI flags.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 白色状态栏，深色图标
     */
    public static void setStatusBarLightMode(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // The light status bar flag needs API 23; on older versions only the color changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
