/*
 * Caches one child row's text views so RewardExpandableAdapter can rebind a recycled row without
 * repeated view lookups.
 */
package com.example.mtw.myStore.activity;

import android.widget.TextView;

class ChildViewHolder {

    TextView tv_menber;
    TextView tv_lingqu;
    TextView tv_canyu;
    TextView tv_huode;

    final Activity_LieBianHongBao_K_Activity activity;

    ChildViewHolder(Activity_LieBianHongBao_K_Activity act){
        activity = act;
    }

}
