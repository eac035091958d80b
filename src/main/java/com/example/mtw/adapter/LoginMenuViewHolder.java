/*
 * Holds the icon and text views of one LoginMenuAdapter row; buildHolder fills them after
 * construction.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class LoginMenuViewHolder {
    public ImageView iv_tubiao;
    public TextView tv_neirong;
    final LoginMenuAdapter adapter;

    public LoginMenuViewHolder(LoginMenuAdapter loginmenuadapter) {
        adapter = loginmenuadapter;
    }
}
