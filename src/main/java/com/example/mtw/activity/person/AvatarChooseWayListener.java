/*
 * Answers the avatar dialog for Login_After_Fragment, handing either a camera shot or a gallery
 * pick to PhotoUtils with the fragment.
 */
package com.example.mtw.activity.person;

import com.example.mtw.customview.dialog.OnChooseWayClickListener;
import com.example.mtw.util.PhotoUtils;
import com.example.mtw.util.permission.PermissionHelper;

class AvatarChooseWayListener implements OnChooseWayClickListener {
    final Login_After_Fragment fragment;

    AvatarChooseWayListener(Login_After_Fragment login_After_Fragment) {
        this.fragment = login_After_Fragment;
    }

    @Override
    public void onTakePicClick() {
        // The camera opens here only when needPermission reports CAMERA as already held; 257 is
        // the request code passed along.
        if (!PermissionHelper.needPermission(this.fragment.getActivity(), 257, "android.permission.CAMERA")) {
            PhotoUtils.doTakePhoto(this.fragment);
        }
    }

    @Override
    public void onChoosePicClick() {
        PhotoUtils.doPickPhotoFromGallery(this.fragment);
    }
}
