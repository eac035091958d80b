/*
 * Checks the settings screen, the version check and the message list, each reached from the mine
 * tab or from MainActivity. confirm presses the positive button of the newest alert dialog and
 * then idles the main looper, so the click's work has run before the next assertion. The message
 * helpers read the adapter directly. serverTitles orders the store's messages newest first to give
 * the expected list.
 */
package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.mtw.activity.MessageActivity;
import com.example.mtw.activity.Message_Detail_Activity;
import com.example.mtw.activity.PersonalFragments;
import com.example.mtw.activity.SettingActivity;
import com.example.mtw.customview.dialog.DownloadDialog;
import com.example.mtw.util.AppPrefs;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** Settings and messages, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends WithAccountScreens {

    /** Confirms the alert dialog shown last. */
    private static void confirm() {
        // Only the most recently created alert dialog is reached, so confirm must directly follow
        // the click that opens the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsKeepSwitchesClearTheCacheShareCallAndLogOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // A 3 KB file is placed in the image cache so that the screen shows a known size when it
        // opens; READ_EXTERNAL_STORAGE lets it measure that size.
        File cache = new File(Environment.getExternalStorageDirectory(), MyApplication.DEFAULT_CACHE_DIR_IMG);
        cache.mkdirs();
        Files.write(new File(cache, "p1.png").toPath(), new byte[3 * 1024]);
        View mine = mineLoggedIn("13800000001", "123456");
        mine.findViewById(R.id.lv_setting).performClick();
        SettingActivity settings = next((Activity) mine.getContext(), SettingActivity.class);
        // The size is shown in kilobytes with a K suffix, so 3 * 1024 bytes reads as 3K.
        assertEquals("3K", text(settings, R.id.tv_cacheSize));

        click(settings, R.id.cb_notifacation);
        assertEquals("消息推送已关闭", lastToast());
        click(settings, R.id.cb_shengji);
        assertEquals("自动更新已关闭", lastToast());
        // A new SettingActivity reads both switches back, and both must come up checked after the
        // two clicks above.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((CheckBox) reopened.findViewById(R.id.cb_notifacation)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.cb_shengji)).isChecked());

        // Clearing asks for confirmation first. Afterwards the size reads 0K, the directory is
        // empty and MainActivity is started.
        click(settings, R.id.rl_clearCache);
        confirm();
        assertEquals("清除缓存成功", lastToast());
        assertEquals("0K", text(settings, R.id.tv_cacheSize));
        assertEquals(0, cache.list().length);
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        ShadowSettings.setCanDrawOverlays(true);
        click(settings, R.id.rl_share);
        // isShown is true only if the grid and every ancestor of it are visible, so this proves
        // the share dialog is up.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.gridview).isShown());
        // After confirmation the phone row starts ACTION_DIAL for the service number; that intent
        // is read from the application's started-activity queue.
        click(settings, R.id.rl_service_phone);
        confirm();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Logging out clears the saved token and returns to MainActivity, whose mine tab is then a
        // PersonalFragments.
        click(settings, R.id.rl_loginOut);
        confirm();
        assertEquals("退出成功", lastToast());
        assertEquals("", AppPrefs.getToken(settings));
        MainActivity main = next(settings, MainActivity.class);
        assertTrue(main.fragments.get(MainActivity.TAB_MINE) instanceof PersonalFragments);
    }

    @Test
    public void versionCheckOffersTheServersNewerVersionForDownload() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = start(1);
        main.fragments.get(MainActivity.TAB_MINE).getView().findViewById(R.id.person_setting).performClick();
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.rl_version);
        // The server's starting app object makes the first check report that the app is up to
        // date.
        waitUntil("up to date", () -> "当前已经是最新版本！".equals(lastToast()));

        // Raising versionCode in the store's app object makes the next check find a newer version.
        server.store().object("app").addProperty("versionCode", "1.3.0");
        click(settings, R.id.rl_version);
        // While the check runs, the latest alert dialog is a ProgressDialog, so the test waits for
        // a different one, which is the prompt.
        waitUntil("update prompt", () -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新的版本可更新", shadowOf(prompt).getMessage().toString());
        confirm();
        // the download itself (MainActivityTest) waits here for a storage card, which this device lacks
        Dialog download = ShadowDialog.getLatestDialog();
        // Confirming the prompt opens a DownloadDialog, and it must be showing.
        assertTrue(download instanceof DownloadDialog && download.isShowing());
        download.dismiss(); // ends the progress poll
    }

    private static ListAdapter adapter(ListView list) {
        // This list has no header wrapper to strip, so position 0 is the first message.
        return list.getAdapter();
    }

    private static View row(ListView list, int position) {
        return adapter(list).getView(position, null, list);
    }

    private static List<String> titles(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter(list).getCount(); i++) out.add(text(row(list, i), R.id.message_title));
        return out;
    }

    /** The titles of member 1's messages on the server, newest first. */
    private List<String> serverTitles() {
        // The rows are copied before the in-place sort so the store's result stays as it was;
        // times compare as strings in descending order.
        List<JsonObject> rows = new ArrayList<>(server.store().where("messages", "memberId", 1));
        rows.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
        List<String> out = new ArrayList<>();
        for (JsonObject m : rows) out.add(m.get("title").getAsString());
        return out;
    }

    @Test
    public void messagesPageOpenAndDeleteSelectedOrAll() {
        View mine = mineLoggedIn("13800000001", "123456");
        mine.findViewById(R.id.fl_personal_ToMessage).performClick();
        MessageActivity messages = next((Activity) mine.getContext(), MessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.message_lv);
        waitUntil("first page", () -> adapter(list).getCount() > 0);
        List<String> all = serverTitles();
        // Pages hold ten messages: the first load shows the ten newest, and the second brings in
        // the rest. A third scroll to the end only produces the last-page toast.
        assertEquals(all.subList(0, 10), titles(list));
        scrollToEnd(list);
        waitUntil("second page", () -> adapter(list).getCount() > 10);
        assertEquals(all, titles(list));
        scrollToEnd(list);
        assertEquals("已经是最后一页", lastToast());

        // Outside edit mode, tapping a row opens its detail, which must repeat that row's title
        // and content.
        row(list, 1).findViewById(R.id.ll_citem).performClick();
        Message_Detail_Activity detail = next(messages, Message_Detail_Activity.class);
        assertEquals(all.get(1), text(detail, R.id.tv_title));
        assertEquals(text(row(list, 1), R.id.message_content), text(detail, R.id.tv_content));

        // In edit mode the bottom bar appears and row taps select rows instead of opening them.
        click(messages, R.id.tv_close); // edit
        assertEquals(View.VISIBLE, messages.findViewById(R.id.ll_bottom).getVisibility());
        row(list, 0).findViewById(R.id.ll_citem).performClick();
        row(list, 1).findViewById(R.id.ll_citem).performClick();
        click(messages, R.id.delete);
        // Deleting rows 0 and 1 removes all.get(0) and all.get(1) on the server. The list then
        // reloads its first page, which is all.get(2) to all.get(11).
        waitUntil("deleted", () -> "删除成功".equals(lastToast()) && !titles(list).contains(all.get(0)));
        assertEquals(all.subList(2, 15), serverTitles());
        assertEquals(all.subList(2, 12), titles(list));

        // Selecting all and deleting removes the ten shown rows, leaving the last three on the
        // server and in the list. The select-all box is then cleared.
        click(messages, R.id.select_all);
        click(messages, R.id.delete);
        waitUntil("all of the page deleted", () -> adapter(list).getCount() == 3);
        assertEquals(all.subList(12, 15), serverTitles());
        assertFalse(((CheckBox) messages.findViewById(R.id.select_all)).isChecked());
    }
}
