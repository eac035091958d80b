/*
 * Copies the loaded default product detail from the brand action screen into its edit fields on
 * the handler's thread, then calls setEtEnable. Message 1 fills the market price and three prize
 * levels; message 2 fills the market price plus three tiers each of head count, price and launch
 * reward. It reads defaultShow_bean, so that field must be set before the message is sent, as
 * DefaultShowResponseListener does.
 */
package com.example.mtw.myStore.activity;

import android.os.Handler;
import android.os.Message;

import com.example.mtw.util.NumberUtil;

class BrandDetailHandler extends Handler{
    BrandDetailHandler(final Activity_Brand_Action brandAction){
        this.brandAction = brandAction;
    }
    private final Activity_Brand_Action brandAction;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {// 判断子线程返回的消息类型
            case 1://品牌普通活动
                // Prize fields are filled only when chain data is present; otherwise every field
                // keeps its old text and setEtEnable is not called.
                if (brandAction.defaultShow_bean.getChain() != null){
                    // Each value is concatenated into a string, passed through
                    // NumberUtil.StringToInt, and the returned integer is concatenated back into
                    // text for the field.
                    brandAction.et_huodong_shichang.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getProduct().getMarketPrice()));
                    brandAction.et_jiangjinA.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getChain().getPrizeLv1()));
                    brandAction.et_jiangjinB.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getChain().getPrizeLv2()));
                    brandAction.et_jiangjinC.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getChain().getPrizeLv3()));
                    brandAction.setEtEnable();
                }
                break;
            case 2://品牌众筹活动
                // Unlike case 1, this branch fills the fields without first checking for a groupon
                // part.
                brandAction.et_huodong_shichang.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getProduct().getMarketPrice()));
                brandAction.et_zhongchourenshuA.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getGroupon().getPcuStep1()));
                brandAction.et_zhongchoujiageA.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getGroupon().getPriceStep1()));
                brandAction.et_zhongchourenshuB.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getGroupon().getPcuStep2()));
                brandAction.et_zhongchoujiageB.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getGroupon().getPriceStep2()));
                brandAction.et_zhongchourenshuC.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getGroupon().getPcuStep3()));
                brandAction.et_zhongchoujiageC.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getGroupon().getPriceStep3()));
                brandAction.et_zhongchoujiangLijiageA.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getGroupon().getLaunchRewardStep1()));
                brandAction.et_zhongchoujiangLijiageB.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getGroupon().getLaunchRewardStep2()));
                brandAction.et_zhongchoujiangLijiageC.setText(""+NumberUtil.StringToInt(""+brandAction.defaultShow_bean.getGroupon().getLaunchRewardStep3()));
                // Runs only after every field is set; message codes other than 1 and 2 change
                // nothing.
                brandAction.setEtEnable();
                break;

        }
    }
}
