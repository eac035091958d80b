/*
 * Click handler for the SMS dialog's send button. It reads the message text and the phone number
 * from the given views and passes both to the fragment's send.
 */
package com.example.mtw.myStore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class SendSmsClickListener implements View.OnClickListener {
    final VIP_Center_Shuimian_Fragment fragment;
    final EditText etContent;
    final TextView tvPhone;

    SendSmsClickListener(VIP_Center_Shuimian_Fragment vip_Center_Shuimian_fragment, EditText editText, TextView textView) {
        this.fragment = vip_Center_Shuimian_fragment;
        this.etContent = editText;
        this.tvPhone = textView;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, not at construction, so edits made after the dialog
        // opens are sent.
        this.fragment.send(this.etContent.getText().toString(), this.tvPhone.getText().toString());
    }
}
