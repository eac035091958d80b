/*
 * Handles a pick from the store dropdown. It fills the field with phone(name), puts the cursor at
 * the end and passes the chosen map to getZengsongDuiXiangMessage. isNeedLoad stays false around
 * these calls and is set back to true at the end.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class StoreSuggestionClickListener implements AdapterView.OnItemClickListener {
    private final StoreSearchResponseListener listener;

    StoreSuggestionClickListener(StoreSearchResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.activity.isNeedLoad = false;
        // The cast holds because the adapter built in StoreSearchResponseListener holds
        // Map<String, String> rows.
        Map<String, String> map = (Map<String, String>) parent.getItemAtPosition(position);
        listener.et_zengsongduixiang.setText(map.get("phone") + "(" + map.get("name") + ")");
        listener.et_zengsongduixiang.setSelection(listener.et_zengsongduixiang.getText().toString().length());
        listener.activity.getZengsongDuiXiangMessage(map);
        listener.activity.isNeedLoad = true;
    }
}
