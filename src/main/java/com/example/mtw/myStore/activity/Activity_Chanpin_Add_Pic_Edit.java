/*
 * Shows a product's pictures in a horizontal RecyclerView with a large preview and an optional
 * description box. onCreate copies the pictures from Activity_Chanpin_Add.bitmapList, drops the
 * "+" entry and reads the "position" extra. After the views are built, it calls the click listener
 * for that position so the picture opens already selected. Tapping tv_add_miaoshu hides the button
 * and shows the description field.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_Chanpin_Add_Pic_Edit extends AutoLayoutActivity implements View.OnClickListener {

    public EditText et_miaoshu;
    PicEditAdapter adapter;
    ImageView imggeview;
    RecyclerView recyclerView;
    TextView title;
    /**
     * Local copy, so removing the placeholder does not change the shared list; the elements
     * themselves are shared.
     */
    List list = new ArrayList();
    View tv_add_miaoshu;
    View ll_miaoshu;
    private PicItemClickListener onItemClickListener = new PicEditItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.store_chanpin_add_pic_edit_layout);
        list.addAll(Activity_Chanpin_Add.bitmapList);
        // Drops the last element, which is assumed to be the "+" entry: [img, img, +] becomes
        // [img, img].
        if (list.contains(Activity_Chanpin_Add.btn_add_pic))
            list.remove(list.size() - 1);
        // Defaults to 0. It is read before initView but used only after the adapter and views
        // exist.
        position = getIntent().getIntExtra("position", 0);
        initView();
        // Selects the starting picture through the same listener that handles taps.
        onItemClickListener.onItemClick(position);
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        tv_add_miaoshu = findViewById(R.id.tv_add_miaoshu);
        tv_add_miaoshu.setOnClickListener(this);
        ll_miaoshu = findViewById(R.id.ll_miaoshu);
        title = (TextView) findViewById(R.id.title);
        imggeview = (ImageView) findViewById(R.id.iv_big);
        et_miaoshu = (EditText) findViewById(R.id.et_miaoshu);
        et_miaoshu.addTextChangedListener(new DescriptionTextWatcher(this));

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_horizontal);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new PicEditAdapter(this, this, list);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
    }

    private int position;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_miaoshu:
                // Only the button hides and the description row appears; the change is not
                // reversed here.
                tv_add_miaoshu.setVisibility(View.GONE);
                ll_miaoshu.setVisibility(View.VISIBLE);
                break;
        }
    }
}
