/*
 * Sets status bar icon color and layout flags on API 23 and above, and collapses a placeholder
 * view on older Huawei devices.
 */
package com.dradaro.intermodal.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

/**
 * 状态栏图标颜色
 */
public class StatusBarUtil {

    /**
     * @param dark        true 深色图标，false 浅色图标
     * @param translucent 内容是否延伸到状态栏下面
     */
    public static void setLightStatusBar(Activity activity, boolean dark, boolean translucent) {
        // Earlier versions lack the light status bar flag, so nothing is changed there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        int flags = translucent ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces every system UI flag with this value, e.g. dark true and translucent false
        // leaves only LIGHT_STATUS_BAR and clears fullscreen layout flags set earlier.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 华为 Android 6.0 以下的系统不把内容延伸到状态栏下面，占位的 view 不需要高度
     */
    public static void setIsHuaWei(View view, Context context) {
        if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            view.getLayoutParams().height = 0;
            // requestLayout is needed for the zero height to take effect.
            view.requestLayout();
        }
    }
}
