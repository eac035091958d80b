// Stand-in for the Android-PickerView library, modified fork (com.bigkoo.pickerview): small working replacement written from the app's calls.
// f is the short name the app uses for the fork's key/value wheel item.
package com.bigkoo.pickerview.lib;

/** A wheel item: the wheel shows Value(); Key() is the code behind it. */
public class f {
    private final String key;
    private final String value;

    public f(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String Key() {
        return key;
    }

    public String Value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
