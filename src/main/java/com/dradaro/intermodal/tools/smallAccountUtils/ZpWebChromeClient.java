/*
 * Forwards a web page's file choose request to an OpenFileChooserCallBack. Both the older
 * single-Uri openFileChooser hooks and onShowFileChooser go to it. With no callback set, the old
 * hooks do nothing and onShowFileChooser returns false, telling the WebView its callback will not
 * be called.
 */
package com.dradaro.intermodal.tools.smallAccountUtils;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页选择文件：把两种回调形式（旧版 WebView 的单个 Uri、5.0 以上的 Uri 数组）交给 OpenFileChooserCallBack
 */
public class ZpWebChromeClient extends WebChromeClient {

    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    //3.0-4.0 的 WebView 按名字调用
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    //4.1-4.4
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture argument is ignored and the two-argument form is used.
        openFileChooser(uploadMsg, acceptType);
    }

    //5.0 以上
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        if (mOpenFileChooserCallBack == null) {
            return false;
        }
        mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback, fileChooserParams);
        // Returning true promises the WebView that filePathCallback will be called; the receiver
        // must call it, with null to cancel, or later choosers may not open.
        return true;
    }

    /**
     * The current value is read on each request, so it can be set or replaced at any time.
     */
    public void setOpenFileChooserCallBack(OpenFileChooserCallBack callBack) {
        mOpenFileChooserCallBack = callBack;
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
