/*
 * Builds the home screen: an auto-advancing ad banner with dot indicators, two fixed ad images,
 * shortcut tiles that open search or feature screens, and a paged list of recommended products.
 * onCreateView reuses one inflated view across recreations and wires the views. It then fires two
 * independent POST requests: the home ads from downData and page currentPage of recommendations
 * from getTuijianData. The ad reply feeds mainBean, which refreshData and the ad clicks read. The
 * listener classes are built with this fragment, and refreshData, goumai and getTuijianData are
 * non-private. onDestroyView resets paging and detaches the cached view, so the next onCreateView
 * starts again from page 1.
 */
package com.example.mtw.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Beside_Activity;
import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.activity.Product_Detail_verynew_Activity;
import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.Yinbi_Qiandao_Activity;
import com.example.mtw.adapter.InfiniteBannerAdapter;
import com.example.mtw.adapter.OnRecommendClickListener;
import com.example.mtw.adapter.RecommendAdapter;
import com.example.mtw.bean.ExchangeProductItem;
import com.example.mtw.bean.GouWuChe_Bean_New;
import com.example.mtw.bean.HomeAdResponse;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.customview.ChildViewPager;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.customview.VerticalSwipeRefreshLayout;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.zxing.MipcaActivityCapture;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Main_Fragment extends Fragment implements View.OnClickListener {

    private View rl_main_list;

    private FrameLayout fl_zhiding;

    private ImageView iv_search, main_list;
    ChildViewPager vp; // 广告Banner容器
    ScrollView main_scrollView;
    private LinearLayout ll_zhuangxiang, ll_huodong, ll_duihuan;
    private ImageView main_four_iv, main_six_iv;
    LinearLayout ll_dot; // 轮播点
    /**
     * Holds the fragment only through a WeakReference, so delayed banner messages still queued do
     * not by themselves keep a destroyed fragment reachable.
     */
    BannerHandler handler = new BannerHandler(new WeakReference<Main_Fragment>(this));

    RecommendAdapter tuijian_adapter; // 推荐界面的适配器

    /**
     * One-based page of recommendations; requesting page 1 also resets the footer and
     * isCanLoadMore, and onDestroyView sets it back to 1.
     */
    int currentPage = 1;
    /**
     * Starts as an empty response object; refreshData and the two ad-image clicks read the middle,
     * bottom and carousel ads from it.
     */
    public HomeAdResponse mainBean = new HomeAdResponse();
    VerticalSwipeRefreshLayout swipe_refresh;
    private SelfListView gv_main_tuijian; // 推荐商品列表

    private InfiniteBannerAdapter banner_adapter;
    /**
     * tuijian_adapter is given this list itself, so clearing it in onCreateView empties what the
     * list shows.
     */
    List<ExchangeProductItem> tuijianData = new ArrayList<>();

    SecondCountDownTimer countDownTimer;
    TextView tv_main_hour, tv_main_minute, tv_main_second;
    boolean isCanLoading = false;
    boolean isLoading = false;
    View view;
    /**
     * Cleared by refreshData when ad data is first applied.
     */
    boolean isFirst = true;
    EditText et_search;
    private int duihuan_position = 1;
    private int type_position = 158;
    /**
     * Set back to true each time page 1 is requested.
     */
    boolean isCanLoadMore = true;
    /**
     * Screen height in pixels, read in onCreateView.
     */
    private int pmHeight;
    /**
     * Reused for every recommendation request; onCreateView sets isRecommend to 1 and
     * getTuijianData overwrites pageIndex on each call.
     */
    private Search_Option options = new Search_Option();

    int prePosition;

    /**
     * Posts an empty JSON body to the home-ad endpoint; success is handled by
     * MainDataResponseListener and failure by MainErrorListener, both given this fragment.
     */
    private void downData() {
        String url = String.format(ServerUrls.HomeAdvertisement);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(),
                new MainDataResponseListener(this), new MainErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /**
     * Item立即购买
     */
    final void goumai(ExchangeProductItem item) {
        // Buys exactly one unit at once by opening order creation with a one-item cart list,
        // skipping the real cart.
        Intent intent = new Intent(getActivity(), CreateOrder_Activity.class);
        intent.putExtra("order_count", 1);
        // Only exchangeType 2 sends the member price as order_Cash; every other type sends 0 cash,
        // and the gold count is sent in both branches.
        if (item.getExchangeType() == 2) {
            intent.putExtra("order_Cash", Double.parseDouble(item.getMemberPrice()));
            intent.putExtra("order_Jinbi", item.getExchangeGoldCount());
        } else {
            intent.putExtra("order_Cash", 0d);
            intent.putExtra("order_Jinbi", item.getExchangeGoldCount());
        }
        GouWuChe_Bean_New.ListBean listBean = new GouWuChe_Bean_New.ListBean();
        listBean.setShoppingCartNumber(1);
        listBean.setProductId(item.getId() + "");
        listBean.setImagePath(item.getThumbnailImage());
        listBean.setExchangeGoldCount(item.getExchangeGoldCount());
        // memberPrice is parsed here whatever the exchange type, so a null or non-numeric price
        // throws NumberFormatException even for items that took the zero-cash branch.
        listBean.setMemberPrice(Double.parseDouble(item.getMemberPrice()));
        listBean.setTitle(item.getTitle());
        List<GouWuChe_Bean_New.ListBean> data = new ArrayList<>();
        data.add(listBean);
        // The ArrayList is Serializable, which is why this cast selects the Serializable putExtra
        // overload.
        intent.putExtra("data", (Serializable) data);
        startActivity(intent);
    }

    /**
     * Looks up views and routes the search, scan, sign-in, category and feature-entrance clicks to
     * onClick. Scroll-to-top and pull-to-refresh go to their own listener classes.
     */
    private void initView(View view) {
        swipe_refresh = (VerticalSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        vp = (ChildViewPager) view.findViewById(R.id.vp_main_banner);
        ll_dot = (LinearLayout) view.findViewById(R.id.ll_dot);
        gv_main_tuijian = (SelfListView) view.findViewById(R.id.gv_main_tuijian);
        // 顶部导航搜索按钮
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        main_list = (ImageView) view.findViewById(R.id.main_list);
        main_list.setOnClickListener(this);
        main_four_iv = (ImageView) view.findViewById(R.id.main_four_iv);
        main_six_iv = (ImageView) view.findViewById(R.id.main_six_iv);
        // A new adapter is created on every onCreateView, but it always wraps the same tuijianData
        // list.
        tuijian_adapter = new RecommendAdapter(getActivity(), tuijianData);
        tuijian_adapter.setOnTuiJianItemBtnClickListener(onTuiJianItemBtnClickListener);
        gv_main_tuijian.setAdapter(tuijian_adapter);
        main_scrollView = (ScrollView) view.findViewById(R.id.main_scrollView);
        ((LinearLayout) view.findViewById(R.id.ll_toQiandao)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.rl_fenlei0)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.rl_fenlei1)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.rl_fenlei2)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.rl_fenlei3)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.rl_fenlei4)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.rl_fenlei5)).setOnClickListener(this);
        ((RelativeLayout) view.findViewById(R.id.rl_fenlei6)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.ll_toOverflowExchange)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.ll_toSumExchange)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.ll_toHotRob)).setOnClickListener(this);
        ((LinearLayout) view.findViewById(R.id.ll_toBeside)).setOnClickListener(this);
        rl_main_list = view.findViewById(R.id.rl_main_list);
        et_search = (EditText) view.findViewById(R.id.et_search);
        fl_zhiding = (FrameLayout) view.findViewById(R.id.fl_zhiding);
        fl_zhiding.setOnClickListener(new ScrollToTopListener(this));
        // 设置下拉进度的主题颜色
        swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorGreen);
        swipe_refresh.setOnRefreshListener(new MainRefreshListener(this));
    }

    /**
     * Applies the ad response in mainBean: the middle and bottom images, one banner page and one
     * dot per carousel ad, then starts the auto-advance.
     */
    final void refreshData() {
        isFirst = false;
        MyApplication.setImage(mainBean.getMiddleAd().getImageUrl(), main_four_iv, R.drawable.main_middle, android.R.drawable.ic_delete);
        // The two ad images only become clickable here, after ad data exists, because onClick
        // reads their product IDs from mainBean.
        main_four_iv.setOnClickListener(this);
        main_six_iv.setOnClickListener(this);
        MyApplication.setImage(mainBean.getBottomAd().getImageUrl(), main_six_iv, R.drawable.main_bottom, android.R.drawable.ic_delete);
        List<ImageView> datas = new ArrayList<>();
        // A null or empty carousel list yields no pages and no dots, but the adapter is still set
        // and the delayed message is still queued.
        if (mainBean.getListCarouselAd() != null && mainBean.getListCarouselAd().size() > 0) {
            for (int i = 0; i < mainBean.getListCarouselAd().size(); i++) {
                ImageView img = new ImageView(getActivity());
                MyApplication.setImage(mainBean.getListCarouselAd().get(i).getImageUrl(),
                        img, R.drawable.main_banner, android.R.drawable.ic_delete);
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                img.setOnClickListener(new BannerClickListener(this));
                datas.add(img);
                // 添加轮播点
                View dot = new View(getActivity());
                dot.setBackgroundResource(R.drawable.shape_gray_point);
                AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(
                        20, 20);
                params.leftMargin = 10;
                dot.setLayoutParams(params);
                ll_dot.addView(dot);
            }
        }
        // 每隔3秒更新一次轮播
        handler.sendEmptyMessageDelayed(1, 3000);
        banner_adapter = new InfiniteBannerAdapter(datas);
        vp.setAdapter(banner_adapter);
        // Marks the first dot red as the current page; the others keep the gray background.
        if (ll_dot.getChildCount() > 0) {
            ll_dot.getChildAt(0).setBackgroundResource(R.drawable.shape_red_point);
        }
    }

    private void toat(String string) {
        ToastManager.showToast(string);
    }

    /**
     * 推荐商品Item响应监听
     */
    private final OnRecommendClickListener onTuiJianItemBtnClickListener = new TuijianItemListener(this);

    /**
     * 获取推荐Item信息
     */
    public void getTuijianData() {
        // Page 1 means a fresh list, so load-more is re-enabled and the footer hidden; this reads
        // the view field, so it must run after onCreateView has set it.
        if (currentPage == 1) {
            isCanLoadMore = true;
            view.findViewById(R.id.tv_footer).setVisibility(View.GONE);
        }
        // The page number goes into the shared options first and the map reads it back; the other
        // keys come from options as currently set.
        options.setPageIndex(currentPage);
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", options.getPageIndex());
        map.put("exchangeType", options.getType());
        map.put("oneLevelCategoryID", options.getProductClass());
        map.put("twoLevelCategoryID", options.getProductClass_Two());
        map.put("threeLevelCategoryID", options.getProductClass_Three());
        map.put("title", options.getKeyWords());
        map.put("isRecommend", options.getIsRecommend());
        // POSTs the search options as JSON; the result is handled by TuijianResponseListener,
        // which is given this fragment.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Search_Url, new JSONObject(map),
                new TuijianResponseListener(this), new VolleyErrorListener(getActivity()));
        MyApplication.getmQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        // The scan icon is handled apart from the switch: it drops focus from the search box and
        // then opens the scanner screen.
        if (v.getId() == R.id.main_list) {
            et_search.clearFocus();
            Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);
            startActivity(intent);
        } else {
            // Every id this fragment registers with itself in initView and refreshData has a case
            // below, so the intent always gets a target class before startActivity.
            Intent intent = new Intent();
            Search_Option options1 = new Search_Option();
            switch (v.getId()) {
                case R.id.iv_search:// 顶部搜索的单击事件
                    // The keyword is trimmed, and an empty keyword is still passed on to the
                    // search screen.
                    String Key = et_search.getText().toString().trim();
                    options1 = new Search_Option();
                    options1.setKeyWords(Key);
                    intent.setClass(getActivity(), Search_Detail_Activity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("options", options1);
                    intent.putExtras(bundle1);
                    break;
                case R.id.ll_toQiandao://签到的单击事件
                    // A token equal to the empty string sends the user to LoginActivity; any other
                    // token opens the sign-in screen.
                    if ("".equals(AppPrefs.getToken(getActivity()))) {
                        intent.setClass(getActivity(), LoginActivity.class);
                    } else {
                        intent.setClass(getActivity(), Yinbi_Qiandao_Activity.class);
                    }
                    break;
                // Each category tile opens the search screen with a fixed productClass and an
                // empty keyword; for example, rl_fenlei1 searches class 158.
                case R.id.rl_fenlei0:
                    intent.setClass(getActivity(), Search_Detail_Activity.class);
                    options1 = new Search_Option();
                    options1.setProductClass(135);
                    options1.setKeyWords("");
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("options", options1);
                    intent.putExtras(bundle2);
                    break;
                case R.id.rl_fenlei1:
                    intent.setClass(getActivity(), Search_Detail_Activity.class);
                    options1 = new Search_Option();
                    options1.setProductClass(158);
                    options1.setKeyWords("");
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("options", options1);
                    intent.putExtras(bundle3);
                    break;
                case R.id.rl_fenlei2:
                    intent.setClass(getActivity(), Search_Detail_Activity.class);
                    options1 = new Search_Option();
                    options1.setProductClass(159);
                    options1.setKeyWords("");
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable("options", options1);
                    intent.putExtras(bundle4);
                    break;
                case R.id.rl_fenlei3:
                    intent.setClass(getActivity(), Search_Detail_Activity.class);
                    options1 = new Search_Option();
                    options1.setProductClass(152);
                    options1.setKeyWords("");
                    Bundle bundle5 = new Bundle();
                    bundle5.putSerializable("options", options1);
                    intent.putExtras(bundle5);
                    break;
                case R.id.rl_fenlei4:
                    intent.setClass(getActivity(), Search_Detail_Activity.class);
                    options1 = new Search_Option();
                    options1.setProductClass(161);
                    options1.setKeyWords("");
                    Bundle bundle6 = new Bundle();
                    bundle6.putSerializable("options", options1);
                    intent.putExtras(bundle6);
                    break;
                case R.id.rl_fenlei5:
                    intent.setClass(getActivity(), Search_Detail_Activity.class);
                    options1 = new Search_Option();
                    options1.setProductClass(160);
                    options1.setKeyWords("");
                    Bundle bundle7 = new Bundle();
                    bundle7.putSerializable("options", options1);
                    intent.putExtras(bundle7);
                    break;
                case R.id.rl_fenlei6:
                    intent.setClass(getActivity(), Search_Detail_Activity.class);
                    options1 = new Search_Option();
                    options1.setProductClass(162);
                    options1.setKeyWords("");
                    Bundle bundle8 = new Bundle();
                    bundle8.putSerializable("options", options1);
                    intent.putExtras(bundle8);
                    break;
                case R.id.main_four_iv:
                    // Opens product detail for the middle ad's productID, taken from the ad
                    // response.
                    intent.setClass(getActivity(), Product_Detail_verynew_Activity.class);
                    intent.putExtra("product_id", mainBean.getMiddleAd().getProductID());
                    break;
                case R.id.main_six_iv:
                    intent.setClass(getActivity(), Product_Detail_verynew_Activity.class);
                    intent.putExtra("product_id", mainBean.getBottomAd().getProductID());
                    break;
                case R.id.ll_toOverflowExchange://溢价兑换的单击事件
                    intent.setClass(getActivity(), OverflowExchange_Activity.class);
                    break;
                case R.id.ll_toSumExchange:
                    intent.setClass(getActivity(), SumExchange_Activity.class);
                    break;
                case R.id.ll_toHotRob://热抢的单击事件
                    intent.setClass(getActivity(), HotRob_Activity.class);
                    break;
                case R.id.ll_toBeside://身边的单击事件
                    intent.setClass(getActivity(), Beside_Activity.class);
                    break;
            }
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated only once and cached in the field; later calls reuse it, while
        // initView still re-runs to bind fresh listeners.
        if (view == null)
            view = inflater.inflate(R.layout.main_fragment, null);
        initView(view);
        options.setIsRecommend(1); // 0,非推荐，1,推荐
        downData();
        // Empties the old items before requesting, so a recreated fragment does not append its new
        // page 1 onto the earlier list.
        if (tuijianData.size() > 0) {
            tuijianData.clear();
        }
        getTuijianData();
        // 获得当前屏幕高度
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Raw pixel height of the default display.
        pmHeight = wm.getDefaultDisplay().getHeight();
        // 搜索编辑框焦点监听
        et_search.setOnFocusChangeListener(new SearchFocusListener(this));
        et_search.addTextChangedListener(new SearchTextWatcher(this));
        et_search.setOnEditorActionListener(new SearchEditorActionListener(this));
        // viewpager页面切换监听，显示轮播点
        vp.setOnPageChangeListener(new BannerPageChangeListener(this));
        // 界面滚动到底部，加载更多商品
        main_scrollView.setOnTouchListener(new LoadMoreTouchListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Makes the next onCreateView request page 1 again, which matches the list clear there.
        currentPage = 1;
        if (view != null) {
            // The cached view must leave its old parent before the next onCreateView returns it,
            // because Android refuses to add a view that already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }

    }
}
