/*
 * Shows the result screen that WeChat returns to after a payment. onCreate and onNewIntent pass
 * the incoming intent to the WeChat api, which calls back onResp; an error code of 0 moves
 * straight on to Settlement_Result_Activity. The global return code from MyApplication decides
 * whether the navigation buttons show and where btn_toMain leads.
 */
package com.example.mtw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.mtw.MainActivity;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.activity.person.Recharge_Activity;
import com.example.mtw.myStore.activity.Activity_Jinbiyewu;
import com.example.mtw.myStore.activity.Activity_StoreMain_Caiwu;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements View.OnClickListener, IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private Button btn_toMain,btn_toweifukuan;
	
    private IWXAPI api;
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.tv_title)).setText("交易详情");
        
        btn_toMain =(Button) findViewById(R.id.btn_toMain);
        btn_toMain.setOnClickListener(this);
        
        btn_toweifukuan=(Button) findViewById(R.id.btn_toweifukuan);
        btn_toweifukuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.btn_toMain:
            Intent intent  = new Intent();
            // Maps the return code to a destination: 1 opens MainActivity with type 4, 2 opens
            // Activity_StoreMain_Caiwu, 3 opens Activity_Jinbiyewu and 4 opens Recharge_Activity;
            // any other code leaves the intent without a target class.
            if (MyApplication.getWXReturnCode() == 1) {
            	intent.setClass(WXPayEntryActivity.this,
            			MainActivity.class).putExtra("type",4);
			}else if (MyApplication.getWXReturnCode() == 2) {
				intent.setClass(WXPayEntryActivity.this,
            			Activity_StoreMain_Caiwu.class);
			}else if (MyApplication.getWXReturnCode() == 3) {
            	intent.setClass(WXPayEntryActivity.this,Activity_Jinbiyewu.class);
			}else if (MyApplication.getWXReturnCode() == 4) {
            	intent.setClass(WXPayEntryActivity.this,Recharge_Activity.class);
			}
            intent.putExtra("WXPay", true);
            startActivity(intent);
            // Finishing removes this result screen, so going back from the destination doesn't
            // return here.
            finish();
            break;
        case R.id.btn_toweifukuan:
            Intent intent1=new Intent(WXPayEntryActivity.this,Order_Activity.class);
            startActivity(intent1);
            finish();
            break;
        default:
            break;
        }
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    	// Dispatches the launching intent to onReq or onResp on this activity.
    	api.handleIntent(getIntent(), this);
    	
    	initView();
    	// For any code other than 1, both navigation buttons are removed, so the code 2 to 4
    	// branches of onClick run only if the global code changes after onCreate.
    	if (MyApplication.getWXReturnCode() != 1) {
    		btn_toMain.setVisibility(View.GONE);
    		btn_toweifukuan.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent keeps getIntent in step with the newest intent when WeChat relaunches this
		// existing instance.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only error code 0 leaves this screen; any other code keeps the user here with the back
		// arrow and any visible buttons.
		if (resp.errCode == 0) {
			startActivity(new Intent(WXPayEntryActivity.this,Settlement_Result_Activity.class));
			finish();
		}
		if (resp.getType() == 5) {
		}
	}
}
