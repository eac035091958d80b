// Stand-in for the AutoLayout library (com.zhy.autolayout): small working replacement written from the app's calls.
// c.a is the short name the app uses for AutoLayoutHelper.
package com.zhy.autolayout.c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.a_2;

/** Helper a layout owns; sizes are used as written (no design-size scaling), so adjustChildren does nothing. */
public class a {
    public a(ViewGroup host) {
    }

    public void adjustChildren() {
    }

    public static a_2 getAutoLayoutInfo(Context context, AttributeSet attrs) {
        return new a_2();
    }
}
