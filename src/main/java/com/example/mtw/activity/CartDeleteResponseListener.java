/*
 * Handles the server reply to a cart deletion for GouwucheFragment, branching on the reply's code
 * field. On 00 it lowers the stored cart count, removes the checked items from the list, resets
 * the totals, and refreshes the list and MainActivity's badge. Code 99 goes to BusyErrorHandler.
 * NotLoggedIn signs out and opens MainActivity, then LoginActivity. Any other code shows the
 * server's msg.
 */
package com.example.mtw.activity;

import android.content.Intent;

import com.example.mtw.MainActivity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ToastManager;

import org.json.JSONObject;

class CartDeleteResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    private final GouwucheFragment fragment;
    private final int finalCount;

    CartDeleteResponseListener(GouwucheFragment fragment,
                               int finalCount) {
        this.fragment = fragment;
        this.finalCount = finalCount;
    }

    @Override
    public void onResponse(Object volleyRequest, JSONObject response) {
        String code = response.optString("code");
        if (code.equals("00")) {
            // Saves the stored count minus finalCount. For example, 5 in the cart with 2 deleted
            // saves 3, and that saved value then feeds setGouWuCheCount.
            AppPrefs.saveCartCount(fragment.context,
                    AppPrefs.getCartCount(fragment.context) - finalCount);
            for (int i = 0; i < fragment.checkData.size(); i++) {
                fragment.data.remove(fragment.checkData.get(i));
            }
            // Cleared only after the loop, because the loop reads checkData to know which rows to
            // remove from data.
            fragment.checkData.clear();

            // 清空数据
            fragment.gouwuche_count.setText("0");
            fragment.gouwuche_AllCash.setText("0");
            fragment.gouwuche_AllJinbi.setText("0");

            // 刷新界面
            fragment.lv_gouwuche.notifyRefreshSuccess();
            fragment.adapter.notifyDataSetChanged();
            ToastManager.showToast("删除成功");
            ((MainActivity) fragment.getActivity())
                    .setGouWuCheCount(AppPrefs.getCartCount(fragment.context));
            if (fragment.cb_all.isChecked()) {
                fragment.cb_all.setChecked(false);
            }
        } else if (code.equals("99")) {
            BusyErrorHandler.code99(response.optString("msg"));
        } else if (code.equals("NotLoggedIn")) {
            AppPrefs.loginOut();
            ToastManager.showToast("登录已失效，请重新登录");
            fragment.startActivity(new Intent(fragment.getActivity(),
                    MainActivity.class).putExtra("type", 1));
            fragment.startActivity(new Intent(fragment.getActivity(),
                    LoginActivity.class).putExtra("type", 1));
        } else {
            ToastManager.showToast(response.optString("msg"));
        }
    }
}
