/*
 * A LinearLayout that inflates two text labels and a PersonSexSwitch into itself. It hands the
 * switch a SexSwitchChangeListener built around this checker, then starts the switch in the middle
 * state. getSexCheck returns strSex, which starts at 0 and is not written anywhere in this class.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.R;

public class PersonSexChecker extends LinearLayout {
    private PersonSexSwitch mSwitch;
    TextView tvGirl;
    TextView tvBoy;
    int strSex = 0;
    public Context mContext;

    public PersonSexChecker(Context context){
        super(context);
        this.mContext = context;

        initView();
    }

    public PersonSexChecker(Context context, AttributeSet attrs){
        super(context, attrs);
        this.mContext = context;

        initView();
    }

    private void initView(){
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Inflating with this as the root attaches the children directly, so the findViewById
        // calls below find them.
        mInflater.inflate(R.layout.person_sex_checker, this);
        tvGirl = (TextView)findViewById(R.id.person_sex_check_text_girl);
        tvBoy = (TextView)findViewById(R.id.person_sex_check_text_boy);

        mSwitch = (PersonSexSwitch)findViewById(R.id.person_sex_check_switch);
        // The listener is set before setChecked(0). The redraw that setChecked requests then
        // reports state 0 to it.
        mSwitch.setOnChangedListener(new SexSwitchChangeListener(this));
        mSwitch.setChecked(0);
    }

    public int getSexCheck(){
        return strSex;
    }
    /**
     * Values follow PersonSexSwitch: 1 is right, 0 is middle, and anything else is left.
     */
    public void setChecked(int sex){
        mSwitch.setChecked(sex);
    }
}
