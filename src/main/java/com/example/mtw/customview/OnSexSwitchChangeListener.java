package com.example.mtw.customview;

/**
 * whichChecked uses 0/1/2, which differs from the strSex codes stored by SexSwitchChangeListener.
 */
public interface OnSexSwitchChangeListener {
    /**
     * 选择改变时执行
     *
     * @param whichChecked
     *      * 0：无选择
     *      * 1：选中男
     *      * 2：选中女
     */
   void OnChanged(PersonSexSwitch personSexSwitch, int whichChecked);
}
