/*
 * Shows a success page whose single action, tv_homepager, starts MainActivity with the int extra
 * "type" set to 4.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.MainActivity;
import com.example.mtw.R;

public class ComplainSubmitSuccess_Fragment extends Fragment implements View.OnClickListener {
    private void initView(View view) {
        view.findViewById(R.id.tv_homepager).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_homepager:
                // This only starts MainActivity; it does not finish the current activity.
                startActivity(new Intent(getActivity(), MainActivity.class).putExtra("type", 4));
                break;
            default:
                break;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.complainsubmitsuccess_activity, null);
        initView(view);
        return view;
    }
}
