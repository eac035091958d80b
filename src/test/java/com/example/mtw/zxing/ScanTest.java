/*
 * Tests the QR scanner activity end to end against the test shop server. Helpers draw a payload as
 * a QR PNG and return it as the gallery's answer to the scanner's pick. The helpers then wait for
 * the progress dialog to close. After that the tests wait for an alert, a single-button hint or a
 * toast, press its buttons, and check the started intents and the server rows that changed. One
 * test drives the live camera path instead, feeding a raw preview frame. Most tests log in first,
 * and the scan then acts as that member.
 */
package com.example.mtw.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.WithShopServer;
import com.example.mtw.activity.FukuanSettle_Activity;
import com.example.mtw.activity.Shake_Gif_Acitivity;
import com.example.mtw.activity.person.Activity_XiaoFeiQuanFan_List;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_Register_Info;
import com.example.mtw.myStore.activity.Activity_Registered;
import com.example.mtw.zxing.camera.CameraManager;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The QR scanner: the camera, and each payload of a QR picked from the gallery, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends WithShopServer {
    /**
     * The side in pixels of every QR image and of the camera preview frame.
     */
    private static final int SIZE = 240;

    /**
     * Encodes with UTF-8 so that payloads containing Chinese store names survive.
     */
    private static BitMatrix qr(String payload) throws WriterException {
        return new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, SIZE, SIZE,
                Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
    }

    /** A PNG of the payload's QR code (or a blank picture for null), as a gallery holds it. */
    private static File picture(String payload) throws Exception {
        // A null payload gives an all-false matrix, which draws an all-white picture with no code
        // in it.
        BitMatrix m = payload == null ? new BitMatrix(SIZE) : qr(payload);
        BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < SIZE; y++) {
            // Set modules are drawn black (0) and clear ones white (0xFFFFFF).
            for (int x = 0; x < SIZE; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        File f = File.createTempFile("qrcode", ".png");
        // Each picture is a temporary file, removed when the JVM exits.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }

    /** The gallery answers the scanner's pick with the picture; returns when the scan is handled. */
    private static void pick(MipcaActivityCapture capture, String payload) throws Exception {
        // Taking the next started intent consumes it, so later started() calls see only what
        // follows the pick.
        Intent gallery = shadowOf(capture).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The picture is returned as a file Uri, the way a gallery answers ACTION_PICK.
        shadowOf(capture).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(payload))));
        // The scanner shows mProgress while decoding. Its closing marks the scan as handled.
        waitUntil("scanned", () -> !capture.mProgress.isShowing());
    }

    /** Opens the scanner and scans a QR of the payload picked from the gallery (read permission granted). */
    private static MipcaActivityCapture scan(String payload) throws Exception {
        // Granting read permission up front lets the gallery button go straight to the pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        // tv_payFromcamera is the button that opens the gallery pick.
        capture.findViewById(R.id.tv_payFromcamera).performClick();
        pick(capture, payload);
        return capture;
    }

    /** Waits for the confirmation (or prompt) with this message and returns it. */
    private static AlertDialog confirm(String message) {
        // Waits for a showing alert, then checks its text, so a wrong message fails instead of
        // timing out.
        waitUntil(message, () -> shown() != null);
        assertEquals(message, String.valueOf(shadowOf(shown()).getMessage()));
        return shown();
    }

    /** Presses a button of the dialog and lets its listener run. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button listeners may post work to the main looper. Idling runs it before the test checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alert dialog showing last, or null. */
    private static AlertDialog shown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that was dismissed counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The hint of the single-button dialog showing last, or null. */
    private static String hint() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the single-button dialog type is read. Its hint_txt view holds the message.
        return d instanceof SingleButtonDialog && d.isShowing() ? text(d.findViewById(R.id.hint_txt)) : null;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Compares class names, so a redirect to the wrong screen fails with both names shown.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lets the toast on screen go, so that the next one shows (ToastManager keeps one for 2 s). */
    private static void toastGone() {
        // Advancing the main looper by 2 s lets the current toast expire. lastToast then reports
        // the next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Whether the scanner took the SMS code request as sent (it shows nothing for it). */
    private static boolean codeSent(MipcaActivityCapture capture) {
        try {
            // isGetCode is private and nothing on screen reflects it, so it is read by reflection.
            Field f = MipcaActivityCapture.class.getDeclaredField("isGetCode");
            f.setAccessible(true);
            return f.getBoolean(capture);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads a live server row by id. Changes the server makes are visible through the returned
     * object.
     */
    private JsonObject row(String table, int id) {
        return server.store().byId(table, id);
    }

    private int gold(JsonObject row, String field) {
        return row.get(field).getAsInt();
    }

    /** The device plays the beep: its media player knows the sound (150 ms). */
    @Before
    public void beepSound() {
        // Every media source reports 150 ms, so the beep file can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
    }

    @Test
    public void scannerOpensFromHomeDecodesCameraFramesWithTorchBeepAndBack() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Records each media player created. The first one is the scanner's beep.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's main_list view is what opens the scanner.
        main.findViewById(R.id.main_list).performClick();
        Intent open = started(main, MipcaActivityCapture.class);
        // The scanner is rebuilt from the intent the home screen started. Its controller is kept
        // so the activity can be destroyed at the end.
        ActivityController<MipcaActivityCapture> screen = Robolectric.buildActivity(MipcaActivityCapture.class, open).setup();
        MipcaActivityCapture capture = screen.get();

        // the preview surface comes up: the camera opens and previews
        SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
        // Robolectric creates no real surface, so each registered callback is told the surface
        // exists. This opens the camera and starts the preview.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        Camera camera = CameraManager.get().getCamere();
        assertTrue(shadowOf(camera).isPreviewing());
        // iv_close toggles the torch: the first click turns it on, the second turns it off.
        capture.findViewById(R.id.iv_close).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        capture.findViewById(R.id.iv_close).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());

        // a preview frame (YUV, its luminance first) holding a link's QR code
        Camera.Parameters parameters = camera.getParameters();
        // The preview size must match the frame below, or the decoder would read the bytes with
        // the wrong width.
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);
        BitMatrix m = qr("http://example.org/news");
        // A 240×240 YUV frame needs 240*240*3/2 = 86,400 bytes. Only the first 57,600, the
        // luminance plane, carry the code; the chroma part stays zero.
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        // Byte i is pixel (i % 240, i / 240). Dark modules become 0 and light ones 255.
        for (int i = 0; i < SIZE * SIZE; i++) frame[i] = (byte) (m.get(i % SIZE, i / SIZE) ? 0 : 255);
        shadowOf(camera).invokePreviewCallback(frame);
        // Decoding is asynchronous, so the test waits for any alert before checking its message.
        waitUntil("decoded", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog link = confirm("扫描到网址：http://example.org/news");
        // A decoded frame plays the beep.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        // The negative button dismisses the link without opening it.
        press(link, DialogInterface.BUTTON_NEGATIVE);

        // iv_back finishes the scanner.
        capture.findViewById(R.id.iv_back).performClick();
        assertTrue(capture.isFinishing());
        // Only the full pause, stop and destroy sequence is checked to release the camera.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void galleryAsksForReadPermissionAndSaysWhenThePictureHasNoCode() throws Exception {
        // This screen never gets read permission granted. A denied result for request code 4
        // toasts the settings hint and finishes the screen.
        MipcaActivityCapture denied = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        denied.findViewById(R.id.tv_payFromcamera).performClick();
        denied.onRequestPermissionsResult(4, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("读取相册权限已被禁用，请到<设置>里把权限打开", lastToast());
        assertTrue(denied.isFinishing());
        // Clears that toast so that "扫描失败" below is seen as a new toast.
        toastGone();

        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        capture.findViewById(R.id.tv_payFromcamera).performClick();
        // Pressing the gallery button without permission asks for READ_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(capture).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is recorded before the result is delivered, so the gallery pick can proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        capture.onRequestPermissionsResult(4, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        // A blank picture has no code, and the scanner toasts "扫描失败".
        pick(capture, null);
        assertEquals("扫描失败", lastToast());
    }

    @Test
    public void aCodeWithAKnownWordButNoFieldsIsIgnored() throws Exception {
        saveLogin("13800000001", "123456", true);
        // "address" alone raises no dialog and leaves the scanner open.
        MipcaActivityCapture capture = scan("address");
        assertNull(shown());
        assertFalse(capture.isFinishing());
    }

    @Test
    public void payGoldToAStoreWithThePayPassword() throws Exception {
        saveLogin("13800000001", "123456", true);
        // "get:3,50" asks to pay store 3 fifty gold; the prompt shows the amount.
        MipcaActivityCapture capture = scan("get:3,50");
        AlertDialog prompt = confirm("向对方支付50金币,请输入支付密码：");
        ((EditText) shadowOf(prompt).getView()).setText("654321");
        // The pay password typed into the prompt's EditText is sent when the positive button is
        // pressed.
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        waitUntil("paid", () -> hint() != null);
        assertEquals("成功向阳光超市支付50金币", hint());
        // The member drops from 500 to 450 gold and store 3 rises from 3000 to 3050.
        assertEquals(450, gold(server.store().member("13800000001"), "goldCount"));
        assertEquals(3050, gold(row("stores", 3), "gold"));
        // Confirming the success hint closes the scanner.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        assertTrue(capture.isFinishing());
    }

    @Test
    public void payGoldSetsThePayPasswordFirstWithAnSmsCode() throws Exception {
        // Member 4's scan leads to the set-pay-password form instead of the password prompt.
        saveLogin("13800000004", "444444", true);
        JsonObject member = server.store().member("13800000004");
        // The balance is set on the live row, so paying 30 below leaves 70.
        member.addProperty("goldCount", 100);
        MipcaActivityCapture capture = scan("get:3,30");
        waitUntil("set pay password", () -> shown() != null);
        View form = shadowOf(shown()).getView();
        assertEquals("13800000004", text(form.findViewById(R.id.et_userPhone)));
        // Saving before a code was requested is refused with a toast.
        form.findViewById(R.id.btn_savePsw).performClick();
        assertEquals("请先点击获取验证码", lastToast());
        toastGone();

        form.findViewById(R.id.tv_sendAuthCode).performClick();
        // The code request shows nothing, so the test waits on the private flag instead.
        waitUntil("code sent", () -> codeSent(capture));
        // Reads the code the server issued. The next line types a code that is sure to differ from
        // it.
        String code = server.store().where("smsCodes", "mobile", "13800000004").get(0).get("code").getAsString();
        ((EditText) form.findViewById(R.id.et_authCode)).setText(code.equals("000000") ? "111111" : "000000");
        // A wrong code is refused with "验证码错误".
        form.findViewById(R.id.btn_savePsw).performClick();
        waitUntil("wrong code refused", () -> "验证码错误".equals(lastToast()));
        toastGone();

        ((EditText) form.findViewById(R.id.et_authCode)).setText(code);
        ((EditText) form.findViewById(R.id.et_password)).setText("778899");
        ((EditText) form.findViewById(R.id.et_psw2)).setText("778899");
        form.findViewById(R.id.btn_savePsw).performClick();
        waitUntil("saved", () -> "支付密码设置成功".equals(lastToast()));
        // The server row now holds the new password, and the pay prompt follows on its own.
        assertEquals("778899", member.get("payPassword").getAsString());
        AlertDialog prompt = confirm("向对方支付30金币,请输入支付密码：");
        ((EditText) shadowOf(prompt).getView()).setText("778899");
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        waitUntil("paid", () -> hint() != null);
        // 100 − 30 = 70 gold left.
        assertEquals(70, gold(member, "goldCount"));
    }

    @Test
    public void joinAStoreAsMember() throws Exception {
        saveLogin("13800000001", "123456", true);
        // The second field names the store in the question and the third gives its id 3.
        scan("add:_,阳光超市,3");
        press(confirm("是否成为-阳光超市-店铺的会员？"), DialogInterface.BUTTON_POSITIVE);
        waitUntil("joined", () -> "成功".equals(lastToast()));
        List<JsonObject> members = server.store().where("storeMembers", "storeId", 3);
        // Exactly one membership row is stored for store 3, with the logged-in member's id 1.
        assertEquals(1, members.size());
        assertEquals(1, gold(members.get(0), "memberId"));
    }

    @Test
    public void becomeAFriendlyStoreOnceOrRegisterAStoreFirst() throws Exception {
        // Without a store token, the scan opens store registration and carries store id 3 from the
        // payload.
        MipcaActivityCapture noStore = scan("TaddMember:,阳光超市,3");
        assertEquals(3, started(noStore, Activity_Registered.class).getIntExtra("storeId", 0));

        // A token issued for store 1 makes the following scans act as that store.
        UserAccount.getInstance().setToken(server.store().issueToken(row("stores", 1)));
        // The same scan twice: the first succeeds and the second reports the store is already a
        // friendly store.
        for (String answer : new String[] {"成功", "对方已经是友好店铺了"}) {
            MipcaActivityCapture capture = scan("TaddMember:,阳光超市,3");
            press(confirm("是否成为-阳光超市-店铺的友好店铺？"), DialogInterface.BUTTON_POSITIVE);
            waitUntil(answer, () -> answer.equals(hint()));
            ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
            assertTrue(capture.isFinishing());
        }
        List<JsonObject> friends = server.store().table("storeRelationships");
        // The repeated request adds no second relationship row.
        assertEquals(1, friends.size());
        assertEquals(3, gold(friends.get(0), "friendStoreId"));
    }

    @Test
    public void collectMoneyOpensThePaymentScreen() throws Exception {
        saveLogin("13800000001", "123456", true);
        // The confirmation and the Cash extra use the third field, 32.50, not the second, 30.00.
        MipcaActivityCapture capture = scan("GetMoney:示例便利店,30.00,32.50,1");
        press(confirm("是否支付32.50块钱到-示例便利店-店铺？"), DialogInterface.BUTTON_POSITIVE);
        Intent pay = started(capture, FukuanSettle_Activity.class);
        assertEquals(32.5, pay.getDoubleExtra("Cash", 0), 0);
        assertEquals(1, pay.getIntExtra("source", 0));
        // memberId is the logged-in member's id, "1".
        assertEquals("1", pay.getStringExtra("memberId"));
        assertEquals(3, pay.getIntExtra("type", 0));
    }

    @Test
    public void goldGiftGoesToTheMembersStoreOnce() throws Exception {
        saveLogin("13800000001", "123456", true);
        // A gift scan asks nothing: the hint appears as soon as the server answers.
        MipcaActivityCapture capture = scan("identity:ScanSendGold,sendType:1,sendGold:200");
        waitUntil("received", () -> hint() != null);
        assertEquals("成功获赠200金币", hint());
        // Store 1 of the member goes from 1000 to 1200 gold.
        assertEquals(1200, gold(row("stores", 1), "gold"));
        // Dismissing the hint closes the scanner.
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil("closed", () -> capture.isFinishing());

        // A second scan of the same gift is refused, and the gold stays at 1200.
        MipcaActivityCapture again = scan("identity:ScanSendGold,sendType:1,sendGold:200");
        waitUntil("refused", () -> again.isFinishing());
        assertEquals("已经获取过赠送", lastToast());
        assertEquals(1200, gold(row("stores", 1), "gold"));
    }

    @Test
    public void goldGiftNeedsAnApprovedStore() throws Exception {
        // Member 2 has no store, so the gift is refused and store registration opens.
        saveLogin("13800000002", "222222", true);
        MipcaActivityCapture noStore = scan("identity:ScanSendGold,sendType:1,sendGold:200");
        waitUntil("no store", () -> noStore.isFinishing());
        assertEquals("您还没有店铺，请先注册店铺", lastToast());
        started(noStore, Activity_Register_Info.class);
        toastGone();

        saveLogin("13800000003", "333333", true);
        // Member 3's store 2 is still under review, so only a toast follows.
        MipcaActivityCapture review = scan("identity:ScanSendGold,sendType:1,sendGold:200");
        waitUntil("under review", () -> review.isFinishing());
        assertEquals("您的店铺正在审核中，请等待审核通过再试", lastToast());
        toastGone();

        // checkState 2 makes the review count as failed. Registration then opens again.
        row("stores", 2).addProperty("checkState", 2);
        MipcaActivityCapture failed = scan("identity:ScanSendGold,sendType:1,sendGold:200");
        waitUntil("review failed", () -> failed.isFinishing());
        assertEquals("您的店铺审核未通过，请重新审核", lastToast());
        // The registration intent carries a Map whose "token" entry is the member's server token.
        Map<?, ?> token = (Map<?, ?>) started(failed, Activity_Register_Info.class).getSerializableExtra("token");
        assertEquals(server.store().member("13800000003").get("token").getAsString(), token.get("token"));
        // No gift is paid while the store is not approved: store 2 keeps 2000 gold.
        assertEquals(2000, gold(row("stores", 2), "gold"));
    }

    @Test
    public void linksOpenTheShakeLotteryTheFullReturnListOrTheBrowser() throws Exception {
        saveLogin("13800000001", "123456", true);
        // A ShakeToTo link opens the shake lottery with its activityId query value.
        MipcaActivityCapture shake = scan("http://mob.mall.example/ShakeToTo/?activityId=1");
        assertEquals("1", started(shake, Shake_Gif_Acitivity.class).getStringExtra("activityId"));

        // A GlodProduct/List link opens the full-return list with its storeId.
        MipcaActivityCapture fullReturn = scan("http://wx.mall.example/GlodProduct/List?storeId=1");
        assertEquals("1", started(fullReturn, Activity_XiaoFeiQuanFan_List.class).getStringExtra("storeId"));

        // Any other link is confirmed first. Pressing yes opens it with ACTION_VIEW and closes the
        // scanner.
        MipcaActivityCapture other = scan("http://example.org/news");
        press(confirm("扫描到网址：http://example.org/news"), DialogInterface.BUTTON_POSITIVE);
        Intent browser = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://example.org/news"), browser.getData());
        assertTrue(other.isFinishing());
    }

    @Test
    public void loggedOutScansGoToLogin() throws Exception {
        // With no login, a pay scan opens login and closes the scanner.
        MipcaActivityCapture pay = scan("get:3,50");
        started(pay, LoginActivity.class);
        assertTrue(pay.isFinishing());

        MipcaActivityCapture fullReturn = scan("http://wx.mall.example/GlodProduct/List?storeId=1");
        Intent login = started(fullReturn, LoginActivity.class);
        // The login intent keeps the link's storeId and carries type 5.
        assertEquals("1", login.getStringExtra("storeId"));
        assertEquals(5, login.getIntExtra("type", 0));
    }
}
