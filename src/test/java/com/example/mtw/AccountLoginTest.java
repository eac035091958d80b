/*
 * Walks the logged-out mine tab through login, registration and password reset. Each step is
 * checked against toasts, started activities, the values AppPrefs keeps and the member rows in the
 * test server's store. loginScreen and logIn are shared by the login and reset tests. Registration
 * and reset both read the issued code with smsCode. Registration also sends that code back as a
 * received SMS, built by pdu, so the screen fills the field in itself.
 */
package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.mtw.activity.CompleteInfoActivity;
import com.example.mtw.activity.RegisterActivity;
import com.example.mtw.activity.person.ForgetPsw_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.util.AppPrefs;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log in, register and forgotten password, from the logged-out mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends WithAccountScreens {

    private static LoginActivity loginScreen() {
        MainActivity main = start(1);
        // The mine fragment is looked up in MainActivity.fragments under TAB_MINE, and its view
        // must already exist for the click.
        main.fragments.get(MainActivity.TAB_MINE).getView().findViewById(R.id.p_login_tv).performClick();
        return next(main, LoginActivity.class);
    }

    private static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_username, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void loginSavesTheAccountFetchesTheCartCountAndReturnsToTheMineTab() {
        LoginActivity login = loginScreen();
        // An empty form is rejected locally and checked at once, while a wrong password needs a
        // server round trip, hence the wait.
        click(login, R.id.btn_login);
        assertEquals("账号或密码不能为空", lastToast());
        logIn(login, "13800000001", "999999");
        waitUntil("refused", () -> "登录失败:用户名或密码错误".equals(lastToast()));
        // In this environment the iv_login_weixin authorisation comes back cancelled, and the
        // screen reports that as a toast.
        click(login, R.id.iv_login_weixin);
        assertEquals("授权被取消", lastToast());

        logIn(login, "13800000001", "123456");
        // A successful login finishes this screen and starts MainActivity with type 1 in its
        // extras; the shadow's started-intent queue gives that intent back.
        waitUntil("logged in", () -> login.isFinishing());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("type", 0));
        // The saved token must equal the one on the member's server row, and the saved UID is
        // member 1's id as a string.
        assertEquals(member("13800000001").get("token").getAsString(), AppPrefs.getToken(login));
        assertEquals("1", AppPrefs.getUID(login));
        // The expected count is the sum of number over all of member 1's cart lines; lines of 2
        // and 3 units, for example, give 5. The sum is copied into cartUnits because the lambda
        // needs an effectively final value.
        int units = 0;
        for (JsonObject line : server.store().where("carts", "memberId", 1)) units += line.get("number").getAsInt();
        int cartUnits = units;
        // The cart count is fetched separately after login, so it may arrive later than the token.
        waitUntil("cart count", () -> AppPrefs.getCartCount(login) == cartUnits);
    }

    @Test
    public void registerWithTheTextedCodeOpensCompleteInfoAndAnExistingPhoneIsRefused() throws Exception {
        MainActivity main = start(1);
        main.fragments.get(MainActivity.TAB_MINE).getView().findViewById(R.id.btn_register).performClick();
        RegisterActivity register = next(main, RegisterActivity.class);

        type(register, R.id.et_mobileMember, "13800000001");
        // A number that is already registered is refused when a code is requested. The send button
        // keeps its original label and does not start a countdown.
        click(register, R.id.tv_sendAuthCode);
        waitUntil("refused", () -> "该手机号已注册".equals(lastToast()));
        assertEquals("获取验证码", text(register, R.id.tv_sendAuthCode));

        type(register, R.id.et_mobileMember, "13900000600");
        click(register, R.id.tv_sendAuthCode);
        String code = smsCode(register, "13900000600", 1);
        // Once a code has been issued, the button's label switches to one that starts with 已发送:.
        assertTrue(text(register, R.id.tv_sendAuthCode).startsWith("已发送:"));
        Application app = RuntimeEnvironment.getApplication();
        // The screen's SMS receiver needs RECEIVE_SMS. The broadcast carries a single PDU under
        // the pdus extra, the key used by the platform's SMS intent, and the screen must pull the
        // code out of the message text.
        shadowOf(app).grantPermissions("android.permission.RECEIVE_SMS");
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu("【示例商城】您的验证码是" + code + "，请勿告诉他人。")}));
        waitUntil("code filled in", () -> code.equals(text(register, R.id.et_authCode)));
        type(register, R.id.et_psw, "abc123");
        type(register, R.id.et_psw2, "abc123");
        // Referral code M10002 links the new member to member 2, as the parentId assertion below
        // confirms.
        type(register, R.id.et_tuijianCode, "M10002");
        click(register, R.id.btn_register_next);
        // Registering finishes this screen, opens CompleteInfoActivity and logs the new member in,
        // which the saved token shows.
        waitUntil("registered", () -> register.isFinishing());
        next(register, CompleteInfoActivity.class);
        assertEquals("abc123", member("13900000600").get("password").getAsString());
        assertEquals(2, member("13900000600").get("parentId").getAsInt());
        assertEquals(member("13900000600").get("token").getAsString(), AppPrefs.getToken(register));
    }

    /** A GSM SMS-DELIVER PDU from 1069 with the text in UCS-2. */
    private static byte[] pdu(String text) throws Exception {
        // UTF_16BE gives two bytes per character and no byte-order mark.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fixed header ends with the body's byte count, written as a single byte, and the body
        // follows it.
        out.write(new byte[] {0x00, 0x04, 0x04, (byte) 0x81, 0x01, 0x69, 0x00, 0x08,
                0x61, 0x60, 0x10, 0x21, 0x00, 0x00, 0x23, (byte) body.length});
        out.write(body);
        return out.toByteArray();
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndTheNewOneLogsIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.login_forgetPsw);
        ForgetPsw_Activity reset = next(login, ForgetPsw_Activity.class);
        type(reset, R.id.et_mobileMember, "13800000002");
        click(reset, R.id.tv_sendAuthCode);
        String code = smsCode(reset, "13800000002", 7);
        type(reset, R.id.et_psw, "newpass");
        type(reset, R.id.et_psw2, "newpass");
        // This types any code other than the real one: 000000, or 111111 if the real code happens
        // to be 000000. The wrong-code path is therefore always taken.
        type(reset, R.id.et_authCode, "000000".equals(code) ? "111111" : "000000");
        click(reset, R.id.btn_forgetPsw_next);
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));

        type(reset, R.id.et_authCode, code);
        click(reset, R.id.btn_forgetPsw_next);
        // The new password is checked on the server row first. Only then does the test press OK on
        // the success dialog, which finishes the reset screen and opens the login screen.
        waitUntil("reset", () -> "newpass".equals(member("13800000002").get("password").getAsString()));
        waitUntil("success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(reset.isFinishing());
        LoginActivity again = next(reset, LoginActivity.class);
        logIn(again, "13800000002", "newpass");
        waitUntil("logged in", () -> again.isFinishing());
        // Logging in with the new password proves the reset worked, and member 2's id is saved as
        // the UID.
        assertEquals("2", AppPrefs.getUID(again));
    }
}
