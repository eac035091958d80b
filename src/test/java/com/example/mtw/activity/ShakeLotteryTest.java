/*
 * Drives the shake lottery screen end to end against the test server. Each test opens the screen
 * by intent and feeds the shadow accelerometer two readings to trigger a shake. It then advances
 * the paused main looper through the animation and the countdown. Results are read from the result
 * panel and from the prize letters in the pager fragment tagged "HaveAward", and choices go
 * through the confirm alert. The shared activity row is edited before the screen opens to steer
 * prize weights, draw counts and the end time, and the server's draw log, filtered to member 1,
 * records each draw.
 */
package com.example.mtw.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.WithShopServer;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.ZhongJiangRecord_Activity;
import com.example.mtw.customview.dialog.SingleButtonDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

/** The shake lottery of a store's shake activity (seed activity 1 of store 1), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShakeLotteryTest extends WithShopServer {
    /**
     * Seed shake activity 1, fetched in setup; tests edit its prizes, drawTimes or endTime before
     * opening the screen.
     */
    private JsonObject activity;

    /** The phone has an accelerometer; member 1 is logged in. */
    @Before
    public void phone() {
        // Registers an accelerometer with the shadow sensor manager so that getDefaultSensor in
        // shake() finds one.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = server.store().byId("shakeActivities", 1);
    }

    /** Only the prize of this level can be drawn (weight 100), or none for 0. */
    private void onlyPrize(int lv) {
        // Example: onlyPrize(2) sets weight 100 on the level-2 prize and 0 on every other prize.
        for (JsonElement p : activity.getAsJsonArray("prizes")) {
            JsonObject prize = p.getAsJsonObject();
            prize.addProperty("weight", prize.get("lv").getAsInt() == lv ? 100 : 0);
        }
    }

    /** Opens the lottery as the scanned shake link does. */
    private static Shake_Gif_Acitivity open() {
        // activityId 1 picks the seed activity; setup() takes the screen through create, start and
        // resume before returning it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shake_Gif_Acitivity.class).putExtra("activityId", "1");
        return Robolectric.buildActivity(Shake_Gif_Acitivity.class, intent).setup().get();
    }

    /** Shakes the phone: two accelerometer readings (a jolt of about 10 g) 100 ms apart, then the shake's 2.2 s of animation. */
    private static void shake(Shake_Gif_Acitivity lottery) {
        SensorManager sensors = (SensorManager) lottery.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (float x : new float[] {0, 100}) {
            try {
                Thread.sleep(100); // ShakeListener reads the wall clock
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Each reading goes to the registered listeners; z holds 9.8, the resting gravity,
            // while x jumps from 0 to 100.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
        }
        // Advances the paused main looper 2.3 s, a little past the animation, running every task
        // that falls due in that time.
        idle(2300);
    }

    /** The result panel counts down three seconds before it shows the prize letters. */
    private static void countdown(Shake_Gif_Acitivity lottery) {
        // The countdown text announces the prize info in 2 seconds; the 2.5 s idle then runs past
        // it.
        waitUntil("countdown", () -> "倒数2秒后展示中奖信息".equals(
                ((TextView) lottery.findViewById(R.id.tv_times)).getText().toString()));
        idle(2500);
        waitUntil("prize letters", () -> letter(lottery) != null);
    }

    private static void idle(long millis) {
        // Under Robolectric's paused looper, posted and delayed work runs only as this clock
        // advances; idleFor(0) runs just what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the result panel (AwardFragment), or null while none shows. */
    private static String result(Shake_Gif_Acitivity lottery) {
        View v = lottery.findViewById(R.id.tv_awarddetail);
        // Null while the panel's view isn't inflated, which the tests poll for.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The prize letter on the pager's current page, or null while none shows. */
    private static View letter(Shake_Gif_Acitivity lottery) {
        AllAwardFragment all = (AllAwardFragment) lottery.getSupportFragmentManager().findFragmentByTag("HaveAward");
        // The fragment, its pager and the adapter each stay null until the page is set up, so
        // polling returns null instead of throwing.
        if (all == null || all.vp == null || all.vp.getAdapter() == null) return null;
        // The page fragment at the pager's current index, whose view carries the prize texts.
        return all.allFragmentList.get(all.vp.getCurrentItem()).getView();
    }

    /** Taps the letter and confirms the prize. */
    private static void choose(View letter) {
        letter.findViewById(R.id.ll_letter).performClick();
        // The tap on the letter asks for confirmation through an alert; the positive button sends
        // the choice, and idle(0) runs what that posted.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否选择这项奖品？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    private List<JsonObject> draws() {
        return server.store().where("drawLogs", "memberId", 1);
    }

    /**
     * Adds a draw log for member 1 in activity 1 with state 0, not yet chosen; a chosen prize
     * later shows state 1, and a level-0 log is not offered as a win.
     */
    private JsonObject draw(int id, int prizeLv) {
        JsonObject log = new JsonObject();
        log.addProperty("id", id);
        log.addProperty("activityId", 1);
        log.addProperty("memberId", 1);
        log.addProperty("prizeLv", prizeLv);
        log.addProperty("state", 0);
        server.store().table("drawLogs").add(log);
        return log;
    }

    @Test
    public void aShakeWinsThePrizeIsChosenAndTheStoreCalled() {
        saveLogin("13800000001", "123456", true);
        // Forces a level-2 win.
        onlyPrize(2);
        Shake_Gif_Acitivity lottery = open();
        shake(lottery);
        waitUntil("prize letter", () -> letter(lottery) != null);
        View letter = letter(lottery);
        assertEquals("恭喜你摇中2等奖", text(letter, R.id.tv_yaozhongjidengjiang));
        assertEquals("请到示例便利店领奖\n示例路3号收银台", text(letter, R.id.tv_getawardaddress));
        // The letter tells the member that two more chances remain.
        assertEquals("提示还有2次机会", text(letter, R.id.tv_havemoretimes));
        assertEquals("13900000001", text(letter, R.id.tv_awardcallphone));
        // The server logs the draw with the level that was drawn.
        JsonObject log = draws().get(0);
        assertEquals(2, log.get("prizeLv").getAsInt());

        choose(letter);
        // Once the prize is chosen, the remaining-chances line hides and the log's state becomes
        // 1.
        waitUntil("chosen", () -> letter.findViewById(R.id.tv_havemoretimes).getVisibility() == View.INVISIBLE);
        assertEquals(1, log.get("state").getAsInt());
        // Tapping the letter of a chosen prize now opens the win records instead of asking again.
        letter.findViewById(R.id.ll_letter).performClick();
        assertEquals(ZhongJiangRecord_Activity.class.getName(),
                shadowOf(lottery).getNextStartedActivity().getComponent().getClassName());

        // With CALL_PHONE granted, the phone row starts a dial intent for the store's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        letter.findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(lottery).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000001"), dial.getData());
    }

    @Test
    public void afterTheLastDrawTheWinsAreOfferedToChooseFromThenTheChoiceShows() {
        saveLogin("13800000001", "123456", true);
        // Three draws are already logged: level 2, no prize, and level 3.
        draw(1, 2);
        draw(2, 0);
        JsonObject third = draw(3, 3);
        Shake_Gif_Acitivity lottery = open();
        shake(lottery);
        // With these logs, a shake reports that the member has already shaken and should pick a
        // prize.
        waitUntil("already drawn", () -> result(lottery) != null);
        assertEquals("您已经摇过了哟，赶紧选奖吧", result(lottery));
        countdown(lottery);
        AllAwardFragment all = (AllAwardFragment) lottery.getSupportFragmentManager().findFragmentByTag("HaveAward");
        // Only the two wins get pages; the level-0 draw is left out.
        assertEquals(2, all.vp.getAdapter().getCount());
        assertEquals("请选择奖品", text(letter(lottery), R.id.tv_havemoretimes));
        assertEquals("恭喜你摇中2等奖", text(letter(lottery), R.id.tv_yaozhongjidengjiang));
        // iv_next moves the pager to the level-3 page.
        all.iv_next.performClick();
        idle(0);
        assertEquals(1, all.vp.getCurrentItem());
        assertEquals("恭喜你摇中3等奖", text(letter(lottery), R.id.tv_yaozhongjidengjiang));
        choose(letter(lottery));
        waitUntil("chosen", () -> third.get("state").getAsInt() == 1);

        // A fresh screen for the same member now reports the prize as won and shows the level-3
        // choice.
        Shake_Gif_Acitivity again = open();
        shake(again);
        waitUntil("prize chosen", () -> result(again) != null);
        assertEquals("您已经中奖了，赶紧领奖吧！", result(again));
        countdown(again);
        assertEquals("中奖信息如下", text(letter(again), R.id.tv_havemoretimes));
        assertEquals("恭喜你摇中3等奖", text(letter(again), R.id.tv_yaozhongjidengjiang));
    }

    @Test
    public void noDrawsLeftGetsTheServersAnswer() {
        saveLogin("13800000001", "123456", true);
        // No prize can be drawn, and the activity allows a single draw.
        onlyPrize(0);
        activity.addProperty("drawTimes", 1);
        Shake_Gif_Acitivity lottery = open();
        shake(lottery);
        waitUntil("no prize", () -> result(lottery) != null);
        // The first draw finds nothing and the panel offers another try; the second shake gets the
        // server's refusal of a repeat.
        assertEquals("好可惜哦……,没有摇中任何产品……\n你可以再摇一次哦,丰厚奖品等你拿！", result(lottery));
        shake(lottery);
        waitUntil("no draws left", () -> "很抱歉，您已经参与过，不能重复摇奖哦！".equals(result(lottery)));
        // Only the first shake left a log.
        assertEquals(1, draws().size());
    }

    @Test
    public void aLinkOpensItLoggedOutToLoginAndAnEndedActivityIsRefused() {
        // The manifest's intent filter must map this view link to the lottery screen, which the
        // resolve checks.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mob.mall.example/ShakeToTo/?activityId=1"));
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(Shake_Gif_Acitivity.class.getName(), screen.activityInfo.name);
        // Logged out, the screen sends the user to login with type 4.
        Shake_Gif_Acitivity loggedOut = Robolectric.buildActivity(Shake_Gif_Acitivity.class, link).setup().get();
        Intent login = shadowOf(loggedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(4, login.getIntExtra("type", 0));

        saveLogin("13800000001", "123456", true);
        // A past end time makes a shake show the expired dialog and log no draw.
        activity.addProperty("endTime", "2016/12/31 23:59");
        Shake_Gif_Acitivity lottery = Robolectric.buildActivity(Shake_Gif_Acitivity.class, link).setup().get();
        shake(lottery);
        waitUntil("refused", () -> ShadowDialog.getLatestDialog() instanceof SingleButtonDialog);
        assertEquals("非常抱歉活动已经过期", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.hint_txt));
        assertEquals(0, draws().size());
    }
}
