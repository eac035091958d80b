/*
 * Makes a span of text in GuanzhuFragment open LoginActivity, with the extra "type" set to 3.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.mtw.activity.person.LoginActivity;

class LoginSpan extends ClickableSpan {
    final GuanzhuFragment fragment;

    LoginSpan(GuanzhuFragment guanzhuFragment) {
        fragment = guanzhuFragment;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class).putExtra("type", 3);
        // getActivity() is used both to build the intent and to start it, so the fragment must be
        // attached when the span is tapped.
        fragment.getActivity().startActivity(intent);
    }
}
