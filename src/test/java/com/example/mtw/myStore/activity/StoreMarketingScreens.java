package com.example.mtw.myStore.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;

/** What the marketing tests share: the logged-in store, its marketing menus, taps and list rows. */
abstract class StoreMarketingScreens extends MerchantScreens {
    JsonObject shop;

    @Before
    public void logInTheStore() {
        shop = logStoreIn("13800000001");
    }

    static void tap(Activity a, int id) throws ReflectiveOperationException {
        tap(a.findViewById(id));
    }

    /** The marketing menu, opened from the store's home. */
    static Activity_StoreMain_YinXiaoHuoDong marketing() throws Exception {
        Activity_Store_Main home = Robolectric.setupActivity(Activity_Store_Main.class);
        tap(home, R.id.ll_storeMain_yingxiao);
        return next(home, Activity_StoreMain_YinXiaoHuoDong.class);
    }

    /** The menu of gold activities and full return, opened from the marketing menu. */
    static Activity_StoreMain_yingxiaoHuodong goldMenu() throws Exception {
        Activity_StoreMain_YinXiaoHuoDong marketing = marketing();
        tap(marketing, R.id.ll_yingxiaoHuodong);
        return next(marketing, Activity_StoreMain_yingxiaoHuodong.class);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** Row i of a list as it shows, once the list has at least i + 1 rows. */
    static View row(AdapterView<?> list, int i) {
        waitUntil("row " + i, () -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    /** Taps item i of the swipe menu of row r. */
    static void menu(AdapterView<?> list, int r, int i) {
        ViewGroup row = (ViewGroup) row(list, r);
        ((ViewGroup) row.getChildAt(1)).getChildAt(i).performClick();
    }
}
