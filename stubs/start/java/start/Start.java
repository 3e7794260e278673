/*
 * Start: the app's start command, doing the host's part (the launcher and the screen) under Robolectric.
 *
 * It starts the backend stand-in (server.BackendServer, port of -Dapi.url), then, inside Robolectric's
 * sandbox (entered through JUnit, the way Robolectric runs code), resolves the app's launcher intent,
 * launches that activity, and follows each activity it starts until MainActivity is up, acting as the
 * user where a screen waits for one (the permission prompt is granted, the guide is paged to its end and
 * "立即体验" tapped, the ad's countdown runs out). Then it prints the activity, the tab bar and the visible
 * texts of the first tab, plus any dialog and the latest toast.
 *
 * Not a test: README's "Start" runs it with `mvn -B -q test-compile exec:exec@start`.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dradaro.intermodal.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        BackendServer.start();
        org.junit.runner.Result result = new JUnitCore().run(Request.method(Start.class, "run"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The user grants what the app asks for at its first start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        StringBuilder chain = new StringBuilder();
        Activity activity = null;
        for (int step = 0; step < 10; step++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            chain.append(chain.length() == 0 ? "" : " -> ").append(activity.getClass().getSimpleName());
            if (activity.getClass().getSimpleName().equals("MainActivity")) {
                break;
            }
            actAsUser(activity, chain);
            intent = awaitNextActivity(activity);
            if (intent == null) {
                System.out.println("启动停在 " + chain + "，提示：" + ShadowToast.getTextOfLatestToast());
                throw new IllegalStateException("the start chain stopped at " + activity.getClass().getSimpleName());
            }
        }
        idle(1500);
        System.out.println("启动过程: " + chain);
        System.out.println("当前页面: " + activity.getClass().getName());
        System.out.println("底部导航: " + tabBar(activity));
        System.out.println("第一个标签页的文字: " + firstTabTexts((FragmentActivity) activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> texts = new ArrayList<>();
            visibleTexts(dialog.getWindow().getDecorView(), texts);
            System.out.println("弹窗: " + texts);
        }
        System.out.println("最近的提示: " + ShadowToast.getTextOfLatestToast());
    }

    /** What the user does on the screens before the main one: page through the guide, wait out the ad. */
    private static void actAsUser(Activity activity, StringBuilder chain) {
        View start = activity.findViewById(R.id.btn_start);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        if (start != null && pager != null && pager.getAdapter() != null) {
            for (int i = 1; i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                idle(100);
            }
            chain.append("（").append(pager.getAdapter().getCount()).append(" 页，点“")
                    .append(((TextView) start).getText()).append("”）");
            start.performClick();
        }
    }

    private static Intent awaitNextActivity(Activity activity) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            idle(50);
        }
        return null;
    }

    /** Lets the network callbacks land and the main looper's clock run on. */
    private static void idle(long ms) {
        for (long t = 0; t < ms; t += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    private static String tabBar(Activity activity) {
        int lan = ContextCompat.getColor(activity, R.color.lan);
        int[][] tabs = {{R.id.btn_game, R.id.tv_game}, {R.id.btn_seal, R.id.tv_seal}, {R.id.btn_video, 0},
                {R.id.btn_mall, R.id.tv_mall}, {R.id.btn_my, R.id.tv_my}};
        StringBuilder sb = new StringBuilder();
        for (int[] tab : tabs) {
            if (activity.findViewById(tab[0]).getVisibility() != View.VISIBLE) {
                continue;
            }
            TextView label = tab[1] == 0 ? null : activity.findViewById(tab[1]);
            boolean selected = label != null && label.getCurrentTextColor() == lan;
            sb.append(selected ? "[" : " ").append(label == null ? "视频" : label.getText()).append(selected ? "]" : " ");
        }
        return sb.toString().trim();
    }

    private static List<String> firstTabTexts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getUserVisibleHint() && f.getView() != null) {
                texts.add(f.getClass().getSimpleName() + ":");
                visibleTexts(f.getView(), texts);
                break;
            }
        }
        return texts;
    }

    private static void visibleTexts(View view, List<String> into) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), into);
            }
        }
    }
}
