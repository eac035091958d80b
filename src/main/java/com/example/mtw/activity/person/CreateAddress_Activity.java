/*
 * Lets the user enter or edit a delivery address and post it to the server. onCreate loads a
 * cached region tree from shared preferences and reads any existing address from the intent. In
 * edit mode it splits the area code into three level codes, which give the start positions of a
 * three-wheel region picker and the text for the area field. setDatas then fills the three picker
 * lists for those positions. Saving checks the four inputs in order and posts either an update
 * carrying the record id or a new-address request to the shared Volley queue.
 */
package com.example.mtw.activity.person;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.f;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.CategoryListResponse;
import com.example.mtw.bean.RegionNode;
import com.example.mtw.bean.SubRegionNode;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.example.mtw.util.AppPrefs;
import com.google.gson.Gson;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CreateAddress_Activity extends AutoLayoutActivity implements
		View.OnClickListener {
	EditText etName;
	TextView etArea; // 地区
	EditText etAddress;
	EditText etPhoneNum;// 手机号码
	private CheckBox mCkeckBox;
	/**
	 * Area code sent as areaCode on save; in edit mode setDefaultDatas sets it from the intent's
	 * area code.
	 */
	String myAreaCode;
	/**
	 * These four values come from the intent in onCreate, and setDefaultDatas copies them into the
	 * form in edit mode.
	 */
	private String receiver;
	private String areaCode;
	private String address;
	private String mobile;
	/**
	 * Comes from the intent and only sets the checkbox state in initView; the isDefault field
	 * below is what a save sends.
	 */
	private int IsDefault;
	/**
	 * Record id from the intent, 0 if absent; only the update request sends it.
	 */
	private int id;
	ImageView iv_deleteName;
	ImageView iv_deleteArea;
	ImageView iv_deleteDetailAddress;
	ImageView iv_deletePhone;
	private ImageView iv_deletePostCode;
	private ImageView iv_deleteTel;
	final void Toast(String msg){
		ToastManager.showToast(msg);
	}
	/**
	 * Posts the same field set as a new-address save to the given url. areaCode, postCode and
	 * isDefault come from fields rather than parameters.
	 */
	private void addressDealWith(String receiver, String address, String mobile,
			String url) {
		Map m = new HashMap();
		m.put("token", AppPrefs.getToken(this));
		m.put("tokenType", "1");
		m.put("receiver", receiver);
		m.put("areaCode", "" + myAreaCode);
		m.put("address", address);
		m.put("moblie", mobile);
		m.put("postCode", "" + iPostalCode);
		m.put("isDefault", "" + isDefault);
		m.put("telePhone", "");
		JSONObject jsonObject = new JSONObject(m);
		JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.POST, url,
				jsonObject, new SaveAddressResponseCallback(this),
				new VolleyErrorListener(this));
		MyApplication.getmQueue().add(stringRequest);
	}

	private final int DEFAULT_ADDRESS_ID = -873;
	private OptionsPickerView pvOptions;
	/**
	 * Item lists for the three picker wheels, one per region level. Each entry is built from a
	 * node's code and name.
	 */
	ArrayList<f> options1Items = new ArrayList<>();
	ArrayList<f> options2Items = new ArrayList<>();
	ArrayList<f> options3Items = new ArrayList<>();

	/**
	 * Sent as decimal text, so the starting 0 goes out as "0".
	 */
	private int iPostalCode = 0;// 邮政编码
	/**
	 * Built by getDefaultAreaPositions by appending the level names, and shown in etArea by
	 * setDefaultDatas.
	 */
	private String strDefaultAddress = "";
	/**
	 * True in edit mode; it sends the save to the update URL together with the record id.
	 */
	private boolean updateId = false;

	/**
	 * Read from the checkbox on each save press, then sent as "0" or "1".
	 */
	private int isDefault = 0;// 1为默认地址
	// 初始化默认地址的选中位置

	int mAreaDefaultPosition1 = 0;
	/**
	 * Wheel indexes, including mAreaDefaultPosition1 above, that the picker starts on; setDatas
	 * also uses them to choose which sublists to load. All start at 0.
	 */
	int mAreaDefaultPosition2 = 0;
	int mAreaDefaultPosition3 = 0;
	/**
	 * Level codes searched for by getDefaultAreaPositions; setDefaultDatas replaces all three from
	 * a six-character area code before that search runs.
	 */
	private String defaultAreaCode1 = "110000";
	private String defaultAreaCode2 = "110100";
	private String defaultAreaCode3 = "110101";

	/**
	 * Walks the tree one level at a time: the top node whose code equals defaultAreaCode1, then
	 * its child matching defaultAreaCode2, then that child's child matching defaultAreaCode3. Each
	 * index found is recorded and each name appended to strDefaultAddress. If the third code is
	 * not found, position 3 is kept as it was but the first two names stay in the text.
	 */
	private void getDefaultAreaPositions() {

		if (defaultAreaCode1.trim().equals(""))
			return;
		if (jsonArray == null)
			return;
		List<RegionNode> regionNodes = jsonArray.getList();
		List<SubRegionNode> subRegionNodes1 = null;
		for (int i = 0; i < regionNodes.size(); i++) {
			RegionNode regionNode = regionNodes.get(i);
			if (regionNode.getCode().equals(defaultAreaCode1)) {
				mAreaDefaultPosition1 = i;
				subRegionNodes1 = regionNode.getChildList();// 组装地址
				strDefaultAddress += regionNode.getName();
				break;
			}
		}
		// No first-level match, or a match without children: the lookup stops with the text
		// holding at most the first name.
		if (subRegionNodes1 == null || subRegionNodes1.size() == 0)
			return;
		List<SubRegionNode> subRegionNodes2 = null;
		for (int i = 0; i < subRegionNodes1.size(); i++) {
			SubRegionNode subRegionNode = subRegionNodes1.get(i);
			if (subRegionNode.getCode().equals(defaultAreaCode2)) {
				mAreaDefaultPosition2 = i;
				// 针对某些地区的“市辖区” 需要去除
				subRegionNodes2 = subRegionNode.getChildList();
				// A second-level name equal to one of the three labels below adds nothing, so the
				// text is then just the first-level and third-level names.
				String sub = subRegionNode.getName();
				String addressSub = "";
				if (sub.equals("市") || sub.equals("市辖区")
						|| sub.equals("县")) {
					addressSub = "";
				} else {
					addressSub = sub;
				}
				strDefaultAddress += addressSub;

				break;
			}
		}
		// Without third-level nodes the first two wheels go back to 0 and the text is cleared. The
		// area field then shows empty and saving asks the user to pick an area.
		if (subRegionNodes2 == null || subRegionNodes2.size() == 0) {
			mAreaDefaultPosition1 = 0;
			mAreaDefaultPosition2 = 0;
			strDefaultAddress = "";
			return;
		}
		for (int i = 0; i < subRegionNodes2.size(); i++) {
			SubRegionNode subRegionNode = subRegionNodes2.get(i);
			if (subRegionNode.getCode().equals(defaultAreaCode3)) {
				mAreaDefaultPosition3 = i;
				strDefaultAddress += subRegionNode.getName();
				break;
			}
		}

	}

	/**
	 * Loads the region tree from the "address_list" entry of the "address_list" preferences file.
	 */
	public void getCitysFromFile() {
		SharedPreferences sp = getSharedPreferences("address_list",
				MODE_PRIVATE);
		String jsonData = sp.getString("address_list", "");
		if (TextUtils.isEmpty(jsonData)) {
			// No cached data: this method asks MyApplication for codes and leaves jsonArray unset,
			// so the picker lists built later in this onCreate come out empty.
			MyApplication.getAddressCode();
		} else {
			jsonArray = new Gson().fromJson(jsonData,
					CategoryListResponse.class);
		}
	}

	/**
	 * Parsed region tree, whose getList holds the first-level nodes. Every lookup and list builder
	 * returns early while it is null.
	 */
	private CategoryListResponse jsonArray = null;

	/**
	 * Refills the first wheel with every top-level node. Clearing first keeps repeated calls from
	 * duplicating entries.
	 */
	private void getOption1Items() {
		options1Items.clear();

		if (jsonArray == null)
			return;
		List<RegionNode> regionNodes = jsonArray.getList();
		if (regionNodes == null || regionNodes.size() == 0)
			return;
		for (int i = 0; i < regionNodes.size(); i++) {
			options1Items.add(new f(regionNodes.get(i).getCode(),
					regionNodes.get(i).getName()));
		}
	}

	/**
	 * Refills the second wheel with the children of the top node at options1. A negative index
	 * counts as 0, and a missing tree or child list leaves the wheel empty.
	 */
	final void getOption2Items(int options1) {
		if (options1 < 0)
			options1 = 0;
		options2Items.clear();
		if (jsonArray == null || jsonArray.getList() == null
				|| jsonArray.getList().size() == 0)
			return;
		List<SubRegionNode> regionNodes = jsonArray.getList().get(options1)
				.getChildList();
		if (regionNodes == null || regionNodes.size() == 0)
			return;
		for (int i = 0; i < regionNodes.size(); i++) {
			options2Items.add(new f(regionNodes.get(i).getCode(),
					regionNodes.get(i).getName()));
		}
	}

	/**
	 * Refills the third wheel with the children of the second-level node at options2 under top
	 * node options1, treating negatives as 0 in the same way. Example: options1 3 and options2 -1
	 * list the children of child 0 of node 3.
	 */
	final void getOption3Items(int options1, int options2) {
		if (options1 < 0)
			options1 = 0;
		if (options2 < 0)
			options2 = 0;
		options3Items.clear();
		if (jsonArray == null || jsonArray.getList() == null
				|| jsonArray.getList().size() == 0
				|| jsonArray.getList().get(options1).getChildList() == null
				|| jsonArray.getList().get(options1).getChildList().size() == 0)
			return;
		List<SubRegionNode> regionNodes = jsonArray.getList().get(options1)
				.getChildList().get(options2).getChildList();
		if (regionNodes == null || regionNodes.size() == 0)
			return;
		for (int i = 0; i < regionNodes.size(); i++) {
			options3Items.add(new f(regionNodes.get(i).getCode(),
					regionNodes.get(i).getName()));
		}
	}

	/**
	 * Binds the views and adds a save label to the title bar's share area. It also builds the
	 * region picker.
	 */
	private void initView() {
		// 标题部分
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("新建地址");
		AutoLinearLayout share = (AutoLinearLayout) findViewById(R.id.share);
		LayoutInflater inflater = LayoutInflater.from(this);
		View saveView = inflater.inflate(R.layout.textlayout, null);
		((TextView) (saveView.findViewById(R.id.tv_text))).setText("保存");
		share.addView(saveView);
		// The listener sits on the share container, so the R.id.share case in onClick is the save
		// path.
		share.setOnClickListener(this);
		iv_deleteName=(ImageView) findViewById(R.id.iv_deleteName);
		iv_deleteName.setOnClickListener(this);
		iv_deleteArea=(ImageView) findViewById(R.id.iv_deleteArea);
		iv_deleteArea.setOnClickListener(this);
		iv_deleteDetailAddress=(ImageView) findViewById(R.id.iv_deleteDetailAddress);
		iv_deleteDetailAddress.setOnClickListener(this);
		iv_deletePhone=(ImageView) findViewById(R.id.iv_deletePhone);
		iv_deletePhone.setOnClickListener(this);
		//设置默认
		mCkeckBox = (CheckBox) findViewById(R.id.create_address_checkbox_set_default);

		// 基础控件
		etName = (EditText) findViewById(R.id.create_address_et_name);
		etAddress = (EditText) findViewById(R.id.create_address_et_address);
		etAddress.clearFocus();
		etPhoneNum = (EditText) findViewById(R.id.create_address_et_phone_num);
		etArea = (TextView) findViewById(R.id.create_address_et_area);
		etArea.setOnClickListener(this);

		// Only the select listener is attached here; the wheel lists are handed over each time the
		// area field is clicked.
		pvOptions = new AddressPickerView(this, this);
		pvOptions.setOnoptionsSelectListener(mOptionsSelectListener);
		pvOptions.setTitle("选择城市");// 标题
		pvOptions.setCancelable(true);// 点击空白处是否消失
		// An address that is already the default shows a checked, disabled box, so this screen
		// cannot unset it; otherwise the box starts unchecked.
		if (IsDefault == 0) {
			mCkeckBox.setChecked(false);
			mCkeckBox.setEnabled(true);
		} else {
			mCkeckBox.setEnabled(false);
			mCkeckBox.setChecked(true);
		}
	}

	/**
	 * Fills the form in edit mode. A six-character area code is split into level codes before the
	 * tree lookup; for example "123456" gives "120000", "123400" and "123456". A code of any other
	 * length skips the lookup and leaves the area text empty, but it is still kept for saving.
	 */
	private void setDefaultDatas(String areaCode) {
		if (areaCode.length() == 6) {
			defaultAreaCode1 = areaCode.substring(0, 2) + "0000";
			defaultAreaCode2 = areaCode.substring(0, 4) + "00";
			defaultAreaCode3 = areaCode;
			getDefaultAreaPositions();
		}
		myAreaCode = areaCode;
		etName.setText(receiver);
		etArea.setText(strDefaultAddress);
		etAddress.setText(address);
		etPhoneNum.setText(mobile);
		etAddress.clearFocus();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.share:
			// 勾选则为默认
			if (mCkeckBox.isChecked())
				isDefault = 1;
			else
				isDefault = 0;

			String name = etName.getText().toString();
			String address = etAddress.getText().toString();
			String phone = etPhoneNum.getText().toString();
			// Checks run in field order and stop at the first empty field with a toast. No request
			// is sent until all four fields have text.
			if (TextUtils.isEmpty(name)) {
				Toast("请输入收件人姓名");
				return;
			}
			// The area is judged by the text shown, not by myAreaCode, so a cleared area field
			// blocks saving.
			if (TextUtils.isEmpty(etArea.getText())) {
				Toast("请选择地区");
				return;
			}
			if (TextUtils.isEmpty(address)) {
				Toast("请输入收货地址");
				return;
			}
			if (TextUtils.isEmpty(phone)) {
				Toast("请输入手机号码或电话号码");
				return;
			}
			// 调用服务器接口 编辑收货信息
			if (updateId) {
				Map m = new HashMap();
				m.put("token", AppPrefs.getToken(this));
				m.put("tokenType", "1");
				m.put("id", id);
				m.put("receiver", name);
				m.put("areaCode", "" + myAreaCode);
				m.put("address", address);
				m.put("moblie", phone);
				m.put("postCode", "" + iPostalCode);
				m.put("isDefault", "" + isDefault);
				m.put("telePhone", "");
				JSONObject jsonObject = new JSONObject(m);
				JsonObjectRequest stringRequest = new JsonObjectRequest(
						Request.Method.POST,
						ServerUrls.MemberDeliveryAddressUpdate, jsonObject,
						new SaveAddressResponseListener(this),
						new VolleyErrorListener(this));
				MyApplication.getmQueue().add(stringRequest);
			} else {
				Map m = new HashMap();
				m.put("token", AppPrefs.getToken(this));
				m.put("tokenType", "1");
				m.put("receiver", name);
				m.put("areaCode", "" + myAreaCode);
				m.put("address", address);
				m.put("moblie", phone);
				m.put("postCode", "" + iPostalCode);
				m.put("isDefault", "" + isDefault);
				m.put("telePhone", "");
				JSONObject jsonObject = new JSONObject(m);
				JsonObjectRequest stringRequest = new JsonObjectRequest(
						Request.Method.POST, ServerUrls.AddOrUpdateAdress, jsonObject,
						new SaveAddressResponseHandler(this),
						new VolleyErrorListener(this));
				MyApplication.getmQueue().add(stringRequest);
			}

			break;
		case R.id.iv_deleteName:
			//清空姓名
			etName.setText("");
			break;
		case R.id.iv_deletePhone:
			etPhoneNum.setText("");
			break;
		case R.id.create_address_et_area:
			// 省市选择器
			// 隐藏软件盘
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the keyboard before the picker covers the form.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
			// The picker gets the current lists and stored positions every time it opens, so in
			// edit mode it starts on the found area.
			pvOptions.setPicker(options1Items, options2Items, options3Items,
					true);
			pvOptions.setSelectOptions(mAreaDefaultPosition1,
					mAreaDefaultPosition2, mAreaDefaultPosition3);
			pvOptions.setCyclic(false, false, false);// 是否循环滚动
			pvOptions.setTextSize(18);
			pvOptions.show();
			break;
		case R.id.iv_deleteArea:
			// Only the text is cleared and myAreaCode is left as it is, but the area check on save
			// fails until an area is shown again.
			etArea.setText("");
			break;
		case R.id.iv_deleteDetailAddress:
			etAddress.setText("");
			break;
		default:
			break;
		}
	}

	/**
	 * Handed to the picker in initView, which runs after this field initialiser, so the listener
	 * already exists by then.
	 */
	OptionsPickerView.OnOptionsSelectListener mOptionsSelectListener = new AddressPickerSelectListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_address_acticity);
		getSupportActionBar().hide();
		// The tree must be loaded before setDefaultDatas and setDatas, which both read it.
		getCitysFromFile();
		boolean update = getIntent().getBooleanExtra("update", false);

		receiver = getIntent().getStringExtra("receiver");
		mobile = getIntent().getStringExtra("Mobile");
		areaCode = getIntent().getStringExtra("areaCode");
		address = getIntent().getStringExtra("address");
		// Missing extras give null strings, and 0 for IsDefault and id.
		IsDefault = getIntent().getIntExtra("IsDefault", 0);
		id = getIntent().getIntExtra("id", 0);

		// Must run before setDefaultDatas, which writes into the views bound here.
		initView();

		if (update) {
			((TextView) findViewById(R.id.title)).setText("修改地址");
			updateId = update;
			// Runs before setDatas so that the second and third wheel lists are loaded for the
			// positions found here.
			setDefaultDatas(areaCode);
		}
		setDatas();
		iv_deleteName.setVisibility(View.GONE);
		setFocus();
	}

	private void setFocus() {
		etName.setOnFocusChangeListener(new NameFocusListener(this));
		etArea.setOnFocusChangeListener(new AreaFocusListener(this));
		etAddress.setOnFocusChangeListener(new DetailAddressFocusListener(this));
		etPhoneNum.setOnFocusChangeListener(new PhoneFocusListener(this));
	}

	/* 监听返回键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open picker and is consumed; otherwise normal back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && pvOptions.isShowing()) {
			pvOptions.dismiss();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Loads the three wheel lists for the current positions. With every position at 0, the second
	 * and third lists follow the first region and its first child.
	 */
	public void setDatas() {
		getOption1Items();
		getOption2Items(mAreaDefaultPosition1);
		getOption3Items(mAreaDefaultPosition1, mAreaDefaultPosition2);
	}
}
