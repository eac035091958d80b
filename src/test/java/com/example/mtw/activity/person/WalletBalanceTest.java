/*
 * Drives the wallet screens of a logged-in member under Robolectric against the base class's test
 * server, then checks what the screens show and what landed in the server's store tables. Each
 * test logs in, either by saving a login and opening a screen directly or through the mine screen
 * and its menu. It then moves between activities by tapping views and waits for the asynchronous
 * loads before asserting. The member starts with a balance of 200, and most expected figures
 * follow from it: a 50 recharge previews 250.00 and a 150 withdrawal leaves 50.00.
 */
package com.example.mtw.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.Activity_TiXianRecord;
import com.example.mtw.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** My account, payment management, the balance with its records, recharge and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletBalanceTest extends WalletTestBase {

    @Test
    public void accountShowsBalanceCoinsCouponsAndRedPacketsWithTheirLinks() {
        // The login is saved first because the payment screen is opened directly and does not pass
        // through the mine screen.
        saveLogin(MOBILE, "123456", true);
        ZhifuManager_Activity payments = open(ZhifuManager_Activity.class, new Intent());
        // Tapping the Alipay row is expected to show a dialog whose view tree holds exactly one
        // view labelled with the bind-Alipay text.
        tap(payments.findViewById(R.id.ll_zhifubao));
        ArrayList<View> bind = new ArrayList<>();
        dialog().getWindow().getDecorView().findViewsWithText(bind, "绑定支付宝", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, bind.size());
        // The back button leads to the account screen, which loads its figures asynchronously, so
        // the test waits until the balance text carries the currency sign before reading any
        // field.
        ZhanghuActivity account = tap(payments, R.id.iv_back, ZhanghuActivity.class);
        waitUntil("account", () -> text(account, R.id.tv_zhanghu_yue).startsWith("¥"));
        // Expected order is balance, gold, silver, coupons, red packets, each text ending in a
        // space as the screen formats it.
        assertEquals(List.of("¥200.00 ", "500 ", "30 ", "3 ", "2 "), List.of(text(account, R.id.tv_zhanghu_yue),
                text(account, R.id.tv_zhanghu_jinbi), text(account, R.id.tv_zhanghu_yinbi),
                text(account, R.id.tv_zhanghu_youhuiquan), text(account, R.id.tv_zhanghu_hongbao)));
        // The balance screen receives the balance as the string extra yue, so 200.0 is checked on
        // the intent that started it.
        assertEquals("200.0", tap(account, R.id.rl_zhanghuyue, ZhanghuYue_Activity.class).getIntent().getStringExtra("yue"));
        // The remaining rows are checked only for the activity each one starts.
        tap(account, R.id.rl_yinbi, YinbiActivity.class);
        tap(account, R.id.rl_jinbi, JinbiActivity.class);
        tap(account, R.id.rl_youhuiquan, Youhuiquan_Activity.class);
        tap(account, R.id.rl_hongbao, Hongbao_Activity.class);
        tap(account, R.id.rl_yongjinjilu, YongJinJiLu_Activity.class);
        tap(account, R.id.rl_xiaxianliebiao, XiaXianList_Activity.class);
    }

    @Test
    public void rechargeChecksTheAmountPreviewsAndLeavesTheBalanceWhenNotPaid() {
        // Menu entry 0 of the mine screen opens the balance screen.
        ZhanghuYue_Activity balance = menu(mine(MOBILE, "123456"), 0, ZhanghuYue_Activity.class);
        Recharge_Activity recharge = tap(balance, R.id.btn_recharge, Recharge_Activity.class);
        // Before anything is typed, the hint shows the current balance of 200.0.
        assertEquals("200.0", text(recharge, R.id.tv_balanceHint));
        tap(recharge.findViewById(R.id.tv_rechage_Weixin));
        assertEquals("请输入要充值的金额", lastToast());
        ((TextView) recharge.findViewById(R.id.et_rechageCount)).setText(".");
        // A lone dot counts as zero, so the preview keeps 200 + 0 = 200.00元.
        assertEquals("200.00元", text(recharge, R.id.tv_rechargeAfter_Yue));
        ((TextView) recharge.findViewById(R.id.et_rechageCount)).setText("1.234");
        tap(recharge.findViewById(R.id.tv_recharge_Ali));
        // Three decimals break the two-places rule in the toast, so 1.234 is refused.
        assertEquals("请输入8位有效金额，小数点后保存两位", lastToast());
        ((TextView) recharge.findViewById(R.id.et_rechageCount)).setText("50");
        // The preview follows the text: 200 + 50 = 250.00元.
        assertEquals("250.00元", text(recharge, R.id.tv_rechargeAfter_Yue));

        tap(recharge.findViewById(R.id.tv_rechage_Weixin)); // WeChat's stand-in never answers
        // The WeChat request is known to have gone out only once the screen's bean holds a server
        // response.
        waitUntil("WeChat asked to pay", () -> recharge.bean.getRes() != null);
        tap(recharge.findViewById(R.id.tv_recharge_Ali)); // Alipay's stand-in answers cancelled
        // After the Alipay answer the recharge screen is expected to have started
        // WXPayEntryActivity.
        started(recharge, WXPayEntryActivity.class);
        // Rows are in tap order: index 0 from the WeChat tap, index 1 from the Alipay tap.
        List<JsonObject> pays = server.store().table("payments");
        assertEquals(List.of(7, 7), List.of(pays.get(0).get("businessType").getAsInt(), pays.get(1).get("businessType").getAsInt()));
        // payWay tells the two apart, 2 for the WeChat row and 1 for the Alipay row, and both keep
        // state 0 as neither was paid.
        assertEquals(List.of(2, 1, 0, 0), List.of(pays.get(0).get("payWay").getAsInt(), pays.get(1).get("payWay").getAsInt(),
                pays.get(0).get("state").getAsInt(), pays.get(1).get("state").getAsInt()));
        assertEquals(50.0, pays.get(1).get("money").getAsDouble(), 0.001);
        // With no payment completed, the member's stored balance is still 200.
        assertEquals(200.0, member().get("balance").getAsDouble(), 0.001);
    }

    /** Ticks a way to withdraw, as a tap on it does. */
    private static void choose(Withdraw_Activity w, int way) {
        ((RadioButton) w.findViewById(way)).setChecked(true);
    }

    /** The one-button dialog's text once it shows, and its button pressed. */
    private static String answer() {
        // The hint is read before the button press, so it is captured while the dialog is still
        // intact.
        Dialog d = dialog();
        String hint = text(d.findViewById(R.id.hint_txt));
        d.findViewById(R.id.positive_btn).performClick();
        return hint;
    }

    @Test
    public void withdrawalFrom100UpToTheBalanceWithThePayPasswordResetBySms() {
        // From the mine screen's menu entry 0 to the balance screen, then its withdraw button.
        Withdraw_Activity w = tap(menu(mine(MOBILE, "123456"), 0, ZhanghuYue_Activity.class), R.id.btn_withdraw, Withdraw_Activity.class);
        // Both the bank list for card withdrawals and the bound account must have loaded, since
        // later steps read them.
        waitUntil("banks and account", () -> !w.allBank_list.isEmpty() && w.UserBankbean.getAccountNum() != null);
        TextView amount = w.findViewById(R.id.et_withdrawCount);
        amount.setText("50");
        choose(w, R.id.rb_withdraw_Ali);
        // 50 is below the minimum of 100, so ticking Alipay shows the toast and the radio button
        // ends up unticked.
        assertEquals("提现金额不能小于100", lastToast());
        assertFalse(((RadioButton) w.findViewById(R.id.rb_withdraw_Ali)).isChecked());
        amount.setText("300");
        // 300 exceeds the balance of 200; the screen toasts, and the next assertion expects the
        // text cut back to 30 with the last digit dropped.
        assertEquals("当前余额不足提现金额", lastToast());
        assertEquals("30", amount.getText().toString());
        amount.setText(".");
        assertEquals("200.00元", text(w, R.id.tv_rechargeAfter_Yue));

        amount.setText("150");
        // The preview subtracts the amount: 200 - 150 = 50.00元.
        assertEquals("50.00元", text(w, R.id.tv_rechargeAfter_Yue));
        choose(w, R.id.rb_withdraw_Ali);
        // Ticking Alipay opens the account dialog, prefilled with the bound Alipay account loaded
        // earlier.
        assertEquals("zhangsan@alipay.example", text(w.dialog.findViewById(R.id.et_tixianAccount)));
        tap(w.dialog.findViewById(R.id.tv_sure));
        ((TextView) w.pswDialog.findViewById(R.id.et_psw)).setText("111111");
        // The wrong payment password 111111 is submitted from the password dialog.
        tap(w.pswDialog.findViewById(R.id.tv_toTixian));
        assertEquals("支付密码错误", answer());
        // After the refusal both dialogs are closed, so the second attempt starts again from the
        // radio buttons.
        assertFalse(w.pswDialog.isShowing() || w.dialog.isShowing());
        // A failed attempt leaves the stored balance at 200.
        assertEquals(200.0, member().get("balance").getAsDouble(), 0.001);

        // The amount is typed again before choosing the card, which reopens the account dialog in
        // its bank-card form.
        amount.setText("150");
        choose(w, R.id.rb_withdraw_Card);
        tap(w.dialog.findViewById(R.id.ll_more));
        ListView banks = w.popupWindow.getContentView().findViewById(R.id.lv_pop_list);
        // ll_more opens a popup of the loaded banks, and clicking position 1 fills the bank-name
        // field.
        banks.performItemClick(row(banks, 1), 1, 1);
        assertEquals("建设银行", text(w.dialog.findViewById(R.id.et_kaihuyinhang)));
        ((TextView) w.dialog.findViewById(R.id.et_card_tixianAccount)).setText("6217000011112222");
        ((TextView) w.dialog.findViewById(R.id.et_kaihuzhihang)).setText("东城支行");
        ((TextView) w.dialog.findViewById(R.id.et_kaihuname)).setText("张三");
        // Confirming the card details brings up the password dialog again.
        tap(w.dialog.findViewById(R.id.tv_sure));
        tap(w.pswDialog.findViewById(R.id.tv_toForgetPsw)); // forgot it: a new one by SMS code
        // The reset dialog is the newest dialog once the forgot link is tapped.
        Dialog reset = ShadowDialog.getLatestDialog();
        tap(reset.findViewById(R.id.tv_sendAuthCode));
        // The test waits on the activity's isGetCode field, read by reflection, before taking the
        // code the server stored for this mobile.
        waitUntil("code sent", () -> Boolean.TRUE.equals(field(w, "isGetCode")));
        ((TextView) reset.findViewById(R.id.et_authCode)).setText(server.store().first("smsCodes", "mobile", MOBILE).get("code").getAsString());
        ((TextView) reset.findViewById(R.id.et_password)).setText("112233");
        ((TextView) reset.findViewById(R.id.et_psw2)).setText("112233");
        tap(reset.findViewById(R.id.btn_savePsw));
        waitUntil("saved", () -> !reset.isShowing());
        // Once the dialog closes, the server's member row holds the new pay password 112233.
        assertEquals("112233", member().get("payPassword").getAsString());
        ((TextView) w.pswDialog.findViewById(R.id.et_psw)).setText("112233");
        tap(w.pswDialog.findViewById(R.id.tv_toTixian));
        // With the new password the one-button dialog carries the success text.
        assertEquals("成功", answer());
        // After the reload the balance hint shows 200 - 150 = 50.00元.
        waitUntil("new balance", () -> "50.00元".equals(text(w, R.id.tv_balanceHint)));
        // Index 1 is this withdrawal; index 0 was already in the store, which is also why the
        // record list counts 2.
        JsonObject out = server.store().table("cashOuts").get(1);
        assertEquals(List.of("2", "6217000011112222", "建设银行", "东城支行", "张三"), List.of(out.get("cashOutWay").getAsString(),
                out.get("cashOutAccount").getAsString(), out.get("cashBankName").getAsString(),
                out.get("cashAccountBank").getAsString(), out.get("cashAccountName").getAsString()));
        // The card withdrawal leaves account type 2 on member 1's finance account.
        assertEquals(2, server.store().first("financeAccounts", "memberId", 1).get("accountType").getAsInt());

        // The record screen is opened directly, with type 1 and the token taken from the member
        // row in the store.
        Activity_TiXianRecord records = open(Activity_TiXianRecord.class, new Intent().putExtra("type", 1)
                .putExtra("token", member().get("token").getAsString()));
        ListView list = records.findViewById(R.id.lv_tixian_record);
        waitUntil("records", () -> count(list) == 2);
        // Row 0 is the new card withdrawal of 150.00, still under review.
        assertEquals(List.of("银行卡", "150.00", "审核中"), List.of(text(row(list, 0).findViewById(R.id.tv_tixian_type)),
                text(row(list, 0).findViewById(R.id.tv_tixian_jine)), text(row(list, 0).findViewById(R.id.tv_tixian_status))));
    }

    /** A record of member 1's balance, a day before the seed's. */
    private void balanceLog(int day) {
        JsonObject row = new JsonObject();
        // The id is 100 plus the day, so day 7 gives id 107 with money 7.00 and remark 第7笔.
        row.addProperty("id", 100 + day);
        row.addProperty("memberId", 1);
        row.addProperty("businessType", "充值");
        row.addProperty("money", day + ".00");
        row.addProperty("remark", "第" + day + "笔");
        row.addProperty("state", "成功");
        // The day is zero-padded into the time, so all twenty rows fall in one month and are older
        // than the member's seeded records.
        row.addProperty("createTime", String.format("2016-05-%02d 10:00:00", day));
        server.store().table("balanceLogs").add(row);
    }

    @Test
    public void balanceRecordsPageAndOneOpens() {
        // Twenty rows are added before the screen opens; with the three seeded records that makes
        // 23, a first page of 20 and a second of 3.
        for (int day = 1; day <= 20; day++) balanceLog(day);
        ZhanghuYue_Activity balance = menu(mine(MOBILE, "123456"), 0, ZhanghuYue_Activity.class);
        // This screen formats the balance with its own currency sign and one decimal.
        assertEquals("￥200.0", text(balance, R.id.tv_zhanghu_yue));
        // The records screen is reached from the view with id share.
        YueDetail_Activity records = tap(balance, R.id.share, YueDetail_Activity.class);
        ListView list = records.findViewById(R.id.lv_yue_record);
        waitUntil("first page", () -> count(list) == 20);
        // The seeded records are newer and lead the list, with types and signed amounts pairing by
        // row, for example the withdrawal as -100.00.
        assertEquals(List.of("提现", "余额支付", "充值", "充值"), rows(list, R.id.tv_detail_type).subList(0, 4));
        assertEquals(List.of("-100.00", "-50.00", "+350.00", "+20.00"), rows(list, R.id.tv_detail_jiage).subList(0, 4));
        scrollToEnd(list);
        waitUntil("second page", () -> count(list) == 23);
        // The last row, index 22, is the oldest added record, day 1 with +1.00.
        assertEquals("+1.00", text(row(list, 22).findViewById(R.id.tv_detail_jiage)));

        list.performItemClick(row(list, 0), 0, 0);
        // Clicking row 0 starts the detail screen for that record, which shows its type, amount,
        // remark, status and time.
        Yue_List_Detail_Activity one = started(records, Yue_List_Detail_Activity.class);
        assertEquals(List.of("提现", "-100.00", "提现到支付宝 zhangsan@alipay.example", "已到账", "2016-06-10 10:00:00"),
                List.of(text(one, R.id.tv_yue_type), text(one, R.id.tv_yue_jiage), text(one, R.id.tv_yue_remark),
                        text(one, R.id.tv_yue_status), text(one, R.id.tv_yue_time)));
    }
}
