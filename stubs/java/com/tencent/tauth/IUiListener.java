/*
 * Stand-in for the QQ SDK's (Tencent Open SDK) com.tencent.tauth.IUiListener, which no package registry
 * serves: only the members the app calls. See Tencent.java.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
