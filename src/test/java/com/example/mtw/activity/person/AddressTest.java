/*
 * Exercises the delivery address screens against the test server for two seed members. The list
 * screen starts the edit screen for a result. The tests open that requested intent themselves,
 * save, then feed the result back so the list reloads. They check both the rows shown and the
 * stored addresses table.
 */
package com.example.mtw.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.MainActivity;
import com.example.mtw.WithShopServer;
import com.example.mtw.R;
import com.example.mtw.activity.OrderTestBase;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The delivery addresses: list, add with the region picker, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends OrderTestBase {

    private AddressManager_Activity addresses(String mobile, String password) {
        saveLogin(mobile, password, true);
        AddressManager_Activity a = open(AddressManager_Activity.class, new Intent());
        ListView list = a.findViewById(R.id.lv_address);
        // Waits for the first load so that rows can be read.
        waitUntil("addresses", () -> list.getAdapter().getCount() > 0);
        return a;
    }

    /** Saves the edit screen and hands its result back to the list, which reloads. */
    private static void save(CreateAddress_Activity edit, AddressManager_Activity list, int rows) {
        // share is the id of the edit screen's save control.
        tap(edit.findViewById(R.id.share));
        waitUntil("saved", () -> edit.isFinishing());
        // Robolectric doesn't pass results between these screens by itself, so the list's own
        // request intent is answered with result code 1 and no data.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 1, null);
        ListView lv = list.findViewById(R.id.lv_address);
        // The expected count lets the wait tell the reloaded list apart from the old one.
        waitUntil("reloaded", () -> lv.getAdapter().getCount() == rows);
    }

    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() {
        open(MainActivity.class, new Intent()); // a fresh start, which fetches the region tree the picker shows
        waitUntil("the start's requests answered", WithShopServer::answered);
        AddressManager_Activity a = addresses(MOBILE, "123456");
        ListView list = a.findViewById(R.id.lv_address);
        assertEquals("张三", text(row(list, 0).findViewById(R.id.tv_addressManager_Name)));
        // The seed member's first address is the default.
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.checkBox)).isChecked());

        tap(a.findViewById(R.id.btn_toCreateAddress));
        CreateAddress_Activity add = open(CreateAddress_Activity.class, shadowOf(a).peekNextStartedActivityForResult().intent);
        ((TextView) add.findViewById(R.id.create_address_et_name)).setText("王小二");
        ((TextView) add.findViewById(R.id.create_address_et_address)).setText("幸福路2号");
        ((TextView) add.findViewById(R.id.create_address_et_phone_num)).setText("13900000009");
        tap(add.findViewById(R.id.create_address_et_area));
        // The picker's confirm button is found by its label in the dialog's view tree; confirming
        // at once gives the region with code 110101.
        Button confirm = findButton(dialog().getWindow().getDecorView(), "确定");
        confirm.performClick();
        assertEquals("北京市北京市东城区", text(add, R.id.create_address_et_area));
        // The seed member has two addresses, so the new one becomes the third row.
        save(add, a, 3);
        JsonObject added = server.store().table("addresses").get(server.store().table("addresses").size() - 1);
        // The stored full address is the region text followed by the street, and a new address
        // isn't the default.
        assertEquals(List.of("王小二", "110101", "北京市北京市东城区幸福路2号", "0"), List.of(added.get("receiver").getAsString(),
                added.get("areaCode").getAsString(), added.get("fullAddress").getAsString(), added.get("isDefault").getAsString()));

        // Row 2 is the address just added; its edit screen comes back with the region filled in.
        tap(row(list, 2).findViewById(R.id.iv_address_edit));
        CreateAddress_Activity edit = open(CreateAddress_Activity.class, shadowOf(a).peekNextStartedActivityForResult().intent);
        assertEquals("北京市北京市东城区", text(edit, R.id.create_address_et_area));
        ((TextView) edit.findViewById(R.id.create_address_et_name)).setText("王小三");
        save(edit, a, 3);
        // Reads the object fetched above, expecting the server to update that same row.
        assertEquals("王小三", added.get("receiver").getAsString());

        // Ticking the checkbox makes the new address the default and clears the flag on address 1.
        row(list, 2).findViewById(R.id.checkBox).performClick();
        waitUntil("default", () -> added.get("isDefault").getAsInt() == 1);
        assertEquals(0, server.store().byId("addresses", 1).get("isDefault").getAsInt());

        // Row 1 is address 2; deletion goes through a confirm dialog.
        row(list, 1).findViewById(R.id.iv_address_delete).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        waitUntil("deleted", () -> "删除成功".equals(lastToast()));
        assertNull(server.store().byId("addresses", 2));
        waitUntil("reloaded", () -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void theLastAddressStays() {
        AddressManager_Activity a = addresses("13800000002", "222222");
        ListView list = a.findViewById(R.id.lv_address);
        // Member 2 has a single address, so deletion is refused with a toast and the row stays.
        row(list, 0).findViewById(R.id.iv_address_delete).performClick();
        assertEquals("仅有一个收获地址，不能删除哦！！！", lastToast());
        assertEquals(1, server.store().where("addresses", "memberId", 2).size());
    }

    /**
     * Depth-first search for the first Button whose text equals label; returns null when none
     * matches.
     */
    private static Button findButton(android.view.View v, String label) {
        if (v instanceof Button && label.equals(((Button) v).getText().toString())) {
            return (Button) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                Button b = findButton(((android.view.ViewGroup) v).getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }
}
