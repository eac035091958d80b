/*
 * Hands the raw registration reply, together with the phone number and password from the check
 * step, to the activity's parseJsonAndSave.
 */
package com.example.mtw.activity;

class RegisterResponseListener implements com.android.volley.Response.Listener<String> {
    final RegisterCheckListener checkListener;

    RegisterResponseListener(RegisterCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onResponse(Object tag, String response) {
        checkListener.activity.parseJsonAndSave(response, checkListener.mobileMember, checkListener.psw);
    }
}
