/*
 * Responds to the clean-cache dialog's button by clearing the cache, but only when read access to
 * external storage needs no further request.
 */
package com.example.mtw.activity;

import android.Manifest;
import android.content.DialogInterface;

import com.example.mtw.util.permission.PermissionHelper;

/**
 * 清理缓存对话框点击监听器
 */
class CleanCacheDialogClickListener implements DialogInterface.OnClickListener {
    private final SettingActivity settingActivity;

    CleanCacheDialogClickListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // needPermission is called with request code 4, and cleanCache runs only when it returns
        // false, whichever button was pressed, since which is never checked.
        if (!PermissionHelper.needPermission(settingActivity, 4,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            settingActivity.cleanCache();
        }
    }
}
