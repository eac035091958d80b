/*
 * View helpers: converting dp to pixels, and applying a shadowed background through ShadowHelper
 * with every size given in dp.
 */
package com.example.mtw.permission;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.example.mtw.util.ShadowHelper;

public class ViewUtils {

    public static int dp2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; 1dp at density 1.5 gives 1.5
        // + 0.5 = 2.0, so 2.
        return (int) (dp * scale + 0.5f);
    }


    public static void setShadowDrawable(Context context, View view, int bgColor, float radius, String shaderColor,
                                         float shaderRadius, float offsetTop, float offsetBottom, float offsetLeft, float offsetRight) {
        // bgColor is a color resource id resolved here, while shaderColor is a color string for
        // Color.parseColor, which throws IllegalArgumentException on a format it doesn't
        // recognize.
        int bgColorId = context.getResources().getColor(bgColor);
        ShadowHelper.on(view)
                .bgColor(bgColorId)
                .radius(dp2Px(context, radius))
                .shadowColor(Color.parseColor(shaderColor))
                .shadowRange(dp2Px(context, shaderRadius))
                .offsetTop(dp2Px(context, offsetTop))
                .offsetBottom(dp2Px(context, offsetBottom))
                .offsetLeft(dp2Px(context, offsetLeft))
                .offsetRight(dp2Px(context, offsetRight))
                .create();
    }
}
