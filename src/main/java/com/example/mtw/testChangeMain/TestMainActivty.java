/*
 * Hosts the app's bottom-tab main screen. onCreate builds five fragments, adds them all to one
 * container and hides them, then selects a tab. Switching tabs hides every fragment, shows the
 * chosen one and restyles the radio buttons. Startup also sends a silent login with credentials
 * from "userInfo" preferences, and its success handler calls back into downCartCout. A first-run
 * wizard overlay stays until tapped, and the selected tab index is kept in the saved-state bundle
 * and can be set by an intent extra on restart.
 */
package com.example.mtw.testChangeMain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import org.json.JSONObject;

/**
 * 首页
 */
public class TestMainActivty extends AutoLayoutActivity {
	private FragmentManager mFragmentManager;
	private HomeFrament mHomeFragment;
	private CategoryFragment mCategoryFragment;
	private ConcernsFragment mConcernsFragment;
	private ShopCartFragment mShopCartFragment;
	private PersonFragment mPersonFragment;
	private RadioGroup mRadioGroup;
	private RadioButton rbtnHome;
	private RadioButton rbtnCategory;
	private RadioButton rbtnConcerns;
    private RadioButton rbtnShopcart;
	private RadioButton rbtnPerson;
	/**
	 * The button currently styled as selected; changeTabtextSelector moves it into mLastRb on
	 * every call, and onBackPressed compares it with rbtnHome.
	 */
	private RadioButton mCurrRb;
	private RadioButton mLastRb;
	// 上次按下返回键的时刻
	private long mExitTime;
	/**
	 * 记录上次选择的tab
	 */
	private int mCurrentSelectIndex;

	/**
	 * Tab indices handled by setSelectIndex; any other value is ignored there.
	 */
	public static final int INDEX_HOME = 0;
	public static final int INDEX_CATEGORY = 1;
	public static final int INDEX_CONCERNS = 2;
    public static final int INDEX_SHOPCART = 3;
	public static final int INDEX_PERSON = 4;

	/**
	 * Bundle key for the selected index across recreation; SELECT_INDEX is instead the intent
	 * extra read in onRestart.
	 */
	public static final String CACHE_SELECT_INDEX = "cacheSelectIndex";
	public static final String SELECT_INDEX = "selectIndex";

	/**
	 * Package-private so WizardClickListener can hide the overlay and write the flag through sp,
	 * which first() assigns before installing that listener.
	 */
	AutoRelativeLayout re_home_WizardPage;
	SharedPreferences sp;

	/**
	 * All five fragments share R.id.fragmentView and are added once; tabs then switch by hide and
	 * show, so each fragment keeps its state. commitAllowingStateLoss does not throw if state was
	 * already saved, but such a transaction can then be lost.
	 */
	private void addFragment() {
        final FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
		mFragmentTransaction.add(R.id.fragmentView, mHomeFragment);
		mFragmentTransaction.add(R.id.fragmentView, mCategoryFragment);
		mFragmentTransaction.add(R.id.fragmentView, mConcernsFragment);
		mFragmentTransaction.add(R.id.fragmentView, mShopCartFragment);
		mFragmentTransaction.add(R.id.fragmentView, mPersonFragment);

		mFragmentTransaction.commitAllowingStateLoss();
    }

    private void hiddenFragment() {
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		ft.hide(mHomeFragment);
		ft.hide(mCategoryFragment);
		ft.hide(mConcernsFragment);
		ft.hide(mShopCartFragment);
		ft.hide(mPersonFragment);
		ft.commitAllowingStateLoss();
    }

	/**
	 * Two commits run in order: the first hides all five, the second shows the chosen one, so only
	 * it ends visible.
	 */
	private void showFragment(BaseFragment fragment) {
		hiddenFragment();
        final FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }

	/**
	 * 改变tab文字样式
	 */
	public void changeTabtextSelector(RadioButton Button) {
        // Example, home to cart: mLastRb becomes rbtnHome and is greyed and deselected, mCurrRb
        // becomes rbtnShopcart and is colored and checked.
        mLastRb = mCurrRb;
        mCurrRb = Button;
		if (null != mLastRb) {
			mLastRb.setTextColor(getResources().getColor(R.color.colorGarydrak));
			mLastRb.setSelected(false);
        }
		if (null != mCurrRb) {
			mCurrRb.setTextColor(getResources().getColor(R.color.colorPrimary));
			// Checking a button that was not yet checked fires TabCheckListener, which calls
			// setSelectIndex again for the same tab; that repeat run leaves the same fragment
			// shown.
			mCurrRb.setChecked(true);
		}
    }

	private void initEvent() {
        mRadioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
    }

    /**
     * Must run after setContentView so findViewById finds the views, and before initEvent and
     * addFragment, which use the group and the fragments.
     */
    private void initview() {
	    mHomeFragment = new HomeFrament();
	    mConcernsFragment = new ConcernsFragment();
	    mCategoryFragment = new CategoryFragment();
	    mPersonFragment =new PersonFragment();
	    mShopCartFragment = new ShopCartFragment();

		mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		rbtnHome = (RadioButton) findViewById(R.id.rbtn_home);
		rbtnCategory = (RadioButton) findViewById(R.id.rbtn_category);
		rbtnConcerns = (RadioButton) findViewById(R.id.rbtn_Concerns);
		rbtnShopcart = (RadioButton) findViewById(R.id.rbtn_shopcart);
		rbtnPerson = (RadioButton) findViewById(R.id.rbtn_mine);
		re_home_WizardPage = (AutoRelativeLayout) findViewById(R.id.re_home_WizardPage);
	}


	/**
	 * 
	 * @description 选中tab
	 * @param mCurrentSelectIndex
	 **/
	public void setSelectIndex(int mCurrentSelectIndex) {
		// Values outside 0 to 4, such as a bad extra from onRestart, match no case and leave the
		// tab unchanged.
		switch (mCurrentSelectIndex) {
		case INDEX_HOME:
			showFragment(mHomeFragment);
			changeTabtextSelector(rbtnHome);
			// This field is what onSaveInstanceState stores.
			this.mCurrentSelectIndex = INDEX_HOME;
			break;
		case INDEX_CATEGORY:
			showFragment(mCategoryFragment);
			changeTabtextSelector(rbtnCategory);
			this.mCurrentSelectIndex = INDEX_CATEGORY;
			break;
		case INDEX_CONCERNS:
			showFragment(mConcernsFragment);
			changeTabtextSelector(rbtnConcerns);
			this.mCurrentSelectIndex = INDEX_CONCERNS;
			break;
            case INDEX_SHOPCART:
                showFragment(mShopCartFragment);
                changeTabtextSelector(rbtnShopcart);
                this.mCurrentSelectIndex = INDEX_SHOPCART;
                break;
		case INDEX_PERSON:
			showFragment(mPersonFragment);
			changeTabtextSelector(rbtnPerson);
			this.mCurrentSelectIndex = INDEX_PERSON;
			break;


		}
	}

	@Override
	public void onBackPressed() {
		// On the home tab, a press more than 3000 ms after the last recorded one only shows a
		// toast and records the time; presses at 10000 and 12000 ms differ by 2000, so the second
		// finishes. mExitTime starts at 0, so the first press always toasts. On other tabs back
		// returns to home.
		if (mCurrRb == rbtnHome) {
			if ((System.currentTimeMillis() - mExitTime) > 3000) {
				ToastManager.showToast("再按一次退出程序");
				mExitTime = System.currentTimeMillis();
			} else {
				finish();
			}
		} else {
			setSelectIndex(INDEX_HOME);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
		setContentView(R.layout.testmainactivty);
        mFragmentManager =getSupportFragmentManager();
		initview();
        initEvent();
		// Fragments are added and hidden before any tab is selected, so the first showFragment
		// finds them in the manager.
		addFragment();
		hiddenFragment();

        //每次开启应用都默默登录一次
        Login();
		//判断是不是第一次启动
		first();
        // 读取缓存数据
        if (savedInstanceState != null) {
            // Restores the tab saved by onSaveInstanceState, defaulting to home.
            mCurrentSelectIndex = savedInstanceState.getInt(CACHE_SELECT_INDEX, INDEX_HOME);

        } else {
            mCurrentSelectIndex = INDEX_HOME;
        }

        setSelectIndex(mCurrentSelectIndex);

    }

	/**
	 * The "home_wizardPage" flag in "config" preferences defaults to true, so the overlay shows
	 * until WizardClickListener stores false.
	 */
	private void first() {
		sp = getSharedPreferences("config", MODE_PRIVATE);
		Boolean b = sp.getBoolean("home_wizardPage", true);
		// 显示引导页
		if (b) {
			re_home_WizardPage.setOnClickListener(new WizardClickListener(this));
		} else {
			re_home_WizardPage.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls, such as the one in onRestart, see its
		// extras instead of the launch intent's.
		setIntent(intent);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Only an explicit SELECT_INDEX extra changes the tab, with -1 standing for no value; the
		// extra stays on the intent, so later restarts reselect the same tab.
		if (getIntent() != null) {
			if (getIntent().hasExtra(SELECT_INDEX)) {
				int index = getIntent().getIntExtra(SELECT_INDEX, -1);
				if (index != -1) {
					setSelectIndex(index);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics tracking is paired: onResume here, onPause below.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves only the tab index, which onCreate reads back under CACHE_SELECT_INDEX.
		outState.putInt(CACHE_SELECT_INDEX, mCurrentSelectIndex);
	}


    /**
     * 获取购物车中商品数量
     */
    final void downCartCout() {
        // POSTs a JSON body built from TokenParams.PMap() to the cart-count URL; CartCountListener
        // handles success and VolleyErrorListener handles failures.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                ServerUrls.Gouwuche_Count_Url, new JSONObject(TokenParams.PMap()),
                new CartCountListener(this), new VolleyErrorListener(
                this));
        MyApplication.getmQueue().add(jsonRequest);
    }

	/**
     * 登录
     */
    private void Login() {
        SharedPreferences sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String username = sp.getString("username", "");
        String password = sp.getString("password", "");
        // Both strings default to empty when absent; the non-short-circuit '|' checks both, and if
        // either is empty no request is sent. Otherwise a POST (method 1) goes out with replies
        // handled by AutoLoginListener.
        if ("".equals(username) | "".equals(password)) {
            return;
        } else {
            // 自动登录
            LoginRequest loginRequest = new LoginRequest(this, 1, ServerUrls.LoginUrl, new AutoLoginListener(this),
                    new VolleyErrorListener(this), username, password);
            MyApplication.getmQueue().add(loginRequest);
        }
    }
}
