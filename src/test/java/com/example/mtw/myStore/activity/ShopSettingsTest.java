/*
 * Covers the shop operation screen opened from the store's home and the screens it leads to, with
 * the store logged in before each test. Each test opens shop operation through shopOperation(),
 * changes something on a child screen, and checks both the screen and the shop row that the server
 * updates. The test runner does not deliver the results of activities started for a result, so the
 * tests pass them back with receiveResult.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.activity.person.MyErweima_Activity;
import com.example.mtw.myStore.LoginActivity;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shop operation from the store's home: name, logo, address, location, store data, the recommend QR; the store logout. */
@RunWith(RobolectricTestRunner.class)
public class ShopSettingsTest extends MerchantScreens {
    /**
     * The logged-in store's row on the server. Asserts read it after the app's requests to see
     * what was saved.
     */
    private JsonObject shop;
    private Activity_Store_Main home;

    /**
     * Runs before each test, so each one starts on a freshly built home with the store logged in.
     */
    @Before
    public void openTheStoresHome() {
        shop = logStoreIn("13800000001");
        home = Robolectric.setupActivity(Activity_Store_Main.class);
    }

    /** Shop operation, tapped on the store's home as if a while after the last tap (the home ignores quicker taps). */
    private static Activity_DianpuYunying shopOperation(Activity_Store_Main home) throws ReflectiveOperationException {
        tap(home.findViewById(R.id.ll_storeMain_dianpuYunying));
        return next(home, Activity_DianpuYunying.class);
    }

    @Test
    public void shopOperationShowsTheShopAndChangesNameAndLogo() throws Exception {
        // The home's title is the shop name. Shop operation loads the name and address
        // asynchronously, so the test waits until both are non-empty.
        assertEquals(shop.get("name").getAsString(), text(home, R.id.title));
        Activity_DianpuYunying ops = shopOperation(home);
        waitUntil("shop shown", () -> text(ops, R.id.tv_store_name).length() > 0 && text(ops, R.id.tv_storeAddress).length() > 0);
        assertEquals(shop.get("name").getAsString(), text(ops, R.id.tv_store_name));
        assertEquals(shop.get("address").getAsString(), text(ops, R.id.tv_storeAddress));

        // The name dialog opens filled with the current name. Saving updates the screen, the
        // server row and the store name held by UserAccount.
        ops.findViewById(R.id.ll_storeName).performClick();
        EditText name = (EditText) dialog().findViewById(R.id.et_name);
        assertEquals(shop.get("name").getAsString(), name.getText().toString());
        name.setText("示例便利店二店");
        dialog().findViewById(R.id.btn_uplog_store_name).performClick();
        waitUntil("renamed", () -> "示例便利店二店".equals(text(ops, R.id.tv_store_name)));
        assertEquals("示例便利店二店", shop.get("name").getAsString());
        assertEquals("示例便利店二店", UserAccount.getInstance().getStoreName());

        // the logo: picked, cropped, uploaded
        String oldLogo = shop.get("logo").getAsString();
        // The logo goes from gallery pick to crop to upload. pickPicture answers the pick, the
        // test checks the crop intent's action, and a 20x20 bitmap is returned as the crop result.
        pickPicture(ops, R.id.iv_dianpubiaozhi);
        shadowOf(ops).getNextStartedActivityForResult();
        Intent crop = shadowOf(ops).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(ops).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        waitUntil("logo changed", () -> !oldLogo.equals(shop.get("logo").getAsString()));
        // The saved logo is an image URL. Removing its host gives the path under which the server
        // kept the uploaded bytes, which must not be empty.
        assertTrue(server.store().file(shop.get("logo").getAsString().replace("http://img.mall.example", "")).length > 0);

        // the QR that brings in members: the owner's recommend code under the store's name
        ops.findViewById(R.id.ll_storeFazhan).performClick();
        // The member QR screen shows the owner's member code as the recommend code, and the
        // renamed store name.
        MyErweima_Activity members = next(ops, MyErweima_Activity.class);
        waitUntil("member QR", () -> text(members, R.id.tv_tuijianCode).length() > 0);
        assertEquals(server.store().member("13800000001").get("memberCode").getAsString(), text(members, R.id.tv_tuijianCode));
        assertEquals("示例便利店二店", text(members, R.id.tv_UserName));

        // the recommend-store QR: "TaddMember:", an empty field, store name, store id (no login token)
        ops.findViewById(R.id.ll_storeTuijian).performClick();
        Activity_TuiJianDianPu qr = next(ops, Activity_TuiJianDianPu.class);
        // The QR bitmap is read back as ARGB pixels and decoded with ZXing, so the test checks the
        // encoded text rather than the image.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("TaddMember:,示例便利店二店,1", content);
    }

    @Test
    public void storeLocationIsSavedWithTheAddress() throws Exception {
        Activity_DianpuYunying ops = shopOperation(home);
        ops.findViewById(R.id.ll_storeLocation).performClick();
        Activity_StoreLocate locate = next(ops, Activity_StoreLocate.class);
        // shopPoint starts at 0, so a non-zero entry at index 0 means the saved point has loaded.
        // Index 0 holds the row's y and index 1 its x.
        waitUntil("saved point shown", () -> locate.shopPoint[0] != 0);
        assertEquals(shop.get("y").getAsDouble(), locate.shopPoint[0], 1e-9);
        assertEquals(shop.get("x").getAsDouble(), locate.shopPoint[1], 1e-9);
        // Tapping the map sets a new point. The test expects y to become 39.901 and the typed
        // address to be saved with it before the confirm dialog appears.
        locate.findViewById(R.id.mapview).performClick();
        type(locate, R.id.et_addr, "示例路100号");
        locate.findViewById(R.id.share).performClick();
        waitUntil("saved", () -> dialog() != null && dialog().findViewById(R.id.tv_store_location_sure) != null);
        assertEquals("示例路100号", shop.get("address").getAsString());
        assertEquals(39.901, shop.get("y").getAsDouble(), 1e-9);
        dialog().findViewById(R.id.tv_store_location_sure).performClick();
        assertTrue(locate.isFinishing());

        // The location screen's result does not reach ops by itself. Passing on its result code
        // makes ops reload the new address.
        Intent sent = shadowOf(ops).getNextStartedActivityForResult().intent;
        shadowOf(ops).receiveResult(sent, shadowOf(locate).getResultCode(), null);
        waitUntil("address reloaded", () -> "示例路100号".equals(text(ops, R.id.tv_storeAddress)));
    }

    @Test
    public void storeDataIsEditedWhenAskedAndThenShown() throws Exception {
        Activity_DianpuYunying ops = shopOperation(home);
        ops.findViewById(R.id.ll_storeZiliao).performClick();
        Activity_StoreZiliao data = next(ops, Activity_StoreZiliao.class);
        // The data screen first shows the shop's notice in an alert, and the data opens for
        // editing only after it is confirmed.
        waitUntil("notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(shop.get("notice").getAsString(), shadowOf(notice).getMessage().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("data to edit", () -> text(data, R.id.et_yingyeNumber).length() > 0);
        assertEquals(shop.get("stroeBusinessLicenseNum").getAsString(), text(data, R.id.et_yingyeNumber));
        assertEquals(shop.get("idCardName").getAsString(), text(data, R.id.et_IdCardName));

        String oldHead = shop.get("stroeHeadPicture").getAsString();
        // The new shop-front picture is uploaded into the static register_bean. Resubmitting saves
        // it together with the new licence number and resets infoState to 0.
        pickPicture(data, R.id.iv_Mentou);
        waitUntil("picture uploaded", () -> !oldHead.equals(Activity_StoreZiliao.register_bean.getStroeHeadPicture()));
        type(data, R.id.et_yingyeNumber, "91110101MA0000009Q");
        data.findViewById(R.id.share).performClick();
        waitUntil("resubmitted", () -> dialog() != null && dialog().findViewById(R.id.tv_ziliao_sure) != null);
        assertEquals("91110101MA0000009Q", shop.get("stroeBusinessLicenseNum").getAsString());
        assertEquals(Activity_StoreZiliao.register_bean.getStroeHeadPicture(), shop.get("stroeHeadPicture").getAsString());
        assertEquals(0, shop.get("infoState").getAsInt());
        dialog().findViewById(R.id.tv_ziliao_sure).performClick();

        // nothing asked any more: the data is shown, not edited
        Activity_StoreZiliao again = Robolectric.setupActivity(Activity_StoreZiliao.class);
        // A freshly built data screen shows the saved licence number under the store-data title
        // instead of asking again.
        waitUntil("data shown", () -> text(again, R.id.et_yingyeNumber).length() > 0);
        assertEquals("91110101MA0000009Q", text(again, R.id.et_yingyeNumber));
        assertEquals("店铺资料", text(again, R.id.title));
    }

    @Test
    public void storeCallAnsweredNotLoggedInShowsTheLogoutDialogAndGoesToTheRightLogin() throws Exception {
        server.store().issueToken(shop); // the store logged in on another device
        shopOperation(home);
        String hint = "帐号已在其它设备登陆或登陆已过期\n请重新登陆";
        // The server answers the replaced token with the logout dialog, and the app clears its
        // token to the empty string.
        waitUntil("logout dialog", () -> hint.equals(dialogHint()));
        assertEquals("", UserAccount.getInstance().getToken());
        dialog().dismiss();
        next(home, LoginActivity.class); // no member logged in

        // Once a member login is saved, the same dialog leads instead to the main activity on the
        // mine tab, which is type 1.
        saveLogin("13800000001", "123456", true);
        Activity_Store_Main again = Robolectric.setupActivity(Activity_Store_Main.class);
        shopOperation(again);
        waitUntil("logout dialog again", () -> hint.equals(dialogHint()));
        dialog().dismiss();
        assertEquals(1, next(again, MainActivity.class).getIntent().getIntExtra("type", 0));
    }
}
