/*
 * Robolectric tests of the store's members screens, run against the shop server inherited from
 * MerchantScreens. The @Before step logs member 1's store in, opens the store home and taps into
 * the members centre. It keeps the returned store record and the members activity in fields that
 * the first test reads. The helpers find a member list once its names match in order, tap
 * swipe-menu buttons by child index, attach list fragments straight onto the members activity, and
 * register a proxy SMS service so SmsManager can send. Each test then checks the dialogs and lists
 * against rows in the server's store.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Binder;
import android.os.IInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.myStore.fragment.VIP_Center_Huoyue_Fragment;
import com.example.mtw.myStore.fragment.VIP_Center_Shuimian_Fragment;
import com.google.gson.JsonObject;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

/** The store's members from its home: the three tabs, coins given from a row, the downline; the active and sleeping lists. */
@RunWith(RobolectricTestRunner.class)
public class StoreMembersTest extends MerchantScreens {
    /**
     * Store record from manageStore; the gift test reads its gold after giving coins, so it must
     * be read only after the gift has gone through.
     */
    private JsonObject shop;
    private Activity_VIP_Center vip;

    @Before
    public void openTheMembers() throws Exception {
        // Member 1 with its password; the returned store is the one whose gold the gift spends.
        shop = manageStore("13800000001", "123456");
        Activity_Store_Main home = Robolectric.setupActivity(Activity_Store_Main.class);
        tap(home.findViewById(R.id.ll_storeMain_Vip));
        // The members activity started by the tap on the home's VIP entry, shared by the tab test
        // and show().
        vip = next(home, Activity_VIP_Center.class);
    }

    /** The member list of a fragment, once it shows the names. */
    private static ListView members(Fragment page, String... names) {
        // getView() is null until the fragment is attached, so the fragment must come from the
        // pager or from show(), which commits at once.
        ListView list = page.getView().findViewById(R.id.lv_vip);
        // The names must match in count and order, so an extra, missing or reordered row keeps the
        // wait going.
        waitUntil(List.of(names) + " listed", () -> texts(list, R.id.tv_cname).equals(List.of(names)));
        return list;
    }

    /** Taps the swipe-menu item of a row of a member list. */
    private static void menu(ListView list, int row, int item) {
        // getView with a null convertView builds a fresh row from the adapter, so the row need not
        // be on screen; child 1 of the row is the menu container and item indexes its buttons.
        ViewGroup menuRow = (ViewGroup) rows(list).getView(row, null, list);
        ((ViewGroup) menuRow.getChildAt(1)).getChildAt(item).performClick();
    }

    /** A list fragment shown in the members screen. */
    private Fragment show(Fragment page) {
        // commitNow attaches the fragment synchronously, so members() can read its view straight
        // away.
        vip.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /** A phone's SMS service, which Robolectric leaves out: it knows the SIM to send by. */
    @SuppressWarnings("unchecked")
    private static void smsService() throws Exception {
        // The interface is looked up by name because it is a hidden platform type that test code
        // cannot import.
        Class<?> sms = Class.forName("com.android.internal.telephony.ISms");
        // asBinder gets a fresh Binder, methods returning int get 1, methods returning boolean get
        // false, and every other method gets null, so the calls made during a send return without
        // a real radio.
        Object service = Proxy.newProxyInstance(sms.getClassLoader(), new Class<?>[] {sms},
                (proxy, method, args) -> method.getName().equals("asBinder") ? new Binder()
                        : method.getReturnType() == int.class ? 1 : method.getReturnType() == boolean.class ? false : null);
        // Registered under "isms", the service name that SmsManager looks up.
        ShadowServiceManager.addBinderService("isms", (Class<? extends IInterface>) sms, (IInterface) service);
    }

    /**
     * Throws ClassCastException if the id is not a TextView in that dialog.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsListTheMembersAndCoinsAreGivenFromARowWithTheSmsCode() throws Exception {
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) vip.findViewById(R.id.vp_view)).getAdapter();
        assertEquals("关注会员", tabs.getPageTitle(0));
        // Tab 0 lists the followers, tab 1 the active members and tab 2 the third list; the
        // followers list is kept for the gift.
        ListView followers = members(tabs.getItem(0), "张三", "李四");
        members(tabs.getItem(1), "李四", "赵六"); // active: they ordered at the store
        members(tabs.getItem(2), "王五");

        // Row 1 of the followers is 李四, and menu button 0 opens the gift dialog checked below.
        menu(followers, 1, 0);
        Dialog gift = dialog();
        assertEquals("李四", text(gift, R.id.tv_name));
        gift.findViewById(R.id.tv_sendAuthCode).performClick();
        // The code goes to the owner's phone, 13800000001, under code type "19", and can be read
        // once it has been sent.
        waitUntil("code sent", () -> smsCode("13800000001", "19") != null);
        ((TextView) gift.findViewById(R.id.et_zengsongshuliang)).setText("30");
        ((TextView) gift.findViewById(R.id.et_yanzhengma)).setText("000000");
        // A made-up code is sent first so the refusal is checked before the real code succeeds.
        gift.findViewById(R.id.btn_to_zengsong).performClick();
        waitUntil("wrong code", () -> "验证码错误".equals(lastToast()));
        ((TextView) gift.findViewById(R.id.et_yanzhengma)).setText(smsCode("13800000001", "19"));
        gift.findViewById(R.id.btn_to_zengsong).performClick();
        waitUntil("given", () -> "赠送成功".equals(lastToast()));
        // The gift lands on member 13800000002 (李四), and only after the right code was entered.
        assertEquals(110, server.store().member("13800000002").get("goldCount").getAsInt());
        assertEquals(970, shop.get("gold").getAsInt());

        // the downline: the owner's members, and a member's own downline in a dialog
        tap(vip.findViewById(R.id.share));
        // The share button opens the downline screen.
        XiaXianList_Activity downline = next(vip, XiaXianList_Activity.class);
        ListView list = downline.findViewById(R.id.my_listview);
        // The count in the title matches the two names asserted next.
        waitUntil("downline", () -> "下线统计(2)".equals(text(downline, R.id.title)));
        assertEquals(List.of("李四", "王五"), texts(list, R.id.tv_cname));
        // Tapping a row's ll_citem opens that member's own downline in a dialog, not a new
        // activity.
        rows(list).getView(0, null, list).findViewById(R.id.ll_citem).performClick();
        Dialog sub = dialog();
        assertEquals("李四下线统计(1)", text(sub, R.id.title));
        ListView subList = sub.findViewById(R.id.my_listview);
        // 赵六 is 李四's single downline, matching the "(1)" in the dialog title.
        waitUntil("李四's downline", () -> texts(subList, R.id.tv_cname).equals(List.of("赵六")));
    }

    @Test
    public void activeAndSleepingListsWhenShownGiveCoinsAndTextAMember() throws Exception {
        // The fragment is added straight onto the members activity; row 1 is 赵六 and menu button 2
        // opens a dialog that names the member.
        menu(members(show(new VIP_Center_Huoyue_Fragment()), "李四", "赵六"), 1, 2);
        assertEquals("赵六", text(dialog(), R.id.tv_name));
        // Dismissed before the sleeping list opens its own dialog.
        dialog().dismiss();

        // Row 0 of the sleeping list is 王五, and menu button 1 opens the SMS dialog.
        menu(members(show(new VIP_Center_Shuimian_Fragment()), "王五"), 0, 1);
        Dialog sms = dialog();
        assertEquals("13800000003", text(sms, R.id.tv_VIP_Phone));
        ((TextView) sms.findViewById(R.id.et_content)).setText("新品到店了");
        // The counter shows the length of the text: 新品到店了 has 5 characters.
        assertEquals("5", text(sms, R.id.tv_content_count));
        // Registered before the send tap, so the sending code finds the service.
        smsService();
        sms.findViewById(R.id.tv_send).performClick();
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13800000003", sent.getDestinationAddress());
        assertEquals("新品到店了", sent.getText());
        // the radio reports the message sent
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, Activity.RESULT_OK, null, null);
        // The ordered broadcast with RESULT_OK is what makes the screen report success.
        waitUntil("sent", () -> "发送短信成功".equals(dialogHint()));
        dialog().findViewById(R.id.positive_btn).performClick();
        // The confirm button closes the SMS dialog as well as the hint.
        assertEquals(false, sms.isShowing());
    }

    @Test
    public void subMemberListWhenStarted() {
        // Started directly rather than from the home, so no extras reach it.
        Activity_XiaXianLieBiao list = Robolectric.setupActivity(Activity_XiaXianLieBiao.class);
        ListView rows = list.findViewById(R.id.my_listview);
        waitUntil("sub-members", () -> texts(rows, R.id.tv_cname).equals(List.of("李四", "王五")));
        // The counts sit beside each row: 李四 has one downline (赵六) and 王五 has none.
        assertEquals(List.of("1", "0"), texts(rows, R.id.tv_count));
    }
}
