/*
 * Turns the search action in FenleiFragment's search field into a launch of Search_Detail_Activity
 * that carries the typed keywords.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.bean.Search_Option;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    final FenleiFragment fragment;

    SearchEditorActionListener2(FenleiFragment fenleiFragment) {
        fragment = fenleiFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Either the IME search action or the Enter key qualifies. The event can be null for IME
        // actions, so the null check comes before the key-code test.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
            // The trimmed text is sent as it is. A blank field gives empty keywords instead of
            // being skipped.
            String keyWords = fragment.et_search.getText().toString().trim();
            Search_Option sObj = new Search_Option();
            sObj.setKeyWords(keyWords);
            Intent intent = new Intent(fragment.getActivity(), Search_Detail_Activity.class);
            Bundle bundle = new Bundle();
            // The options travel as a Serializable extra named "options".
            bundle.putSerializable("options", sObj);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
            fragment.et_search.clearFocus();
            // Returning true marks the action as handled. Other actions return false and are left
            // to default handling.
            return true;
        }
        return false;
    }
}
