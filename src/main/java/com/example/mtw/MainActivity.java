/*
 * Hosts the five main tabs in a ViewPager whose pages initFragments builds, and keeps the bottom
 * menu, the cart badge and the mine page in step with the saved login token. onCreate wires the
 * menu, builds the pages, shows the first-run guide, logs in with saved credentials, fetches the
 * region list when its cache is empty, starts the update check and picks the tab from the
 * launching intent. Every tab change goes through selectTab(int), which first rebuilds the pages
 * when the token no longer matches the mine page that was built. The RequestCallback method for
 * request code 1 starts the update download, and the RequestPermission method shows a toast.
 */
package com.example.mtw;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.activity.GouwucheFragment;
import com.example.mtw.activity.PersonalFragments;
import com.example.mtw.activity.person.Login_After_Fragment;
import com.example.mtw.bean.Login_Bean;
import com.example.mtw.customview.dialog.DownloadDialog;
import com.example.mtw.fragment.FenleiFragment;
import com.example.mtw.fragment.GuanzhuFragment;
import com.example.mtw.fragment.Main_Fragment;
import com.example.mtw.permission.RequestCallback;
import com.example.mtw.permission.RequestPermission;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.TokenParams;
import com.example.mtw.util.permission.PermissionHelper;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: five tabs (home, category, concerns, cart, mine). The int extra "type" selects the tab:
 * 1 mine, 2 cart, 3 concerns, 4 home.
 */
public class MainActivity extends AutoLayoutActivity implements View.OnClickListener {
	/**
	 * Each tab index is both the pager page and the position of its menu view in MENU_IDS, so both
	 * must follow the order of the pages added in initFragments.
	 */
	static final int TAB_HOME = 0, TAB_FENLEI = 1, TAB_GUANZHU = 2, TAB_GOUWUCHE = 3, TAB_MINE = 4;
	private static final int[] MENU_IDS = { R.id.ll_menu_home, R.id.ll_menu_fenlei,
			R.id.ll_menu_guanzhu, R.id.ll_menu_gouwuche, R.id.ll_menu_mine };

	/**
	 * Read by PermissionSuccess_1: when false, the progress dialog is shown while the download
	 * runs.
	 */
	boolean isWIFI;
	Handler hand;
	DownloadDialog downPd;
	/**
	 * The pager's pages in tab order, cleared and refilled by each initFragments call.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	View re_home_wizardPage;
	SharedPreferences sp;

	private ViewPager vp_main;
	private TextView tv_cart_count;
	/**
	 * Whether the mine page from the last build is the member page; selectTab compares it with the
	 * current token.
	 */
	private boolean mineLoggedIn;
	/**
	 * Time of the last back press that showed the exit toast; 0 until then.
	 */
	private long mExitTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		hand = new MainHandler(this);
		vp_main = (ViewPager) findViewById(R.id.vp_main);
		tv_cart_count = (TextView) findViewById(R.id.tv_cart_count);
		for (int id : MENU_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		// A limit of 5 with only 5 pages keeps every page alive, so switching tabs does not
		// recreate them.
		vp_main.setOffscreenPageLimit(MENU_IDS.length);
		initFragments();
		first();
		// Shows the cached cart count at once, before any network reply.
		showshopcarcount(AppPrefs.getCartCount(this));
		login();
		// The region list is fetched only when the cached "address_list" string is empty.
		if ("".equals(getSharedPreferences("address_list", MODE_PRIVATE).getString("address_list", ""))) {
			MyApplication.getAddressCode(); // the region pickers read this cache
		}
		new DownloadCheckThread(this, MyApplication.getDownloadService()).start();
		// Must run after initFragments, because selectTab needs the pager's adapter.
		selectTab(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent rather than the one that first
		// started the activity.
		setIntent(intent);
		selectTab(intent);
	}

	/** The mine tab shows the member page when a token is saved, else the logged-out page. */
	private void initFragments() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Removes every fragment the manager already holds, such as pages restored after
		// recreation or left from the previous build. The commit runs at once, so none of them is
		// still attached when the new adapter is set.
		for (Fragment fragment : getSupportFragmentManager().getFragments()) {
			ft.remove(fragment);
		}
		ft.commitNowAllowingStateLoss();
		// An empty token means logged out.
		mineLoggedIn = !"".equals(AppPrefs.getToken(this));
		fragments.clear();
		fragments.add(new Main_Fragment());
		fragments.add(new FenleiFragment());
		fragments.add(new GuanzhuFragment());
		fragments.add(new GouwucheFragment());
		fragments.add(mineLoggedIn ? new Login_After_Fragment() : new PersonalFragments());
		vp_main.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
	}

	private void selectTab(Intent intent) {
		// A missing extra defaults to 4, and 4 or any other value besides 1, 2 and 3 opens home.
		switch (intent.getIntExtra("type", 4)) {
		case 1:
			selectTab(TAB_MINE);
			break;
		case 2:
			selectTab(TAB_GOUWUCHE);
			break;
		case 3:
			selectTab(TAB_GUANZHU);
			break;
		default:
			selectTab(TAB_HOME);
		}
	}

	final void selectTab(int index) {
		// True only when the login state has changed since the last build. If mineLoggedIn is true
		// and the token is now empty, this is true == true; if it is false and a token is now
		// saved, this is false == false. In both cases the pages are rebuilt so the mine tab
		// matches.
		if (mineLoggedIn == "".equals(AppPrefs.getToken(this))) {
			initFragments();
		}
		// false jumps to the page without a scroll animation.
		vp_main.setCurrentItem(index, false);
		for (int i = 0; i < MENU_IDS.length; i++) {
			findViewById(MENU_IDS[i]).setSelected(i == index);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < MENU_IDS.length; i++) {
			// The position of the clicked id in MENU_IDS is the tab index.
			if (MENU_IDS[i] == v.getId()) {
				selectTab(i);
			}
		}
	}

	public View getMenuLinearLayout() {
		return findViewById(R.id.ll_menu_home);
	}

	/** 第一次启动显示引导页 */
	private void first() {
		sp = getSharedPreferences("config", MODE_PRIVATE);
		re_home_wizardPage = findViewById(R.id.re_home_wizardPage);
		// Defaults to true, so the guide overlay shows until "home_wizardPage" is stored as false;
		// WizardDismissListener handles its click.
		if (sp.getBoolean("home_wizardPage", true)) {
			re_home_wizardPage.setOnClickListener(new WizardDismissListener(this));
		} else {
			re_home_wizardPage.setVisibility(View.GONE);
		}
	}

	/** 用保存的帐号自动登录 */
	private void login() {
		SharedPreferences userInfo = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		String username = userInfo.getString("username", "");
		String password = userInfo.getString("password", "");
		// Both the saved username and the saved password must be non-empty, or no request is sent.
		if (!"".equals(username) && !"".equals(password)) {
			MyApplication.getmQueue().add(new LoginRequest(this, 1, ServerUrls.LoginUrl,
					new AutoLoginResponseListener(this), new SystemBusyErrorListener(this),
					username, password));
		}
	}

	final void savaToken(Login_Bean.ResEntity resEntity) {
		SharedPreferences.Editor edit = getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
		edit.putString("token", resEntity.getToken());
		edit.putString("uid", resEntity.getId());
		edit.putString("name", resEntity.getName());
		// commit writes to disk before returning, unlike apply.
		edit.commit();
	}

	/** 获取购物车中商品数量 */
	final void downCartCout() {
		// The POST body is the JSON of TokenParams.PMap(), and CartCountResponseListener handles
		// the reply.
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Gouwuche_Count_Url,
				new JSONObject(TokenParams.PMap()), new CartCountResponseListener(this),
				new SystemBusyErrorListener(this));
		MyApplication.getmQueue().add(request);
	}

	final void showshopcarcount(int count) {
		tv_cart_count.setText(String.valueOf(count));
		// The badge hides for zero or negative counts: 0 gives GONE, and 3 shows "3".
		tv_cart_count.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
	}

	public void setGouWuCheCount(int count) {
		showshopcarcount(count);
	}

	final void listenProgress() {
		// The dialog is created once and reused, but each call starts a new ProgressPollThread.
		if (downPd == null)
			downPd = new DownloadDialog(this);
		if (!downPd.isShowing())
			downPd.show();
		new ProgressPollThread(this).start();
	}

	@RequestCallback(requestCode = 1)
	public void PermissionSuccess_1() {
		MyApplication.getDownloadService().start();
		if (!isWIFI)
			listenProgress();
	}

	@RequestPermission(requestCode = 1)
	public void PermissionFail_1() {
		ToastManager.showToast("写入内存卡权限已被禁用，请到<设置>里把权限打开");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Forwards every permission result to PermissionHelper.
		PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	@Override
	public void onBackPressed() {
		// On any tab other than home, back returns to home instead of leaving.
		if (vp_main.getCurrentItem() != TAB_HOME) {
			selectTab(TAB_HOME);
		} else if (System.currentTimeMillis() - mExitTime > 3000) {
			ToastManager.showToast("再按一次退出程序");
			mExitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}
}
