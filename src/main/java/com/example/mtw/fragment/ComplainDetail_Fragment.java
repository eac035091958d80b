/*
 * A feedback form: the user picks a type with custom radio buttons and types the content. Submit
 * posts token, content and type as JSON to the feedback URL. Checking a button sets state to a
 * type code and restyles the buttons so only the chosen one is checked, ticked and left-aligned.
 * Submission is refused until the text is non-empty and a type is chosen; the response goes to
 * ComplainSubmitResponseListener with this fragment.
 */
package com.example.mtw.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.customview.MDMRadioButton;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ComplainDetail_Fragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private EditText et_neirong;

    /**
     * Type code sent to the server: 0 means none chosen, 1 to 5 follow the buttons from rb_tucao
     * to rb_qita.
     */
    private int state = 0;

    final void Toast(String msg) {
        ToastManager.showToast(msg);
    }

    private void initView(View view) {
        et_neirong = (EditText) view.findViewById(R.id.et_neirong);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);

        // Array position matches the type code minus one, e.g. rb_jianyi is index 2 and code 3.
        mdmRadioButton[0] = (MDMRadioButton) view.findViewById(R.id.rb_tucao);
        mdmRadioButton[1] = (MDMRadioButton) view.findViewById(R.id.rb_tousu);
        mdmRadioButton[2] = (MDMRadioButton) view.findViewById(R.id.rb_jianyi);
        mdmRadioButton[3] = (MDMRadioButton) view.findViewById(R.id.rb_hezuo);
        mdmRadioButton[4] = (MDMRadioButton) view.findViewById(R.id.rb_qita);

        for (int i = 0; i < mdmRadioButton.length - 1; i++) {
            mdmRadioButton[i].setOnCheckedChangeListener(this);
        }
    }

    /**
     * Matches buttons by id: the match is checked, gets the primary text color and a red tick at
     * its start, and is left-aligned; the rest are unchecked, black, without a drawable and
     * centered. setBounds is required, because setCompoundDrawables draws nothing for a drawable
     * without bounds.
     */
    private void setRadioBtnsBackground(int btnId) {
        for (int i = 0; i < mdmRadioButton.length - 1; i++) {

            if (mdmRadioButton[i].getId() == btnId) {
                mdmRadioButton[i].setChecked(true);
                mdmRadioButton[i].setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                Drawable drawable = getResources().getDrawable(R.mipmap.red_tick);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mdmRadioButton[i].setCompoundDrawables(drawable, null, null, null);
                mdmRadioButton[i].setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            } else {
                mdmRadioButton[i].setChecked(false);
                mdmRadioButton[i].setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                mdmRadioButton[i].setCompoundDrawables(null, null, null, null);
                mdmRadioButton[i].setGravity(Gravity.CENTER);
            }
        }
    }

    private void update(String content) {
        Map<String, Object> map = new HashMap<>();
        // The token from AppPrefs identifies the user; "type" carries state.
        map.put("token", AppPrefs.getToken(getActivity()));
        map.put("content", content);
        map.put("type", state);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.CreateFeedback, new JSONObject(map),
                new ComplainSubmitResponseListener(ComplainDetail_Fragment.this), new VolleyErrorListener(getActivity()));

        // Sent through the app-wide Volley queue, with no waiting dialog.
        MyApplication.getmQueue().add(jsonRequest);
    }

    private MDMRadioButton[] mdmRadioButton = new MDMRadioButton[6];

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked event acts. The unchecks done by setRadioBtnsBackground call back with
        // false and are ignored, so restyling does not loop. Example: tapping rb_jianyi sets state
        // to 3.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_tucao:
                    state = 1;
                    break;
                case R.id.rb_tousu:
                    state = 2;
                    break;
                case R.id.rb_jianyi:
                    state = 3;
                    break;
                case R.id.rb_hezuo:
                    state = 4;
                    break;
                case R.id.rb_qita:
                    state = 5;
                    break;
            }
            setRadioBtnsBackground(buttonView.getId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                String detail = et_neirong.getText().toString().trim();
                // The text is trimmed first, so whitespace-only content counts as empty.
                if (TextUtils.isEmpty(detail)) {
                    Toast("投诉内容不能为空哟");
                    return;
                }
                // state stays 0 until a type button is checked.
                if (state == 0) {
                    Toast("请选择内容");
                    return;
                }
                update(et_neirong.getText().toString().trim());
                break;
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.complaindetail_activity, null);
        initView(view);
        return view;
    }
}
