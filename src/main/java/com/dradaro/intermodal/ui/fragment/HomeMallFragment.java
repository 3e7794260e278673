/*
 * Shows the page from pageUrl in a WebView, reached through a check URL built from an auth code
 * the server returns. lazyLoad registers the fragment on BusManager, shows a loading dialog and
 * requests the code; on success initdata configures the WebView, installs a script bridge named
 * xgsdk and loads the URL, and the dialog closes when progress reaches 100. Page scripts call
 * JsInterface methods that open native screens or post codes to jsHandler, which goes back or
 * reloads the WebView. File chooser requests from the page are parked in static callbacks keyed by
 * two request codes. A login notice fetches a new code, and back presses walk WebView history
 * before the exit handling.
 */
package com.dradaro.intermodal.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseBackFragment;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.interfaces.LoginNotice;
import com.dradaro.intermodal.tools.BusManager;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.tools.StatusBarUtil;
import com.dradaro.intermodal.tools.smallAccountUtils.ZpWebChromeClient;
import com.dradaro.intermodal.ui.activity.AuthenticationActivity;
import com.dradaro.intermodal.ui.activity.BindMailActivity;
import com.dradaro.intermodal.ui.activity.BindPhoneActivity;
import com.dradaro.intermodal.ui.activity.MyAddressActivity;
import com.dradaro.intermodal.ui.activity.SettingNickname;
import com.dradaro.intermodal.ui.activity.UserInfoActivity;

public class HomeMallFragment extends BaseBackFragment
        implements LoginNotice {

    /**
     * Filled by ButterKnife.bind in initView; null before that and after the binding's unbind.
     */
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Time of the last back press that showed the exit prompt; it starts at zero, so the first
     * press always prompts because the gap then exceeds 2000 ms.
     */
    private long exitTime;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_seal;
    }

    @Override
    protected void initView(View rootView) {
        // Binding must come before imgLine is used on the next line, or imgLine would still be
        // null.
        ButterKnife.bind(this, rootView);
        //透明状态栏的高度
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine,getContext());
    }

    @Override
    protected void lazyLoad() {
        // 这里进行注册操作
        BusManager.getInstance().addBus(this);
        // The dialog is closed by the progress callback at 100, or by the empty-code and error
        // branches of getAuthCode.
        MCUtils.ShowLoadDialog(getActivity());
        getAuthCode();
    }

    //服务器返回的授权码
    public void getAuthCode() {
        // Posts with no parameters; the reply's data field carries the auth code as a string.
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE)
                .tag(this)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        // A null or empty code takes the else branch, which closes the dialog and
                        // shows a toast.
                        String authCode = response.body().data;
                        if (!TextUtils.isEmpty(authCode)) {
                            String redirUrl = pageUrl();
                            // getBytes uses the platform charset, which on Android is UTF-8.
                            byte[] bytes = authCode.getBytes();
                            //Base64编码校验码和重定向地址
                            authCode = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
                            redirUrl = Base64.encodeToString(redirUrl.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                            // Both values are sent as path segments: the Base64 auth code and the
                            // Base64 redirect URL, URL-safe and without line breaks.
                            String url = HttpCom.domainUrl + "/mobile/user/check_auth_code/auth_code/" + authCode + "/request_source/app/redirect_url/" + redirUrl;
                            // Each successful reply reconfigures and reloads the WebView;
                            // LoginNotice reaches here again through getAuthCode.
                            initdata(url);
                        } else {
                            MCUtils.DissLoadDialog();
                            MCUtils.TS("校验码为空，加载失败！");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // The toast shows only when an exception is present.
                        MCUtils.DissLoadDialog();
                        if (response.getException()!=null)
                        MCUtils.TS("获取校验码失败：" + MCUtils.getErrorString(response));
                    }
                });
    }


    /**
     * 页面地址：积分商城
     */
    protected String pageUrl() {
        // A subclass can override this to point the check step at another page; the value is
        // encoded as the redirect target.
        return HttpCom.POINT_URL;
    }

    /**
     * Applies settings, the script bridge and both clients, then loads url; running it again, as
     * after a login, registers xgsdk again under the same name and replaces both clients.
     */
    private void initdata(String url) {
        //1.加载网页
        if (TextUtils.isEmpty(url)) {
            Log.e("LazyLoadFragment", "url is Empty!");
            return;
        }
        Log.w("LazyLoadFragment", "url  = " + url);
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webview.getSettings();
        webview.getSettings().setUseWideViewPort(true);//自适应分辨率
        webview.getSettings().setAppCacheEnabled(true);//开启缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容,只从网络加载
        webview.setHorizontalScrollBarEnabled(false);//设置水平滚动条隐藏掉
        webview.setVerticalScrollBarEnabled(false);//设置垂直滚动条隐藏掉
        webview.setScrollbarFadingEnabled(true);//这是自动隐藏滚动条
        webview.getSettings().setJavaScriptEnabled(true);//支持js
        // Pages reach the bridge as the global object xgsdk, for example xgsdk.reload(); only
        // methods annotated @JavascriptInterface are visible to them.
        webview.addJavascriptInterface(new JsInterface(), "xgsdk");//添加js监听 这样html就能调用客户端
        //其他细节操作
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        // 8 * 1024 * 1024 = 8,388,608 bytes (8 MiB) of app cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  //注意与https混合使用
        }
        //2.进行WebView其他操作
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MCLog.w("LazyLoadFragment", "加载的链接：" + url);
                // This scheme is matched with startsWith, while the next one is matched with
                // contains anywhere in the URL.
                if (url.startsWith("weixin://wap/pay?")) {
                    //如果是微信。就唤起微信客户端进行支付
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));//url上必须是微信协议
                        startActivity(intent);
                    } catch (Exception e) {
                        MCLog.e("LazyLoadFragment", "吊起微信客户端支付异常："+e.toString());
                    }
                    return true;
                } else if (url.contains("alipays://platformapi")) {
                    //如果是支付宝。就唤起支付宝客户端进行支付
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("LazyLoadFragment", "吊起支付宝客户端支付异常："+e.toString());
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书无效时不加载页面
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        };
        ZpWebChromeClient chromeClient = new ZpWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress events below 100 do nothing, so the dialog stays up until the page
                // reports a full load.
                if (newProgress == 100) {
                    //关闭进度条
                    MCUtils.DissLoadDialog();
                }
            }
        };
        // Chooser requests arrive by two paths: a single-Uri callback with an accept type, and a
        // Uri-array callback with FileChooserParams.
        chromeClient.setOpenFileChooserCallBack(new ZpWebChromeClient.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMsg = uploadMsg;
                showSelectPictrueDialog(0, null);
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback,
                                                WebChromeClient.FileChooserParams fileChooserParams) {
                // An earlier pending callback is answered with null first, since the WebView waits
                // on each callback until it receives a value.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = filePathCallback;
                showSelectPictrueDialog(1, fileChooserParams);
            }

        });
        webview.setWebViewClient(client);
        webview.setWebChromeClient(chromeClient);
        webview.loadUrl(url);
    }

    private void showSelectPictrueDialog(int requestCode, WebChromeClient.FileChooserParams fileChooserParams) {
        // requestCode 0 builds an image picker by hand; any other value uses the intent from
        // fileChooserParams, which must then be non-null.
        if (requestCode == 0) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            // Started from the activity, so the result goes to the activity's onActivityResult
            // under REQUEST_FILE_CHOOSER_CODE (101), not to this fragment.
            getActivity().startActivityForResult(Intent.createChooser(i, "Image Browser"), REQUEST_FILE_CHOOSER_CODE);
        } else {
            try {
                Intent intent = fileChooserParams.createIntent();
                // The result comes back to the activity under REQUEST_SELECT_FILE_CODE (100).
                getActivity().startActivityForResult(intent, REQUEST_SELECT_FILE_CODE);
            } catch (ActivityNotFoundException e) {
                // When no app can handle the intent the callback is answered with null, so the
                // WebView does not wait on it.
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
        }
    }


    /**
     * Request codes that match activity results to the two chooser paths: 100 for the Uri-array
     * callback, 101 for the single-Uri one.
     */
    public static final int REQUEST_SELECT_FILE_CODE = 100;
    public static final int REQUEST_FILE_CHOOSER_CODE = 101;
    /**
     * Static, so a pending callback is shared by all instances and lasts beyond this fragment
     * until it is answered and cleared.
     */
    public static ValueCallback<Uri> mUploadMsg;
    public static ValueCallback<Uri[]> mUploadMsgs;


    /**
     * Bridge methods run on a WebView background thread, so they post codes here rather than touch
     * the WebView: 1 goes back if history allows, 2 reloads, and other codes are ignored.
     */
    Handler jsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://返回上一级
                    if (webview.canGoBack()) {
                        webview.goBack();
                    }
                    break;
                case 2://刷新
                    webview.reload();
                    break;
            }
        }
    };

    @Override
    public void LoginNotice() {
        // A login fetches a fresh auth code, which rebuilds the check URL and reloads the page
        // through initdata.
        getAuthCode();
    }

    @Override
    public void LogOutNotice() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //移除监听
        BusManager.getInstance().RemoveBus(this);
    }

    /**
     * Returns true when the press is consumed: WebView history first, then sending the app home
     * while either download service runs, then a two-press exit within 2000 ms.
     */
    @Override
    public boolean onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            // The service is matched by the package name plus ".service.DownLoadService"; while it
            // runs, back opens the home screen instead of exiting.
            if (MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.DownLoadService", getActivity())) {
                MCUtils.TS("后台下载游戏中...");
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            }
            if (MCUtils.isServiceRunning(getActivity().getPackageName() + ".service.UpDataAppService", getActivity())) {
                MCUtils.TS("后台下载更新中...");
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
                return true;
            }
            // Example: a press at 10,000 ms stores 10,000; a second press at 11,500 ms is 1,500 ms
            // later, not over 2000, so the process is killed, while one at 12,500 ms would prompt
            // again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MCUtils.TS("再按一次退出应用");
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                // killProcess ends the whole app process, not only this screen.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
        return super.onBackPressed();
    }

    /**
     * Methods page scripts call through xgsdk; those that only open an Activity do so directly,
     * while the two that act on the WebView go through jsHandler.
     */
    class JsInterface {
        @JavascriptInterface
        public void toBindPhone() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，绑定手机号");
            startActivity(new Intent(getActivity(), BindPhoneActivity.class));
        }

        @JavascriptInterface
        public void toBindMail() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，绑定邮箱");
            startActivity(new Intent(getActivity(), BindMailActivity.class));
        }


        @JavascriptInterface
        public void toCertificate() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，实名认证");
            startActivity(new Intent(getActivity(), AuthenticationActivity.class));
        }

        @JavascriptInterface
        public void toAddress() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，完善地址");
            startActivity(new Intent(getActivity(), MyAddressActivity.class));
        }

        @JavascriptInterface
        public void toChangeHeadImg() {
            MCLog.w("LazyLoadFragment", "修改头像");
            Intent changeHead = new Intent(getActivity(), UserInfoActivity.class);
            // UserInfoActivity is opened with a different boolean extra per request:
            // isChangeHeadImg here, isBindQQ in toBindQQ.
            changeHead.putExtra("isChangeHeadImg", true);
            startActivity(changeHead);
        }

        @JavascriptInterface
        public void toBindQQ() {
            MCLog.w("LazyLoadFragment", "绑定QQ");
            Intent bindQQ = new Intent(getActivity(), UserInfoActivity.class);
            bindQQ.putExtra("isBindQQ", true);
            startActivity(bindQQ);
        }


        @JavascriptInterface
        public void toChangeNickname() {
            MCLog.w("LazyLoadFragment", "修改昵称");
            startActivity(new Intent(getActivity(), SettingNickname.class));
        }

        @JavascriptInterface
        public void reload() {
            MCLog.w("LazyLoadFragment", "页面调用了刷新");
            // Code 2 makes jsHandler reload the WebView on the thread that owns it.
            jsHandler.sendEmptyMessage(2);
        }


        @JavascriptInterface
        public void goBack() {
            MCLog.e("LazyLoadFragment", "执行了JS交互，返回上一级");
            // Code 1 goes back only if WebView history allows; otherwise nothing happens.
            jsHandler.sendEmptyMessage(1);
        }
    }
}
