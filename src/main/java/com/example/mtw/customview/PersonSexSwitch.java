/*
 * A three-state slider drawn from bitmaps: left (state 2, girl background), middle (state 0,
 * default background) and right (state 1, boy background). A press starts a drag that keeps the
 * knob centred under the finger, and on release the knob snaps to a side. nowX drives the
 * background choice, and nowIndex drives the resting knob position. The listener is told the new
 * state on release, and onDraw also reports a state on every redraw.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.R;

public class PersonSexSwitch extends View implements View.OnTouchListener {

    private Bitmap bg_girl; //开关背景
    private Bitmap bg_boy; //开关背景
    private Bitmap bg_default; //开关背景
    private Bitmap slipper_btn; //开关按钮
    private boolean onSlip = false; //是否在滑动
    private float nowX, downX; //保存最新的位置、点下的位置
    private OnSexSwitchChangeListener listener;
    /**
     * 1 places the resting knob at the right end, 0 in the middle, and any other value at the
     * left.
     */
    private int nowIndex=0;

    public PersonSexSwitch(Context context) {
        super(context);
        init();
    }

    public PersonSexSwitch(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    /**
     * Bitmaps are decoded at their resource size and drawn unscaled. bg_girl's width serves as the
     * track width everywhere.
     */
    public void init() {
        bg_girl = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.person_sex_checker_bg_girl);
        bg_boy = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.person_sex_checker_bg_boy);
        bg_default = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.person_sex_checker_bg_default);
        slipper_btn = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.person_sex_checker_bg_slide_btn);
        //设置监听
        setOnTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        //滑动到前半部分
        if (nowX < (bg_girl.getWidth() / 2)) {
            // The state is reported on every draw, not just on change, so the listener is called
            // repeatedly while dragging.
            canvas.drawBitmap(bg_girl, matrix, paint);
            if(listener!=null) listener.OnChanged(this, 2);
        } else if(nowX == (bg_girl.getWidth() / 2) ){ //中间位置
            // This exact match on the integer half hits only when nowX was set to exactly that
            // value, by setChecked(0) or by a release exactly at the midpoint. For a track width
            // of 101, the half is 50.
            canvas.drawBitmap(bg_default, matrix, paint);
            if(listener!=null) listener.OnChanged(this, 0);
        }else{  //后半部分
            canvas.drawBitmap(bg_boy, matrix, paint);
            if(listener!=null) listener.OnChanged(this, 1);
        }

        //计算滑块位置
        float x;
        if (onSlip) {
            // Past the track's right end, the knob is centred on that end and then pulled back
            // inside by the clamp below.
            if (nowX >= bg_girl.getWidth())
                x = bg_girl.getWidth() - slipper_btn.getWidth() / 2;// 当前按钮centered在背景右端
            else
                x = nowX - slipper_btn.getWidth() / 2;
        } else {
            if (nowIndex == 1) {
                x = bg_girl.getWidth() - slipper_btn.getWidth();// 右端
            } else if (nowIndex == 0) {
                // For a 200-wide track and an 80-wide knob, the middle position is (200 − 80) / 2
                // = 60.
                x = (bg_girl.getWidth() - slipper_btn.getWidth()) / 2;// 中间
            } else {
                x = 0;
            }
        }
        // 对滑块滑动进行处理
        if (x < 0) {
            // The knob stays within 0 to trackWidth − knobWidth. With an 80-wide knob, dragging to
            // nowX 20 gives x = −20, which becomes 0.
            x = 0;
        } else if (x > bg_girl.getWidth() - slipper_btn.getWidth()) {
            x = bg_girl.getWidth() - slipper_btn.getWidth();
        }
        canvas.drawBitmap(slipper_btn, x, 0, paint);// 滑动到按下的位置
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = 0;
        int heightSize = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = widthVal;
        } else {
            widthSize = bg_girl.getWidth();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = heightVal;
        } else {
            heightSize = slipper_btn.getHeight();
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                nowX = event.getX();
                break;
            case MotionEvent.ACTION_DOWN:
                // A press outside the boy background's bounds is not consumed, and onSlip stays
                // false, so no drag starts.
                if (event.getX() > bg_boy.getWidth()
                        || event.getY() > bg_boy.getHeight()) {
                    return false;
                }
                onSlip = true;
                downX = event.getX();
                nowX = downX;
                break;
            case MotionEvent.ACTION_UP:
                onSlip = false;

                // On release the knob snaps. Right of the midpoint gives state 1 with nowX at
                // trackWidth − knobWidth; exactly the midpoint gives 0; otherwise 2 with nowX at
                // 0. For a 200 track and an 80 knob, state 1 puts nowX at 120, which is above 100,
                // so onDraw also draws the boy background.
                if (event.getX() > (bg_girl.getWidth() / 2)) {
                    nowIndex = 1;
                    nowX = bg_girl.getWidth() - slipper_btn.getWidth();
                } else if(event.getX() == (bg_girl.getWidth() / 2) ){
                    nowIndex = 0;
                    nowX = bg_girl.getWidth() / 2;
                }else{
                    nowIndex = 2;
                    nowX = 0;
                }

                if(listener!=null){
                    listener.OnChanged(this, nowIndex);
                }

                break;

            default:
                break;
        }
        // 画图
        invalidate();

        // Every event the listener handles returns true, including moves and releases, so later
        // events of an accepted press keep arriving here.
        return true;
    }

    // 为切换按钮设置状态
    public void setChecked(int sex) {
        // The listener is not called directly. The redraw requested below reports the state
        // through onDraw. Any value other than 0 or 1 is drawn on the left.
        if (sex == 1) {
            nowX = bg_girl.getWidth() - slipper_btn.getWidth();
        } else if(sex == 0) {
            nowX = bg_girl.getWidth() / 2;
        }else{
            nowX = 0;
        }
        nowIndex = sex;
        invalidate();
    }

    public void setOnChangedListener(OnSexSwitchChangeListener listener) {
        this.listener = listener;
    }

}
