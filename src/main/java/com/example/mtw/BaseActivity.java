package com.example.mtw;

import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Base of the plain screens (activity/Beside_Activity, activity/person/XiaXianList_Activity):
 * an AutoLayout (AppCompat) activity.
 */
public class BaseActivity extends AutoLayoutActivity {
}
