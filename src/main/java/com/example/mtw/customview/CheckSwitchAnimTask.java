/*
 * Self-repeating frame task: while the button's mAnimating flag stays true, each run advances one
 * animation step and requests another frame.
 */
package com.example.mtw.customview;

final class CheckSwitchAnimTask implements Runnable {
    final CheckSwitchButton button;

    CheckSwitchAnimTask(CheckSwitchButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button.mAnimating) {
            button.doAnimation();
            ShadowDrawable.requestAnimationFrame(this);
        }
    }
}
