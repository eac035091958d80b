/*
 * Lists nearby stores around the coordinates held in Weixing_Fragment's static fields, both when
 * the fragment is created and each time it becomes visible again. Each load shows a
 * non-cancellable waiting dialog and hands the response to BesideListResponseListener, together
 * with this fragment and that dialog. The adapter is bound once to the data list.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.example.mtw.R;
import com.example.mtw.adapter.BesideStoreAdapter;
import com.example.mtw.bean.NearbyStore;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.List;

public class Beside_List_Fragment extends Fragment {

    List<NearbyStore> data = new ArrayList<>();
    BesideStoreAdapter adapter;
    TextView tv_empty;
    /**
     * Radius used only for the first load; later loads read Weixing_Fragment.area.
     */
    private int area = 100;

    private void downData(int area) {
        WaitingDialog dialog = new WaitingDialog(getActivity());
        dialog.setCancelable(false);

        double x = Weixing_Fragment.locationX;
        double y = Weixing_Fragment.locationY;
        // x, y and the radius are turned into strings and filled into the URL template in that
        // order.
        String url = String.format(ServerUrls.Beside_Store_Url, x + "", y + "", area + "");
        StringRequest stringRequest = new StringRequest(url,
                new BesideListResponseListener(Beside_List_Fragment.this, dialog),
                new VolleyErrorListener(getActivity(), dialog));
        // The request is handed to the dialog here, not added to a queue directly.
        dialog.setRequest(stringRequest).show();

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.beside_list_fragment, null);
        ListView lv = (ListView) view.findViewById(R.id.beside_list_lv);
        adapter = new BesideStoreAdapter(getActivity(), data);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        lv.setAdapter(adapter);

        downData(area);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-fetches when the fragment is shown after being hidden, so it picks up the current
        // location and radius in Weixing_Fragment.
        if (!hidden) {
            downData(Weixing_Fragment.area);
        }
    }
}
