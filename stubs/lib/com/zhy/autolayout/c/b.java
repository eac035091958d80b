// Stand-in for the AutoLayout library (com.zhy.autolayout): small working replacement written from the app's calls.
// c.b is the short name the app uses for AutoLayoutHelper.AutoLayoutParams.
package com.zhy.autolayout.c;

import com.zhy.autolayout.a_2;

/** Layout params that carry auto layout info. */
public interface b {
    a_2 getAutoLayoutInfo();
}
