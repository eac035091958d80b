package com.example.mtw.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.activity.person.Activity_XiaoFeiQuanFan_List;

import com.example.mtw.WithShopServer;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the order and payment tests share: member 1 logged in, screens, dialogs, clicks. */
public abstract class OrderTestBase extends WithShopServer {
    protected static final String MOBILE = "13800000001";

    protected JsonObject member() {
        return server.store().member(MOBILE);
    }

    protected JsonObject order(int id) {
        return server.store().byId("orders", id);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Builds the screen that an activity started last (the intent it started), or fails. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + screen.getSimpleName() + ", but " + intent);
        }
        return open(screen, intent);
    }

    protected static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    protected static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The dialog shown last, once it shows. */
    protected static Dialog dialog() {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** A list's row as its adapter binds it. */
    protected static View row(AdapterView<?> list, int position) {
        Adapter a = list.getAdapter();
        a = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
        return a.getView(position, null, list);
    }

    /** A store's consumption-rebate list, member 1 logged in, once it shows its products. */
    protected Activity_XiaoFeiQuanFan_List rebateList(String storeId) {
        saveLogin(MOBILE, "123456", true);
        Activity_XiaoFeiQuanFan_List list = open(Activity_XiaoFeiQuanFan_List.class, new Intent().putExtra("storeId", storeId));
        ListView products = list.findViewById(R.id.my_listview);
        waitUntil("products", () -> products.getAdapter().getCount() > 0);
        return list;
    }

    /** A store's consumption-rebate list, its first product ticked, on to the order confirmation. */
    protected CreateOrder_Activity rebateOrder(String storeId) {
        Activity_XiaoFeiQuanFan_List list = rebateList(storeId);
        row(list.findViewById(R.id.my_listview), 0).findViewById(R.id.ll_citem).performClick();
        tap(list.findViewById(R.id.tv_jiesuan));
        CreateOrder_Activity a = next(list, CreateOrder_Activity.class);
        waitUntil("addresses", () -> text(a, R.id.tv_cname).length() > 0);
        return a;
    }

    /** The list of the tab whose fragment has this class, once it shows rows. */
    protected static ListView tab(AppCompatActivity a, Class<? extends Fragment> page) {
        ListView[] list = new ListView[1];
        waitUntil(page.getSimpleName(), () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    ListView l = f.getView().findViewById(R.id.lv_jinbi_detail);
                    list[0] = l != null ? l : f.getView().findViewById(R.id.lv_order_weifukuan);
                }
            }
            return list[0] != null && count(list[0]) > 0;
        });
        return list[0];
    }

    protected static int count(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Each row's text in the view with this id. */
    protected static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) out.add(text(row(list, i).findViewById(id)));
        return out;
    }

    /** Balance and gold ticked on the settlement screen, pay, then the pay password. */
    protected static void payByBalance(Settlement_Order_Activity a, String password) {
        tap(a.findViewById(R.id.rb_jinbiZhifu));
        tap(a.findViewById(R.id.cb_yuePay));
        tap(a.findViewById(R.id.btn_toZhifu));
        payWith(password);
    }

    /** Types the pay password into the pay dialog and pays. */
    protected static void payWith(String password) {
        Dialog d = dialog();
        ((TextView) d.findViewById(R.id.et_DialogPsw)).setText(password);
        tap(d.findViewById(R.id.tv_Dialog_pay));
    }
}
