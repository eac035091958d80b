/*
 * Tests the store's finance screens through Robolectric against the test server: totals, records
 * picked by month, the collect-money QR, recharge through the pay services, and withdrawal with
 * the pay password. The setup logs store 1 in and opens the finance screen from the home. It keeps
 * the screen's ActivityController, so a test can pause and resume the screen to make it load
 * again. Each test then moves to a sub-screen with next and checks both the text shown and the
 * server's rows. Dialogs are reached through dialog() or Robolectric's latest-dialog shadows.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Activity_TiXianRecord;
import com.example.mtw.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The store's finance from its home: totals, records by month, the collect-money QR, recharge, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class StoreFinanceTest extends MerchantScreens {
    private JsonObject shop;
    /**
     * Kept so the withdrawal test can pause and resume the finance screen, which makes it fetch
     * its totals again.
     */
    private ActivityController<Activity_StoreMain_Caiwu> financeScreen;
    private Activity_StoreMain_Caiwu finance;

    @Before
    public void openTheFinance() throws Exception {
        shop = manageStore("13800000001", "123456");
        Activity_Store_Main home = Robolectric.setupActivity(Activity_Store_Main.class);
        tap(home.findViewById(R.id.ll_storeMain_caiwu));
        // Built from the intent the home started, so the screen gets the same extras as when the
        // home opens it.
        financeScreen = Robolectric.buildActivity(Activity_StoreMain_Caiwu.class, started(home, Activity_StoreMain_Caiwu.class)).setup();
        finance = financeScreen.get();
        // The totals arrive asynchronously, and an empty total means they have not loaded yet.
        waitUntil("totals", () -> text(finance, R.id.tv_zongjine).length() > 0);
    }

    @Test
    public void totalsRecordsByMonthAndTheCollectMoneyQr() throws Exception {
        // 500.00 in total and nothing frozen before any withdrawal.
        assertEquals("￥500.00", text(finance, R.id.tv_zongjine));
        assertEquals("￥0.00", text(finance, R.id.tv_dongjiejine));
        assertEquals("￥241.80", text(finance, R.id.tv_shangpinxiaoshou)); // the store's paid orders 2, 3 and 4

        finance.findViewById(R.id.ll_caiwujilu).performClick();
        Activity_Caiwu_Record records = next(finance, Activity_Caiwu_Record.class);
        ListView list = records.findViewById(R.id.lv_record);
        records.findViewById(R.id.et_mon).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June and the field then reads 2016/06.
        picker.updateDate(2016, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("month picked", () -> "2016/06".equals(text(records, R.id.et_mon)));
        records.findViewById(R.id.search).performClick();
        waitUntil("June's records", () -> list.getAdapter().getCount() == 2);
        // The type labels sit in the view with the time id; they pair row by row with the amounts
        // below: a withdrawal of 100 and a scan payment of 63.
        assertEquals(List.of("提现", "扫码收款"), texts(list, R.id.tv_jinbi_item_time));
        assertEquals(List.of("-100.00", "+63.00"), texts(list, R.id.tv_jinbi_item_surplus));

        finance.findViewById(R.id.ll_shoukuan).performClick();
        ((TextView) dialog().findViewById(R.id.et_shouqujinbi)).setText("12.5");
        // The typed 12.5 is shown as ¥12.50 and encoded into the QR together with the store's
        // name.
        dialog().findViewById(R.id.btn_shouqujine).performClick();
        // Waiting for the image view makes sure the latest dialog is the QR one before it is read.
        waitUntil("QR", () -> dialog() != null && dialog().findViewById(R.id.iv_qr_code) != null);
        assertEquals("¥12.50", ((TextView) dialog().findViewById(R.id.tv_jine)).getText().toString());
        assertEquals("GetMoney:示例便利店,1,12.5,1", qrText(dialog().findViewById(R.id.iv_qr_code)));
    }

    @Test
    public void rechargeRecordsThePaymentButThePayServicesDoNotPay() {
        finance.findViewById(R.id.ll_chongzhi).performClick();
        Activity_Caiwu_Chongzhi recharge = next(finance, Activity_Caiwu_Chongzhi.class);
        // The recharge screen opens with the store's 500 balance.
        assertEquals("500.00 元", text(recharge, R.id.YuE));
        type(recharge, R.id.et_caiwu_chongzhiCount, "100");
        recharge.findViewById(R.id.btn_chongzhi_Ali).performClick();
        // The Alipay path opens the pay-services screen, which reports not paid, so only a payment
        // row is left behind.
        next(recharge, WXPayEntryActivity.class); // Alipay answers not paid
        JsonObject payment = server.store().table("payments").get(0);
        // The first payments row: type 7, 100 yuan, state 0 as not paid.
        assertEquals(7, payment.get("businessType").getAsInt());
        assertEquals(100.0, payment.get("money").getAsDouble(), 0.001);
        assertEquals(0, payment.get("state").getAsInt());

        // Reset to 0 so the wait below ends only when the WeChat path sets the code to 2.
        MyApplication.setWXReturnCode(0);
        recharge.findViewById(R.id.btn_chongzhi_Wechat).performClick();
        waitUntil("WeChat pay sent", () -> MyApplication.getWXReturnCode() == 2);
        // The second row is the WeChat order, pay way 2, and the balance stays 500 because nothing
        // was paid.
        assertEquals(2, server.store().table("payments").get(1).get("payWay").getAsInt());
        assertEquals(500.0, shop.get("balance").getAsDouble(), 0.001);

        // the result screen, when started: a paid recharge leads back to the finance
        MyApplication.setWXReturnCode(2);
        // The result screen is started directly with a success message, and the return code set
        // just before picks where it leads.
        Activity_Chongzhi_Result result = Robolectric.buildActivity(Activity_Chongzhi_Result.class,
                new Intent().putExtra("msg", "支付成功")).setup().get();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付成功", shadowOf(shown).getMessage().toString());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Code 2 leads back to the finance screen.
        next(result, Activity_StoreMain_Caiwu.class);
        MyApplication.setWXReturnCode(3); // set by the coin purchase's pay services
        result = Robolectric.buildActivity(Activity_Chongzhi_Result.class, new Intent().putExtra("msg", "支付成功")).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Code 3 leads to the coin screen instead.
        next(result, Activity_Jinbiyewu.class);
    }

    @Test
    public void withdrawalUpToTheBalanceWithThePayPassword() throws Exception {
        finance.findViewById(R.id.ll_tixian).performClick();
        Activity_Caiwu_Tixianxxx withdraw = next(finance, Activity_Caiwu_Tixianxxx.class);
        // The card dialog later picks from the bank list, so the wait needs both the balance and
        // the banks.
        waitUntil("balance and banks", () -> "500.0元".equals(text(withdraw, R.id.tv_rechargeAfter_Yue)) && !withdraw.allBank_list.isEmpty());
        type(withdraw, R.id.et_withdrawCount, "600");
        // 600 is more than the 500 balance, so a toast shows and the field is left at 60.
        assertEquals("当前余额不足提现金额", lastToast());
        assertEquals("60", text(withdraw, R.id.et_withdrawCount));

        type(withdraw, R.id.et_withdrawCount, "150");
        // 500 - 150 = 350.00 is previewed before paying.
        assertEquals("350.00元", text(withdraw, R.id.tv_rechargeAfter_Yue));
        withdrawToAlipay(withdraw, "000000");
        // With the wrong password 000000 the withdrawal is refused and the balance stays 500.
        waitUntil("refused", () -> "支付密码错误".equals(dialogHint()));
        assertEquals(500.0, shop.get("balance").getAsDouble(), 0.001);
        dialog().findViewById(R.id.positive_btn).performClick();

        // again by card, the bank picked from the list; the pay password reset by SMS code first
        waitUntil("reloaded", () -> text(withdraw, R.id.et_withdrawCount).isEmpty());
        type(withdraw, R.id.et_withdrawCount, "150");
        withdraw.findViewById(R.id.rb_withdraw_Card).performClick();
        AlertDialog account = ShadowAlertDialog.getLatestAlertDialog();
        // ll_more in the account dialog opens the popup list of banks.
        tap(account.findViewById(R.id.ll_more));
        ListView banks = withdraw.popupWindow.getContentView().findViewById(R.id.lv_pop_list);
        // Row 3 of the list fills the bank field.
        banks.performItemClick(banks.getAdapter().getView(3, null, banks), 3, 3);
        assertEquals("招商银行", ((TextView) account.findViewById(R.id.et_kaihuyinhang)).getText().toString());
        ((TextView) account.findViewById(R.id.et_card_tixianAccount)).setText("6222000011112222");
        ((TextView) account.findViewById(R.id.et_kaihuzhihang)).setText("北京分行");
        ((TextView) account.findViewById(R.id.et_kaihuname)).setText("张三");
        // Confirming the account opens the pay-password dialog; the reset path is taken from there
        // before paying.
        account.findViewById(R.id.tv_sure).performClick();
        Dialog password = dialog();
        password.findViewById(R.id.tv_toForgetPsw).performClick();
        Dialog reset = dialog();
        assertEquals("13800000001", ((TextView) reset.findViewById(R.id.et_userPhone)).getText().toString());
        tap(reset.findViewById(R.id.tv_sendAuthCode));
        // isGetCode is private, so reflection reads it to learn when the code request has been
        // answered.
        Field received = Activity_Caiwu_Tixianxxx.class.getDeclaredField("isGetCode");
        received.setAccessible(true);
        waitUntil("code received", () -> {
            try {
                return received.getBoolean(withdraw);
            } catch (IllegalAccessException e) {
                // An access failure becomes a test failure rather than a false.
                throw new AssertionError(e);
            }
        });
        ((TextView) reset.findViewById(R.id.et_authCode)).setText("000000");
        ((TextView) reset.findViewById(R.id.et_password)).setText("112233");
        ((TextView) reset.findViewById(R.id.et_psw2)).setText("112233");
        tap(reset.findViewById(R.id.btn_savePsw));
        // A wrong code leaves the password unchanged; the right code is then read from the server
        // by the owner's phone and "4".
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));
        ((TextView) reset.findViewById(R.id.et_authCode)).setText(smsCode("13800000001", "4"));
        tap(reset.findViewById(R.id.btn_savePsw));
        // The reset dialog closing marks the save as done.
        waitUntil("saved", () -> !reset.isShowing());
        assertEquals("112233", server.store().member("13800000001").get("payPassword").getAsString());

        ((TextView) password.findViewById(R.id.et_psw)).setText("112233");
        // The pay-password dialog stayed open under the reset dialog, so the new password is typed
        // there.
        password.findViewById(R.id.tv_toTixian).performClick();
        waitUntil("withdrawn", () -> "成功".equals(dialogHint()));
        // 500 - 150 = 350.
        assertEquals(350.0, shop.get("balance").getAsDouble(), 0.001);
        dialog().findViewById(R.id.positive_btn).performClick();
        waitUntil("new balance", () -> "350.0元".equals(text(withdraw, R.id.tv_rechargeAfter_Yue)));

        tap(withdraw.findViewById(R.id.share));
        Activity_TiXianRecord cashOuts = next(withdraw, Activity_TiXianRecord.class);
        ListView list = cashOuts.findViewById(R.id.lv_tixian_record);
        // The one withdrawal is listed as 150.00, by card, under review.
        waitUntil("withdrawal listed", () -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("150.00"), texts(list, R.id.tv_tixian_jine));
        assertEquals(List.of("银行卡"), texts(list, R.id.tv_tixian_type));
        assertEquals(List.of("审核中"), texts(list, R.id.tv_tixian_status));
        withdraw.finish();
        financeScreen.pause().resume(); // back on the finance: 150 frozen
        // 150 now shows as frozen while the total stays 500.
        waitUntil("totals again", () -> "￥150.00".equals(text(finance, R.id.tv_dongjiejine)));
        assertEquals("￥500.00", text(finance, R.id.tv_zongjine));
        finance.findViewById(R.id.ll_caiwujilu).performClick();
        ListView records = next(finance, Activity_Caiwu_Record.class).findViewById(R.id.lv_record);
        // This month's records hold only the 150 withdrawal.
        waitUntil("this month's records", () -> texts(records, R.id.tv_jinbi_item_surplus).equals(List.of("-150.00")));
    }
}
