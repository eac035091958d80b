/*
 * Covers both branches of the password manager reached from the mine tab. The first changes the
 * login password through the code-checked reset screen. The second sets a pay password and then
 * changes it. savePayPassword runs the shared sequence for the pay password: send the code, type
 * the password twice, save. It waits first for the server's member row and then for the success
 * dialog, so callers receive a dialog that is already showing.
 */
package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.example.mtw.activity.person.ForgetPsw_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.PasswordManager_Activity;
import com.example.mtw.activity.person.PswManager_Activity;
import com.example.mtw.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The password manager of the mine tab: the login password and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest extends WithAccountScreens {
    /**
     * The entry index of the password manager, as passed to menu().
     */
    private static final int PASSWORDS = 7;

    @Test
    public void changingTheLoginPasswordLogsOut() {
        PasswordManager_Activity manager = menu(mineLoggedIn("13800000001", "123456"), PASSWORDS, PasswordManager_Activity.class);
        click(manager, R.id.tv_denglu);
        // The login-password branch reuses ForgetPsw_Activity, with the member's mobile already
        // filled in and the button relabelled 确认修改.
        ForgetPsw_Activity change = next(manager, ForgetPsw_Activity.class);
        assertEquals("13800000001", text(change, R.id.et_mobileMember));
        assertEquals("确认修改", text(change, R.id.btn_forgetPsw_next));
        click(change, R.id.tv_sendAuthCode);
        type(change, R.id.et_authCode, smsCode(change, "13800000001", 3));
        type(change, R.id.et_psw, "654321a");
        type(change, R.id.et_psw2, "654321a");
        click(change, R.id.btn_forgetPsw_next);
        // Saving a new login password finishes the manager and clears the saved token, so the
        // member is logged out. OK on the dialog then opens the login screen.
        waitUntil("logged out", () -> manager.isFinishing());
        assertEquals("654321a", member("13800000001").get("password").getAsString());
        assertEquals("", AppPrefs.getToken(change));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        next(change, LoginActivity.class);
    }

    /** Sends the code, fills the new pay password twice and saves; returns the success dialog. */
    private Dialog savePayPassword(PswManager_Activity screen, String mobile, int codeType, String password) {
        // The code has to be requested first, because the screen refuses a save made before that.
        click(screen, R.id.tv_sendAuthCode);
        type(screen, R.id.et_authCode, smsCode(screen, mobile, codeType));
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_psw2, password);
        click(screen, R.id.btn_savePsw);
        // The server row is checked before the dialog is looked for, so a returned dialog always
        // follows a stored password.
        waitUntil("saved", () -> password.equals(member(mobile).get("payPassword").getAsString()));
        waitUntil("success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void payPasswordIsSetThenChangedWithACode() {
        View mine = mineLoggedIn("13800000004", "444444");
        PasswordManager_Activity manager = menu(mine, PASSWORDS, PasswordManager_Activity.class);
        click(manager, R.id.tv_zhifu);
        PswManager_Activity set = next(manager, PswManager_Activity.class);
        // The button label shows which mode the screen is in: 保存支付密码 when the member has no pay
        // password, 确认修改 when one exists. The label is set after the screen asks the server, hence
        // the wait.
        waitUntil("no pay password yet", () -> "保存支付密码".equals(text(set, R.id.btn_savePsw)));
        assertEquals("设置支付密码", text(set, R.id.tv_dialogTitle));
        click(set, R.id.btn_savePsw);
        assertEquals("请先点击发送验证码", lastToast());
        // Setting the password passes code type 5 to smsCode. OK on the success dialog finishes
        // the set screen, which puts the manager back on top.
        savePayPassword(set, "13800000004", 5, "112233").findViewById(R.id.tv_ok).performClick();
        assertTrue(set.isFinishing());

        click(manager, R.id.tv_zhifu);
        PswManager_Activity change = next(manager, PswManager_Activity.class);
        waitUntil("has a pay password", () -> "确认修改".equals(text(change, R.id.btn_savePsw)));
        // Changing the password passes code type 4 instead.
        savePayPassword(change, "13800000004", 4, "445566");
    }
}
