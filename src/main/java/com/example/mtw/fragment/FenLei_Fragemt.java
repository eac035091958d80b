/*
 * Shows a category page. On first creation it inflates and caches its view, posts to the
 * three-level category URL behind a waiting dialog, and registers a pre-draw listener.
 * FenleiDataListener and FenleiPreDrawListener both receive this fragment. initView later binds a
 * FenleiAdapter built from the fragment. On every resume a badge shows how many new message ids
 * are stored.
 */
package com.example.mtw.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.R;
import com.example.mtw.bean.CategoryBean;
import com.example.mtw.bean.TopCategory;
import com.example.mtw.bean.TopCategoryResponse;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.List;

public class FenLei_Fragemt extends Fragment implements View.OnClickListener {

    List<CategoryBean> listData = new ArrayList<>();
    private WindowManager wm;
    Rect outRect;
    private View view;
    private TextView tv_news_count;
    boolean isMeasured;
    private FenleiAdapter adapter;
    private ImageView main_list;
    private ViewTreeObserver viewTreeObserver;
    private ListView lv_listview;
    private ListView fl_add;

    TopCategoryResponse bean;
    List<TopCategory> list = new ArrayList<>();

    private JsonObjectRequest request;
    private void downData() {
        WaitingDialog dialog = new WaitingDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        // POST with a null body; the dialog cannot be closed by touching outside it, and it holds
        // the request.
        request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetThreeLevel, null, 
                        new FenleiDataListener(this, dialog), new VolleyErrorListener(getActivity(), dialog));
        dialog.setRequest(request).show();
    }

    final void initView(TopCategoryResponse bean) {
        // Returns early if onCreateView has not built the view yet, since main_list and
        // lv_listview would still be null.
        if (view == null) return;
        // The bean argument is not passed on; the adapter receives only the fragment.
        adapter = new FenleiAdapter(FenLei_Fragemt.this);
        main_list.setOnClickListener(this);
        lv_listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused on later calls, so downData and the pre-draw listener
        // run only on first creation.
        if (view == null) {
            wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            outRect = new Rect();
            view = inflater.inflate(R.layout.fenleinew_fragment, null);
            main_list = (ImageView) view.findViewById(R.id.main_list);
            main_list.setImageResource(R.mipmap.person_message);
            tv_news_count = (TextView) view.findViewById(R.id.tv_news_count);
            lv_listview = (ListView) view.findViewById(R.id.lv_listview);
            fl_add = (ListView) view.findViewById(R.id.fl_add);

            downData();
            viewTreeObserver = view.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(new FenleiPreDrawListener(FenLei_Fragemt.this));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view must be detached from its old parent before onCreateView returns it
        // again, because a view that has a parent cannot be added to another container.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view); //移除当前view
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The badge is hidden for zero ids, shows the count for 1 to 99, and shows "99+" above
        // that, e.g. 120 ids shows "99+". tv_news_count is set in onCreateView, which runs before
        // onResume.
        int size = AppPrefs.getNewMsgIds().size();
        if (size < 1) {
            tv_news_count.setVisibility(View.GONE);
        } else {
            tv_news_count.setVisibility(View.VISIBLE);
            tv_news_count.setText(size > 99 ? "99+" : String.valueOf(size));
        }
    }
}
