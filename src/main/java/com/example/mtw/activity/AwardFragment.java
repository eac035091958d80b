/*
 * Shows the outcome of a shake using two values from Shake_Gif_Acitivity. GetNothigAward returns a
 * map whose key is read as the prize flag and whose value is the remaining count, and onlyBingGo
 * returns a mark. With no map data it shows a waiting message. Otherwise it sets the text from
 * those values, and for some marks it stops the activity's shake listener and starts a countdown
 * through reciprocal. reciprocal runs a DelayedMessageTask on a new thread, and the task is given
 * this fragment, whose handler is AwardCountdownHandler.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mtw.R;

import java.util.Iterator;
import java.util.Map;

public class AwardFragment extends Fragment {
    TextView tv_times;
    private TextView awarddetail;
    /**
     * The countdown seconds shown in tv_times, starting at 3.
     */
    int i = 3;

    private Integer times;//可以摇次数
    private Integer isPrize;//是否中奖

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    Handler mHandler = new AwardCountdownHandler(this);

    /**
     * Shows the current value of i, then starts a new thread carrying mark. The callers pass 2, 1
     * or 3, and every call starts another thread.
     */
    private void reciprocal(int mark){
        //倒数几秒后
        tv_times.setText("倒数" + i + "秒后展示中奖信息");
        new Thread(new DelayedMessageTask(this,mark)).start();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.awardfragment, null);
        tv_times = (TextView)view.findViewById(R.id.tv_times);
        awarddetail = (TextView) view.findViewById(R.id.tv_awarddetail);
        Map<Integer,Integer>maps = ((Shake_Gif_Acitivity)getActivity()).GetNothigAward();
        int mark = ((Shake_Gif_Acitivity)getActivity()).onlyBingGo();
        if(maps==null ||maps.size()==0){
            //没有摇奖数据
            tv_times.setVisibility(View.GONE);
            awarddetail.setText("活动正在进行中请稍后");
        }else{
            // Only the last entry survives the loop, because each entry overwrites times and
            // isPrize. For example, {0=2} gives isPrize 0 and times 2, which shows the hint with 2
            // chances.
            Iterator<Map.Entry<Integer,Integer>> it = maps.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, Integer> entry = it.next();
                times = entry.getValue();
                isPrize = entry.getKey();
            }
            // Both fields are Integer, so a null key or value would throw NullPointerException on
            // unboxing. If isPrize is nonzero, neither block runs and the texts stay as inflated.
            if(isPrize==0){
                //还可以继续摇
                if(times!=0){
                    tv_times.setText("提示:还有"+times+"机会");
                }

                awarddetail.setText("好可惜哦……,没有摇中任何产品……\n你可以再摇一次哦,丰厚奖品等你拿！");
            }
            // Reached only when no shakes remain. Any mark other than 1, 2, 3, 4 or 99 keeps the
            // "try again" text set just above.
            if(isPrize==0&&times==0){
                if(mark==2){//已经摇过奖
                    ((Shake_Gif_Acitivity)getActivity()).stopshakelistener();
                    awarddetail.setText("您已经摇过了哟，赶紧选奖吧");
                    reciprocal(2);
                }else if(mark==3){//已经中奖，待领奖
                    ((Shake_Gif_Acitivity)getActivity()).stopshakelistener();
                    awarddetail.setText("您已经中奖了，赶紧领奖吧！");
                    reciprocal(1);
                }else if(mark==1){//已参加过，不能再摇了
                    tv_times.setVisibility(View.GONE);
                    awarddetail.setText("很抱歉，您已经参与过，不能重复摇奖哦！");
                }else if(mark==4){//已领取完
                    tv_times.setVisibility(View.GONE);
                    awarddetail.setText("您已经领奖了哟!亲...");
                }else if(mark==99){
                    //中奖后不可再摇的活动
                    ((Shake_Gif_Acitivity)getActivity()).stopshakelistener();
                    awarddetail.setText("由于此活动为中奖不可摇，稍后展示中奖结果");
                    reciprocal(3);
                }
            }
        }
        return view;
    }
}
