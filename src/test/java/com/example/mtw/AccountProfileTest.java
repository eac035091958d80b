/*
 * Tests the profile editor, the my-data screen with its QR code, and the referrer binding, all
 * entered from a logged-in mine tab. The area picker and the sex switch are driven by raw touch
 * events. tap sends a down and an up at one point, and turn aims that tap at a wheel row below the
 * centre. collect walks a dialog's view tree to find wheels and buttons by class rather than by
 * id. Saved values are checked both on the server's member row and on a freshly built activity
 * that loads them again.
 */
package com.example.mtw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.mtw.activity.WoDeShangXian_Activity;
import com.example.mtw.activity.person.MyErweima_Activity;
import com.example.mtw.activity.person.MyMaterialActivity;
import com.example.mtw.activity.person.PersonInfoActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The member's profile, my data, my QR code and my referrer, from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountProfileTest extends WithAccountScreens {

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point, with no move between them, reads as a
        // tap and not as a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps a wheel of the picker the given number of items below its selection. */
    private static void turn(WheelView wheel, int items) {
        // The tap lands at height/2 + items*height/7, which treats the wheel as seven equal rows
        // with the selected row in the middle. For a 700-pixel wheel and items 2, that is y=550,
        // two rows below the centre.
        tap(wheel, wheel.getWidth() / 2f, wheel.getHeight() / 2f + items * wheel.getHeight() / 7f);
    }

    /**
     * The walk is depth-first and visits each parent before its children, so matches come out in
     * view-tree order. The tests rely on that order to pick wheels 0 to 2 and button 0.
     */
    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) out.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void profileEditsAreSavedAndShownWhenReopened() {
        View mine = mineLoggedIn("13800000001", "123456");
        mine.findViewById(R.id.iv_gotoright).performClick();
        // The mine view's context is the activity hosting it, and that activity is the one that
        // started PersonInfoActivity.
        PersonInfoActivity info = next((Activity) mine.getContext(), PersonInfoActivity.class);
        // The form fields are only checked once the profile has loaded.
        waitUntil("profile", () -> info.findViewById(R.id.person_info_et_name) != null);
        assertEquals("张三", text(info, R.id.person_info_et_name));
        assertEquals("北京市北京市东城区", text(info, R.id.person_info_et_area));

        type(info, R.id.person_info_et_name, "张小三");
        type(info, R.id.person_info_et_nickname, "三三");
        type(info, R.id.person_info_et_email, "xiaosan@mall.example");
        type(info, R.id.person_info_et_address, "科技园1号");
        type(info, R.id.person_info_et_postalcode, "518000");
        type(info, R.id.person_info_et_phone_num, "0755-1234567");
        click(info, R.id.person_info_et_area);
        // The picker dialog must be laid out before turn reads each wheel's width and height.
        shadowOf(Looper.getMainLooper()).idle(); // lays the picker out
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), WheelView.class, wheels);
        // The turns are relative to each wheel's current selection, and the wheels are taken in
        // tree order: province, then city, then district.
        turn((WheelView) wheels.get(0), 2); // 广东省
        turn((WheelView) wheels.get(1), 1); // 深圳市
        turn((WheelView) wheels.get(2), 1); // 南山区
        List<View> buttons = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), Button.class, buttons);
        // Button 0 in tree order confirms the pick, as the changed area text shows.
        buttons.get(0).performClick();
        assertEquals("广东省深圳市南山区", text(info, R.id.person_info_et_area));
        View sex = info.findViewById(R.id.person_info_sexChecker).findViewById(R.id.person_sex_check_switch);
        // A tap at (1,1), the left end of the switch, selects the value that is saved as sex 0.
        tap(sex, 1, 1); // the left end: 女
        click(info, R.id.person_info_btn_save);
        waitUntil("saved", () -> info.isFinishing());
        assertEquals("保存成功", lastToast());

        JsonObject m = member("13800000001");
        assertEquals("张小三", m.get("name").getAsString());
        // The area is saved as a single number, areaID, and not as the three names.
        assertEquals(440305, m.get("areaID").getAsInt());
        assertEquals(0, m.get("sex").getAsInt());
        // A new PersonInfoActivity loads the profile from the server again, so each field checked
        // here proves the save made the round trip.
        PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        waitUntil("profile again", () -> again.findViewById(R.id.person_info_et_name) != null);
        assertEquals("张小三", text(again, R.id.person_info_et_name));
        assertEquals("三三", text(again, R.id.person_info_et_nickname));
        assertEquals("xiaosan@mall.example", text(again, R.id.person_info_et_email));
        assertEquals("科技园1号", text(again, R.id.person_info_et_address));
        assertEquals("518000", text(again, R.id.person_info_et_postalcode));
        assertEquals("0755-1234567", text(again, R.id.person_info_et_phone_num));
        assertEquals("广东省深圳市南山区", text(again, R.id.person_info_et_area));
        click(again, R.id.person_info_et_area); // the picker reopens on the saved area
        shadowOf(Looper.getMainLooper()).idle();
        buttons.clear();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, buttons);
        // Confirming without turning any wheel must leave the area unchanged, which shows the
        // picker starts from the saved selection.
        buttons.get(0).performClick();
        assertEquals("广东省深圳市南山区", text(again, R.id.person_info_et_area));
    }

    @Test
    public void myDataOpensMyQrCodeWhichSavesAndShares() {
        View mine = mineLoggedIn("13800000001", "123456");
        mine.findViewById(R.id.ll_toMyMaterial).performClick();
        MyMaterialActivity data = next((Activity) mine.getContext(), MyMaterialActivity.class);
        // The shown text is a number followed by a space, and the whole string, space included, is
        // compared.
        assertEquals("2 ", text(data, R.id.tv_ziliao_address)); // member 1's addresses

        click(data, R.id.my_material_to_MyErweima);
        MyErweima_Activity qr = next(data, MyErweima_Activity.class);
        waitUntil("QR code", () -> "M10001".equals(text(qr, R.id.tv_tuijianCode)));
        assertEquals("张三", text(qr, R.id.tv_UserName));
        // Saving the QR image needs WRITE_EXTERNAL_STORAGE. A long press opens a dialog whose
        // positive button writes the file checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        qr.findViewById(R.id.iv_QRCode).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存成功", lastToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "SampleMall/lexianggou.jpg").length() > 0);

        // Settings.canDrawOverlays is made to report true before the iv_close view opens the share
        // dialog. Item 0 of its grid is the first platform.
        ShadowSettings.setCanDrawOverlays(true);
        click(qr, R.id.iv_close);
        AdapterView<?> platforms = (AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        platforms.performItemClick(null, 0, 0);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast()); // the share stand-in cancels
    }

    @Test
    public void referrerIsBoundByPromoCodeAndThenShown() {
        WoDeShangXian_Activity upline = menu(mineLoggedIn("13800000001", "123456"), 5, WoDeShangXian_Activity.class);
        // ll_0 being visible means the member has no referrer yet.
        assertEquals(View.VISIBLE, upline.findViewById(R.id.ll_0).getVisibility());
        click(upline, R.id.btn_ok);
        // An empty code is refused locally, while an unknown one is only refused after the server
        // replies.
        assertEquals("推广码为空", lastToast());
        type(upline, R.id.et_tuiguangma, "M99999");
        click(upline, R.id.btn_ok);
        waitUntil("wrong code", () -> "推广码不存在".equals(lastToast()));

        type(upline, R.id.et_tuiguangma, "M10003");
        click(upline, R.id.btn_ok);
        // Once bound, ll_1 shows the referrer: member 3's name and a count of 1. Member 1's
        // parentId becomes 3 on the server.
        waitUntil("bound and shown", () -> upline.findViewById(R.id.ll_1).getVisibility() == View.VISIBLE);
        assertEquals(3, member("13800000001").get("parentId").getAsInt());
        assertEquals("王五", text(upline, R.id.tv_cname));
        assertEquals("1", text(upline, R.id.tv_count));
    }
}
