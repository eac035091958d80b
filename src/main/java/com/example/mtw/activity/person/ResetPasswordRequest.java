package com.example.mtw.activity.person;

import com.android.volley.q;
import com.android.volley.r;
import com.android.volley.toolbox.ab;

import java.util.HashMap;
import java.util.Map;

/**
 * POST form for the password reset. The field names "mobile" and "NewPassword" must match what the
 * server reads.
 */
class ResetPasswordRequest extends ab {
    final ForgetPswCodeListener forgetPswCodeListener;

    ResetPasswordRequest(ForgetPswCodeListener forgetPswCodeListener, int post, String url, r mResponseListener, q mErrorListener) {
        super( post, url, mResponseListener, mErrorListener );
        this.forgetPswCodeListener = forgetPswCodeListener;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> partams = new HashMap<String, String>();
        partams.put( "mobile", forgetPswCodeListener.mobileMember );
        partams.put( "NewPassword", forgetPswCodeListener.psw );
        return partams;
    }
}
