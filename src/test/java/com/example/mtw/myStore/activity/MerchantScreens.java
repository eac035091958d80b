package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.WithShopServer;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowDialog;

/** What the merchant tests share: starting the app, following the screens it starts, reading dialogs. */
abstract class MerchantScreens extends WithShopServer {

    /** The app on its mine tab. */
    static MainActivity mineTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 1);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps the store entry (item 15) of the logged-in member's mine tab once the member's data is there. */
    static void storeEntry(MainActivity main) {
        AdapterView<?> menu = (AdapterView<?>) main.findViewById(R.id.gv_gerencenter);
        waitUntil("member loaded", () -> menu.getAdapter().getCount() == 16
                && "我要管理".equals(((TextView) menu.getAdapter().getView(15, null, menu).findViewById(R.id.tv_neirong)).getText().toString()));
        menu.performItemClick(menu.getAdapter().getView(15, null, menu), 15, 15);
    }

    /** Logs the member with this mobile in and its store by 我要管理 on the mine tab (the member's token); its store. */
    JsonObject manageStore(String mobile, String password) {
        saveLogin(mobile, password, true);
        MainActivity main = mineTab();
        storeEntry(main);
        started(main, Activity_Store_Main.class);
        return server.store().byId("stores", server.store().member(mobile).get("storeId").getAsInt());
    }

    /** Withdraws the typed amount to an Alipay account, with this pay password. */
    static void withdrawToAlipay(Activity_Caiwu_Tixianxxx withdraw, String password) {
        tap(withdraw.findViewById(R.id.rb_withdraw_Ali));
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) account.findViewById(R.id.et_tixianAccount)).setText("zhangsan@alipay.example");
        ((TextView) account.findViewById(R.id.et_tixianAccountName)).setText("张三");
        account.findViewById(R.id.tv_sure).performClick();
        ((TextView) dialog().findViewById(R.id.et_psw)).setText(password);
        dialog().findViewById(R.id.tv_toTixian).performClick();
    }

    /** The intent of the activity of the class that the app starts next, waiting for it. */
    static Intent started(Context from, Class<? extends Activity> type) {
        ShadowContextWrapper starter = Shadow.extract(from);
        waitUntil(type.getSimpleName() + " started", () -> {
            Intent started = starter.peekNextStartedActivity();
            return started != null && started.getComponent() != null
                    && type.getName().equals(started.getComponent().getClassName());
        });
        return starter.getNextStartedActivity();
    }

    /** The activity of the class that the app starts next (waiting for it), built and shown. */
    static <T extends Activity> T next(Context from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The dialog shown last, while it shows, or null. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The hint of the dialog shown last, or null while none is showing. */
    static String dialogHint() {
        TextView hint = dialog() == null ? null : (TextView) dialog().findViewById(R.id.hint_txt);
        return hint == null ? null : hint.getText().toString();
    }

    /** The text of a view of the screen, "" while the screen does not show it (yet). */
    static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a picture slot and picks a picture from the gallery in the picture dialog it opens. */
    static void pickPicture(Activity screen, int slot) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        screen.findViewById(slot).performClick();
        dialog().findViewById(R.id.btn_pick_photo).performClick();
        File file = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).getNextStartedActivityForResult();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The text a QR image holds. */
    static String qrText(ImageView view) throws Exception {
        Bitmap code = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /** The SMS code last sent to a mobile for a type. */
    String smsCode(String mobile, String type) {
        for (JsonObject row : server.store().where("smsCodes", "mobile", mobile)) {
            if (type.equals(row.get("type").getAsString())) return row.get("code").getAsString();
        }
        return null;
    }

    /** The rows' adapter of a list (without its header and footer views). */
    static Adapter rows(AdapterView<?> list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The text of a view of each row of a list. */
    static List<String> texts(AdapterView<?> list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            out.add(((TextView) rows(list).getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }
}
