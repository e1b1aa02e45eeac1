/*
 * Requests runtime permissions through one shared instance. init stores the activity and clears
 * both callbacks, so the setters must be called after it. checkPermission reports at once when
 * nothing is missing. Otherwise it adds a headless RequestFragment that asks only for the missing
 * permissions and reports once the answer arrives. The fragment holds its own copy of the callback
 * references, so a later init does not redirect a pending result.
 */
package com.pelsavel.friendstochat.tools.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请: getInstance().init(activity).setmDenyPermissionCallback(..).setmRequestCallback(..).checkPermission(..)
 * 全部授予时回调 IRequestCallback, 有拒绝时回调 IDenyPermissionCallback
 */
public class PermissionHelper {

    private static final PermissionHelper instance = new PermissionHelper();

    private Activity mActivity;
    private ICallbackManager.IDenyPermissionCallback mDenyPermissionCallback;
    private ICallbackManager.IRequestCallback mRequestCallback;

    public static PermissionHelper getInstance() {
        return instance;
    }

    public PermissionHelper init(Activity activity) {
        mActivity = activity;
        mDenyPermissionCallback = null;
        mRequestCallback = null;
        return this;
    }

    public PermissionHelper init(android.support.v4.app.Fragment fragment) {
        return init(fragment.getActivity());
    }

    public PermissionHelper setmDenyPermissionCallback(ICallbackManager.IDenyPermissionCallback callback) {
        mDenyPermissionCallback = callback;
        return this;
    }

    public PermissionHelper setmRequestCallback(ICallbackManager.IRequestCallback callback) {
        mRequestCallback = callback;
        return this;
    }

    public void checkPermission(String... permissions) {
        // An empty permission list gives no denied entries, so it reports all granted right away
        // on the calling thread.
        List<String> denied = denied(mActivity, permissions);
        if (denied.isEmpty()) {
            onResult(denied, mDenyPermissionCallback, mRequestCallback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", denied.toArray(new String[0]));
        fragment.setArguments(args);
        fragment.denyCallback = mDenyPermissionCallback;
        fragment.requestCallback = mRequestCallback;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state; every request uses the same tag.
        mActivity.getFragmentManager().beginTransaction().add(fragment, "PermissionHelper").commitAllowingStateLoss();
    }

    private static List<String> denied(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void onResult(List<String> denied, ICallbackManager.IDenyPermissionCallback denyCallback,
                                 ICallbackManager.IRequestCallback requestCallback) {
        if (denied.isEmpty()) {
            if (requestCallback != null) {
                requestCallback.onAllPermissonGranted(true);
            }
        } else if (denyCallback != null) {
            denyCallback.onDenyPermissions(denied);
        }
    }

    /**
     * 无界面的Fragment, 用来申请权限并接收结果
     */
    public static class RequestFragment extends Fragment {
        ICallbackManager.IDenyPermissionCallback denyCallback;
        ICallbackManager.IRequestCallback requestCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The request is made on the fragment, so the system delivers the answer to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(getArguments().getStringArray("permissions"), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Denial is decided by checking each permission again instead of reading grantResults,
            // so a cancelled request with empty results reports all of them as denied. Example:
            // asking CAMERA and RECORD_AUDIO with CAMERA already granted sends only RECORD_AUDIO
            // here; if it is refused, the deny callback gets [RECORD_AUDIO].
            List<String> denied = denied(getActivity(), getArguments().getStringArray("permissions"));
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            onResult(denied, denyCallback, requestCallback);
        }
    }
}
