/*
 * Settings screen that loads the auto-update and push flags from preferences and shows each on a
 * check box in inverted form. It also shows the image cache size, the version string and a support
 * phone number read from preferences. Clicks go through onClick, which opens the update check,
 * phone, cache-clear and logout dialogs, or shares (redirecting to login when there is no token),
 * handing the work to separate listener and thread classes. Permission results are forwarded to
 * PermissionHelper, and the handlers annotated with codes 1 and 4 start the download with a
 * progress dialog or clear the cache. savaCofig writes both flags back to the "config" file.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.DownloadDialog;
import com.example.mtw.e.share.ShareDialog;
import com.example.mtw.util.permission.PermissionHelper;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.AppUtils;
import com.example.mtw.util.FileUtils;
import com.example.mtw.util.PreferenceUtil;
import com.example.mtw.util.ToastManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.text.DecimalFormat;

public class SettingActivity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Checked state is the inverse of isNotifacation; onCreate sets it to !isNotifacation.
     */
    private CheckBox cb_notifacation;
    /**
     * Checked state is the inverse of isAutoUpate, both in onCreate and after cleanCache.
     */
    private CheckBox cb_shengji;
    private RelativeLayout rl_loginOut, rl_service_phone;
    /**
     * Set to true in onRestart once a token is found; never reset to false there.
     */
    private boolean islogined = false;
    private TextView tv_cacheSize, tv_version, tv_technicalAdvisoryTelephone;
    /**
     * Created on the first listenProgress call and reused by later calls.
     */
    DownloadDialog downPd;

    /**
     * 清除缓存
     */
    final void cleanCache() {
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // clear() drops every key in "config", not only cached data. The wifiUpdate and
        // isNotifacation switches are written back below.
        edit.clear().commit();
        // Deletes the image cache under external storage, the same path getCacheSize measures, so
        // the size refreshed below reflects the removal.
        FileUtils.cleanCustomCache(Environment.getExternalStorageDirectory().getPath() + "/" + MyApplication.DEFAULT_CACHE_DIR_IMG);
        ToastManager.showToast("清除缓存成功");
        // The flag is set, saved with the push switch and shown on its box.
        isAutoUpate = true;
        savaCofig();
        // With isAutoUpate now true the update box shows unchecked, matching the inverted mapping
        // used in onCreate.
        cb_shengji.setChecked(!isAutoUpate);
        getCacheSize();
        // No finish() call follows, so this screen is not closed when MainActivity starts.
        Intent it=new Intent(this, MainActivity.class);
        startActivity(it);
    }

    /**
     * 获取缓存大小的KB
     */
    private void getCacheSize() {
        // Stays 0 if measuring throws, so a failure is shown as "0K".
        double sizes = 0;
        try {
            sizes = FileUtils.getFileSizes(new File(Environment.getExternalStorageDirectory().getPath() + "/" + MyApplication.DEFAULT_CACHE_DIR_IMG));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Values above 1024 K are shown in M with one decimal, e.g. 2560 gives "2.5M". Values of
        // 1024 and below show whole K, truncated by the int cast, e.g. 500.7 gives "500K".
        if (sizes > 1024) {
            String ff1 = new DecimalFormat("0.0").format(sizes / 1024);
            tv_cacheSize.setText(ff1 + "M");
        } else {
            tv_cacheSize.setText((int) sizes + "K");
        }
    }

    /**
     * Must run after setContentView and before anything touches the check boxes or tv_cacheSize,
     * because it assigns those fields.
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        TextView title = ((TextView) findViewById(R.id.title));
        title.setText("设置中心");
        cb_notifacation = (CheckBox) findViewById(R.id.cb_notifacation);
        // The listeners are attached before onCreate sets the initial checked state, so they also
        // fire when that state differs from the layout default.
        cb_notifacation.setOnCheckedChangeListener(new PushSwitchCheckedListener(this));
        cb_shengji = (CheckBox) findViewById(R.id.cb_shengji);
        cb_shengji.setOnCheckedChangeListener(new AutoUpdateSwitchCheckedListener(this));

        tv_version = ((TextView) findViewById(R.id.tv_version));
        // The two literals differ, so the comparison is false and the label is just the version
        // string.
        String val = "shop.example".equals("test.example") ? "1.2.91" + "测试网" : "1.2.91";
        tv_version.setText(val);

        tv_cacheSize = (TextView) findViewById(R.id.tv_cacheSize);
        rl_loginOut = (RelativeLayout) findViewById(R.id.rl_loginOut);
        tv_technicalAdvisoryTelephone = (TextView) findViewById(R.id.tv_TechnicalAdvisoryTelephone);
        // Concatenating with "" turns whatever getData returns into a String; trim strips
        // surrounding whitespace before display.
        String TechnicalAdvisory = "" + PreferenceUtil.getData(this, "TechnicalAdvisoryTelephone", "");
        tv_technicalAdvisoryTelephone.setText(TechnicalAdvisory.trim());
        rl_loginOut.setOnClickListener(this);
        rl_service_phone = (RelativeLayout) findViewById(R.id.rl_service_phone);
        rl_service_phone.setOnClickListener(this);
        findViewById(R.id.rl_share).setOnClickListener(this);
        findViewById(R.id.rl_version).setOnClickListener(this);
    }

    /**
     * 监听
     */
    final void listenProgress() {
        // Only one dialog exists and it is shown only when hidden, but each call starts a new
        // polling thread.
        if (downPd == null)
            downPd = new DownloadDialog(this);
        if (!downPd.isShowing()) downPd.show();
        new DownloadProgressPollThread(SettingActivity.this).start();
    }

    /**
     * commit() writes synchronously on the calling thread; only these two keys are written.
     */
    final void savaCofig() {
        SharedPreferences sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("wifiUpdate", isAutoUpate);
        edit.putBoolean("isNotifacation", isNotifacation);
        edit.commit();
    }

    /**
     * Failure handler for request code 1, the code whose success handler starts the download.
     */
    @RequestPermission(requestCode = 1)
    public void PermissionFail_1() {
        ToastManager.showToast("写入内存卡权限已被禁用，请到<设置>里把权限打开");
    }

    /**
     * Failure handler for request code 4, paired with the cache-clearing success handler.
     */
    @RequestPermission(requestCode = 4)
    public void PermissionFail_2() {
        ToastManager.showToast("读取内存卡权限已被禁用，请到<设置>里把权限打开");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards every result, together with this activity, to PermissionHelper; no other code
        // here inspects grantResults.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @RequestCallback(requestCode = 1)
    public void PermissionSuccess_1() {
        // Starts the shared download service first, then shows the dialog and starts polling
        // progress.
        MyApplication.getDownloadService().start();
        listenProgress();
    }

    @RequestCallback(requestCode = 4)
    public void PermissionSuccess_2() {
        cleanCache();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to the share SDK after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_version://检测更新
                // Not cancelable, so the user cannot close it; the dialog is handed to the check
                // thread together with this activity.
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("正在检测是否有新的版本...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                new DownloadStatusCheckThread(this, progressDialog).start();
                break;
            case R.id.rl_service_phone:
                new AlertDialog.Builder(this).setTitle("提示").setMessage("我们会为您提供贴心的服务").setPositiveButton("拨打电话", new ServicePhoneDialogClickListener(this)).setNegativeButton("取消", null).create().show();
                break;
            case R.id.rl_share:
                //跳转到分享页面。
                if (TextUtils.isEmpty(AppPrefs.getToken(this))) {
                    startActivity(new Intent(this, LoginActivity.class).putExtra("type", 2));
                    ToastManager.showToast("请先登陆");
                } else {
                    // The share link appends the stored UID as parentMemberId.
                    ShareDialog.toShare(this, "从未有过的体验，从未有过的畅快，从未有过的尖叫，从未有过的梦幻，在示例商城用户端免费到手你梦想的商品。", "http://mob.shop.example/UserCenter/CheckMobile?parentMemberId=" + AppPrefs.getUID(this), AppUtils.getAppName(this), new UMImage(this, R.mipmap.app_logo));
                }
                break;
            case R.id.rl_clearCache:
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要清除缓存吗？").setPositiveButton("清除", new CleanCacheDialogClickListener(this)).setNegativeButton("取消", null).create().show();
                break;
            case R.id.rl_loginOut:
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要退出登录吗？").setPositiveButton("确定", new LogoutDialogClickListener(this)).setNegativeButton("取消", null).create().show();
                break;
        }
    }

    /**
     * Both handlers are built with this activity; their message handling lives in
     * UpdateCheckHandler and DownloadProgressHandler.
     */
    protected final Handler hand = new UpdateCheckHandler(this);
    /**
     * Package-private; savaCofig writes these under the keys wifiUpdate and isNotifacation.
     */
    boolean isAutoUpate = false;
    boolean isNotifacation = false;
    String number = "";
    Handler handler = new DownloadProgressHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        getSupportActionBar().hide();
        initView();
        // The flags are loaded after initView, so the boxes exist when setChecked runs.
        isAutoUpate = AppPrefs.getWifiOpen(this);
        isNotifacation = AppPrefs.getIsNotifacation(this);
        cb_shengji.setChecked(!isAutoUpate);
        cb_notifacation.setChecked(!isNotifacation);
        // onRestart repeats this token check, so returning to the screen updates the row.
        if ("".equals(AppPrefs.getToken(this))) {
            rl_loginOut.setVisibility(View.GONE);
        } else {
            rl_loginOut.setVisibility(View.VISIBLE);
        }
        getCacheSize();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when returning to this screen, e.g. from LoginActivity, so the logout row tracks a
        // newly stored token.
        if ("".equals(AppPrefs.getToken(this))) {
            rl_loginOut.setVisibility(View.GONE);
        } else {
            rl_loginOut.setVisibility(View.VISIBLE);
            islogined = true;
        }
    }
}
