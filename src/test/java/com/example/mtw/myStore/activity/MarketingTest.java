package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.WithShopServer;
import com.example.mtw.myStore.bean.BrandProductEntry;
import com.example.mtw.util.FastClickGuard;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The merchant's marketing from the store's home: the hub, brand activities, chain share and group buy. */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest extends WithShopServer {

    @Before
    public void logStoreIn() {
        saveStoreLogin("13800000001");
    }

    /** The activity the given one started last, checked to be of the class, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view as a new click (FastClickGuard drops a click within 500 ms of the last one). */
    static void click(View view) throws ReflectiveOperationException {
        Field last = FastClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        view.performClick();
    }

    private static void opens(Activity from, int view, Class<?> type) throws ReflectiveOperationException {
        click(from.findViewById(view));
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** The marketing hub, opened from the store's home. */
    private static Activity_StoreMain_YinXiaoHuoDong hub() throws ReflectiveOperationException {
        Activity_Store_Main home = Robolectric.setupActivity(Activity_Store_Main.class);
        click(home.findViewById(R.id.ll_storeMain_yingxiao));
        return next(home, Activity_StoreMain_YinXiaoHuoDong.class);
    }

    /** The product titles a brand activity list shows, waiting until it shows count rows. */
    private static List<String> titles(Fragment page, int count) {
        ListView list = (ListView) page.getView().findViewById(R.id.lv_jinbi_detail);
        waitUntil(count + " rows", () -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == count);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            out.add(((BrandProductEntry) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(i)).getProduct().getTitle());
        }
        return out;
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Picks a date days from today in the date dialog the view opens. */
    private static void pickDate(Activity screen, int view, int days) throws ReflectiveOperationException {
        click(screen.findViewById(view));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result of a finished screen back to the one that started it. */
    private static void returnTo(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), null);
    }

    /** Taps row i of a popup list once it shows rows rows. */
    private static void pickRow(ListView list, int rows, int i) {
        waitUntil(rows + " popup rows", () -> list.getChildCount() == rows);
        list.performItemClick(list.getChildAt(i), i, i);
    }

    @Test
    public void theHubAndTheOlderMenuOpenEachOfTheirParts() throws Exception {
        Activity_StoreMain_YinXiaoHuoDong hub = hub();
        opens(hub, R.id.sendmessageLayout, Activity_Message_Member.class);
        opens(hub, R.id.iv_MessageToMember, Activity_YingXiao_LianShi.class);
        opens(hub, R.id.btn_pinpaihuodong, Activity_YingXiao_TuanGou.class);
        opens(hub, R.id.btn_xiaofeiquanfan, Activity_LiebianHongbao_List.class);
        opens(hub, R.id.iv_jinbixiangqiang, Activity_YaoTuoTuo.class);

        Activity_StoreMain_yingxiaoHuodong menu = Robolectric.setupActivity(Activity_StoreMain_yingxiaoHuodong.class);
        waitUntil("coins loaded", () -> menu.JinbiYuE == 1000);
        opens(menu, R.id.iv_MessageToMember, Activity_Message_Member.class);
        opens(menu, R.id.btn_pinpaihuodong, Activity_Brand_Activitys.class);
        opens(menu, R.id.btn_jinbihuodong, Activitys_Duihuan_Activity.class);
        click(menu.findViewById(R.id.btn_xiaofeiquanfan));
        next(menu, XiaofeiStart_Activity.class);
    }

    @Test
    public void brandActivitiesListRunningAndEndedAndANewOneIsListed() throws Exception {
        Activity_StoreMain_yingxiaoHuodong menu = Robolectric.setupActivity(Activity_StoreMain_yingxiaoHuodong.class);
        click(menu.findViewById(R.id.btn_pinpaihuodong));
        Activity_Brand_Activitys list = next(menu, Activity_Brand_Activitys.class);
        assertEquals("[示例酸奶组合, 示例鲜奶礼盒]", titles(list.fragment1, 2).toString());
        assertEquals("[示例纯棉毛巾]", titles(list.fragment2, 1).toString());

        JsonObject running = server.store().byId("brandActivities", 1);
        for (int id = 4; id <= 16; id++) { // 15 running ones once the new one is added: a second page
            JsonObject copy = running.deepCopy();
            copy.addProperty("id", id);
            server.store().table("brandActivities").add(copy);
        }

        click(list.findViewById(R.id.iv_add));
        Activity_Brand_Action add = next(list, Activity_Brand_Action.class);
        click(add.findViewById(R.id.btn_tianjia));
        assertEquals("请选择活动类型", lastToast());
        add.findViewById(R.id.iv_lianshituoke).performClick();
        waitUntil("brands loaded", () -> add.product_lists.size() == 2);
        add.tv_pinpai.setText("示例家纺");
        click(add.findViewById(R.id.rl_showarrow));
        pickRow(add.lv_brand, 1, 0);
        assertEquals("示例纯棉毛巾", ((TextView) add.findViewById(R.id.tv_changpin)).getText().toString());
        waitUntil("preset shown", () -> "15".equals(add.et_jiangjinA.getText().toString()));
        assertEquals("50", add.et_huodong_shichang.getText().toString());
        click(add.findViewById(R.id.btn_tianjia));
        assertEquals("请填写销售价格", lastToast());
        type(add, R.id.et_huodong_xiaoshoujia, "40");
        pickDate(add, R.id.tv_start, 1);
        pickDate(add, R.id.tv_end, 11);
        click(add.findViewById(R.id.btn_tianjia));
        waitUntil("created", () -> add.isFinishing());
        assertEquals("添加成功", lastToast());
        JsonObject created = server.store().byId("brandActivities", 17);
        assertEquals(1403, created.get("productId").getAsInt());
        assertEquals(5.0, created.getAsJsonObject("chain").get("prizeLv3").getAsDouble(), 0);

        returnTo(list, add);
        assertEquals("示例纯棉毛巾", titles(list.fragment1, 15).get(0));
        list.fragment1.getView().findViewById(R.id.getmore_btn).performClick();
        assertEquals("示例鲜奶礼盒", titles(list.fragment1, 16).get(15));
    }
}
