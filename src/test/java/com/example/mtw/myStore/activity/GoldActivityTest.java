/*
 * Drives the store's gold-coin activity screens end to end under Robolectric. It reaches them from
 * the older marketing menu through goldActivities, then follows each started screen with next.
 * Coin and balance figures are checked both on screen and on the shared shop record and server
 * store after each step. A purchase needs the SMS code requested before paying, and a recharge
 * needs the coin count refreshed before the code button enables.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.example.mtw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gold activities: the activities to buy and those bought, an activity's detail, buying it with coins. */
@RunWith(RobolectricTestRunner.class)
public class GoldActivityTest extends StoreMarketingScreens {

    /**
     * Opens the coin activity list from the marketing menu; next reads the start that the tap
     * queued, so the tap has to come first.
     */
    private Activitys_Duihuan_Activity goldActivities() throws Exception {
        Activity_StoreMain_yingxiaoHuodong menu = goldMenu();
        tap(menu, R.id.btn_jinbihuodong);
        return next(menu, Activitys_Duihuan_Activity.class);
    }

    /**
     * Finds the list view inside the fragment of a tab: page 0 holds activities on sale and page 1
     * the bought ones, as the tests use them. The fragment's view must already exist.
     */
    private static ListView list(Activitys_Duihuan_Activity screen, int page) {
        return (ListView) screen.list_fragment.get(page).getView().findViewById(R.id.lv_order_normal);
    }

    @Test
    public void anActivityIsBoughtWithCoinsAfterTheSmsCode() throws Exception {
        Activitys_Duihuan_Activity gold = goldActivities();
        // Row 2 of the on-sale page is the brand activity priced at 500 coins.
        View brand = row(list(gold, 0), 2);
        assertEquals("品牌活动", text(brand, R.id.tv_title));
        assertEquals("500", text(brand, R.id.tv_price));
        brand.findViewById(R.id.tv_detail).performClick();
        Activitys_Detail_Activity detail = next(gold, Activitys_Detail_Activity.class);
        assertEquals("500金币", text(detail, R.id.tv_duihuan_price));

        detail.findViewById(R.id.tv_to_duihuan).performClick();
        Activitys_Duihuan_Pay_Activity pay = next(detail, Activitys_Duihuan_Pay_Activity.class);
        // The pay screen loads the remaining coins, 1000 for this shop, after it opens, so the
        // test waits before asking for a code.
        waitUntil("coins shown", () -> "1000".equals(text(pay, R.id.tv_shengyuJinbi)));
        pay.findViewById(R.id.tv_get_yanzhengma).performClick();
        waitUntil("code sent", () -> pay.isGetCode);
        // A malformed code is entered after the code request, so the refusal comes from the code
        // check.
        type(pay, R.id.et_message_code, "000000x");
        pay.findViewById(R.id.tv_to_pay).performClick();
        waitUntil("wrong code refused", () -> "验证码错误".equals(lastToast()));

        // The accepted code is derived for the store owner's phone, so the same purchase goes
        // through on the second try.
        type(pay, R.id.et_message_code, smsCode("13800000001", "11"));
        pay.findViewById(R.id.tv_to_pay).performClick();
        waitUntil("bought", () -> dialog() != null && dialog().findViewById(R.id.tv_to_join_activity) != null);
        // 1000 coins minus the 500 price leaves 500 on the shop record, and the bought activity is
        // stored under goldActivityId 3.
        assertEquals(500, shop.get("gold").getAsInt());
        assertNotNull(server.store().first("storeGoldActivities", "goldActivityId", 3));
        waitUntil("coins shown again", () -> "500".equals(text(pay, R.id.tv_shengyuJinbi)));

        dialog().findViewById(R.id.tv_to_join_activity).performClick();
        // Joining from the success dialog opens the brand activity list with isGoldActivity set to
        // 1.
        assertEquals(1, started(pay, Activity_Brand_Activitys.class).getIntExtra("isGoldActivity", 0));
    }

    @Test
    public void aBoughtActivityOpensItsScreen() throws Exception {
        Activitys_Duihuan_Activity gold = goldActivities();
        // Switching to the bought tab fills page 1, where row 1 is the shake activity.
        tap(gold, R.id.radiobutton_yiduihuan);
        View shake = row(list(gold, 1), 1);
        assertEquals("摇拓拓", text(shake, R.id.tv_title));
        shake.findViewById(R.id.ll_citem).performClick();
        next(gold, Activity_YaoTuoTuo.class);
    }

    @Test
    public void tooFewCoinsOfferTheRechargePaidFromTheStoresBalance() throws Exception {
        // Starting with 250 coins makes row 0 unaffordable, so the pay screen shows its hint and
        // disables the code button.
        shop.addProperty("gold", 250);
        Activitys_Duihuan_Activity gold = goldActivities();
        row(list(gold, 0), 0).findViewById(R.id.tv_to_duihuan).performClick();
        Activitys_Duihuan_Pay_Activity pay = next(gold, Activitys_Duihuan_Pay_Activity.class);
        waitUntil("coins shown", () -> "250".equals(text(pay, R.id.tv_shengyuJinbi)));
        assertEquals(View.VISIBLE, pay.ll_hint.getVisibility());
        assertFalse(pay.tv_get_yanzhengma.isEnabled());

        pay.findViewById(R.id.tv_to_chongzhi).performClick();
        waitUntil("recharge dialog", () -> dialog() != null && dialog().findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_0) != null);
        // The first recharge option grants 100 coins and puts a price of 15 in the amount field.
        assertEquals("100", text(dialog().getWindow().getDecorView(), R.id.jinbiyewu_goumaijinbi_radiobtn_0));
        tap(dialog().findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_0));
        assertEquals("15", text(dialog().getWindow().getDecorView(), R.id.et_goumaijine));
        tap(dialog().findViewById(R.id.btn_chongzhi));
        assertEquals("15", text(dialog().getWindow().getDecorView(), R.id.tv_zhifujine));
        Dialog payWays = dialog();
        // The pay-way dialog is kept in a local so both attempts tap the same dialog; the Alipay
        // attempt ends with a failure toast and changes nothing.
        tap(payWays.findViewById(R.id.jinbiyewu_goumaijinbi_alipay));
        tap(payWays.findViewById(R.id.btn_querenchongzhi));
        waitUntil("Alipay leaves it unpaid", () -> "支付失败".equals(lastToast()));
        // Paying from the store balance instead asks for the pay password.
        tap(payWays.findViewById(R.id.jinbiyewu_goumaijinbi_yue));
        tap(payWays.findViewById(R.id.btn_querenchongzhi));
        waitUntil("pay password asked", () -> dialog() != null && dialog().findViewById(R.id.et_DialogPsw) != null);
        type(dialog().findViewById(R.id.et_DialogPsw), "654321");
        dialog().findViewById(R.id.tv_Dialog_pay).performClick();
        waitUntil("recharged", () -> "充值成功".equals(dialogHint()));
        // 250 coins plus the 100 recharged gives 350, and the 15 paid comes off the balance,
        // leaving 485.
        assertEquals(350, shop.get("gold").getAsInt());
        assertEquals(485.0, shop.get("balance").getAsDouble(), 0.001);
        dialog().findViewById(R.id.positive_btn).performClick();
        waitUntil("coins shown again", () -> "350".equals(text(pay, R.id.tv_shengyuJinbi)));
        // With 350 coins the code button is enabled again.
        assertTrue(pay.tv_get_yanzhengma.isEnabled());
    }
}
