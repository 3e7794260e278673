/*
 * Downloads an app update from the url extra into update.apk in the app's external downloads
 * folder using the shared OkGo client. The result is then posted to OkGo's delivery. On success
 * done installs the file. On failure it logs, shows a toast and posts UPDATE_FAIL through
 * BusUtils. Either way it ends with stopSelf(startId) for the start that began the download.
 */
package com.dradaro.intermodal.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包（extra "url"），下载完成后安装；失败时通知更新弹窗（UPDATE_FAIL）
 */
public class UpDataAppService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent is handled like an empty url: a toast, this start is stopped, and nothing
        // is downloaded.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            MCUtils.TS("更新地址为空");
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The fixed file name means each update overwrites the previous update.apk.
        final File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(null, e.toString(), startId);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Opening the FileOutputStream creates or truncates the file; both streams are
                // closed before done is called.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buf = new byte[8192];
                    // Copies in 8192-byte chunks until read returns -1 at end of stream.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } catch (IOException e) {
                    done(null, e.toString(), startId);
                    // Returning here keeps done to one call per response.
                    return;
                }
                done(file.getAbsolutePath(), null, startId);
            }
        });
        return START_NOT_STICKY;
    }

    private void done(final String path, final String error, final int startId) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (path == null) {
                    MCLog.e("下载更新失败", error);
                    MCUtils.TS("下载更新失败，请稍候再试");
                    BusUtils.post("UPDATE_FAIL");
                } else {
                    MCUtils.installAPK(path);
                }
                // stopSelf(startId) only stops the service if no newer start has arrived, so
                // overlapping update requests keep it alive until the latest one finishes.
                stopSelf(startId);
            }
        });
    }
}
