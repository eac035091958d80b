/*
 * Dialog click handler that empties the activity's imageString and only then calls updateloard,
 * for whichever button is routed here.
 */
package com.example.mtw.myStore.activity;

import android.content.DialogInterface;

class ClearImageListener implements android.content.DialogInterface.OnClickListener {

    final Activity_AddClassifyDetail activity;

    ClearImageListener(Activity_AddClassifyDetail activity_addclassifydetail) {
        activity = activity_addclassifydetail;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        activity.imageString = "";
        activity.updateloard();
    }
}
