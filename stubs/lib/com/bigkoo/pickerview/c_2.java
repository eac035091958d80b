// Stand-in for the Android-PickerView library, modified fork (com.bigkoo.pickerview): small working replacement written from the app's calls.
// c_2 is the short name the app uses for OptionsPickerView.OnOptionsSelectListener.
package com.bigkoo.pickerview;

/** Called with the three wheels' indexes when the picker is confirmed. */
public interface c_2 {
    void onOptionsSelect(int options1, int option2, int options3);
}
