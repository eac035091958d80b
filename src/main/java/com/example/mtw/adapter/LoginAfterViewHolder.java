/*
 * Holds the label and icon views of one LoginAfterAdapter row, plus a reference back to that
 * adapter.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 描述 : 登陆之后的点点点
 */
public class LoginAfterViewHolder {
    public TextView tv_neirong;
    public ImageView iv_tubiao;
    final LoginAfterAdapter loginAfterAdapter;
    public LoginAfterViewHolder(LoginAfterAdapter loginAfterAdapter) {
        this.loginAfterAdapter=loginAfterAdapter;
    }
}
