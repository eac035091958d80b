/*
 * Shows the stores the user follows in a paged grid, or a login prompt when no token is stored.
 * onResume decides which: with a token it clears the data and requests page 1 through downData,
 * and otherwise it shows rl_empty. Successful pages go to GuanzhuDataListener and scrolling goes
 * to GuanzhuScrollListener; both receive this fragment and can reach its package-visible paging
 * fields. The view is inflated once and reused when the view is recreated, with onDestroyView
 * detaching it from its parent.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Beside_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.adapter.AttentionStoreAdapter;
import com.example.mtw.adapter.CancelStoreListener;
import com.example.mtw.bean.FollowedStoreItem;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.VolleyErrorListener;

import java.util.ArrayList;
import java.util.List;

public class GuanzhuFragment extends Fragment implements View.OnClickListener {

	/**
	 * 已关注的店铺的列表
	 */
	private GridView gv_guanzhuStore;
	/**
	 * view
	 */
	private View mFragmentView;
	/**
	 * List数据
	 */
	List<FollowedStoreItem> data = new ArrayList<FollowedStoreItem>();
	/**
	 * GridView适配器
	 */
	AttentionStoreAdapter adapter;
	/**
	 * 当前页面
	 */
	int currentPage = 1;

	private StringRequest request;


	/**
	 * 没有登陆的空页面
	 */
	private RelativeLayout rl_empty;
	private TextView tv_hint_empty;
	private TextView tv_list_hint_toGuanzhu;

	/**
	 * 暂时没有加载的内容
	 */
	boolean isCanLoading = false;
	/**
	 * 是否可以继续加载
	 */
	boolean isCanLoadMore = false;
	/**
	 * 正在加载
	 */
	boolean isLoading = false;
	LinearLayout ll_guanzhu;

	RelativeLayout rl_list_empty;
	
	/**
	 * 取消关注店铺事件
	 */
	private final CancelStoreListener onCacelStoreListener = new CancelStoreHandler(this);

	public GuanzhuFragment() {
	}

	/**
	 * 下载数据
	 */
	final void downData() {

		// A fresh start from page 1 re-enables loading more.
		if (currentPage == 1) {
			isCanLoadMore = true;
		}
		String url = String.format(ServerUrls.AttentionStore_Url,
				AppPrefs.getToken(getActivity()), currentPage);
		// The page number is captured when the request is made, so the error callback can tell
		// whether currentPage has moved on since then.
		final int requestedPage = currentPage;
		// Built while the request is made, so getActivity() is read at that time and not inside
		// the callback.
		final VolleyErrorListener errorListener = new VolleyErrorListener(getActivity());
		request = new StringRequest(url, new GuanzhuDataListener(this), new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				isLoading = false;
				// A failed later page rolls currentPage back by one so that page can be requested
				// again, e.g. page 3 failing while currentPage is 3 leaves it at 2. Page 1 is
				// never rolled back. If onResume has reset currentPage to 1 in the meantime, the
				// check fails and it stays 1.
				if (requestedPage > 1 && currentPage == requestedPage) {
					currentPage = requestedPage - 1;
				}
				errorListener.onErrorResponse(error);
			}
		});
		MyApplication.getmQueue().add(request);
	}

	private void initView(View v) {
		ImageView iv_back = (ImageView) v.findViewById(R.id.iv_back);
		iv_back.setVisibility(View.GONE);
		ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
		iv_close.setVisibility(View.GONE);
		TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
		tv_title.setText("关注店铺");
		
		ll_guanzhu = (LinearLayout) v.findViewById(R.id.ll_guanzhu);
		
		tv_list_hint_toGuanzhu = (TextView)v.findViewById(R.id.tv_list_hint_toGuanzhu);
		tv_list_hint_toGuanzhu.setOnClickListener(this);
		
		gv_guanzhuStore = (GridView) v.findViewById(R.id.gv_guanzhuStore);
		adapter = new AttentionStoreAdapter(getActivity(), data);
		gv_guanzhuStore.setAdapter(adapter);
		// Unfollow events from grid items go to CancelStoreHandler, which is created with this
		// fragment.
		adapter.setOnCacelStoreListener(onCacelStoreListener);
		rl_empty = (RelativeLayout) v.findViewById(R.id.rl_empty);
		rl_list_empty = (RelativeLayout) v
				.findViewById(R.id.rl_list_empty);
		tv_hint_empty = (TextView) v.findViewById(R.id.tv_hint_empty);
		tv_hint_empty.setOnClickListener(this);

		gv_guanzhuStore.setOnScrollListener(new GuanzhuScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The list hint opens Beside_Activity; the empty-page hint opens LoginActivity with "type"
		// set to 3.
		case R.id.tv_list_hint_toGuanzhu:
			startActivity(new Intent(getActivity(), Beside_Activity.class));
			break;
		case R.id.tv_hint_empty:
			getActivity().startActivity(
					new Intent(getActivity(), LoginActivity.class).putExtra(
							"type", 3));
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mFragmentView == null) {
			mFragmentView = inflater.inflate(R.layout.guanzhu_fragment, null);
			initView(mFragmentView);
			CharSequence empty_string = getText(R.string.guanzhu_hint);
			SpannableString sp = new SpannableString(empty_string);
			// Marks the last five characters of the hint as a LoginSpan and colors them with
			// colorPrimary. The string needs at least five characters, or the start index goes
			// negative.
			sp.setSpan(new LoginSpan(this), empty_string.length() - 5,
					empty_string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sp.setSpan(new ForegroundColorSpan(getActivity().getResources()
					.getColor(R.color.colorPrimary)),
					empty_string.length() - 5, empty_string.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_hint_empty.setText(sp);
			// LinkMovementMethod lets click spans inside the text receive taps.
			tv_hint_empty.setMovementMethod(LinkMovementMethod.getInstance());
		}
		return mFragmentView;
	}
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(mFragmentView!=null){
			((ViewGroup) mFragmentView.getParent()).removeView(mFragmentView);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every return to the page restarts paging from page 1.
		currentPage = 1;
		// An empty token means no login: the list is cleared and shown empty, the list-empty
		// layout is hidden and the login prompt rl_empty is shown instead.
		if (!"".equals(AppPrefs.getToken(getActivity()))) {
			rl_empty.setVisibility(View.GONE);
			data.clear();
			downData();
		} else {
			data.clear();
			adapter.notifyDataSetChanged();
			rl_list_empty.setVisibility(View.GONE);
			rl_empty.setVisibility(View.VISIBLE);
		}
	}
}
