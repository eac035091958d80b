/*
 * Final screen after store registration, shown with the back button hidden. When the shared
 * register_bean in Activity_Register_Info holds a token, the title and message switch to the
 * wording for submitted information. The hint text ends with a tappable phone number, and the exit
 * button opens MainActivity.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.mtw.MainActivity;
import com.example.mtw.R;
import com.zhy.autolayout.AutoLayoutActivity;

/**注册成功后的Activity*/
public class Activity_Regist_Result extends AutoLayoutActivity implements View.OnClickListener{

	private TextView tv_msg,tv_hint;

	private void initView() {
		((TextView) findViewById(R.id.title)).setText("一指淘注册");
		findViewById(R.id.back).setVisibility(View.INVISIBLE);



		// A non-empty token in the shared bean changes both the title and the message. tv_msg is
		// looked up only inside this branch.
		if(!TextUtils.isEmpty(Activity_Register_Info.register_bean.getToken())){
			tv_msg=(TextView)findViewById(R.id.tv_msg);
			tv_msg.setText("恭喜您，您的注册信息提交成功");
			((TextView) findViewById(R.id.title)).setText("一指淘注册信息提交");
		}

		tv_hint=(TextView)findViewById(R.id.tv_hint);

		SpannableString  ss = new SpannableString("4000000000");
		// The span covers the whole string, from index 0 to its length of 10. DialPhoneSpan
		// receives the number and this activity.
		ss.setSpan(new DialPhoneSpan(this,"4000000000", this), 0,"4000000000".length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		tv_hint.setText("您的店铺还需要审核,");
        tv_hint.append("请耐心等待,我们将在24小时之内审核您的信息,如有问题,请联系客服(客服电话:");
        tv_hint.append(ss);
        tv_hint.append(")");
		// Without LinkMovementMethod, taps on the appended span would not reach its click
		// handling.
		tv_hint.setMovementMethod(LinkMovementMethod.getInstance());

		((Button)findViewById(R.id.btn_exit)).setOnClickListener(this);
	}

		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
     getSupportActionBar().hide();
		setContentView(R.layout.store_activity_regist_result);
		initView();
	}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_exit:
                // Opens MainActivity without calling finish on this screen.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
