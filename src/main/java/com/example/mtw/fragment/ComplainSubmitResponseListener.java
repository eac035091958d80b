/*
 * On the complaint-submit reply, a code of "00" shows a success toast and moves the host
 * ComplainSumbit_Activity to its next page. Any other code shows the server's msg.
 */
package com.example.mtw.fragment;

import com.android.volley.Response;
import com.example.mtw.activity.ComplainSumbit_Activity;

import org.json.JSONObject;

class ComplainSubmitResponseListener implements Response.Listener<JSONObject> {
    final ComplainDetail_Fragment fragment;

    ComplainSubmitResponseListener(ComplainDetail_Fragment complainDetail_Fragment) {
        fragment = complainDetail_Fragment;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        // optString gives an empty string when code is missing, so such replies take the else
        // branch.
        if (response.optString("code").equals("00")) {
            fragment.Toast("发送成功");
            ((ComplainSumbit_Activity)fragment.getActivity()).nextPager();
        }else {
            fragment.Toast(response.optString("msg"));
        }
    }

}
