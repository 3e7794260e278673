/*
 * Stand-in for the QQ SDK's (Tencent Open SDK) com.tencent.tauth.Tencent, which no package registry
 * serves: only the members the app calls. It works like the SDK's sandbox: login() signs in one
 * sandbox QQ user of the app id, without the QQ app, and answers through the listener on the main
 * thread with the JSON the real SDK hands over ({"ret":0,"openid":...,"access_token":...,
 * "pay_token":...,"expires_in":...}). The openid is the same for every login with one app id; the
 * access token is new each time. As the answer goes straight to the listener, no activity result
 * comes back, and onActivityResultData / handleResultData have nothing to deliver.
 * shareToQQ / shareToQzone share a web page in the same sandbox: a share with a title and a target
 * URL completes; one without them fails with the SDK's "params error" (-6).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class Tencent {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Signs the sandbox user in; the answer reaches listener.onComplete with a JSONObject.
     */
    public int login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("openid", hex(sha1("sandbox:" + appId), 16).toUpperCase());
            json.put("access_token", hex(randomBytes(), 16).toUpperCase());
            json.put("pay_token", hex(randomBytes(), 16).toUpperCase());
            json.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(json);
            }
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private static void share(Bundle params, final IUiListener listener) {
        final boolean ok = params.getString("title", "").length() > 0 && params.getString("targetUrl", "").length() > 0;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onComplete(new JSONObject());
                } else {
                    UiError error = new UiError();
                    error.errorCode = -6;
                    error.errorMessage = "params error";
                    listener.onError(error);
                }
            }
        });
    }

    /**
     * Always false in this stub, because login answers the listener directly; in the QQ SDK the
     * login result comes back through this call from onActivityResult.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    private static byte[] sha1(String s) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] randomBytes() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static String hex(byte[] bytes, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }
        return sb.toString();
    }
}
