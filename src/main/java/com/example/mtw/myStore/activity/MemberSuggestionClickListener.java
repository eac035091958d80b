/*
 * Handles a pick from the member drop-down. It writes phone(name) into the recipient field, moves
 * the cursor to the end and passes the chosen map to getZengsongDuiXiangMessage.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class MemberSuggestionClickListener implements AdapterView.OnItemClickListener {
    final MemberSearchResponseListener parent;

    MemberSuggestionClickListener(MemberSearchResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.parent.activity.isNeedLoad = false;
        // Here parent is the AdapterView argument, which shadows the field of the same name; the
        // field is reached through this.parent.
        Map<String, String> mapz = (Map) parent.getItemAtPosition(position);
        this.parent.et_zengsongduixiang.setText(((String) mapz.get("phone")) + "(" + ((String) mapz.get("name")) + ")");
        this.parent.et_zengsongduixiang.setSelection(this.parent.et_zengsongduixiang.getText().toString().length());
        this.parent.activity.getZengsongDuiXiangMessage(mapz);
        this.parent.activity.isNeedLoad = true;
    }
}
