/*
 * Stand-in for the QQ SDK's (Tencent Open SDK) com.tencent.tauth.UiError, which no package registry
 * serves: only the members the app calls. See Tencent.java.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
}
