/*
 * Shows a category page: a row of seven top-level category tabs, a list of the selected tab's
 * second-level entries, a search box and a message icon with an unread badge. onCreateView
 * inflates the layout once, caches it in view and starts the POST request in downData, whose
 * success listener also receives the waiting dialog. initView fills the tabs and list from a
 * TopCategoryResponse and registers the tab listeners, so tab clicks reach onClick only after it
 * has run. onClick then swaps the contents of listData in place and notifies the shared adapter,
 * and onResume refreshes the badge each time the page returns.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.R;
import com.example.mtw.activity.MessageActivity;
import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.adapter.CategoryFirstAdapter;
import com.example.mtw.bean.CategoryBean;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.bean.TopCategoryResponse;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类card
 * 
 */
public class FenleiFragment extends Fragment implements View.OnClickListener{
	
	/**
	 * View
	 */
	private View view;
	/**
	 * 标题栏跳转到消息页
	 */
	private ImageView main_list;
	/**
	 * 消息图标数字
	 */
	private TextView tv_news_count;
	/**
	 * 第一个一级分类
	 */
	private TextView tv_fenlei_one;
	/**
	 * 第二个一级分类
	 */
	private TextView tv_fenlei_two;
	/**
	 * 第三个一级分类
	 */
	private TextView tv_fenlei_three;
	/**
	 * 第四个一级分类
	 */
	private TextView tv_fenlei_four;
	/**
	 * 第五个一级分类
	 */
	private TextView tv_fenlei_five;
	/**
	 * 第六个一级分类
	 */
	private TextView tv_fenlei_six;
	/**
	 * 第七个一级分类
	 */
	private TextView tv_fenlei_seven;
	/**
	 * 二级分类list
	 */
	private ListView lv_fenlei;
	/**
	 * 适配器
	 */
	private CategoryFirstAdapter adapter;
	/**
	 * 缓存list数据
	 */
	List<CategoryBean> listData=new ArrayList<CategoryBean>();
	/**
	 * 上一次选中的Id
	 */
	private int prePosition;
	
	/**
	 * Read by onClick to refill the list for the chosen tab. initView works on its own parameter
	 * and does not assign this field, so onClick sees whatever response is stored here, starting
	 * from the instance created on this line.
	 */
	TopCategoryResponse bean =new TopCategoryResponse();
	private JsonObjectRequest request;
	EditText et_search;
	private View ll_empty;
	private ImageView iv_search;
	/**
	 * Index 0 to 6 into the top-level list for the selected tab, set together with prePosition in
	 * onClick; prePosition holds the view id of the highlighted tab, not an index.
	 */
	private int fenlei_first_id;
	public FenleiFragment() {
	}
	/**
	 * 链接网络,获取三级分类信息
	 */
	final void downData() {
		// The same dialog goes to the success listener, the error listener and setRequest;
		// setCanceledOnTouchOutside(false) keeps a stray tap outside the dialog from closing it.
		WaitingDialog dialog = new WaitingDialog(getActivity());
		dialog.setCanceledOnTouchOutside(false);
		request = new JsonObjectRequest(Request.Method.POST,
				ServerUrls.GetThreeLevel, null,
				new FenleiFragmentDataListener(this, dialog),
				new VolleyErrorListener(getActivity(), dialog));
		dialog.setRequest(request).show();
	}
	/**
	 * 处理三级分类返回数据,并且进行显示
	 * 
	 * @param bean
	 */
	final void initView(TopCategoryResponse bean) {
		// All three guards must hold before anything changes: a created view, a non-null list and
		// at least seven top-level entries, one per tab. With six or fewer entries the empty
		// layout is left as it is, and no tab, list or message-icon listener is registered.
		if (view != null) {
			if (bean.getList() != null) {
				if (bean.getList().size() >= 7) {
					ll_empty.setVisibility(View.GONE);
					tv_fenlei_four = (TextView) view.findViewById(R.id.tv_fenlei_four);
					tv_fenlei_two = (TextView) view.findViewById(R.id.tv_fenlei_two);
					tv_fenlei_five = (TextView) view.findViewById(R.id.tv_fenlei_five);
					tv_fenlei_three = (TextView) view.findViewById(R.id.tv_fenlei_three);
					tv_fenlei_seven = (TextView) view.findViewById(R.id.tv_fenlei_seven);
					tv_fenlei_six = (TextView) view.findViewById(R.id.tv_fenlei_six);
					tv_fenlei_one = (TextView) view.findViewById(R.id.tv_fenlei_one);
					// Each tab shows the entry at its position minus one, e.g. the fourth tab
					// shows get(3); entries after the seventh are never shown.
					tv_fenlei_one.setText(bean.getList().get(0).getName());
					tv_fenlei_four.setText(bean.getList().get(3).getName());
					tv_fenlei_two.setText(bean.getList().get(1).getName());
					tv_fenlei_five.setText(bean.getList().get(4).getName());
					tv_fenlei_three.setText(bean.getList().get(2).getName());
					tv_fenlei_seven.setText(bean.getList().get(6).getName());
					tv_fenlei_six.setText(bean.getList().get(5).getName());
					// The message icon's listener is registered here, so the icon opens messages
					// only after a response with seven or more categories has arrived.
					main_list.setOnClickListener(this);
					lv_fenlei = (ListView) view.findViewById(R.id.lv_fenlei);
					// The list starts with the first category's second-level entries, matching the
					// prePosition set below; they are appended to the existing listData.
					listData.addAll(bean.getList().get(0).getTwoLevelList());
					// A new adapter wraps the same listData instance that onClick later clears and
					// refills.
					adapter = new CategoryFirstAdapter(
							getActivity(), listData);
					lv_fenlei.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					tv_fenlei_six.setOnClickListener(this);
					tv_fenlei_one.setOnClickListener(this);
					tv_fenlei_four.setOnClickListener(this);
					tv_fenlei_two.setOnClickListener(this);
					tv_fenlei_five.setOnClickListener(this);
					tv_fenlei_three.setOnClickListener(this);
					tv_fenlei_seven.setOnClickListener(this);
					// Records tab one as selected without recoloring it, so the first click on
					// another tab resets tab one to the normal colors.
					prePosition=R.id.tv_fenlei_one;
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Three kinds of click arrive here: the message icon, the search icon and the seven tabs,
		// which all fall into the last branch.
		if (v.getId()==R.id.main_list) {
			startActivity(new Intent(getActivity(), MessageActivity.class));
		} else {
			if (v.getId() == R.id.iv_search) {
				// The trimmed text is sent even when it is empty. The options travel as a
				// Serializable under the key "options", and the box is cleared after the activity
				// starts.
				String key = et_search.getText().toString().trim();
				Search_Option options = new Search_Option();
				options.setKeyWords(key);
				Intent intent = new Intent();
				intent.setClass(getActivity(), Search_Detail_Activity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("options", options);
				intent.putExtras(bundle);
				startActivity(intent);
				et_search.setText("");
			} else {
				// First restores the previously selected tab to the normal background and black
				// text, chosen by the view id kept in prePosition; an unknown id changes nothing.
				switch (prePosition) {
				case R.id.tv_fenlei_one:
					tv_fenlei_one.setBackgroundColor(getActivity()
							.getResources()
							.getColor(R.color.colorfenlei_normal));
					tv_fenlei_one.setTextColor(getActivity().getResources()
							.getColor(R.color.colorBlack));
					break;
				case R.id.tv_fenlei_two:
					tv_fenlei_two.setBackgroundColor(getActivity()
							.getResources()
							.getColor(R.color.colorfenlei_normal));
					tv_fenlei_two.setTextColor(getActivity().getResources()
							.getColor(R.color.colorBlack));
					break;
				case R.id.tv_fenlei_three:
					tv_fenlei_three.setBackgroundColor(getActivity()
							.getResources()
							.getColor(R.color.colorfenlei_normal));
					tv_fenlei_three.setTextColor(getActivity().getResources()
							.getColor(R.color.colorBlack));
					break;
				case R.id.tv_fenlei_four:
					tv_fenlei_four.setBackgroundColor(getActivity()
							.getResources()
							.getColor(R.color.colorfenlei_normal));
					tv_fenlei_four.setTextColor(getActivity().getResources()
							.getColor(R.color.colorBlack));
					break;
				case R.id.tv_fenlei_five:
					tv_fenlei_five.setBackgroundColor(getActivity()
							.getResources()
							.getColor(R.color.colorfenlei_normal));
					tv_fenlei_five.setTextColor(getActivity().getResources()
							.getColor(R.color.colorBlack));
					break;
				case R.id.tv_fenlei_six:
					tv_fenlei_six.setBackgroundColor(getActivity()
							.getResources()
							.getColor(R.color.colorfenlei_normal));
					tv_fenlei_six.setTextColor(getActivity().getResources()
							.getColor(R.color.colorBlack));
					break;
				case R.id.tv_fenlei_seven:
					tv_fenlei_seven.setBackgroundColor(getActivity()
							.getResources()
							.getColor(R.color.colorfenlei_normal));
					tv_fenlei_seven.setTextColor(getActivity().getResources()
							.getColor(R.color.colorBlack));
					break;

				default:
					break;
				}
				// The list is emptied before the new tab is matched, so the refill below replaces
				// the old entries instead of adding to them.
				listData.clear();
				// Highlights the tapped tab with a white background and primary-colored text and
				// records both its view id and its index. An id that matches no tab leaves
				// fenlei_first_id at its last value, so the same category is loaded again.
				switch (v.getId()) {
				case R.id.tv_fenlei_one:
					tv_fenlei_one.setBackgroundColor(getActivity()
							.getResources().getColor(R.color.colorWhite));
					tv_fenlei_one.setTextColor(getActivity().getResources()
							.getColor(R.color.colorPrimary));
					prePosition = R.id.tv_fenlei_one;
					fenlei_first_id = 0;
					break;
				case R.id.tv_fenlei_two:
					tv_fenlei_two.setBackgroundColor(getActivity()
							.getResources().getColor(R.color.colorWhite));
					tv_fenlei_two.setTextColor(getActivity().getResources()
							.getColor(R.color.colorPrimary));
					prePosition = R.id.tv_fenlei_two;
					fenlei_first_id = 1;
					break;
				case R.id.tv_fenlei_three:
					tv_fenlei_three.setBackgroundColor(getActivity()
							.getResources().getColor(R.color.colorWhite));
					tv_fenlei_three.setTextColor(getActivity().getResources()
							.getColor(R.color.colorPrimary));
					prePosition = R.id.tv_fenlei_three;
					fenlei_first_id = 2;
					break;
				case R.id.tv_fenlei_four:
					tv_fenlei_four.setBackgroundColor(getActivity()
							.getResources().getColor(R.color.colorWhite));
					tv_fenlei_four.setTextColor(getActivity().getResources()
							.getColor(R.color.colorPrimary));
					prePosition = R.id.tv_fenlei_four;
					fenlei_first_id = 3;
					break;
				case R.id.tv_fenlei_five:
					tv_fenlei_five.setBackgroundColor(getActivity()
							.getResources().getColor(R.color.colorWhite));
					tv_fenlei_five.setTextColor(getActivity().getResources()
							.getColor(R.color.colorPrimary));
					prePosition = R.id.tv_fenlei_five;
					fenlei_first_id = 4;
					break;
				case R.id.tv_fenlei_six:
					tv_fenlei_six.setBackgroundColor(getActivity()
							.getResources().getColor(R.color.colorWhite));
					tv_fenlei_six.setTextColor(getActivity().getResources()
							.getColor(R.color.colorPrimary));
					prePosition = R.id.tv_fenlei_six;
					fenlei_first_id = 5;
					break;
				case R.id.tv_fenlei_seven:
					tv_fenlei_seven.setBackgroundColor(getActivity()
							.getResources().getColor(R.color.colorWhite));
					tv_fenlei_seven.setTextColor(getActivity().getResources()
							.getColor(R.color.colorPrimary));
					prePosition = R.id.tv_fenlei_seven;
					fenlei_first_id = 6;
					break;

				default:
					break;
				}
				// Example: tapping the third tab sets fenlei_first_id to 2, so the list shows the
				// second-level entries of bean.getList().get(2). The field bean must hold more
				// entries than that index.
				listData.addAll(bean.getList().get(fenlei_first_id).getTwoLevelList());
				adapter.notifyDataSetChanged();
			}
		}
		
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated and wired only on the first call; later calls return the cached
		// view with its listeners, text and adapter kept.
		if (view == null) {
			view = inflater.inflate(R.layout.fenlei_fragment, null);
			main_list = (ImageView) view.findViewById(R.id.main_list);
			main_list.setImageResource(R.mipmap.person_message);
			tv_news_count = (TextView) view.findViewById(R.id.tv_news_count);
			view.findViewById(R.id.btn_getfenlei).setOnClickListener(new DownDataClickListener(this));//重新获取数据
			ll_empty = view.findViewById(R.id.ll_empty);
			// The request starts before et_search and iv_search are looked up; both are assigned
			// later in this same call.
			downData();
			et_search = (EditText) view.findViewById(R.id.et_search);
			iv_search = (ImageView) view.findViewById(R.id.iv_search);
			iv_search.setOnClickListener(this);
			// The search box gets a focus listener, a text watcher and an editor-action listener,
			// each given this fragment; only the search icon's click is handled in onClick.
			et_search.setOnFocusChangeListener(new SearchFocusChangeListener(this));
			et_search.addTextChangedListener(new SearchTextWatcher2(this));
			et_search.setOnEditorActionListener(new SearchEditorActionListener2(this));
		}
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Detaches the cached view from its parent so the next onCreateView can return it and
		// attach it again.
		if(view!=null){
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		//消息图标数字
		int count = AppPrefs.getNewMsgIds().size();
		if (count < 1) {
			tv_news_count.setVisibility(View.GONE);
		} else {
			tv_news_count.setVisibility(View.VISIBLE);
			tv_news_count.setText(count > 99 ? "99+" : String.valueOf(count));
		}
	}
}
