/*
 * Checks the app's shared plumbing against the backend server, which setUp resets: an OkGo post
 * through JsonCallback into McResponse, MCUtils's error text and network type, SQLiteDbHelper's
 * user and game rows, and the auth-code path that opens WebViewActivity. logIn stores a
 * server-issued token as the current user so that requests carry it. authCode posts GET_AUTH_CODE
 * and waits until onSuccess or onError has stored the response.
 */
package com.dradaro.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dradaro.intermodal.db.DBGame;
import com.dradaro.intermodal.db.DBUser;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InfraTest {

    @Before
    public void setUp() {
        TestSupport.resetServer();
    }

    /**
     * Stores test001, with id 1, and a token from BackendServer.login.
     */
    private static void logIn() {
        DBUser user = new DBUser();
        user.token = BackendServer.login("test001", "123456");
        user.id = "1";
        user.account = "test001";
        SQLiteDbHelper.addUser(user);
    }

    /**
     * success is a one-element array so that the anonymous callback can set it; only onSuccess
     * does, so it stays false on error. The reference is returned after the wait, already holding
     * the response.
     */
    private static AtomicReference<Response<McResponse<String>>> authCode(boolean[] success) {
        AtomicReference<Response<McResponse<String>>> result = new AtomicReference<>();
        OkGo.<McResponse<String>>post(HttpCom.GET_AUTH_CODE).execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                success[0] = true;
                result.set(response);
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                result.set(response);
            }
        });
        // Either callback ends the wait.
        TestSupport.await(() -> result.get() != null);
        return result;
    }

    @Test
    public void requestCarriesTheUsersTokenAndDeliversTheBean() {
        // Logged in, the request reaches onSuccess with code 200 and a non-empty data string.
        logIn();
        boolean[] success = new boolean[1];
        Response<McResponse<String>> response = authCode(success).get();
        assertTrue(success[0]);
        assertEquals(200, response.body().code);
        assertFalse(response.body().data.isEmpty());
    }

    @Test
    public void serverErrorReachesOnErrorWithTheServersMessage() {
        // No user is stored, so the request reaches onError carrying an exception, and
        // getErrorString gives the server's message.
        boolean[] success = new boolean[1];
        Response<McResponse<String>> response = authCode(success).get();
        assertFalse(success[0]);
        assertNotNull(response.getException());
        assertEquals("请先登录", MCUtils.getErrorString(response));
    }

    @Test
    public void dbKeepsOneCurrentUserAndUpdatesGamesInPlace() {
        assertNull(SQLiteDbHelper.getUser());
        DBUser first = new DBUser();
        first.id = "1";
        first.account = "a";
        // A second addUser replaces the current user: getUser gives id 2, and deleteLoginUser then
        // leaves none.
        SQLiteDbHelper.addUser(first);
        DBUser second = new DBUser();
        second.id = "2";
        second.account = "b";
        SQLiteDbHelper.addUser(second);
        assertEquals("2", SQLiteDbHelper.getUser().id);
        SQLiteDbHelper.deleteLoginUser();
        assertNull(SQLiteDbHelper.getUser());

        assertNull(SQLiteDbHelper.getGame("7"));
        DBGame game = new DBGame();
        game.id = "7";
        game.status = 4;
        game.url = "http://x/7.apk";
        SQLiteDbHelper.addGame(game);
        game.status = 2;
        // Adding a game with an existing id updates its row: the status changes and the url stays.
        SQLiteDbHelper.addGame(game);
        DBGame stored = SQLiteDbHelper.getGame("7");
        assertEquals(2, stored.status);
        assertEquals("http://x/7.apk", stored.url);
        SQLiteDbHelper.deleteGame("7");
        assertNull(SQLiteDbHelper.getGame("7"));
    }

    @Test
    public void networkTypeWithoutAMobileRadio() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no mobile network info at all, and Wi-Fi is connected; getNetWorkType must
        // still answer, with 2 here.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(2, MCUtils.getNetWorkType());
    }

    @Test
    public void authCodeOpensTheWebPageThroughTheServersRedirect() throws Exception {
        logIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getAuthCode asks the server for a code and starts WebViewActivity with hide_title set
        // and a url carrying the code.
        MCUtils.getAuthCode(activity, HttpCom.COUPON_URL);
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("hide_title", false));

        // Redirects are not followed, so the 302 and its Location header can be read.
        OkHttpClient client = new OkHttpClient.Builder().followRedirects(false).build();
        String url = intent.getStringExtra("url");
        try (okhttp3.Response redirect = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(302, redirect.code());
            assertEquals(HttpCom.COUPON_URL, redirect.header("Location"));
        }
        // 校验码只能用一次
        try (okhttp3.Response again = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertFalse(again.isRedirect());
        }
    }
}
