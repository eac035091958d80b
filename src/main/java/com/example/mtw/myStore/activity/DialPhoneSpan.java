/*
 * A clickable text span that opens the phone dialer with a given number filled in, and draws its
 * text in the app's primary color.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.mtw.R;

public class DialPhoneSpan extends ClickableSpan {

	final Activity_Regist_Result activity;
	Context context;
	String phone;

	public DialPhoneSpan(Activity_Regist_Result activity, String phone, Context context){
		this.activity = activity;
		this.phone = phone;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		// ACTION_DIAL only opens the dialer with the number filled in; the user still places the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phone));
		activity.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(activity.getResources().getColor(R.color.colorPrimary));
	}
}
