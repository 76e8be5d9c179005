package com.solmetec.hotcar.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.bean.IndexTabBean;
import com.solmetec.hotcar.dialog.BottomTipPopup;

/**
 * 热议列表底部提示 (layout_bottom_tip): shows the hot-talk entry's text; a tap shows its title and
 * desc in a BottomTipPopup.
 */
public class BottomTipHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView tipText;
    private IndexTabBean.DataBean.HotTalkBean hotTalk;

    public BottomTipHolder(@NonNull View itemView) {
        super(itemView);
        tipText = itemView.findViewById(R.id.tv_tip);
        // The whole row is the tap target.
        itemView.setOnClickListener(this);
    }

    /**
     * hotTalk must not be null, since getText is called on it. It is kept for the popup opened on
     * tap.
     */
    public void bind(IndexTabBean.DataBean.HotTalkBean hotTalk) {
        this.hotTalk = hotTalk;
        tipText.setText(hotTalk.getText());
    }

    @Override
    public void onClick(View v) {
        // The item view's context is the hosting Activity, which the popup needs for its window.
        new BottomTipPopup(v.getContext(), hotTalk).showAsDropDown(v);
    }
}
