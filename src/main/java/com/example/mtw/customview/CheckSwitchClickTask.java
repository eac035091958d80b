/*
 * Runnable that triggers performClick on the switch button each time it runs.
 */
package com.example.mtw.customview;

final class CheckSwitchClickTask implements Runnable {
    final CheckSwitchButton button;

    CheckSwitchClickTask(CheckSwitchButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.performClick();
    }
}
