/*
 * Inflates the shakefragment layout for the shake screen's idle state; with a null parent, the
 * root's layout params are not applied.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.mtw.R;

public class ShakeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shakefragment,null);
    }
}
