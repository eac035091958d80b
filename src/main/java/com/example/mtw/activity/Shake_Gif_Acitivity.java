/*
 * Shake-to-draw screen. onCreate loads a GIF, two sounds, the vibrator and a ShakeListener,
 * registers ShakeAction as its callback and shows ShakeFragment in fl_shakecloud; the activity ID
 * comes from the launching URI or an intent extra. getDate posts to the draw-log endpoint and
 * GetChoosePrize posts a chosen prize, each handing the reply to a listener class. toShow, Lazyer
 * and bingGoAfter read package fields such as mCurrentState, award, times and yaoJiangDrawLog_bean
 * to swap the container's fragment, and getAllFragment exposes the prize-letter fragments they
 * build. The listener is stopped in onStop and onDestroy and restarted in onRestart.
 */
package com.example.mtw.activity;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.YaoJiangDrawLog_Bean;
import com.example.mtw.listener.ShakeListener;
import com.example.mtw.fragment.AwardLetter_Fragment;
import com.example.mtw.util.AppPrefs;
import com.example.mtw.util.ServerUrls;
import com.example.mtw.util.ToastManager;
import com.example.mtw.util.VolleyErrorListener;
import com.felipecsl.gifimageview.library.GifImageView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Shake_Gif_Acitivity extends AutoLayoutActivity implements View.OnClickListener {

    //抽中的奖品ID
    int isPrize;
    //奖品的Fragment
    private List<AwardLetter_Fragment> list = new ArrayList<>();
    private FrameLayout fl_shake_result;
    private int i_start;
    int i_end;
    SoundPool player;
    Vibrator mVibrator;
    /**
     * States that toShow switches on; 0 means nothing to show, and toShow always leaves
     * mCurrentState at 0.
     */
    private static final int STATE_LOAD_UNDO = 0;
    //摇一摇默认的状态
    private static final int STATE_SHAKE = 1;
    private static final int STATE_SERVICE_DOWNLOAD = 2;
    private static final int STATE_NOSHAKETIMES = 3;
    private static final int STATE_SERVICESETTIMES = 4;
    /**
     * Starts at 0 and is set to STATE_SHAKE in onCreate.
     */
    int mCurrentState = 0;
    ShakeListener shakeListener;
    GifImageView gifImageView;
    boolean Flage = false;
    //判断中奖没中奖的标识
    boolean award;
    boolean Back = false;
    /**
     * toShow's STATE_NOSHAKETIMES branch acts only when times is 0; drawResultState is read here
     * only through onlyBingGo.
     */
    int times, drawResultState;
    //用来记录获奖的次数
    private int size;
    /**
     * Lazyer appends to this list, and toShow builds one letter fragment per entry.
     */
    List<YaoJiangDrawLog_Bean.PrizeDrawLogListEntity> historyPrize = new ArrayList<>();
    /**
     * Must be non-null before Lazyer runs; toShow and bingGoAfter skip the letter fragment when it
     * is null.
     */
    YaoJiangDrawLog_Bean yaoJiangDrawLog_bean;
    //用于接收历史奖品的剩余次数
    private Map nomap = new HashMap<>();

    /**
     * Must run before shakeListener() and toShow, which use the ShakeListener created here.
     */
    private void initView() {
        gifImageView = (GifImageView) findViewById(R.id.gif_view);
        fl_shake_result = (FrameLayout) findViewById(R.id.fl_shakecloud);
        findViewById(R.id.iv_back).setOnClickListener(this);
        setGif();
        mVibrator = (Vibrator) getApplication().getSystemService(Service.VIBRATOR_SERVICE);
        // At most 2 streams play at once; load returns the sound IDs that play() later takes.
        player = new SoundPool(2, AudioManager.STREAM_SYSTEM, 0);
        i_start = player.load(this, R.raw.shaking, 10);
        i_end = player.load(this, R.raw.shake_result, 10);
        shakeListener = new ShakeListener(this);
    }

    private void setGif() {
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            // Copies the raw GIF into memory 1 KB at a time until read returns -1, because
            // GifImageView takes the whole byte array.
            outputStream = new ByteArrayOutputStream();
            inputStream = getResources().openRawResource(R.mipmap.personshake);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        byte[] bytes = outputStream.toByteArray();
        gifImageView.setBytes(bytes);
        gifImageView.showImage();
    }

    private void shakeListener() {
        // Only registers the callback; listening begins when toShow handles STATE_SHAKE.
        shakeListener.setOnShakeListener(new ShakeAction(this));
    }

    //显示对应的界面
    final void toShow() {
        // Clearing here makes each call rebuild the letter list, dropping fragments added by
        // earlier calls or by bingGoAfter.
        list.clear();
        switch (mCurrentState) {
            case STATE_LOAD_UNDO:
                break;
            case STATE_SHAKE:
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // commitAllowingStateLoss lets the swap go through even after state is saved, e.g.
                // when a reply arrives while the screen is stopped, though that change may be lost
                // on restore.
                transaction.replace(R.id.fl_shakecloud, new ShakeFragment()).commitAllowingStateLoss();
                shakeListener.start();
                break;
            case STATE_SERVICE_DOWNLOAD:
                // On a win, one letter fragment indexed by size is queued and size then
                // increments, so the first win reads entry 0 and the next entry 1. Listening
                // restarts in both outcomes.
                if (award) {
                    AllAwardFragment allAwardFragment = new AllAwardFragment();
                    AwardLetter_Fragment prize_fragment = new AwardLetter_Fragment();
                    if (yaoJiangDrawLog_bean != null) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putBoolean("historyPriza", false);
                        bundle1.putSerializable("YaoJiangDrawLog", yaoJiangDrawLog_bean);
                        bundle1.putInt("Size", size);
                        prize_fragment.setArguments(bundle1);
                        list.add(prize_fragment);
                    }
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_shakecloud, allAwardFragment, HaveAward).commitAllowingStateLoss();
                    size++;
                } else {
                    AwardFragment awardFragment = new AwardFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_shakecloud, awardFragment).commitAllowingStateLoss();
                }
                shakeListener.start();
                break;
            case STATE_NOSHAKETIMES:
                // Acts only when times is 0. Each history entry i gets a letter with Size i, e.g.
                // three entries give 0, 1, 2; without history a plain AwardFragment is shown and
                // the listener is not stopped.
                if (times == 0) {
                    if (historyPrize.size() != 0) {
                        for (int i = 0; i < historyPrize.size(); i++) {
                            AwardLetter_Fragment prize_fragment = new AwardLetter_Fragment();
                            if (yaoJiangDrawLog_bean != null) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putBoolean("historyPriza", true);
                                bundle1.putSerializable("YaoJiangDrawLog", yaoJiangDrawLog_bean);
                                bundle1.putInt("Size", i);
                                prize_fragment.setArguments(bundle1);
                                list.add(prize_fragment);
                            }
                        }
                        AllAwardFragment allAwardFragment = new AllAwardFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shakecloud, allAwardFragment, HaveAward).commitAllowingStateLoss();
                        shakeListener.stop();
                    } else {
                        AwardFragment awardFragment = new AwardFragment();
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shakecloud, awardFragment).commitAllowingStateLoss();
                    }
                }
                break;
            case STATE_SERVICESETTIMES:
                // Shows AwardFragment and stops listening until something starts the listener
                // again.
                AwardFragment awardFragment = new AwardFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_shakecloud, awardFragment).commitAllowingStateLoss();
                shakeListener.stop();
                break;

        }
        //显示后重置为空闲状态
        mCurrentState = STATE_LOAD_UNDO;
    }

    //中奖后调用接口选择奖品，drawlogid是抽奖日志的ID
    public void GetChoosePrize(int drawlogid) {
        // The JSON body is built from this map, with tokenType as the number 1; replies go to
        // ChoosePrizeResponseListener, errors to VolleyErrorListener, through the app-wide request
        // queue.
        Map map = new HashMap<>();
        map.put("token", AppPrefs.getToken(this));
        map.put("tokenType", 1);
        map.put("activityId", activityId);
        map.put("drawLogId", drawlogid);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetChoosePrize, new JSONObject(map), new ChoosePrizeResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private static final String HaveAward = "HaveAward";

    /**
     * Reuses the single nomap instance: each call clears it and stores one entry, prize ID to
     * times, e.g. isPrize 5 and times 2 give {5=2}; earlier returned references see the change.
     */
    public Map GetNothigAward() {
        nomap.clear();
        nomap.put(isPrize, times);
        return nomap;
    }

    /**
     * Forces STATE_NOSHAKETIMES with times 0 so toShow takes the history branch.
     * yaoJiangDrawLog_bean is used without a null check, so it must be set first, and historyPrize
     * is not cleared, so each call appends the log again.
     */
    public void Lazyer() {
        mCurrentState = STATE_NOSHAKETIMES;
        times = 0;
        List<YaoJiangDrawLog_Bean.PrizeDrawLogListEntity> listEntities = yaoJiangDrawLog_bean.getPrizeDrawLogList();
        if (listEntities != null)
            if (listEntities.size() != 0) {
                historyPrize.addAll(listEntities);
            }
        toShow();
    }

    /**
     * Unlike toShow, this adds to the existing list without clearing it, then shows the prize view
     * and stops listening.
     */
    public void bingGoAfter(int size) {
        AwardLetter_Fragment prize_fragment = new AwardLetter_Fragment();
        if (yaoJiangDrawLog_bean != null) {
            Bundle bundle1 = new Bundle();
            bundle1.putBoolean("historyPriza", false);
            bundle1.putSerializable("YaoJiangDrawLog", yaoJiangDrawLog_bean);
            bundle1.putInt("Size", size);
            prize_fragment.setArguments(bundle1);
            list.add(prize_fragment);
        }
        AllAwardFragment allAwardFragment = new AllAwardFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_shakecloud, allAwardFragment, HaveAward).commitAllowingStateLoss();
        shakeListener.stop();
    }

    //获取所有的奖品的fragment
    public List<AwardLetter_Fragment> getAllFragment() {
        return list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts listening when the screen returns, unless Back is set; onStop does the matching
        // stop.
        if (!Back) {
            if (shakeListener != null)
                shakeListener.start();
        }
    }

    /**
     * Boxed Boolean, unboxed by getCloseClick; it starts false.
     */
    Boolean closeclick = false;

    public boolean getCloseClick() {
        return closeclick;
    }

    //启动震动时的效果
    public void startVibrato() {
        // Plays the start sound at full volume on both channels, with no loop, at normal rate.
        player.play(i_start, 1, 1, 0, 0, 1);
        // The pattern starts with a delay and alternates: wait 500 ms, vibrate 200 ms, pause 500
        // ms, vibrate 200 ms; -1 means no repeat.
        mVibrator.vibrate(new long[]{500, 200, 500, 200}, -1);
    }

    //开启摇晃的监听
    public void startshakelistener() {
        shakeListener.start();
    }

    public void stopshakelistener() {
        shakeListener.stop();
    }

    public int onlyBingGo() {
        return drawResultState;
    }

    final void Toast(String true_er) {
        ToastManager.showToast(true_er);
    }

    Handler mHandler = new ShakeHandler(this);

    /**
     * Posts token, activityId and tokenType, sent as the string "1" here, to the draw-log
     * endpoint; LotteryDrawResponseListener gets the reply. activityId holds "" until onCreate
     * reads it.
     */
    public void getDate() {
        Map map = new HashMap();
        map.put("tokenType", "1");
        map.put("token", AppPrefs.getToken(this));
        map.put("activityId", activityId);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetDrawLog, new JSONObject(map), new LotteryDrawResponseListener(this), new VolleyErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    private String activityId = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (shakeListener != null)
            shakeListener.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so none of them runs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (shakeListener != null)
            shakeListener.stop();
        // Frees the loaded sounds; the pool cannot be used afterwards.
        if (player != null)
            player.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.shake_gif_activity);
        initView();
        shakeListener();
        // toShow runs before activityId is read, so the shake fragment and listener start first.
        mCurrentState = STATE_SHAKE;
        toShow();
        // A launching URI takes precedence: activityId is its query parameter, otherwise the
        // intent extra; either is null when absent.
        Uri data = getIntent().getData();
        if (data != null) {
            activityId = data.getQueryParameter("activityId");
        } else {
            activityId = getIntent().getStringExtra("activityId");
        }
        // An empty token opens LoginActivity with type 4. This screen stays underneath, and
        // onRestart resumes listening on return.
        if ("".equals(AppPrefs.getToken(this))) {
            Intent it = new Intent(this, LoginActivity.class).putExtra("type", 4);
            startActivity(it);
        }
    }
}
