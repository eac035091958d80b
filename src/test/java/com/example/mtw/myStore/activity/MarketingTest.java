/*
 * Tests the merchant marketing screens reached from the store's home or from the older menu: the
 * hub, brand activities, chain-share and group-buy activities, their details, order lists and
 * settlement by pickup code. Each test first logs the store in, then walks the screens by tapping
 * a view and building the activity that tap started through next, and hands results back with
 * returnTo. Results are checked on the rendered rows, toasts and dialog hints, and in the records
 * the fake server keeps, where new rows take ids after the existing ones. next and opens both
 * consume the start queue of the activity they inspect.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.WithShopServer;
import com.example.mtw.activity.person.OrderZhiFu_Activity;
import com.example.mtw.adapter.GrouponOrderAdapter;
import com.example.mtw.bean.N_Order_Bean;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.myStore.activity.gbaction.brandaction.Activity_Brand_ActionGB;
import com.example.mtw.myStore.bean.BrandProductEntry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The merchant's marketing from the store's home: the hub, brand activities, chain share and group buy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h960dp") // the brand popups, a quarter of the screen high, show all three brands
public class MarketingTest extends WithShopServer {

    /**
     * Every test runs with the store owner's account logged in before any screen is built.
     */
    @Before
    public void logTheStoreIn() {
        logStoreIn("13800000001");
    }

    /** The activity the given one started last, checked to be of the class, built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits with a peek so the start can arrive later, then pops it. Because the start is
        // consumed, a second call on the same activity checks the following start.
        waitUntil(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the built activity through create, start and resume, so its views exist when
        // it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void opens(Activity from, int view, Class<?> type) throws ReflectiveOperationException {
        // Unlike next, this checks the started class right after the tap without waiting, so it
        // fits only taps that start their screen at once; it also consumes that start.
        tap(from.findViewById(view));
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** The marketing hub, opened from the store's home. */
    private static Activity_StoreMain_YinXiaoHuoDong hub() throws ReflectiveOperationException {
        // The hub is entered by tapping the marketing entry on a freshly set-up home screen.
        Activity_Store_Main home = Robolectric.setupActivity(Activity_Store_Main.class);
        tap(home.findViewById(R.id.ll_storeMain_yingxiao));
        return next(home, Activity_StoreMain_YinXiaoHuoDong.class);
    }

    /** The product titles a brand activity list shows, once it has refreshed to count rows. */
    private static List<String> titles(Fragment page, int count) {
        // Waits until the list has stopped refreshing and its wrapped adapter holds exactly count
        // rows; if that count never arrives, waitUntil fails.
        RefreshableListView list = (RefreshableListView) page.getView().findViewById(R.id.lv_jinbi_detail);
        waitUntil(count + " rows", () -> !list.getIsRefreshing()
                && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == count);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Positions given to the list include header rows, so each index is shifted by the
            // header count; with one header, the first product sits at position 1.
            out.add(((BrandProductEntry) list.getItemAtPosition(i + list.getHeaderViewsCount())).getProduct().getTitle());
        }
        return out;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Picks a date days from today in the date dialog the view opens. */
    private static void pickDate(Activity screen, int view, int days) throws ReflectiveOperationException {
        tap(screen.findViewById(view));
        // Calendar.add rolls over the month and year, so a date eleven days ahead near a month's
        // end is still a valid day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button makes the dialog report the date, and idling the main looper then
        // runs whatever the screen posted in response.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result of a finished screen back to the one that started it. */
    private static void returnTo(Activity caller, Activity finished) {
        // Robolectric matches the caller's request made with that intent and hands back the
        // finished screen's result code with no result data, as onActivityResult would receive it.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), null);
    }

    /** Taps row i of the popup list shown last, once it shows rows rows. */
    private static void pickRow(int rows, int i) {
        // The popup's content is the ListView the screen filled; waiting on its child count makes
        // sure the rows are laid out before one is clicked.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitUntil(rows + " popup rows", () -> list.getChildCount() == rows);
        // The item click passes i as both the position and the id.
        list.performItemClick(list.getChildAt(i), i, i);
    }

    /** Row i of a list, as its adapter draws it (with its click listeners). */
    private static View row(ListView list, int i) {
        // Asking the adapter for a fresh view, with none to recycle, gives a row wired with its
        // listeners even if the list has not laid it out. Adding the header count makes i count
        // data rows only.
        return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
    }

    /** The hint of the dialog shown last, or null while none is showing. */
    private static String dialogHint() {
        Dialog d = ShadowDialog.getLatestDialog();
        // No dialog, a dismissed dialog, or one without a hint view all give null, so waits on the
        // hint just keep polling.
        TextView hint = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.hint_txt);
        return hint == null ? null : hint.getText().toString();
    }

    /** Enters a pickup code in the dialog of a paid order row and sends it. */
    private static void pickup(View row, String code) throws ReflectiveOperationException {
        // Tapping the status of a paid row opens the code dialog, which has to be the latest
        // dialog for the lookup below to find it.
        tap(row.findViewById(R.id.tv_status));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_authCode)).setText(code);
        dialog.findViewById(R.id.tv_check).performClick();
    }

    /** Fills the three tiers of a group buy: head count, price and the launcher's reward of each. */
    private static void tiers(Activity add, String[][] tiers) {
        // Row t holds tier t's head count, price and reward fields, in the same order as each
        // tier's strings.
        int[][] fields = {{R.id.et_zhongchourenshuA, R.id.et_zhongchoujiageA, R.id.et_zhongchoujiangLijiageA},
                {R.id.et_zhongchourenshuB, R.id.et_zhongchoujiageB, R.id.et_zhongchoujiangLijiageB},
                {R.id.et_zhongchourenshuC, R.id.et_zhongchoujiageC, R.id.et_zhongchoujiangLijiageC}};
        // Only the tiers passed in are filled, so passing two leaves the third tier empty; the
        // group-buy test uses this to get the third-tier message.
        for (int t = 0; t < tiers.length; t++) {
            for (int f = 0; f < 3; f++) {
                type(add, fields[t][f], tiers[t][f]);
            }
        }
    }

    /** The group-buy screen, opened from the hub, once its running list shows. */
    private Activity_YingXiao_TuanGou groupBuy() throws ReflectiveOperationException {
        Activity_StoreMain_YinXiaoHuoDong hub = hub();
        // On the hub this button opens the group-buy list, not the brand list.
        tap(hub.findViewById(R.id.btn_pinpaihuodong));
        Activity_YingXiao_TuanGou groupBuy = next(hub, Activity_YingXiao_TuanGou.class);
        // The running tab has to show its one seeded activity before the screen is used.
        assertEquals("[示例酸奶组合]", titles(groupBuy.fragmentList.get(0), 1).toString());
        return groupBuy;
    }

    @Test
    public void theHubAndTheOlderMenuOpenEachOfTheirParts() throws Exception {
        // Each opens call consumes its own start, so all five taps are checked against the hub in
        // turn.
        Activity_StoreMain_YinXiaoHuoDong hub = hub();
        opens(hub, R.id.sendmessageLayout, Activity_Message_Member.class);
        opens(hub, R.id.iv_MessageToMember, Activity_YingXiao_LianShi.class);
        opens(hub, R.id.btn_pinpaihuodong, Activity_YingXiao_TuanGou.class);
        opens(hub, R.id.btn_xiaofeiquanfan, Activity_LiebianHongbao_List.class);
        opens(hub, R.id.iv_jinbixiangqiang, Activity_YaoTuoTuo.class);

        Activity_StoreMain_yingxiaoHuodong menu = Robolectric.setupActivity(Activity_StoreMain_yingxiaoHuodong.class);
        // The older menu loads its coin balance after it opens; waiting for 1000 keeps the taps
        // below from racing that load.
        waitUntil("coins loaded", () -> menu.JinbiYuE == 1000);
        opens(menu, R.id.iv_MessageToMember, Activity_Message_Member.class);
        opens(menu, R.id.btn_pinpaihuodong, Activity_Brand_Activitys.class);
        opens(menu, R.id.btn_jinbihuodong, Activitys_Duihuan_Activity.class);
        tap(menu.findViewById(R.id.btn_xiaofeiquanfan));
        // next is used here rather than opens because it waits for the start to arrive.
        next(menu, XiaoFeiProduct_Activity.class); // store 1 has started full return
    }

    @Test
    public void brandActivitiesListRunningAndEndedAndANewOneIsListed() throws Exception {
        Activity_StoreMain_yingxiaoHuodong menu = Robolectric.setupActivity(Activity_StoreMain_yingxiaoHuodong.class);
        tap(menu.findViewById(R.id.btn_pinpaihuodong));
        Activity_Brand_Activitys list = next(menu, Activity_Brand_Activitys.class);
        // The running tab lists two products and the ended tab one. Switching back makes fragment1
        // refresh to two again before the store's data is changed.
        assertEquals("[示例酸奶组合, 示例鲜奶礼盒]", titles(list.fragment1, 2).toString());
        list.findViewById(R.id.radiobutton_yijiesu).performClick();
        assertEquals("[示例纯棉毛巾]", titles(list.fragment2, 1).toString());
        list.findViewById(R.id.radiobutton_jinxingzhong).performClick();
        titles(list.fragment1, 2);

        JsonObject running = server.store().byId("brandActivities", 1);
        // Thirteen copies of running activity 1, with ids 4 to 16, are added before the new
        // activity is created. The refreshed list then shows 15 rows first and 16 after loading
        // more.
        for (int id = 4; id <= 16; id++) { // 15 running ones once the new one is added: a second page
            JsonObject copy = running.deepCopy();
            copy.addProperty("id", id);
            server.store().table("brandActivities").add(copy);
        }

        tap(list.findViewById(R.id.iv_add));
        Activity_Brand_Action add = next(list, Activity_Brand_Action.class);
        tap(add.findViewById(R.id.btn_tianjia));
        // Adding without choosing a type is refused first.
        assertEquals("请选择活动类型", lastToast());
        add.findViewById(R.id.iv_lianshituoke).performClick();
        waitUntil("brands loaded", () -> add.product_lists.size() == 3);
        // The brand is typed straight into the field; its product popup then holds one row.
        add.tv_pinpai.setText("示例家纺");
        tap(add.findViewById(R.id.rl_showarrow));
        pickRow(1, 0);
        assertEquals("示例纯棉毛巾", ((TextView) add.findViewById(R.id.tv_changpin)).getText().toString());
        // Picking the product fills its preset bonus and duration after the pick, hence the wait.
        waitUntil("preset shown", () -> "15".equals(add.et_jiangjinA.getText().toString()));
        assertEquals("50", add.et_huodong_shichang.getText().toString());
        tap(add.findViewById(R.id.btn_tianjia));
        assertEquals("请填写销售价格", lastToast());
        type(add, R.id.et_huodong_xiaoshoujia, "40");
        // The start is one day and the end eleven days from today, so the range lies ahead and
        // ends after it starts.
        pickDate(add, R.id.tv_start, 1);
        pickDate(add, R.id.tv_end, 11);
        tap(add.findViewById(R.id.btn_tianjia));
        waitUntil("created", () -> add.isFinishing());
        assertEquals("添加成功", lastToast());
        // The new activity takes id 17, after the seeded ones and the thirteen copies.
        JsonObject created = server.store().byId("brandActivities", 17);
        assertEquals(1403, created.get("productId").getAsInt());
        assertEquals(5.0, created.getAsJsonObject("chain").get("prizeLv3").getAsDouble(), 0);

        returnTo(list, add);
        // The new activity is first among the 15 rows of the first page; loading more appends row
        // 16, one of the seeded activities.
        assertEquals("示例纯棉毛巾", titles(list.fragment1, 15).get(0));
        list.fragment1.getView().findViewById(R.id.getmore_btn).performClick();
        assertEquals("示例鲜奶礼盒", titles(list.fragment1, 16).get(15));
    }

    @Test
    public void aGoldBrandActivityIsCreatedWithItsThreeTiers() throws Exception {
        Activity_Brand_Activitys list = Robolectric.buildActivity(Activity_Brand_Activitys.class,
                new Intent().putExtra("isGoldActivity", 1)).setup().get();
        tap(list.findViewById(R.id.iv_add));
        Activity_Brand_ActionGB add = next(list, Activity_Brand_ActionGB.class);
        add.findViewById(R.id.iv_zhongchou).performClick();
        AutoCompleteTextView brand = (AutoCompleteTextView) add.findViewById(R.id.tv_pinpai);
        // The brand field's adapter reaching three brands marks the brands as loaded before one is
        // typed.
        waitUntil("brands loaded", () -> brand.getAdapter().getCount() == 3);
        brand.setText("示例乳业");
        tap(add.findViewById(R.id.rl_showarrow));
        // The chosen brand offers two products; picking the first fills the market value shown as
        // 100.0.
        pickRow(2, 0);
        assertEquals("100.0", ((TextView) add.findViewById(R.id.et_huodong_shichang)).getText().toString());
        tap(add.findViewById(R.id.btn_tianjia));
        // The first missing field reported is the first tier's head count.
        assertEquals("请填写第一阶梯团购人数", lastToast());
        tiers(add, new String[][] {{"2", "90", "3"}, {"5", "85", "5"}, {"10", "82", "8"}});
        pickDate(add, R.id.tv_start, 1);
        pickDate(add, R.id.tv_end, 15);
        tap(add.findViewById(R.id.btn_tianjia));
        waitUntil("created", () -> add.isFinishing());
        // With no copies added, the new activity takes id 4. It is stored with way 2 and the gold
        // flag 1, and priceStep3 holds the third tier's price, 82.
        JsonObject created = server.store().byId("brandActivities", 4);
        assertEquals(2, created.get("way").getAsInt());
        assertEquals(1, created.get("isGoldActivity").getAsInt());
        assertEquals(82.0, created.getAsJsonObject("groupon").get("priceStep3").getAsDouble(), 0);
        returnTo(list, add);
        // Once the result is delivered, the running tab refreshes to three rows.
        assertEquals("示例鲜奶礼盒", titles(list.fragment1, 3).get(0));
    }

    @Test
    public void aChainShareActivityIsCreatedAndListed() throws Exception {
        Activity_StoreMain_YinXiaoHuoDong hub = hub();
        tap(hub.findViewById(R.id.iv_MessageToMember));
        Activity_YingXiao_LianShi chain = next(hub, Activity_YingXiao_LianShi.class);
        // Tab 0 holds running chain activities and tab 1 ended ones, one each.
        assertEquals("[示例鲜奶礼盒]", titles(chain.fragmentList.get(0), 1).toString());
        assertEquals("[示例纯棉毛巾]", titles(chain.fragmentList.get(1), 1).toString());

        tap(chain.findViewById(R.id.iv_add));
        Activity_YingXiao_LianShi_Add add = next(chain, Activity_YingXiao_LianShi_Add.class);
        waitUntil("brands loaded", () -> add.product_list.size() == 3);
        tap(add.findViewById(R.id.iv_brand_pinpai));
        // Brand row 1 of three is picked, then product row 1 of two, whose choice fills the sale
        // price 45.0.
        pickRow(3, 1);
        assertEquals("示例乳业", add.tv_pinpai.getText().toString());
        tap(add.findViewById(R.id.rl_showarrow));
        pickRow(2, 1);
        assertEquals("45.0", add.et_huodong_xiaoshoujia.getText().toString());
        tap(add.findViewById(R.id.btn_tianjia));
        // Without the three bonuses the screen refuses with the bonus message.
        assertEquals("请填写正确的链式奖金", lastToast());
        type(add, R.id.et_jiangjinA, "6");
        type(add, R.id.et_jiangjinB, "4");
        type(add, R.id.et_jiangjinC, "2");
        pickDate(add, R.id.tv_start, 2);
        pickDate(add, R.id.tv_end, 12);
        tap(add.findViewById(R.id.btn_tianjia));
        waitUntil("created", () -> add.isFinishing());
        JsonObject created = server.store().byId("brandActivities", 4);
        assertEquals(1402, created.get("productId").getAsInt());
        // The bonuses 6, 4 and 2 are stored as levels 1 to 3, so level 2 holds 4.
        assertEquals(4.0, created.getAsJsonObject("chain").get("prizeLv2").getAsDouble(), 0);
        returnTo(chain, add);
        assertEquals("[示例酸奶组合, 示例鲜奶礼盒]", titles(chain.fragmentList.get(0), 2).toString());

        Activity_LianShiTuoKe_Activity shell = Robolectric.setupActivity(Activity_LianShiTuoKe_Activity.class);
        // A separate shell screen's add button leads to the brand activity list.
        opens(shell, R.id.iv_add, Activity_Brand_Activitys.class);
    }

    @Test
    public void aChainActivitysDetailSharesAndItsPaidOrderIsSettledByItsPickupCode() throws Exception {
        Activity_StoreMain_YinXiaoHuoDong hub = hub();
        tap(hub.findViewById(R.id.iv_MessageToMember));
        Activity_YingXiao_LianShi chain = next(hub, Activity_YingXiao_LianShi.class);
        // The list view is fetched once and reused; row() redraws its rows from the adapter each
        // time.
        ListView activities = (ListView) chain.fragmentList.get(0).getView().findViewById(R.id.lv_jinbi_detail);
        titles(chain.fragmentList.get(0), 1);
        row(activities, 0).findViewById(R.id.tv_to_detail).performClick();
        LianShiTuoKke_Detail_Activity detail = next(chain, LianShiTuoKke_Detail_Activity.class);
        assertEquals("示例鲜奶礼盒", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // The reminder states this activity's bonus range.
        assertEquals("邀请好友购买获得20元到5元的奖励金", ((TextView) detail.findViewById(R.id.tv_reminder)).getText().toString());
        // Overlay drawing is allowed before the share tap; choosing the first share target then
        // ends with the cancel toast.
        ShadowSettings.setCanDrawOverlays(true);
        detail.findViewById(R.id.share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((GridView) sheet.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        row(activities, 0).findViewById(R.id.my_item).performClick();
        Activity_LianShiTuoKe_Order orders = next(chain, Activity_LianShiTuoKe_Order.class);
        // The order list loads two orders, and the paid one is row 0.
        waitUntil("orders", () -> orders.listData.size() == 2);
        View paid = row(orders.refreshableListView, 0);
        assertEquals("已支付", ((TextView) paid.findViewById(R.id.tv_status)).getText().toString());
        // A wrong code is refused with a toast, and only the right code that follows brings up the
        // success hint.
        pickup(paid, "000000");
        waitUntil("wrong code refused", () -> "提货码错误".equals(lastToast()));
        pickup(paid, "246810");
        waitUntil("settled", () -> "验证成功".equals(dialogHint()));
        // The settled join record moves to state 5.
        assertEquals(5, server.store().first("chainJoins", "orderNum", "2016070114001").get("state").getAsInt());
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the success dialog refreshes the list, after which the same row reads as
        // completed.
        waitUntil("list refreshed", () -> "已完成".equals(((TextView) row(orders.refreshableListView, 0).findViewById(R.id.tv_status)).getText().toString()));
    }

    @Test
    public void aGroupBuyIsCreatedWithThreeTiersAndListed() throws Exception {
        Activity_YingXiao_TuanGou groupBuy = groupBuy();
        tap(groupBuy.findViewById(R.id.iv_add));
        Activity_YingXiao_TuanGou_Add add = next(groupBuy, Activity_YingXiao_TuanGou_Add.class);
        waitUntil("brands loaded", () -> add.product_list.size() == 3);
        tap(add.findViewById(R.id.iv_brand_pinpai));
        // Brand row 2 of three offers a single product.
        pickRow(3, 2);
        tap(add.findViewById(R.id.rl_showarrow));
        pickRow(1, 0);
        assertEquals("示例纯棉毛巾", ((TextView) add.findViewById(R.id.tv_changpin)).getText().toString());
        tiers(add, new String[][] {{"3", "45", "2"}, {"6", "40", "3"}});
        tap(add.findViewById(R.id.btn_tianjia));
        // With two tiers filled and the third empty, the third tier's head count is reported
        // missing.
        assertEquals("请填写第三阶梯团购人数", lastToast());
        tiers(add, new String[][] {{"3", "45", "2"}, {"6", "40", "3"}, {"9", "38", "4"}});
        pickDate(add, R.id.tv_start, 1);
        pickDate(add, R.id.tv_end, 20);
        tap(add.findViewById(R.id.btn_tianjia));
        waitUntil("created", () -> add.isFinishing());
        JsonObject groupon = server.store().byId("brandActivities", 4).getAsJsonObject("groupon");
        // Tier values are stored by tier number: the third tier's 9 people go to pcuStep3 and the
        // second tier's price of 40 to priceStep2.
        assertEquals(9, groupon.get("pcuStep3").getAsInt());
        assertEquals(40.0, groupon.get("priceStep2").getAsDouble(), 0);
        returnTo(groupBuy, add);
        // The new group buy is listed first, ahead of the seeded one.
        assertEquals("[示例纯棉毛巾, 示例酸奶组合]", titles(groupBuy.fragmentList.get(0), 2).toString());
    }

    @Test
    public void aGroupBuysLaunchesAreAgreedOrRefusedAndASignUpIsSettledByItsPickupCode() throws Exception {
        Activity_YingXiao_TuanGou groupBuy = groupBuy();
        ListView activities = (ListView) groupBuy.fragmentList.get(0).getView().findViewById(R.id.lv_jinbi_detail);
        row(activities, 0).findViewById(R.id.tv_to_detail).performClick();
        TuanGouZhongChou_Detail_Activity detail = next(groupBuy, TuanGouZhongChou_Detail_Activity.class);
        // The detail of the seeded group buy shows its price and its head count.
        assertEquals("¥40.0元", ((TextView) detail.findViewById(R.id.tv_ls_money)).getText().toString());
        assertEquals("10人", ((TextView) detail.findViewById(R.id.tv_lt_person)).getText().toString());
        ShadowSettings.setCanDrawOverlays(true);
        detail.findViewById(R.id.share).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        row(activities, 0).findViewById(R.id.my_item).performClick();
        Activity_TuanGouZhongChou_Order_List launches = next(groupBuy, Activity_TuanGouZhongChou_Order_List.class);
        // Three launches load, and row 2 is a first-tier launch of two people.
        waitUntil("launches", () -> launches.listData.size() == 3);
        assertEquals("第一阶梯:2人", ((TextView) row(launches.refreshableListView, 2).findViewById(R.id.tv_people_count)).getText().toString());
        row(launches.refreshableListView, 0).findViewById(R.id.tv_agree).performClick();
        // Agreeing to launch 0 stores state 3 and the row then reads as reached; refusing launch 1
        // stores state 4.
        waitUntil("agreed", () -> "已达成 >> ".equals(((TextView) row(launches.refreshableListView, 0).findViewById(R.id.tv_status)).getText().toString()));
        row(launches.refreshableListView, 1).findViewById(R.id.tv_disagree).performClick();
        waitUntil("refused", () -> server.store().byId("grouponLaunches", 2).get("state").getAsInt() == 4);
        assertEquals(3, server.store().byId("grouponLaunches", 1).get("state").getAsInt());

        row(launches.refreshableListView, 2).findViewById(R.id.tv_status).performClick();
        // Tapping a launch's status opens the detail for that launch, showing its tier and head
        // count.
        TuanGouZhongChou_Detail_Activity launch = next(launches, TuanGouZhongChou_Detail_Activity.class);
        assertEquals("第一阶梯", ((TextView) launch.findViewById(R.id.tv_ladder)).getText().toString());
        assertEquals("2人", ((TextView) launch.findViewById(R.id.tv_look_person)).getText().toString());

        row(launches.refreshableListView, 2).findViewById(R.id.ll_citem).performClick();
        // Tapping the launch row itself opens its sign-ups, of which row 1 is paid.
        Activity_TuanGouZhongChou_Order signUps = next(launches, Activity_TuanGouZhongChou_Order.class);
        waitUntil("sign-ups", () -> signUps.listData.size() == 2);
        View paid = row(signUps.refreshableListView, 1);
        assertEquals("已支付", ((TextView) paid.findViewById(R.id.tv_status)).getText().toString());
        pickup(paid, "123456");
        waitUntil("wrong code refused", () -> "提货码错误".equals(lastToast()));
        pickup(paid, "135790");
        waitUntil("settled", () -> "验证成功".equals(dialogHint()));
        // The settled sign-up moves to state 3.
        assertEquals(3, server.store().byId("grouponRegisters", 2).get("state").getAsInt());
    }

    @Test
    public void buyingIntoAReachedGroupBuyLeadsToItsPayment() throws Exception {
        // Logs in as a member account instead of the store login set up before the test.
        saveLogin("13800000002", "222222", true);
        // the member's group-buy order, as the member's order list shows it
        N_Order_Bean.ListEntity order = new Gson().fromJson("{num: '2016070114003', state: 1, "
                + "groupon: {launchId: 3, joinCount: 2, stepCount: 5, launchState: 3}}", N_Order_Bean.ListEntity.class);
        // A bare activity hosts a ListView with the group-buy order adapter, so the order row can
        // be tapped without the member's own order screen.
        Activity orders = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(orders);
        list.setAdapter(new GrouponOrderAdapter(orders, new ArrayList<>(Arrays.asList(order))));
        tap(row(list, 0).findViewById(R.id.ll_zhongchouorder_item));
        TuanGouZhongChou_Detail_Activity detail = next(orders, TuanGouZhongChou_Detail_Activity.class);
        // For this order, the detail offers to buy now.
        TextView buy = (TextView) detail.findViewById(R.id.btn_toSettlement);
        assertEquals("立即购买", buy.getText().toString());
        buy.performClick();
        waitUntil("payment started", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderZhiFu_Activity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the 45.0 cash, the order number, the store owner as the
        // receiver, serial number 5 and source 1.
        assertEquals(45.0, pay.getDoubleExtra("Cash", 0), 0);
        assertEquals("2016070114003", pay.getStringExtra("orderId"));
        assertEquals(1, pay.getIntExtra("memberId", 0)); // the store's owner receives the money
        assertEquals(5, pay.getIntExtra("serialnumber", 0));
        assertEquals(1, pay.getIntExtra("source", 0));
    }
}
