/*
 * Drives the store's coin screen through Robolectric against the test server, checking both what
 * its dialogs show and what the server then holds. The setup logs store 1 in, opens the coin
 * screen from the store's home, and waits until the five purchase presets and the 1000-coin
 * balance have loaded, so every test starts from those figures. Small helpers read and fill dialog
 * fields. pay, buyByBalance, giftTo and give chain the dialogs in the order the screen opens them,
 * each acting on whatever dialog is latest.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store's coins from its home: buy, gift to a member or a sub-store, collect by QR, change into money, details. */
@RunWith(RobolectricTestRunner.class)
public class StoreCoinsTest extends MerchantScreens {
    /**
     * The store's row as manageStore returns it; the tests read its gold and balance after
     * requests, so it follows the server's writes.
     */
    private JsonObject shop;
    /**
     * The coin screen from the setup; tests read its public fields (presets, balance, member
     * popup, found store id) to know when a load has finished.
     */
    private Activity_Jinbiyewu coins;

    @Before
    public void openTheCoins() throws Exception {
        // Logs store 1 in by its owner's phone and password before any screen is built, so the
        // home starts with the store's session.
        shop = manageStore("13800000001", "123456");
        Activity_Store_Main home = Robolectric.setupActivity(Activity_Store_Main.class);
        tap(home.findViewById(R.id.ll_storeMain_jinbi));
        coins = next(home, Activity_Jinbiyewu.class);
        // Both loads are asynchronous; without this wait the first tap could open a purchase
        // dialog with no presets or an old balance.
        waitUntil("presets and coins", () -> coins.chongzhi_data.size() == 5 && coins.JinbiYuE == 1000);
    }

    /**
     * The id must name a TextView or a subclass, or the cast fails.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers as typing would, so hints that follow the input
     * update at once.
     */
    private static void type(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    /** Opens the way-to-pay dialog for the chosen amount and pays with the checked way. */
    private void pay(int way) throws Exception {
        // dialog() is fetched again at each step because a tap can open a new dialog, and the
        // radio buttons and confirm button are looked up in the latest one.
        tap(dialog().findViewById(R.id.btn_chongzhi));
        ((RadioButton) dialog().findViewById(way)).setChecked(true);
        tap(dialog().findViewById(R.id.btn_querenchongzhi));
    }

    /** Buys the second preset, 200 coins for 30 yuan, by balance with the pay password. */
    private void buyByBalance(String password) throws Exception {
        tap(coins.findViewById(R.id.iv_jinbichongzhi));
        // Preset 1 is the second button, counting from zero; its label shows the coin count.
        assertEquals("200", text(dialog(), R.id.jinbiyewu_goumaijinbi_radiobtn_1));
        ((RadioButton) dialog().findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_1)).setChecked(true);
        pay(R.id.jinbiyewu_goumaijinbi_yue);
        // Paying by balance asks for the pay password in a further dialog; the wait makes sure
        // that dialog exists before its fields are read.
        waitUntil("pay password asked", () -> dialog() != null && dialog().findViewById(R.id.et_DialogPsw) != null);
        // 200 coins for 30 yuan is 20 coins to 3 yuan, the same rate the own-amount hint below
        // follows.
        assertEquals("￥30", text(dialog(), R.id.tv_Dialog_Cash));
        type(dialog(), R.id.et_DialogPsw, password);
        dialog().findViewById(R.id.tv_Dialog_pay).performClick();
    }

    @Test
    public void coinsAreBoughtByBalanceWithThePayPasswordOrLeftUnpaidByThePayServices() throws Exception {
        // A wrong pay password comes first: it is refused and the 1000 coins stay.
        buyByBalance("000000");
        waitUntil("refused", () -> "支付密码错误".equals(dialogHint()));
        assertEquals(1000, shop.get("gold").getAsInt());
        dialog().findViewById(R.id.positive_btn).performClick();

        buyByBalance("654321");
        waitUntil("bought", () -> "充值成功".equals(dialogHint()));
        // 1000 + 200 = 1200 coins, and 470 left in the balance means the 30 yuan price came off
        // it.
        assertEquals(1200, shop.get("gold").getAsInt());
        assertEquals(470.0, shop.get("balance").getAsDouble(), 0.001);
        // The screen reloads its own coin count after buying; the server figure alone would not
        // show that.
        waitUntil("coins reloaded", () -> coins.JinbiYuE == 1200);
        dialog().findViewById(R.id.positive_btn).performClick();

        // an own amount, by Alipay: the stand-in answers not paid
        tap(coins.findViewById(R.id.iv_jinbichongzhi));
        ((RadioButton) dialog().findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_5)).setChecked(true);
        // 99999999999 is beyond the int range, yet the hint shows 99999999999 × 20 / 3 =
        // 666666666660 in full.
        type(dialog(), R.id.et_goumaijine, "99999999999");
        assertEquals("可获得666666666660金币", text(dialog(), R.id.tv_chongzhi_hint));
        type(dialog(), R.id.et_goumaijine, "45");
        // 45 yuan × 20 / 3 = 300 coins.
        assertEquals("可获得300金币", text(dialog(), R.id.tv_chongzhi_hint));
        pay(R.id.jinbiyewu_goumaijinbi_alipay);
        // The pay-services screen reports the payment not made, so no coins are added.
        next(coins, WXPayEntryActivity.class);
        // The third payments row is this Alipay order: 45 yuan, state 0 as not paid.
        JsonObject unpaid = server.store().table("payments").get(2);
        assertEquals(2, unpaid.get("businessType").getAsInt());
        assertEquals(45.0, unpaid.get("money").getAsDouble(), 0.001);
        assertEquals(0, unpaid.get("state").getAsInt());
        assertEquals(1200, shop.get("gold").getAsInt());
    }

    /** The gift dialog for a member (tv_zengsong_huiyuan) or a store (tv_zengsong_dianpu). */
    private Dialog giftTo(int which) throws Exception {
        tap(coins.findViewById(R.id.iv_zengsongjinbi));
        // Compares the dialog's balance with the server's current gold, so the wait holds on every
        // call: 1000 at first, then 950 after the first gift.
        waitUntil("coins shown", () -> String.valueOf(shop.get("gold").getAsInt()).equals(text(dialog(), R.id.jinbi_yue)));
        tap(dialog().findViewById(which));
        return dialog();
    }

    /** Confirms the chosen receiver, has a code sent and gives the coins with the code. */
    private void give(Dialog gift, String receiver, String number, String code) throws Exception {
        // Confirming opens a second dialog, where the code, amount and submit button live.
        gift.findViewById(R.id.btn_querenzengsong).performClick();
        Dialog confirm = dialog();
        assertEquals(receiver, text(confirm, R.id.tv_zengsongduixiang_name));
        // Clearing stored codes first lets the wait below see only the code this tap requests, not
        // one left from an earlier gift.
        server.store().table("smsCodes").clear();
        tap(confirm.findViewById(R.id.tv_sendAuthCode));
        waitUntil("code sent", () -> smsCode("13800000001", "19") != null);
        type(confirm, R.id.et_zengsongshuliang, number);
        // A null code means the code the server just sent is typed; a given one, such as "000000",
        // tests a refusal.
        type(confirm, R.id.et_yanzhengma, code != null ? code : smsCode("13800000001", "19"));
        tap(confirm.findViewById(R.id.btn_querenzengsong_queren));
    }

    @Test
    public void coinsAreGivenToAMemberPickedFromTheListAndToASubStoreFoundBySearch() throws Exception {
        Dialog gift = giftTo(R.id.tv_zengsong_huiyuan);
        tap(gift.findViewById(R.id.iv_arrow));
        ListView members = (ListView) coins.mPopup.getContentView();
        // The follower list fills asynchronously, and both rows must be there before the second is
        // picked.
        waitUntil("followers", () -> members.getAdapter().getCount() == 2);
        members.performItemClick(members.getAdapter().getView(1, null, members), 1, 1);
        assertEquals("13800000002(李四)", text(gift, R.id.et_zengsongduixiang));
        give(gift, "李四", "50", "000000");
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));
        // The wrong code gives nothing, so member 2 keeps 80 coins.
        assertEquals(80, server.store().member("13800000002").get("goldCount").getAsInt());

        // The whole gift path runs again for the try with the right code.
        gift = giftTo(R.id.tv_zengsong_huiyuan);
        tap(gift.findViewById(R.id.iv_arrow));
        ListView again = (ListView) coins.mPopup.getContentView();
        waitUntil("followers", () -> again.getAdapter().getCount() == 2);
        again.performItemClick(again.getAdapter().getView(1, null, again), 1, 1);
        give(gift, "李四", "50", null);
        waitUntil("given", () -> dialog() != null && dialog().findViewById(R.id.tv_shengyu_jinbi) != null);
        assertEquals("50", text(dialog(), R.id.tv_zengsong_number));
        // 1000 - 50 = 950 left with the store; member 2 goes from 80 to 130.
        waitUntil("coins left", () -> "950".equals(text(dialog(), R.id.tv_shengyu_jinbi)));
        assertEquals(130, server.store().member("13800000002").get("goldCount").getAsInt());
        tap(dialog().findViewById(R.id.btn_zengsongchenggong_ok));

        // a sub-store (its owner is in the store owner's downline), found by its mobile
        gift = giftTo(R.id.tv_zengsong_dianpu);
        ((AutoCompleteTextView) gift.findViewById(R.id.et_zengsongduixiang)).setText("13900000002");
        // Typing a mobile makes the screen search, and the wait ends once it has set storeId to 2,
        // the store checked below.
        waitUntil("store found", () -> "2".equals(coins.storeId));
        give(gift, "王五水果铺", "20", null);
        // 950 - 20 = 930 left, and the hint carries both the amount and the remainder.
        waitUntil("given to the store", () -> dialogHint() != null && dialogHint().contains("金币20，目前本店剩余金币930"));
        // Store 2 goes from 2000 to 2020.
        assertEquals(2020, server.store().byId("stores", 2).get("gold").getAsInt());
        assertEquals(930, shop.get("gold").getAsInt());

        // the last receivers come back in the gift dialogs
        dialog().findViewById(R.id.negative_btn).performClick();
        next(coins, Activity_JinBiDetail.class);
        // The member gift dialog's history grid holds just 李四, the member given coins above.
        GridView history = giftTo(R.id.tv_zengsong_huiyuan).findViewById(R.id.zengsongjinbi_lilu_GridView);
        waitUntil("gift history", () -> texts(history, R.id.zengsongjinbi_lishijilu_gridview_item_mytextview).equals(List.of("李四")));
    }

    @Test
    public void collectQrCoinsIntoMoneyAndTheDetails() throws Exception {
        tap(coins.findViewById(R.id.iv_shouqujinbi));
        type(dialog(), R.id.et_shouqujinbi, "88");
        tap(dialog().findViewById(R.id.btn_shouqujinbi));
        assertEquals("收取：88金币", text(dialog(), R.id.tv_jine_hint));
        // qrText reads the text encoded in the QR image, which carries the typed 88.
        assertEquals("getglod:1,88,777", qrText(dialog().findViewById(R.id.iv_qr_code)));
        dialog().dismiss();

        tap(coins.findViewById(R.id.iv_jinbihuanqian));
        assertEquals("1000", text(dialog(), R.id.tv_jinbiyue));
        type(dialog(), R.id.et_duihuanjinbi_shuliang, "1500");
        tap(dialog().findViewById(R.id.btn_duihuanrenminbi));
        // 1500 coins is more than the 1000 held, so a toast refuses it.
        assertEquals("金币余额不足", lastToast());
        type(dialog(), R.id.et_duihuanjinbi_shuliang, "100");
        // The yuan value follows the input: 100 coins give 10 yuan, ten coins to a yuan.
        assertEquals("10", text(dialog(), R.id.et_keduihuanRMB));
        tap(dialog().findViewById(R.id.btn_duihuanrenminbi));
        waitUntil("changed", () -> dialogHint() != null && dialogHint().startsWith("恭喜你兑换现金成功，目前金币余额为900"));
        // 1000 - 100 = 900 coins, and the balance goes from 500 to 510.
        assertEquals(900, shop.get("gold").getAsInt());
        assertEquals(510.0, shop.get("balance").getAsDouble(), 0.001);
        dialog().dismiss();

        tap(coins.findViewById(R.id.iv_jinbixiangqiang));
        // Built from the intent the coin screen started, then re-created to check that the tabs
        // come back.
        Activity_JinBiDetail details = Robolectric.buildActivity(Activity_JinBiDetail.class,
                started(coins, Activity_JinBiDetail.class)).setup().recreate().get(); // turned: the system re-creates its tabs
        ViewPager pages = details.findViewById(R.id.vp_view);
        // Tab index 3 is the fourth, the coin-to-money tab.
        assertEquals("金币换钱", ((TabLayout) details.findViewById(R.id.tabs)).getTabAt(3).getText());
        ListView bought = pages.getChildAt(0).findViewById(R.id.lv_jinbi_detail);
        waitUntil("bought coins", () -> rows(bought).getCount() == 2);
        assertEquals(List.of("200", "1200"), texts(bought, R.id.tv_count));
        // Selecting page 3 loads its list; getChildAt(3) only works while the pager holds that
        // page among its children.
        pages.setCurrentItem(3);
        ListView changed = pages.getChildAt(3).findViewById(R.id.lv_jinbi_detail);
        waitUntil("coins changed", () -> rows(changed).getCount() == 1);
        // The one row is the 10 yuan change made above, shown with two decimals.
        assertEquals(List.of("¥10.00"), texts(changed, R.id.tv_rmb));
    }
}
