/*
 * Builds a full-width popup showing a hot-talk bean's title and description, hiding whichever one
 * is empty. The layout is inflated against the activity's decor view so its root gets layout
 * params, and the popup takes its height from them.
 */
package com.solmetec.hotcar.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.bean.IndexTabBean;

/**
 * 下部提示气泡
 */

public class BottomTipPopup extends PopupWindow {
    private View tipView;

    public BottomTipPopup(Context context, IndexTabBean.DataBean.HotTalkBean hotTalkBean) {
        super(context);
        // The context must be an Activity, or this cast throws.
        FrameLayout decorView = (FrameLayout) ((Activity) context).getWindow().getDecorView();
        // Passing the parent with attachToRoot false gives the root its layout params from the XML
        // without adding it to the decor view.
        tipView = LayoutInflater.from(context).inflate(R.layout.popupwindow_bottom_tip, decorView, false);
        TextView topTextView = tipView.findViewById(R.id.tv_title);
        TextView bottomTextView = tipView.findViewById(R.id.tv_desc);
        ImageView ivTriangle = tipView.findViewById(R.id.iv_triangle);

        if (hotTalkBean.getTitle().isEmpty()) {
            topTextView.setVisibility(View.GONE);
        } else {
            topTextView.setText(hotTalkBean.getTitle());
        }

        if (hotTalkBean.getDesc().isEmpty()) {
            bottomTextView.setVisibility(View.GONE);
        } else {
            bottomTextView.setText(hotTalkBean.getDesc());
        }

        tipView.measure(View.MeasureSpec.makeMeasureSpec(decorView.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(decorView.getMeasuredHeight(), View.MeasureSpec.AT_MOST));

        ViewGroup.LayoutParams layoutParams = tipView.getLayoutParams();
        setContentView(tipView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is the layout_height declared on the popup layout's root.
        setHeight(layoutParams.height);
        setOutsideTouchable(true);
        // Focusable together with outside-touchable lets a tap outside or the back key dismiss the
        // popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
