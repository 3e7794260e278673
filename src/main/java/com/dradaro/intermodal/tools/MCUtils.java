/*
 * Static helpers for an Android app. They show toasts, format times, file sizes and percentages,
 * mask personal data for display, and check whether apps are installed. They also start APK
 * installs and games, and fetch an auth code that opens a logged-in web page. Most methods read
 * the application context in con, so it must be assigned before they run. Date formatting reuses
 * one SimpleDateFormat per thread, and the loading dialog lives in a shared static field that
 * ShowLoadDialog replaces and DissLoadDialog closes.
 */
package com.dradaro.intermodal.tools;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.NetworkUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseApplication;
import com.dradaro.intermodal.bean.CashBackBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.third.ThirdLoginBean;
import com.dradaro.intermodal.ui.activity.LoadH5GameActivity;
import com.dradaro.intermodal.ui.activity.WebViewActivity;
import com.dradaro.intermodal.ui.dialog.LoadingDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 */
public class MCUtils {
    /**
     * Shared application context used by TS, getIMEI, installAPK, getPackageName, OpenGame,
     * getNetWorkType and as the request tag. It is never set here, so callers must assign it
     * first; only installAPK checks it for null.
     */
    public static BaseApplication con;
    private static String TAG = MCUtils.class.getSimpleName();

    /**
     * SimpleDateFormat keeps mutable state, so each thread gets its own instance, created lazily
     * by getDateFormat.
     */
    private static final ThreadLocal<SimpleDateFormat> SDF_THREAD_LOCAL = new ThreadLocal<>();

    /**
     * Toast state used only below API P: one toast object is reused so repeated calls update it in
     * place instead of stacking new toasts.
     */
    private static MCHToast toast = null;
    private static long oldTime = 0;
    private static long currentTime = 0;
    private static String oldMsg;

    /**
     * On P and later every call builds and shows a new toast. Earlier versions create the toast on
     * the first call only. Later calls either replace the text when the message differs, or
     * re-show the same text when the clock has moved past oldTime.
     */
    public static void TS(String msg) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            MCHToast.makeText(con, msg, Toast.LENGTH_SHORT).show();
        } else {
            if (toast == null) {
                toast = MCHToast.makeText(con, msg, Toast.LENGTH_SHORT);
                toast.show();
                oldTime = System.currentTimeMillis();
            } else {
                currentTime = System.currentTimeMillis();
                if (msg.equals(oldMsg)) {
                    if (currentTime - oldTime > 0) {
                        toast.show();
                    }
                } else {
                    oldMsg = msg;
                    toast.setText(msg);
                    toast.show();
                }
            }
            // Recorded for the same-message comparison on the next pre-P call.
            oldTime = currentTime;
        }
    }

    /**
     * 按指定格式获取服务器时间
     */
    public static String getServerTime(String serverTime, String pattern) {
        // serverTime must be a millisecond epoch count; non-numeric text throws
        // NumberFormatException. The formatter's default time zone decides the printed day and
        // hour.
        SimpleDateFormat sdf = getDateFormat(pattern);
        return sdf.format(new Date(Long.parseLong(serverTime)));
    }

    /**
     * 1: 今天; 2:以后; 3: 以前;
     */
    public static int getTimeType(String serverTime){
        SimpleDateFormat sdf = getDateFormat("yyyy-MM-dd");
        String serverDay = sdf.format(new Date(Long.parseLong(serverTime + "000")));
        String today = sdf.format(new Date(System.currentTimeMillis()));
        if (serverDay.equals(today)) {
            return 1;
        }else{
            if (Long.parseLong(serverTime + "000") > System.currentTimeMillis()){
                return 2;
            }else {
                return 3;
            }
        }
    }

    /**
     * Returns the calling thread's shared formatter with the requested pattern applied. Because
     * the object is reused, a caller must finish with one pattern before asking for another on the
     * same thread.
     */
    private static SimpleDateFormat getDateFormat(String pattern) {
        SimpleDateFormat sdf = SDF_THREAD_LOCAL.get();
        if (sdf == null) {
            sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            SDF_THREAD_LOCAL.set(sdf);
        } else {
            sdf.applyPattern(pattern);
        }
        return sdf;
    }

    /**
     * 获取错误信息
     *
     * @param response
     * @return
     */
    public static String getErrorString(Response<?> response) {
        if (!NetworkUtils.isConnected()) {
            return "网络错误，请重试";
        } else {
            try {
                String exception = response.getException().getMessage();
                return exception.substring(exception.lastIndexOf("：") + 1, exception.length());
            } catch (Exception e) {
                e.printStackTrace();
                return "网络错误，请重试";
            }
        }
    }

    /**
     * 获取验证码倒计时
     */
    public static void getTiming(final TextView textView) {
        // Disables the view for 60 seconds and re-enables it when the timer finishes, so the user
        // cannot request a new code meanwhile.
        textView.setEnabled(false);
        //倒计时60秒，一次1秒
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59999 ms remaining shows as 59.
                long timer = millisUntilFinished / 1000;
                String str = timer + "s后重新获取";
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                // The colored span covers the number plus the "s": "59s" needs indices 0–3, while
                // a single digit such as "9s" needs 0–2.
                if (String.valueOf(timer).length() > 1) {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#2089FE")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#2089FE")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                textView.setText(style);
            }

            @Override
            public void onFinish() {
                textView.setText("重新获取");
                textView.setEnabled(true);
            }
        }.start();
    }


    /**
     * Holds only the most recently shown dialog. DissLoadDialog acts on this reference alone.
     */
    public static LoadingDialog loadingDialog;

    /**
     * Builds a fresh dialog each call and overwrites the field without dismissing any dialog
     * stored there before.
     */
    public static void ShowLoadDialog(Context activity) {
        loadingDialog = new LoadingDialog(activity, R.style.MyDialogStyle);
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public static void DissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 设置edtiText不允许输入空格，并限制输入长度
     */
    public static void setEditNoInputSpace(EditText editText, int length) {
        //设置edtiText不允许输入空格的过滤器
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an insertion that is exactly one space is dropped by returning "".
                // Returning null keeps the source text, so pasted text with spaces among other
                // characters is accepted.
                if (source.equals(" ")) {
                    return "";
                }
                return null;
            }
        };

        // A length of 0 means no length limit; only the space filter is installed.
        if (length == 0) {
            editText.setFilters(new InputFilter[]{filter});
        } else {
            editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(length)});
        }
    }

    /**
     * Returns "" when READ_PHONE_STATE is not granted or the lookup throws. On Q and later it
     * reads ANDROID_ID instead of a hardware identifier.
     */
    public static String getIMEI() {
        String deviceId = "";
        int permission = ContextCompat.checkSelfPermission(con, Manifest.permission.READ_PHONE_STATE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            try {
                // 得到设备的唯一标识
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //改用 ANDROID_ID 作为设备标识
                    deviceId = Settings.System.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);
                } else {
                    TelephonyManager tm = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        deviceId = tm.getDeviceId();
                    } else {
                        // getImei is looked up by reflection on API 21 and later. If the method is
                        // missing or the call fails, the catch leaves deviceId as "".
                        Method method = tm.getClass().getMethod("getImei");
                        deviceId = (String) method.invoke(tm);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceId;
    }

    public static String getPhoneModel() {
        // Example: brand "Pixel" and model "7" give "Pixel-7".
        return Build.BRAND + "-" + Build.MODEL;
    }

    /**
     * True for any non-empty value except the exact strings listed. The comparison is textual, so
     * "8.5" is true and "10.000" is also true.
     */
    public static boolean canDiscount(String discount) {
        return !TextUtils.isEmpty(discount) &&
                !discount.equals("0") &&
                !discount.equals("10") &&
                !discount.equals("10.0") &&
                !discount.equals("10.00");
    }

    /**
     * Same textual check, rejecting only empty input and the three spellings of zero; "0.5" is
     * true.
     */
    public static boolean canRatio(String ratio) {
        return !TextUtils.isEmpty(ratio) &&
                !ratio.equals("0") &&
                !ratio.equals("0.0") &&
                !ratio.equals("0.00");

    }

    /**
     * 安装APK
     *
     * @param apkFilePath
     */
    public static void installAPK(String apkFilePath) {
        try {
            // Returns silently without a context or path; any later exception is shown as a toast
            // and logged instead of propagating.
            if (con == null || TextUtils.isEmpty(apkFilePath))
                return;

            File apkFile = new File(apkFilePath);
            //打开一个应用
            Intent intent = new Intent(Intent.ACTION_VIEW);

            //在新的任务栈中启动
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            //fileProvider,低版本就用原来的获取file://uri的方式
            String packageName = con.getPackageName();
            // From N on, the file must be exposed through FileProvider. The authority packageName
            // + ".fileProvider" must match a provider the app declares, or getUriForFile throws
            // and the catch shows the toast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(con, packageName + ".fileProvider", apkFile);
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }

            con.startActivity(intent);
        } catch (Exception e) {
            TS("跳转安装出现异常");
            MCLog.e("安装应用程序异常", e.toString());
        }
    }

    /**
     * 获取Apk 包名
     *
     * @param apkPath
     * @return
     */
    public static String getPackageName(String apkPath) {
        String packagename = null;
        // Reads the package name straight from the APK file without installing it; returns null
        // when the archive cannot be parsed.
        PackageInfo packageInfo = con.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            packagename = applicationInfo.packageName;
            MCLog.e("游戏包名", packagename);
        }
        return packagename;
    }

    public static void OpenGame(String packageName) {
        // Null and empty names are both rejected with a toast before any lookup.
        if (packageName == null || packageName.equals("")) {
            TS("包名为空，打开游戏失败");
            return;
        }
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; then nothing is started.
        Intent intent = con.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            TS("打开游戏失败");
            return;
        }
        con.startActivity(intent);
    }

    public static String getFileSize(long lSize) {
        // Negative sizes map to "0KB". Sizes under 1024 bytes return the raw byte count with "B",
        // for example 500 → "500B".
        if (lSize < 0)
            return "0KB";

        // The division is done in double, so kb keeps its fraction. For example, 1536 bytes gives
        // kb = 1.5 and "1.50KB".
        double kb = lSize / 1024.0;
        if (kb < 1) {
            return lSize + "B";
        } else {
            double mb = kb / 1024;
            if (mb < 1) {
                // Going through Double.toString rounds the decimal text the double prints as.
                // Example: 1048576 bytes gives kb = 1024 and mb = 1, so the MB branch returns
                // "1.00MB".
                BigDecimal bBigDecimal = new BigDecimal(Double.toString(kb));
                return bBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            } else {
                double gb = mb / 1024;
                if (gb < 1) {
                    BigDecimal bBigDecimal = new BigDecimal(Double.toString(mb));
                    return bBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
                } else {
                    double tb = gb / 1024;
                    if (tb < 1) {
                        BigDecimal bBigDecimal = new BigDecimal(Double.toString(gb));
                        return bBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
                    } else {
                        // This branch builds the BigDecimal from the exact binary value of tb
                        // rather than its string form, then rounds to two places.
                        BigDecimal bBigDecimal = new BigDecimal(tb);
                        return bBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
                    }
                }
            }
        }

    }

    /**
     * 通过第三方返回的数据获取token及id
     *
     * @param platform
     * @param jsonObject
     * @return
     */
    public static ThirdLoginBean getThirdLoginBean(String platform, JSONObject jsonObject) {
        // The whole third-party payload is logged before parsing.
        MCLog.e("第三方登录用户信息", jsonObject.toString());

        ThirdLoginBean info = new ThirdLoginBean();
        try {
            //获取token
            info.token = jsonObject.getString("access_token");

            // The id key depends on the platform string: "openid" for "QQ", "unionid" for
            // "Wechat". Any other platform leaves id unset but still returns the bean.
            if (platform.equals("QQ")) {//qq
                info.id = jsonObject.getString("openid");
            } else if (platform.equals("Wechat")) {//微信
                info.id = jsonObject.getString("unionid");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("获取第三方用户信息异常：", e.toString());
            return null;
        }

        return info;
    }

    /**
     * 检查微信是否安装
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the fixed package name; shows a toast and returns
        // false when it is not found.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        TS("请先安装微信应用");
        return false;
    }

    /**
     * 检查QQ是否安装
     *
     * @param context
     * @return
     */
    public static boolean isQQAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        TS("请先安装QQ应用");
        return false;
    }

    /**
     * 判断支付宝是否安装
     *
     * @param context
     * @return
     */
    public static boolean isAliPayAvilible(Context context) {
        // Instead of scanning packages, it asks whether any activity can handle the custom-scheme
        // URI.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent action = new Intent(Intent.ACTION_VIEW, uri);
        //存在返回true
        boolean present = action.resolveActivity(context.getPackageManager()) != null;
        if (!present) {
            TS("请先安装支付宝应用");
        }

        return present;
    }


    /**
     * An empty number shows a toast and stops. When no app handles the custom URI, startActivity
     * throws, and the catch reports it as a toast.
     */
    public static void toQQChat(Context context, String qqNumber) {
        if (TextUtils.isEmpty(qqNumber)) {
            TS("客服QQ信息为空");
            return;
        }
        try {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber;//uin是发送过去的qq号码
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            TS("请先安装QQ应用");
        }
    }

    /**
     * 获取版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Returns 0 if the app's own package cannot be found.
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取版本名
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Stays null if any exception occurs while reading the package info.
        String versionName = null;
        try
        {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        }
        catch (Exception e)
        {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }


    /**
     * Hashes the UTF-8 bytes of str into a 16-byte digest and returns 32 lowercase hex characters.
     * Returns null if the algorithm or charset is unavailable; a null str is not handled.
     */
    public static String stringToMD5(String str) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Bytes below 0x10 would print as one hex digit, so a leading "0" is added: byte 0x0A
            // becomes "0a". The & 0xFF turns signed bytes into 0–255, so -1 prints as "ff".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * //截取ratio字段当ratio字段为空时返回空
     *
     * @param list
     * @return
     */
    public static String[] getRatio(List<CashBackBean.RebateListBean> list) {
        // Only the first list element is read; its ratio is split on "/", so "5/10" gives ["5",
        // "10"]. Returns null for a null or empty list or an empty ratio.
        if (list != null && list.size() > 0) {
            CashBackBean.RebateListBean rebateListBean = list.get(0);
            if (rebateListBean.getRatio() != null && !rebateListBean.getRatio().equals("")) {
                return rebateListBean.getRatio().split("/");

            }
        }
        return null;
    }

    /**
     * //截取money字段当money字段为空时返回空
     *
     * @param list
     * @return
     */
    public static String[] getMoney(List<CashBackBean.RebateListBean> list) {
        // Same rule as getRatio but for the money field: "1/2/3" gives three parts.
        if (list != null && list.size() > 0) {
            CashBackBean.RebateListBean rebateListBean = list.get(0);
            if (rebateListBean.getMoney() != null && !rebateListBean.getMoney().equals("")) {
                return rebateListBean.getMoney().split("/");
            }
        }
        return null;
    }


    /**
     * //隐藏手机号除了前三位 后四位 剩下都是*号
     */
    public static String hiddenPhone(String phoneNum) {
        // Keeps the first three characters and everything from index 7, replacing indexes 3–6 with
        // four stars: "13812345678" becomes "138****5678". Input shorter than 7 makes substring
        // throw, so "" is returned.
        if (TextUtils.isEmpty(phoneNum))
            return "";

        try {
            return phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * //隐藏身份证
     */
    public static String hiddenIdCard(String cardNum) {
        if (TextUtils.isEmpty(cardNum))
            return "";

        // The star count is always 14, whatever the input length. An 18-character number keeps its
        // first and last character, for example "1**************8".
        int length = 14;
        String sub = "";
        for (int i = 0; i < length; i++) {
            sub += "*";
        }

        return cardNum.substring(0, 1) + sub + cardNum.substring(cardNum.length() - 1);
    }

    /**
     * //隐藏姓名
     */
    public static String hiddenName(String name) {
        // Unlike the other masking helpers, empty or null input is returned as given rather than
        // as "".
        if (TextUtils.isEmpty(name))
            return name;

        String sub = "";
        for (int i = 0; i < 2; i++) {
            sub += "*";
        }
        // Keeps only the first character followed by two stars, so "Alice" becomes "A**".
        return name.substring(0, 1) + sub;
    }

    /**
     * //隐藏邮箱
     */
    public static String hiddenMail(String email) {
        if (TextUtils.isEmpty(email))
            return "";

        // front is the local part before the last '@'.
        int end_index = email.lastIndexOf("@");
        String front = email.substring(0, end_index);

        if (front.length() < 2) {
            return email.replaceAll("(\\w?)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "*$3");
        } else if (2 <= front.length() && front.length() < 3) {
            return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1*$3$4");
        } else {
            String sub = "";
            for (int i = 0; i < 4; i++) {
                sub += "*";
            }
            return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1" + sub + "$3$4");
        }
    }

    /**
     * 判断是否是邮箱
     *
     * @return
     */
    public static boolean isEmail(String email) {
        Pattern pat = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");  //正则表达式
        Matcher mc = pat.matcher(email); //条件匹配
        return mc.matches();  //返回boolean
    }

    // 去掉名称中“安卓版”及其前一个字符
    public static String getJieQu(String name) {
        int indexOf = name.indexOf("安卓版");
        if (indexOf != -1) {
            // Cuts at the character before the marker and drops everything after it: "Game-安卓版"
            // becomes "Game".
            name = name.substring(0, indexOf - 1);
        }
        return name;
    }

    /*
     * 保留小数点后两位
     */
    public static String format2(double d) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);//四舍五入
        // HALF_UP rounding: 0.125 gives "0.13" and 1.5 gives "1.50". The decimal separator follows
        // the default locale.
        return df.format(d);
    }

    /**
     * @description 自动登录
     */
    public static void getAuthCode(final Activity activity, final String mUrl) {
        // The request is tagged with the application context rather than the activity.
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE)
                .tag(con)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // The auth code and the target URL are each Base64-encoded (URL-safe, no
                        // line breaks) and placed as path segments after fixed keys on domainUrl.
                        String auth_code = response.body().data;

                        if (!TextUtils.isEmpty(auth_code)) {

                            // getBytes uses the platform default charset before Base64 encoding.
                            String encodeStr = Base64.encodeToString(auth_code.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                            String encodeUrl = Base64.encodeToString(mUrl.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);

                            String url = HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/" + encodeStr + "/request_source/app/redirect_url/" + encodeUrl;
                            if (!TextUtils.isEmpty(url)) {
                                // The page opens with its title bar hidden.
                                Intent intent = new Intent(activity, WebViewActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("hide_title", true);
                                activity.startActivity(intent);
                            }

                        } else {
                            TS("校验码为空，加载失败！");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // A toast appears only when the error carries an exception.
                        if (response.getException() != null) {
                            TS("获取校验码失败：" + MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    /**
     * 自动登录游玩H5游戏
     *
     * @param activity
     * @param mUrl
     * @param screenType
     */
    public static void getAuthCodePlayH5Game(final Activity activity, final String mUrl, final int screenType) {
        // The dialog is shown before the request. Both callbacks call DissLoadDialog, so it closes
        // whether the code arrives, is empty, or the request fails.
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE)
                .tag(con)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        String auth_code = response.body().data;

                        if (!TextUtils.isEmpty(auth_code)) {

                            // Builds the same redirect URL as getAuthCode, but opens it in the H5
                            // game activity with the requested screen orientation.
                            String encodeStr = Base64.encodeToString(auth_code.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                            String encodeUrl = Base64.encodeToString(mUrl.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);

                            String url = HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/" + encodeStr + "/request_source/app/redirect_url/" + encodeUrl;
                            if (!TextUtils.isEmpty(url)) {
                                Intent intent = new Intent(activity, LoadH5GameActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("screenOrientation", screenType);
                                activity.startActivity(intent);
                            }

                        } else {
                            TS("校验码为空，加载失败！");
                        }

                        DissLoadDialog();
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        DissLoadDialog();
                        if (response.getException() != null) {
                            TS("获取校验码失败：" + MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * @description 设置用户协议
     */
    public static void setAgreement(final Activity activity, TextView mTvUserProtocol, TextView mTvPrivacyProtocol) {
        // The label and its click handler are set only when the title is non-empty. The URL is
        // checked at click time, so an empty URL shows a toast instead of opening a blank page.
        if (!TextUtils.isEmpty(Constant.AGREEMENT_TITLE)) {
            mTvUserProtocol.setText(Constant.AGREEMENT_TITLE);
            mTvUserProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(Constant.AGREEMENT_URL)) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", Constant.AGREEMENT_URL);
                        intent.putExtra("title", Constant.AGREEMENT_TITLE);
                        activity.startActivity(intent);
                    } else {
                        TS("链接为空");
                    }
                }
            });
        }

        // Same handling for the privacy link, using its own title and URL constants.
        if (!TextUtils.isEmpty(Constant.YINSI_TITLE)) {
            mTvPrivacyProtocol.setText(Constant.YINSI_TITLE);
            mTvPrivacyProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(Constant.YINSI_URL)) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("url", Constant.YINSI_URL);
                        intent.putExtra("title", Constant.YINSI_TITLE);
                        activity.startActivity(intent);
                    } else {
                        TS("链接为空");
                    }
                }
            });
        }
    }

    /**
     * @description 保留两位小数    2位小数格式化
     */
    public static String getPercentage(int total, int current) {
        String percentage = null;
        // The default HALF_EVEN rounding applies. Example: total 3 and current 1 give 33.333… →
        // "33.33".
        DecimalFormat df = new DecimalFormat("0.00");
        // Float division: total = 0 gives Infinity or NaN instead of throwing.
        float f = current / (float) total * 100;
        percentage = df.format(f);
        // Rounding can show completion early: 99999 of 100000 gives 99.999, which formats as
        // "100.00", so it is capped at "99.99" until current equals total.
        if (percentage.equals("100.00") && total != current) {
            percentage = "99.99";
        }
        return percentage;
    }

    public static int getNetWorkType() {

        // Returns 1 for mobile data, 2 for Wi-Fi and 0 for neither. Mobile is checked first, so it
        // wins when both report connected.
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mobNetInfo != null && mobNetInfo.isConnected()) {
            //当前使用2G/3G/4G网络
            return 1;
        } else if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
            //当前使用无线网络
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * 判断某个服务是否正在运行的方法,activity传 this
     *
     * @param serviceName  服务的完整类名
     * @param mContext
     * @return true代表正在运行，false代表服务没有正在运行
     */
    public static boolean isServiceRunning(String serviceName, Context mContext) {
        boolean isWork = false;
        ActivityManager myAM = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are checked, each by its full class name; the first match
        // stops the loop.
        List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(100);
        for (int i = 0; i < myList.size(); i++) {
            String mName = myList.get(i).service.getClassName();
            if (mName.equals(serviceName)) {  //这里就是判断与你想要判断的服务是否一样
                isWork = true;
                break;
            }
        }
        return isWork;
    }
}
