/*
 * Handles the positive button of the cancel-download prompt: it cancels the download through the
 * application's download service, then closes the progress dialog that opened the prompt.
 */
package com.example.mtw.customview.dialog;

import android.content.DialogInterface;

import com.example.mtw.MyApplication;

class CancelDownloadListener implements DialogInterface.OnClickListener {
	
	final DownloadDialog dialog;
	
	CancelDownloadListener(DownloadDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MyApplication.getDownloadService().cancel();
		this.dialog.dismiss();
	}

}
