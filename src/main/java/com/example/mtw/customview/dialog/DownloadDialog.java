/*
 * Shows download progress in a dialog that the back key cannot close, with two buttons. The left
 * button's role follows the flag set by setPause: while paused it starts the download service
 * again, otherwise it only hides this dialog and leaves the service alone. The cancel button opens
 * a confirmation prompt whose positive button, through CancelDownloadListener, cancels the
 * download and closes this dialog. setProgress updates the bar and the percentage text.
 */
package com.example.mtw.customview.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;

public class DownloadDialog extends Dialog implements View.OnClickListener {

	private View customView;
	/**
	 * Starts false, so the left button hides the dialog until setPause(true) is called.
	 */
	private boolean isPaused = false;
	private Button left;
	private ProgressBar progressBar;
	private TextView tv_progress;
	private TextView tv_status;
	
	
    public DownloadDialog( Context context) {
    	super(context, R.style.dialog_style_black_bg);	    
    	customView = LayoutInflater.from( context ).inflate(R.layout.update_dialog, null );
    	progressBar = (ProgressBar)customView.findViewById(R.id.my_progressbar);
    	progressBar.setMax(100);
    	
    	tv_progress = (TextView)customView.findViewById(R.id.tv_progress);
    	tv_status = (TextView)customView.findViewById(R.id.tv_status);
    	left = (Button)customView.findViewById(R.id.btn_in_background);
    	left.setOnClickListener(this);
    	customView.findViewById(R.id.btn_cancel).setOnClickListener(this);
    	setContentView(customView);
    	setCancelable(false);
	}

	public void onClick(View v) {
		switch ( v.getId() ) {
		case R.id.btn_in_background :
			// The paused check happens on click, so the button's role always matches the last
			// setPause call.
			if( isPaused ){
				MyApplication.getDownloadService().start();
			}else{
				this.dismiss();
			}
			break;
		case R.id.btn_cancel :
			new AlertDialog.Builder( getContext() )
			.setTitle("提示")
			.setMessage("是要取消下载吗")
			.setPositiveButton("确定",new CancelDownloadListener(this))
			.setNegativeButton("取消",null)
			.create()
			.show();
			break;
		default :
			break;
		}
	}
	
	public void setPause(boolean isPaused) {
		this.isPaused = isPaused;
		if( isPaused ){
			tv_status.setText("下载已暂停");
			left.setText("开始下载");
		}else{
			tv_status.setText("正在下载新版本");
			left.setText("后台下载");
		}
	}

	public void setProgress(int progressNum) {
		progressBar.setProgress(progressNum);
		tv_progress.setText(progressNum+"%");
		// Any value above 99 closes the dialog, e.g. 100 is drawn on the bar and in the text, then
		// the dialog is dismissed.
		if(progressNum > 99){
			this.dismiss();
		}
	}
}
