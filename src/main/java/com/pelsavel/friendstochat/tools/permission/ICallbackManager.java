/*
 * Callback types for PermissionHelper; it only calls onAllPermissonGranted with true, and
 * onDenyPermissions with a non-empty list.
 */
package com.pelsavel.friendstochat.tools.permission;

import java.util.List;

/**
 * PermissionHelper 的回调
 */
public interface ICallbackManager {

    interface IDenyPermissionCallback {
        // 被拒绝的权限
        void onDenyPermissions(List<String> deniedPermissions);
    }

    interface IRequestCallback {
        // 全部权限已授予
        void onAllPermissonGranted(boolean isAllGranted);
    }
}
