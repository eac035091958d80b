/*
 * Continue button on the exchange success dialog. It closes that dialog and the old customDialog,
 * then creates a new exchange dialog and rebinds the activity's field references to its views. It
 * shows the current JinbiYuE, and the activity itself handles the exchange button click.
 */
package com.example.mtw.myStore.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.customview.dialog.CustomLayoutDialog;
import com.example.mtw.customview.dialog.DoubleButtonDialog;
import com.example.mtw.customview.dialog.OnPositiveClickListener;

class ShowExchangeDialogListener implements OnPositiveClickListener {

    /**
     * Package-visible so ExchangeAmountWatcher can reach the activity through this listener.
     */
    final ExchangeResponseListener exchangeListener;
    private final DoubleButtonDialog dialog;

    ShowExchangeDialogListener(ExchangeResponseListener exchangeListener, DoubleButtonDialog dialog) {
        this.exchangeListener = exchangeListener;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        // customDialog must already be set here; a null would throw.
        exchangeListener.activity.customDialog.dismiss();
        exchangeListener.activity.customDialog = null;
        exchangeListener.activity.customDialog = new CustomLayoutDialog(exchangeListener.activity.context, R.layout.store_jinbihuanqian_dialog);
        // These activity fields are overwritten so later reads, including those by
        // ExchangeAmountWatcher, use the new dialog's views.
        exchangeListener.activity.et_KeDuihuanRMB = (EditText) exchangeListener.activity.customDialog.findViewById(R.id.et_keduihuanRMB);
        exchangeListener.activity.et_DuihuanjinbiShuliang = (EditText) exchangeListener.activity.customDialog.findViewById(R.id.et_duihuanjinbi_shuliang);
        exchangeListener.activity.et_DuihuanjinbiShuliang.addTextChangedListener(new ExchangeAmountWatcher(this));
        exchangeListener.activity.customDialog.findViewById(R.id.btn_duihuanrenminbi).setOnClickListener(exchangeListener.activity);
        exchangeListener.activity.tv_jinbiYue = (TextView) exchangeListener.activity.customDialog.findViewById(R.id.tv_jinbiyue);
        exchangeListener.activity.tv_jinbiYue.setText("" + exchangeListener.activity.JinbiYuE);
        exchangeListener.activity.customDialog.show();
    }
}
