/*
 * Follows the member-message flow from the marketing hub: the message history, composing with its
 * checks, pushing to the store's followers, and deleting a message. The history screen is kept as
 * an ActivityController so it can be paused and resumed to reload once the compose screen closes.
 * Checks are made both on the rendered rows and in the server's pushMessages and messages records.
 */
package com.example.mtw.myStore.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.example.mtw.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Member messages: the history, selecting and deleting, composing within the limits and pushing to the members. */
@RunWith(RobolectricTestRunner.class)
public class MemberMessageTest extends StoreMarketingScreens {

    @Test
    public void aMessageIsComposedPushedToTheFollowersAndDeletedFromTheHistory() throws Exception {
        Activity_StoreMain_YinXiaoHuoDong marketing = marketing();
        tap(marketing, R.id.sendmessageLayout);
        // Built from the intent that the hub tap started, and kept as a controller for the pause
        // and resume later on.
        ActivityController<Activity_Message_Member> history = Robolectric.buildActivity(Activity_Message_Member.class,
                started(marketing, Activity_Message_Member.class)).setup();
        ListView rows = (ListView) history.get().findViewById(R.id.message_member);
        // Row 0 of the history holds the seeded title.
        assertEquals("周末特惠", text(row(rows, 0), R.id.tv_messagetittle));

        tap(history.get(), R.id.btn_message_member);
        Activity_MessageToMember_Detail compose = next(history.get(), Activity_MessageToMember_Detail.class);
        type(compose, R.id.et_biaoti, "会员日");
        tap(compose, R.id.btn_sendmessage);
        // A title on its own is refused as incomplete.
        assertEquals("请填写完整推送消息", lastToast());
        type(compose, R.id.et_biaoti, "会员日到店全场八折，积分翻倍，还有精美礼品相送，欢迎各位新老会员光临本店！");
        // The field cuts the long title to 30 characters.
        assertEquals(30, text(compose, R.id.et_biaoti).length());
        type(compose, R.id.et_neirong, "本周六会员日，到店消费即享八折。");
        tap(compose, R.id.btn_sendmessage);
        waitUntil("pushed", () -> dialog() != null && dialog().findViewById(R.id.ll_sendmessage_diaolog) != null);
        // The push is stored with id 3 and delivered as one message per follower, found by its
        // title.
        JsonObject pushed = server.store().byId("pushMessages", 3);
        assertEquals("本周六会员日，到店消费即享八折。", pushed.get("content").getAsString());
        List<JsonObject> inbox = server.store().where("messages", "title", pushed.get("title").getAsString());
        assertEquals(2, inbox.size()); // the store's two followers
        dialog().findViewById(R.id.ll_sendmessage_diaolog).performClick();
        waitUntil("compose closed", compose::isFinishing);

        // Pausing and resuming the history reloads it, so it shows three rows with the pushed
        // message first.
        history.pause().resume();
        waitUntil("pushed message shown", () -> rows.getAdapter().getCount() == 3
                && pushed.get("title").getAsString().equals(text(row(rows, 0), R.id.tv_messagetittle)));
        // After tv_close, the last row, which holds message 1, is ticked and deleted, which leaves
        // two rows and removes the record from the server.
        tap(history.get(), R.id.tv_close);
        tap(row(rows, 2).findViewById(R.id.cb_delete));
        tap(history.get(), R.id.delete);
        waitUntil("deleted", () -> rows.getAdapter().getCount() == 2);
        assertNull(server.store().byId("pushMessages", 1));
    }
}
