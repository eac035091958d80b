/*
 * Holds a button and a checked value so that running it later calls setChecked with that value.
 */
package com.example.mtw.customview;

class CheckedRunnable implements Runnable {
    final CheckSwitchButton button;
    final boolean checked;

    CheckedRunnable(CheckSwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        button.setChecked(checked);
    }
}
