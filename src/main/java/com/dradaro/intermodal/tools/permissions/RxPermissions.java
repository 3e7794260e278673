/*
 * Requests runtime permissions for an activity. Already granted permissions are filtered out
 * first. If none are left, Result is called at once with two empty lists and no fragment is added.
 * Otherwise a viewless PermissionsFragment is added that asks for the missing ones in onCreate. It
 * removes itself before reporting through Result.
 */
package com.dradaro.intermodal.tools.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：用一个不显示的 fragment 发起申请并接收结果
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public interface Result {
        /**
         * @param denied      被拒绝的权限
         * @param neverRemind 被拒绝且选了不再询问的权限
         */
        void onResult(List<String> denied, List<String> neverRemind);
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public void request(final String[] permissions, final Result result) {
        List<String> missing = new ArrayList<>();
        // Only missing permissions are requested, so the denied list can contain only those.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            result.onResult(new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        PermissionsFragment fragment = new PermissionsFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.result = result;
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitAllowingStateLoss does not throw if the activity has already saved its state.
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public static class PermissionsFragment extends Fragment {
        /**
         * Both are set by request before the fragment is added; onCreate and the result handler
         * use them.
         */
        String[] permissions;
        Result result;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Asking from the fragment routes the answer to this fragment's
            // onRequestPermissionsResult; the request code is not checked there.
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            List<String> neverRemind = new ArrayList<>();
            for (int i = 0; i < perms.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                    // After a denial, a false rationale check means the user chose not to be asked
                    // again, so that permission appears in both lists.
                    if (!shouldShowRequestPermissionRationale(perms[i])) {
                        neverRemind.add(perms[i]);
                    }
                }
            }
            // The fragment is removed before the result is delivered.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onResult(denied, neverRemind);
        }
    }
}
