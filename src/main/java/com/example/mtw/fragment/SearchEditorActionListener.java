/*
 * Turns a search-box submit into a search: the trimmed text is wrapped in a Search_Option and sent
 * to the search detail screen, then the box loses focus.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.bean.Search_Option;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final Main_Fragment fragment;

    SearchEditorActionListener(Main_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isActionDone;
        // Either the keyboard's search action or an Enter key event triggers it; an empty keyword
        // is still sent.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String key_words = fragment.et_search.getText().toString().trim();

            Search_Option so = new Search_Option();
            so.setKeyWords(key_words);
            Intent intent = new Intent(fragment.getActivity(),
                    Search_Detail_Activity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("options", so);

            intent.putExtras(bundle);

            fragment.startActivity(intent);
            fragment.et_search.clearFocus();
            isActionDone = true;
        } else {
            isActionDone = false;
        }
        // Returning true marks the action as handled, so the editor takes no default step.
        return isActionDone;
    }
}
