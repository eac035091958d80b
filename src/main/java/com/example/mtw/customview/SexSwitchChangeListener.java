/*
 * Listener that shows the sex switch choice in the two labels' colours and records it in strSex.
 */
package com.example.mtw.customview;

import com.example.mtw.R;

class SexSwitchChangeListener implements OnSexSwitchChangeListener {
    final PersonSexChecker checker;

    SexSwitchChangeListener(PersonSexChecker checker) {
        this.checker = checker;
    }

    @Override
    public void OnChanged(PersonSexSwitch switcher, int whichChecked) {

        switch (whichChecked) {
            // Choice 1 highlights the boy label and stores 1.
            case 1:
                //选择男的之后，女的颜色不变，男的要变
                checker.tvGirl.setTextColor(checker.getResources().getColor(R.color.colorBlack));
                checker.tvBoy.setTextColor(checker.getResources().getColor(R.color.colorBlueDark));
                checker.strSex = 1;
                break;
            // Choice 2 highlights the girl label but stores 0, so strSex uses 1, 0 and -1 rather
            // than the switch's own codes.
            case 2:
                //选择女的之后，男的颜色不变，女的要变
                checker.tvGirl.setTextColor(checker.getResources().getColor(R.color.colorPrimaryDark));
                checker.tvBoy.setTextColor(checker.getResources().getColor(R.color.colorBlack));
                checker.strSex = 0;
                break;
            // No choice turns both labels black and stores -1; other values change nothing.
            case 0:
                //男女颜色都恢复黑色本来颜色
                checker.tvGirl.setTextColor(checker.getResources().getColor(R.color.colorBlack));
                checker.tvBoy.setTextColor(checker.getResources().getColor(R.color.colorBlack));
                checker.strSex = -1;
                break;
            default:
                break;
        }
    }
}
