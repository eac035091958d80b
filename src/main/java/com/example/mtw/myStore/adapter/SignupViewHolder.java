/*
 * Holds one signup row's name, phone and state views, looked up once when
 * SignupAdapter.buildHolder creates the holder; the name view comes from R.id.tv_cname.
 */
package com.example.mtw.myStore.adapter;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

class SignupViewHolder {

    TextView tv_name;
    TextView tv_phone;
    TextView tv_status;
    final SignupAdapter adapter;

    SignupViewHolder(SignupAdapter adapter, View v) {
        this.adapter = adapter;
        tv_name = (TextView) v.findViewById(R.id.tv_cname);
        tv_phone = (TextView) v.findViewById(R.id.tv_phone);
        tv_status = (TextView) v.findViewById(R.id.tv_status);
    }


}
