package com.obrorex.bamboo.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.webkit.GeolocationPermissions;

import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;

/**
 * Runs an action once its runtime permissions are granted: at once when they already are,
 * otherwise after the user grants them in the system dialog. A refusal runs nothing.
 */
public class PermissionsUtils {

    public static void requestReadWriteStorage(Activity activity, Runnable runnable) {
        request(activity, runnable, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCamera(Activity activity, Runnable runnable) {
        request(activity, runnable, Manifest.permission.CAMERA);
    }

    public static void requestCall(Activity activity, Runnable runnable) {
        request(activity, runnable, Manifest.permission.CALL_PHONE);
    }

    public static void requestLocation(Activity activity, Runnable runnable) {
        request(activity, runnable, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Asks the user whether a web page's origin may have the location, in the app's own dialog:
     * 确定 grants it for this request, 取消 refuses; the answer is not remembered.
     */
    public static void requestWebLocation(Activity activity, final String origin, final GeolocationPermissions.Callback callback) {
        NormalDialog normalDialog = new NormalDialog(activity);
        normalDialog.setTitle("定位提示");
        normalDialog.setMsg(origin + " 请求获取您的位置");
        normalDialog.show();
        normalDialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                callback.invoke(origin, false, false);
            }

            @Override
            public void onRightButtonClick() {
                callback.invoke(origin, true, false);//第二个参数是是否同意定位权限，第三个是是否希望内核记住
            }
        });
    }

    private static void request(Activity activity, Runnable runnable, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            runnable.run();
        } else if (activity instanceof FragmentActivity) {
            // The result comes back to a small fragment added for this request only, which runs
            // the action if everything was granted.
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.runnable = runnable;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "PermissionsUtils").commitAllowingStateLoss();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A plain activity has no support fragments: a platform fragment takes the result.
            PlatformRequestFragment fragment = new PlatformRequestFragment();
            fragment.permissions = permissions;
            fragment.runnable = runnable;
            activity.getFragmentManager().beginTransaction()
                    .add(fragment, "PermissionsUtils").commitAllowingStateLoss();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }

    /** Whether the user granted every permission of a request; an empty result is no grant. */
    private static boolean allGranted(int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        return granted;
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        Runnable runnable;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without its action: nothing to run.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (allGranted(grantResults)) {
                runnable.run();
            }
        }
    }

    /** The same as {@link RequestFragment}, for an activity that is not a FragmentActivity. */
    @TargetApi(Build.VERSION_CODES.M)
    public static class PlatformRequestFragment extends android.app.Fragment {
        String[] permissions;
        Runnable runnable;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (allGranted(grantResults)) {
                runnable.run();
            }
        }
    }
}
