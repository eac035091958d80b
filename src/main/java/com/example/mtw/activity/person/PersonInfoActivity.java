/*
 * Edits the member's profile: it loads current details from the server, fills the form, lets the
 * user pick province, city and district from the three-level tree in assets/address.json, and
 * posts the changes. onCreate reads the tree into jsonArray, fills the picker lists at position 0
 * and requests member info, which PersonInfoResponseListener handles. setDefaultInfo looks up the
 * member's saved IDs in the tree to find picker positions and the area text, then rebuilds the
 * lists and fills the fields. update posts the form, and PersonInfoParseListener passes the reply
 * to parseJson, which acts on its "code".
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.f;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.UserInfo;
import com.example.mtw.customview.PersonSexChecker;
import com.example.mtw.customview.dialog.WaitingDialog;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.BusyErrorHandler;
import com.example.mtw.util.ResponseParser;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Des：更新个性资料
 */
public class PersonInfoActivity extends AutoLayoutActivity {
	/**
	 * District ID parsed from the member data; update sends it under "cityID". It stays at its
	 * previous value, 0 at first, if parsing fails.
	 */
	int myAreaCode = 0;

	private EditText etName;//姓名
	private EditText etNickName;//呢称
	private EditText etEmail;//邮箱
	private EditText etAddress;//地址
	private EditText etPostalCode;//邮编
	private EditText etPhoneNum;//电话号码
	private EditText etTelNum;//手机号

	private TextView tvSava;//保存按钮
	private View back;//返回键

	private PersonSexChecker mSexChecker;

	/**
	 * ==============添加选择地址所需==============
	 */
	TextView etArea;//选择地区
	OptionsPickerView pvOptions;

	/**
	 * Entries for the three picker columns. Each is cleared and rebuilt by its getOption method,
	 * so they always reflect the current positions.
	 */
	ArrayList<f> options1Items = new ArrayList<>();
	ArrayList<f> options2Items = new ArrayList<>();
	ArrayList<f> options3Items = new ArrayList<>();

	/**
	 * Picker indices of the saved area found by getDefaultAreaPositions; they stay 0 for any level
	 * that is not matched.
	 */
	int mAreaDefaultPosition1 = 0;
	int mAreaDefaultPosition2 = 0;
	int mAreaDefaultPosition3 = 0;

	/**
	 * Starting IDs searched for in the tree until setDefaultInfo replaces them with the member's
	 * own.
	 */
	private String defaultAreaCode1 = "2";
	private String defaultAreaCode2 = "36";
	private String defaultAreaCode3 = "38";
	/**
	 * The area text, built by adding the matched province, city and district names in that order.
	 */
	private String strDefaultArea = "";


	UserInfo bean = new UserInfo();

	/**
	 * 地区选择完成监听
	 */
	OptionsPickerView.OnOptionsSelectListener mOptionsSelectListener = new AreaOptionsSelectListener(this);

	private View.OnClickListener mClickListener = new PersonInfoClickListener(this);

	/*
		=====================================================
	 	辅助函数
		=====================================================
	 */

	final void Toast(String msg1) {
		ToastManager.showToast(msg1);
	}


	/**
	 * The whole area tree; it stays null if the asset cannot be read or parsed, and the getOption
	 * methods then leave their lists empty.
	 */
	private JSONArray jsonArray = null;

	private void downData() {
		// The dialog is handed to the response listener together with the activity.
		WaitingDialog customdialog = new WaitingDialog(this);
		customdialog.show();

		Map<String, Object> map = new HashMap<String, Object>();

		// The body carries only the token and tokenType 1, the same pair update sends.
		map.put("token", AppPrefs.getToken(this));
		map.put("tokenType", 1);

		JSONObject jobj = new JSONObject(map);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMemberInfo_Url, jobj, new PersonInfoResponseListener(this, customdialog), new VolleyErrorListener(this));

		MyApplication.getmQueue().add(jsonObjectRequest);
	}

	private void getDefaultAreaPositions() {
		// A blank province ID skips the lookup, so positions and text keep their current values.
		if (!defaultAreaCode1.trim().equals("")) {
			JSONArray pArr = null;
			// Linear search by string "Id"; the first match fixes the province index, adds its
			// name and takes its "list" of cities.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject job = jsonArray.optJSONObject(i);
				if (job.optString("Id").equals(defaultAreaCode1)) {
					mAreaDefaultPosition1 = i;
					strDefaultArea += job.optString("Name");
					pArr = job.optJSONArray("list");
					break;
				}
			}
			if (pArr != null) {
				JSONArray cArr = null;
				for (int j = 0; j < pArr.length(); j++) {
					JSONObject jobc = pArr.optJSONObject(j);
					if (jobc.optString("Id").equals(defaultAreaCode2)) {
						mAreaDefaultPosition2 = j;
						cArr = jobc.optJSONArray("list");

						String strName = jobc.optString("Name");
						// These generic names add nothing to the area text, and entries with Id
						// "-1" add no name.
						if (strName.equals("市") || strName.equals("市辖区") || strName.equals("县")) {
							strName = "";
						}
						if (!jobc.optString("Id").equals("-1")) {
							strDefaultArea += strName;
						}

						break;
					}
				}
				// No matching city, or a city without a district list: the province position goes
				// back to 0 and the text is cleared, while the city and district positions keep
				// whatever they held.
				if (cArr == null) {
					mAreaDefaultPosition1 = 0;
					strDefaultArea = "";
					return;
				} else {
					// If no district matches, its position keeps its old value and the text ends
					// at the city name.
					for (int k = 0; k < cArr.length(); k++) {
						JSONObject jobca = cArr.optJSONObject(k);
						if (jobca.optString("Id").equals(defaultAreaCode3)) {
							mAreaDefaultPosition3 = k;

							if (!cArr.optJSONObject(k).optString("Id").equals("-1")) {
								strDefaultArea += cArr.optJSONObject(k).optString("Name");
							}

							break;
						}
					}
				}
			}
		}
	}

	private void getOption1Items() {
		options1Items.clear();
		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); i++) {
				// One entry per top-level object, holding its "Id" and "Name".
				options1Items.add(new f(jsonArray.optJSONObject(i).optString("Id"), jsonArray.optJSONObject(i).optString("Name")));
			}
		}
	}

	final void getOption2Items(int pos1) {
		options2Items.clear();
		// An out-of-range pos1 leaves the city list empty instead of throwing; for example, a tree
		// of 3 provinces with pos1 = 3 gives no cities.
		if (jsonArray == null || jsonArray.length() <= pos1 || jsonArray.optJSONObject(pos1) == null) {
			return;
		}
		JSONArray jObj = jsonArray.optJSONObject(pos1).optJSONArray("list");

		if (jObj != null) {
			for (int i = 0; i < jObj.length(); i++) {
				options2Items.add(new f(jObj.optJSONObject(i).optString("Id"), jObj.optJSONObject(i).optString("Name")));
			}
		}


	}

	final void getOption3Items(int pos1, int pos2) {
		options3Items.clear();
		// Each level is range-checked in turn, so a bad index at either level yields an empty
		// district list.
		if (jsonArray == null || jsonArray.length() <= pos1 || jsonArray.optJSONObject(pos1) == null) {
			return;
		}
		JSONArray cityArr = jsonArray.optJSONObject(pos1).optJSONArray("list");
		if (cityArr == null || cityArr.length() <= pos2 || cityArr.optJSONObject(pos2) == null) {
			return;
		}
		JSONArray jObj = cityArr.optJSONObject(pos2).optJSONArray("list");
		if (jObj != null) {
			for (int i = 0; i < jObj.length(); i++) {
				options3Items.add(new f(jObj.optJSONObject(i).optString("Id"), jObj.optJSONObject(i).optString("Name")));
			}
		}
	}

	final void initView() {
		etName = (EditText) findViewById(R.id.person_info_et_name);
		etNickName = (EditText) findViewById(R.id.person_info_et_nickname);
		etEmail = (EditText) findViewById(R.id.person_info_et_email);

		etArea = (TextView) findViewById(R.id.person_info_et_area);
		etArea.setOnClickListener(mClickListener);

		etAddress = (EditText) findViewById(R.id.person_info_et_address);
		etPostalCode = (EditText) findViewById(R.id.person_info_et_postalcode);
		etPhoneNum = (EditText) findViewById(R.id.person_info_et_phone_num);
		etTelNum = (EditText) findViewById(R.id.person_info_et_tel_num);
		tvSava = (TextView) findViewById(R.id.person_info_btn_save);
		tvSava.setOnClickListener(mClickListener);

		mSexChecker = (PersonSexChecker) findViewById(R.id.person_info_sexChecker);
		back = findViewById(R.id.iv_back);
		back.setOnClickListener(mClickListener);

		//-----地区选择所需--------------
		pvOptions = new AreaPickerView(this, PersonInfoActivity.this);
		pvOptions.setOnoptionsSelectListener(mOptionsSelectListener);
		pvOptions.setTitle("选择城市");
		pvOptions.setCancelable(true);
	}

	/**
	 * "00" means the save succeeded. "99" goes to BusyErrorHandler with the parsed message,
	 * "NotLoggedIn" asks the user to log in, and any other code shows the server's "msg".
	 */
	final void parseJson(JSONObject jArray) {

		String code = jArray.optString("code");
		if (code.equals("00")) {
			Toast("保存成功");
			// Result code 1 equals RESULT_FIRST_USER, not RESULT_OK.
			setResult(1);
			finish();
		} else if (code.equals("99")) {
			BusyErrorHandler.code99(ResponseParser.parseStoreMsg(jArray));
		} else if (code.equals("NotLoggedIn")) {//未登录
			Toast("请先登录");
		} else {
			ToastManager.showToast(jArray.optString("msg"));
		}
	}

	final void setDefaultInfo() {
		if (bean == null) {
			return;
		}

		// IDs are turned into strings because the tree lookup compares "Id" values as strings.
		defaultAreaCode1 = "" + bean.getProvinceID();
		defaultAreaCode2 = "" + bean.getCityID();
		defaultAreaCode3 = "" + bean.getAreaID();

		try {
			// A district ID that cannot be parsed leaves myAreaCode unchanged, so a later save
			// sends the old value.
			myAreaCode = Integer.parseInt("" + bean.getAreaID());
		} catch (Exception e) {

		}

		// Order matters: positions first, then setDatas rebuilds the picker lists at those
		// positions, then the text built by the lookup is shown.
		getDefaultAreaPositions();
		setDatas();
		etName.setText(bean.getName());
		etArea.setText(strDefaultArea);
		etNickName.setText(bean.getNickName());
		etEmail.setText(bean.getEmail());
		etAddress.setText(bean.getAddress());
		etPostalCode.setText(bean.getZipCode());
		etPhoneNum.setText(bean.getPhone());
		etTelNum.setText(bean.getMobile());
		// The mapping is reversed: member sex 0 checks option 2, 1 checks option 1, and anything
		// else checks option 0.
		if (bean.getSex() == 0) {
			mSexChecker.setChecked(2);
		} else if (bean.getSex() == 1) {
			mSexChecker.setChecked(1);
		} else {
			mSexChecker.setChecked(0);
		}

	}

	final void update() {
		String name1 = etName.getText().toString();
		String nickName1 = etNickName.getText().toString();
		String email1 = etEmail.getText().toString();
		String phoneNum = etPhoneNum.getText().toString();
		String address1 = etAddress.getText().toString();
		String postCode = etPostalCode.getText().toString();
		int sex = mSexChecker.getSexCheck();
		// -1 means no sex was chosen, and it is sent as 0.
		if (sex == -1) {
			sex = 0;//默认值
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("token", AppPrefs.getToken(this));
		map.put("tokenType", 1);
		map.put("name", name1);
		map.put("nickName", nickName1);
		map.put("sex", "" + sex);
		map.put("email", email1);
		map.put("address", address1);
		// The district code goes out under the key "cityID"; the province and city IDs are not
		// sent.
		map.put("cityID", "" + myAreaCode);
		map.put("zipCode", "" + postCode);
		map.put("phone", phoneNum);
		JSONObject jobj = new JSONObject(map);
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.MemberInfo_Url, jobj, new PersonInfoParseListener(this), new VolleyErrorListener(this));
		MyApplication.getmQueue().add(jsonObjectRequest);
	}

	public void getCitysFromFile() {
		try {
			// Loads through the class loader rather than the asset manager. A missing resource
			// gives a null stream, the reader constructor then throws, the outer catch takes it,
			// and jsonArray stays null.
			InputStreamReader isr = new InputStreamReader(getClass().getClassLoader().getResourceAsStream("assets/address.json"));
			BufferedReader br = new BufferedReader(isr);
			String line;
			StringBuffer builder = new StringBuffer();
			try {
				// Lines are joined without separators, which JSON parsing allows.
				while ((line = br.readLine()) != null) {
					builder.append(line);
				}
				String result12Str = builder.toString();
				jsonArray = new JSONArray(result12Str);
			} catch (Exception e) {
				// A read or parse failure leaves jsonArray as it was, so the picker lists come out
				// empty.
				e.fillInStackTrace();
			} finally {
				// Both readers are closed in finally; closing either one closes the same asset
				// stream.
				if (isr != null) {
					isr.close();
				}
				if (br != null) {
					br.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();

		//处理地区选择所需
		getCitysFromFile();

		// Needs jsonArray from getCitysFromFile. Positions are still 0 here; setDefaultInfo rebuilds
		// the lists at the saved area.
		setDatas();

		downData();

	}

	/**
	 * Rebuilt top-down, because the city list depends on the province position and the district
	 * list depends on both positions.
	 */
	public void setDatas() {
		getOption1Items();
		getOption2Items(mAreaDefaultPosition1);
		getOption3Items(mAreaDefaultPosition1, mAreaDefaultPosition2);
	}
}
