/*
 * Tests the ways a store logs in: from the logged-out mine tab by the owner's phone and password,
 * and by the token of a member already logged in. joinAsStore walks the first path to the store's
 * home and is reused by two tests. After each attempt the tests compare the session in
 * UserAccount, its token and shop id, with the server's store row. They also check the hint shown
 * when a login is refused.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.example.mtw.myStore.LoginActivity;
import com.example.mtw.myStore.account.UserAccount;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The store login from the mine tab: by phone and password, or by the member's token. */
@RunWith(RobolectricTestRunner.class)
public class StoreLoginTest extends MerchantScreens {

    /** The logged-out mine tab's 我要加盟, the store login by member 1's phone and password, on to the store's home. */
    static Activity_Store_Main joinAsStore() {
        // Starts on the mine tab with no member logged in.
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_store_ruzhu).performClick();
        LoginActivity screen = next(main, LoginActivity.class);
        // Logs in as store 1's owner.
        storeLogin(screen, "13800000001", "123456");
        return next(screen, Activity_Store_Main.class);
    }

    @Test
    public void joinAsStoreLogsInAndOpensTheStoresHome() {
        Activity_Store_Main home = joinAsStore();
        JsonObject shop = server.store().byId("stores", 1);
        assertEquals(shop.get("name").getAsString(), text(home, R.id.title));
        // The session keeps the store's token and shop id 1.
        assertEquals(shop.get("token").getAsString(), UserAccount.getInstance().getToken());
        assertEquals("1", UserAccount.getInstance().getShopid());
        home.findViewById(R.id.back).performClick();
        // Leaving by back sets result code 272 for the screen that started the home.
        assertEquals(272, shadowOf(home).getResultCode());
    }

    @Test
    public void afterJoinWithNoMemberLoggedInTheStoreWithdrawsFromItsBalance() {
        Activity_Store_Main home = joinAsStore();
        tap(home.findViewById(R.id.ll_storeMain_caiwu));
        Activity_StoreMain_Caiwu finance = next(home, Activity_StoreMain_Caiwu.class);
        tap(finance.findViewById(R.id.ll_tixian));
        Activity_Caiwu_Tixianxxx withdraw = next(finance, Activity_Caiwu_Tixianxxx.class);
        // Withdrawal works right after this login, with no member session: 500 - 150 = 350, and
        // store 1 gets a cash-out row.
        waitUntil("balance and banks", () -> "500.0元".equals(text(withdraw, R.id.tv_rechargeAfter_Yue)) && !withdraw.allBank_list.isEmpty());
        type(withdraw, R.id.et_withdrawCount, "150");
        withdrawToAlipay(withdraw, "654321");
        waitUntil("withdrawn", () -> "成功".equals(dialogHint()));
        assertEquals(350.0, server.store().byId("stores", 1).get("balance").getAsDouble(), 0.001);
        assertEquals(150.0, server.store().where("cashOuts", "storeId", 1).get(0).get("cashOutMoney").getAsDouble(), 0.001);
        // The withdrawal leaves the session's token unchanged.
        assertEquals(server.store().byId("stores", 1).get("token").getAsString(), UserAccount.getInstance().getToken());
    }

    @Test
    public void wrongPasswordUnregisteredPhoneAndStoreUnderReviewAreRefused() {
        // Each refusal shows a hint dialog and leaves the screen open for the next try.
        LoginActivity screen = Robolectric.setupActivity(LoginActivity.class);
        storeLogin(screen, "13800000001", "000000");
        waitUntil("wrong password", () -> "帐号或密码不正确".equals(dialogHint()));
        ShadowDialog.getLatestDialog().dismiss();

        storeLogin(screen, "13800000003", "333333"); // member 3's store 2 is under review
        waitUntil("under review", () -> "您的店铺在审核中，请耐心等候！".equals(dialogHint()));
        ShadowDialog.getLatestDialog().dismiss();

        storeLogin(screen, "13800000009", "123456");
        waitUntil("not registered", () -> "未注册店铺，请先注册".equals(dialogHint()));
        // For an unregistered phone, the dialog's positive button starts registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        assertEquals(Activity_Register_Info.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // No login succeeded, so the token stays empty.
        assertEquals("", UserAccount.getInstance().getToken());
    }

    @Test
    public void memberWithAnApprovedStoreLogsItInByTheMembersToken() {
        // With a member login saved, the store's home is started from the main screen itself, with
        // no store login screen.
        saveLogin("13800000001", "123456", true);
        MainActivity main = mineTab();
        storeEntry(main);
        Activity_Store_Main home = next(main, Activity_Store_Main.class);
        assertEquals(server.store().byId("stores", 1).get("token").getAsString(), UserAccount.getInstance().getToken());
        assertEquals(server.store().byId("stores", 1).get("name").getAsString(), text(home, R.id.title));
    }
}
