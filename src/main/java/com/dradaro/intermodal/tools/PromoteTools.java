/*
 * Reads the promotion channel id from the app's manifest meta-data through MCUtils' static
 * context.
 */
package com.dradaro.intermodal.tools;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 推广渠道
 */
public class PromoteTools {
    private static final PromoteTools INSTANCE = new PromoteTools();

    public static PromoteTools getInstance() {
        return INSTANCE;
    }

    /**
     * 渠道 id，取自清单的 meta-data PROMOTE_ID，没有时为 0（官方渠道）
     */
    public String getPromoteId() {
        try {
            ApplicationInfo info = MCUtils.con.getPackageManager()
                    .getApplicationInfo(MCUtils.con.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("PROMOTE_ID") != null) {
                // The meta-data value may be stored as a number or as text, so String.valueOf
                // turns either into a string, e.g. integer 1024 becomes "1024".
                return String.valueOf(info.metaData.get("PROMOTE_ID"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            MCLog.e("PromoteTools", e.toString());
        }
        // Also reached after a failed package lookup is logged.
        return "0";
    }
}
