/*
 * Shows product search results, filtered by the Search_Option passed in the "options" extra, in a
 * grid inside a scroll view. downData turns the options into a POST to the search URL and hands
 * the request to a waiting dialog, while getSpollish separately fetches the category tree that the
 * filter popup needs. Tapping search resets every filter to the new keywords alone, and tapping
 * the filter bar opens a full-screen popup whose grid listeners share the selection fields of this
 * activity. Listener objects built with this activity handle the replies, the scroll touches and
 * the search box events.
 */
package com.example.mtw.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.ExchangeItemAdapter2;
import com.example.mtw.adapter.ExchangeListAdapter;
import com.example.mtw.adapter.HighlightNameAdapter;
import com.example.mtw.adapter.StatusNameAdapter;
import com.example.mtw.bean.CategoryBean;
import com.example.mtw.bean.TopCategory;
import com.example.mtw.bean.ExchangeForm;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Search_Detail_Activity extends AppCompatActivity implements View.OnClickListener   {

	private View main_list;
	GridView gv_sumExchange;
	ExchangeItemAdapter2 adapter;
	EditText et_search;
	Search_Option options;
	private ImageView iv_search;
	ScrollView mSv;
	PopupWindow popupWindow;
	private View rl_main_list;
	/**
	 * Top-level categories for the filter popup; the popup shows only a toast while this is empty.
	 */
	List<TopCategory> data=new ArrayList<TopCategory>();//分类
	List<ExchangeForm> Exchangge_data=new ArrayList<ExchangeForm>();
	WaitingDialog waitingDialog;
	private JsonObjectRequest request_result;

	/**
	 * The same list instance is given to the grid adapter in initView.
	 */
	List<ExchangeProductItem> result_data=new ArrayList<ExchangeProductItem>();
	boolean isLoading=false;
	boolean isCanLoading=false;
	/**
	 * Filter selections shared with the popup listeners; showSpollishPopupWindow resets them to
	 * the first entry of each list on every opening.
	 */
	int duihuan_position=1;//兑换方式
	int type_position=0;//分类
	int erji_position=0;//二级分类
	int three_position=0;//三级分类
	boolean isCanLoadMore=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_detail_activity);
		getSupportActionBar().hide();
		// The Search_Option is read from a Serializable extra, so the activity works on its own
		// copy of the caller's options.
		options=(Search_Option) getIntent().getExtras().getSerializable("options");
		initView();
		et_search.setText(options.getKeyWords());
		downData();

		wirteastrict();
		clickgvitemview();
		getSpollish();
	}

	private void clickgvitemview(){
		mSv.setOnTouchListener(new DetailScrollTouchListener(this));

	}
	final void downData(){
		// A new dialog is made on each call, and onDestroy dismisses only the latest.
		waitingDialog=new WaitingDialog(this);
		Map<String, Object> map = new HashMap<String, Object>();
		// The server page number is one more than the stored index: an index of 0 is sent as "1".
		map.put("pageIndex", ""+(options.getPageIndex()+1) );
		map.put("exchangeType", options.getType());
		map.put("oneLevelCategoryID", options.getProductClass())  ;
		map.put("twoLevelCategoryID",options.getProductClass_Two());
		map.put("threeLevelCategoryID",options.getProductClass_Three());
		map.put("title",  options.getKeyWords());
		map.put("isRecommend",options.getIsRecommend());
		JSONObject object = new JSONObject(map);
		// The error listener gets the dialog as well, unlike the other requests in this class.
		request_result=new JsonObjectRequest(Method.POST, ServerUrls.Search_Url, object, new SearchResultListener(Search_Detail_Activity.this), new VolleyErrorListener(Search_Detail_Activity.this,waitingDialog));
		// The request is not added to the queue here; it is given to the dialog through
		// setRequest, and neither happens once the activity is finishing.
		if(!isFinishing()){
			waitingDialog.setRequest(request_result).show();
		}
	}

	private void initView(){
		rl_main_list=findViewById(R.id.rl_main_list);
		main_list=findViewById(R.id.main_list);
		gv_sumExchange=(GridView) findViewById(R.id.gv_sumExchange);
		adapter=new ExchangeItemAdapter2(this, result_data);
		gv_sumExchange.setAdapter(adapter);
		mSv=(ScrollView) findViewById(R.id.sv);
		((ImageView)findViewById(R.id.iv_back)).setOnClickListener(this);
		et_search=(EditText) findViewById(R.id.et_search);
		iv_search=(ImageView) findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);
		rl_main_list.setOnClickListener(this);
		TextView tv_empty=(TextView) findViewById(R.id.tv_empty);
		// The empty view shows when result_data holds no items.
		gv_sumExchange.setEmptyView(tv_empty);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_search:

				// A fresh search drops every category, exchange type and recommend filter and goes
				// back to the first page, keeping only the typed keywords.
				options.setPageIndex(0);
				String keyWords=et_search.getText().toString().trim();
				options.setKeyWords(keyWords);
				options.setProductClass_Two(0);
				options.setProductClass(0);
				options.setProductClass_Three(0);
				options.setPageIndex(0);
				options.setType(0);
				options.setIsRecommend(0);
				downData();
				break;
			case R.id.rl_main_list:
				et_search.clearFocus();
				showSpollishPopupWindow(v);
				break;
			default:
				break;
		}

	}
	@SuppressWarnings("deprecation")
	private void showSpollishPopupWindow(View v){
		// Opening assumes Exchangge_data is not empty and that the first top category has at least
		// one second-level entry, since the defaults read index 0 of each.
		if(data.size()!=0){
			type_position=data.get(0).getId();//一级分类id
			duihuan_position=Exchangge_data.get(0).getExchangeID();
			erji_position=data.get(0).getTwoLevelList().get(0).getId();///二级分类
			View popupView=getLayoutInflater().inflate(R.layout.main_list_popup_view, null);
			((TextView)popupView.findViewById(R.id.tv_firstTitle)).setText("兑换形式");
			((TextView)popupView.findViewById(R.id.tv_secondTitle)).setText("类别选择");
			LinearLayout ll_erjiType=((LinearLayout)popupView.findViewById(R.id.ll_erjiType));
			ll_erjiType.setVisibility(View.VISIBLE);
			((TextView)popupView.findViewById(R.id.tv_ThridTitle)).setText("二级分类");
			((FrameLayout)popupView.findViewById(R.id.frame_exchange)).setOnClickListener(new PopupDismissClickListener(this));
			GridView gv_spollish_duihuan=(GridView) popupView.findViewById(R.id.gv_spollish_duihuan);
			GridView gv_spollish_type=(GridView) popupView.findViewById(R.id.gv_spollish_type);
			GridView gv_erjiType=(GridView) popupView.findViewById(R.id.gv_spollish_Erji);
			TextView sure=(TextView) popupView.findViewById(R.id.tv_sure);


			// The second-level entries go into their own list, which is handed both to the adapter
			// and to the first-level click listener together with that adapter.
			List<CategoryBean> List_B_b=new ArrayList<CategoryBean>();
			List_B_b.addAll(data.get(0).getTwoLevelList());//得到二级分类
			StatusNameAdapter adapter_b_b=new StatusNameAdapter(this,List_B_b);
			gv_erjiType.setAdapter(adapter_b_b);

			gv_erjiType.setOnItemClickListener(new SecondLevelItemClickListener(this, gv_erjiType));

			sure.setOnClickListener(new FilterConfirmClickListener(this));
			((TextView)popupView.findViewById(R.id.tv_reset)).setOnClickListener(new FilterResetClickListener(this, gv_spollish_duihuan, gv_spollish_type));
			gv_spollish_duihuan.setAdapter(new ExchangeListAdapter(this, Exchangge_data));
			gv_spollish_type.setAdapter(new HighlightNameAdapter(this, data));
			gv_spollish_duihuan.setOnItemClickListener(new ExchangeItemClickListener(this, gv_spollish_duihuan));
			gv_spollish_type.setOnItemClickListener(new FirstLevelItemClickListener(this, ll_erjiType, gv_spollish_type, List_B_b, adapter_b_b, gv_erjiType));
			popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			popupWindow=new PopupWindow(popupView,ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT);
			// 设置PopupWindow可获得焦点
			popupWindow.setFocusable(true);
			// 设置PopupWindow外部区域可触摸
			popupWindow.setOutsideTouchable(true);
			// A background drawable is set because older PopupWindow versions do not dismiss on
			// outside touches or Back without one.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			// It is anchored under the filter bar, whatever view was tapped.
			popupWindow.showAsDropDown(rl_main_list);
		}else {
			ToastManager.showToast("请稍后....");
		}

	}

	/**书写规则*/
	private void wirteastrict(){
		et_search.setOnFocusChangeListener(new SearchHintFocusListener(this));

		et_search.addTextChangedListener(new SearchTextWatcher(this));

		et_search.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	public void getSpollish(){

		HashMap<String, Object> map = new HashMap<String, Object>();

		JSONObject object = new JSONObject(map);

		// Posts an empty JSON object to the classify URL; unlike downData it is queued directly,
		// with no waiting dialog.
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, ServerUrls.Classify_Url, object, new SearchResponseListener(Search_Detail_Activity.this), new VolleyErrorListener(Search_Detail_Activity.this));

		MyApplication.getmQueue().add(request);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a showing dialog from outliving the activity's window.
		if(waitingDialog!=null){
			waitingDialog.dismiss();
		}
	}

}
