/*
 * Shows a share panel at the bottom of the screen in an overlay window: a grid of platforms plus a
 * cancel button. toShare is the entry point. On Android M and later it first checks the overlay
 * permission, then either builds a ShareDialog for the caller's Context or reruns postShare on the
 * cached instance when it holds the same Context. postShare creates a new Dialog, refills the item
 * list shared with the adapter, and binds a ShareItemClickListener with the current content. A
 * grid tap therefore shares that content and dismisses the dialog.
 */
package com.example.mtw.e.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.Toast;

import com.example.mtw.R;
import com.example.mtw.util.AppUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet of share platforms, shown in an overlay window. toShare reuses a single instance
 * while its dialog is showing.
 */
public class ShareDialog {

    /**
     * Replaced on each postShare; the cancel and item-click listeners reach the current Dialog
     * through this field.
     */
    Dialog dialog;

    /**
     * Must be an Activity for ShareItemClickListener's cast, and toShare compares it by reference
     * to decide whether to reuse the instance.
     */
    Context mContext;


    private GridView gridView;
    private ShareAdapter shareButtonAdapter;

    /**
     * Default platforms shown when toShare is given none; index-aligned with shareicons and strs.
     */
    public static List share_content = Arrays.asList(
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE,
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA
    );

    public static List<Integer> shareicons = Arrays.asList(
            R.drawable.umeng_socialize_qq_on,
            R.drawable.umeng_socialize_qzone_on,
            R.drawable.umeng_socialize_wechat,
            R.drawable.umeng_socialize_wxcircle,
            R.drawable.umeng_socialize_sina_on
    );

    public static List<String> strs = Arrays.asList(
            "QQ",
            "QQ空间",
            "微信",
            "微信朋友圈",
            "新浪微博"
    );

    /**
     * Handed to ShareAdapter by reference, so postShare changes it in place rather than replacing
     * it.
     */
    private List list = new ArrayList();
    private View view;


    /**
     * Builds no view, grid or adapter; only the other constructor prepares what postShare uses.
     */
    public ShareDialog(Context context) {
        mContext = context;
    }

    public ShareDialog(Context context, String detailText, String url, String title, UMImage umImage, SHARE_MEDIA... share_media) {

        mContext = context;

        // Inflated once per instance and moved into each new Dialog by postShare.
        view = LayoutInflater.from(mContext).inflate(R.layout.medium, null);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(this));

        //分享列表集合
        gridView = (GridView) view.findViewById(R.id.gridview);
        shareButtonAdapter = new ShareAdapter(mContext, list);
        gridView.setAdapter(shareButtonAdapter);

        //显示分享面板
        postShare(detailText, url, title, umImage, share_media);
    }

    /**
     * 分享面板
     */
    private void postShare(String detailText, String url, String title, UMImage umImage, SHARE_MEDIA... share_media) {
        // On a rerun the view is still the content of the previous Dialog, and a View can have
        // only one parent, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        dialog = new Dialog(mContext, R.style.dialog_style_black_bg);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Clears the cache only while it still points at this instance, so a newer
                // instance cached for another Context is kept.
                if (sharedInstance == ShareDialog.this) {
                    sharedInstance = null;
                }
            }
        });

        // 设置弹出框显示选项
        list.clear();
        // A null or empty varargs array shows all default platforms; otherwise only the given
        // ones, in the given order.
        if (share_media == null || share_media.length < 1) {
            list.addAll(share_content);
        } else {
            list.addAll(Arrays.asList(share_media));
        }
        shareButtonAdapter.notifyDataSetChanged();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.my_dialog_entry_exit_style);
        // The window type is chosen by API level: application overlay from O, otherwise toast when
        // AppUtils.isMinSDK_4_4() is true, else system alert.
        window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : (AppUtils.isMinSDK_4_4() ? WindowManager.LayoutParams.TYPE_TOAST : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        dialog.show();

        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the panel spans the full width and is as
        // tall as its content.
        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);

        // Binds a new item listener on each call so a tap shares the latest title, text, url and
        // image.
        shareClickListener(detailText, url, title, umImage);

    }

    /**
     * 分享item
     */
    private void shareClickListener(String detailText, String url, String title, UMImage umImage) {

        gridView.setOnItemClickListener(new ShareItemClickListener(this, title, detailText, url, umImage));

    }

    /**
     * Calls from the same Context reuse this instance while its dialog is showing; a call from
     * another Context (screen), or after dismissal, builds a new one for it.
     */
    private static ShareDialog sharedInstance = null;

    public static void toShare(Context context, String detailText, String url, String title, UMImage umImage, SHARE_MEDIA... share_media) {

        // From M on, overlay windows need the draw-over-apps grant; without it the user is sent to
        // that settings screen and nothing is shown, so the caller must call again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            Toast.makeText(context, "当前无权限，请授权！", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } else {
            // Reference comparison: a different Context object, even one for the same kind of
            // screen, gets a new ShareDialog.
            if (sharedInstance == null || sharedInstance.mContext != context) {
                sharedInstance = new ShareDialog(context, detailText, url, title, umImage, share_media);
            } else {
                sharedInstance.postShare(detailText, url, title, umImage, share_media);
            }
        }
    }
}
