/*
 * On click, opens LoginActivity and then finishes the screen held by the reset listener's
 * forgetPswListener. Because that screen is removed from the back stack, pressing back from login
 * does not return to it.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.view.View;

class GoLoginClickListener implements View.OnClickListener {
    final ResetPswResponseListener resetPswResponseListener;

    GoLoginClickListener(ResetPswResponseListener resetPswResponseListener) {
        this.resetPswResponseListener = resetPswResponseListener;
    }

    @Override
    public void onClick(View v) {
        resetPswResponseListener.forgetPswListener.activity.startActivity(new Intent(resetPswResponseListener.forgetPswListener.activity, LoginActivity.class));
        resetPswResponseListener.forgetPswListener.activity.finish();
    }
}
