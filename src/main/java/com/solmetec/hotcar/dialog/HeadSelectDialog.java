/*
 * Bottom dialog offering photo, album or cancel; it slides its content up when created and
 * forwards the choice to the hosting InfoActivity before dismissing. onStart pins the window to
 * the bottom at full width, and onCreateView inflates the layout and wires the three buttons to
 * onClick.
 */
package com.solmetec.hotcar.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.InfoActivity;

/**
 * 选择照片的对话框
 */

public class HeadSelectDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView picButton;
    private TextView photoButton;
    private TextView cancelButton;

    public static HeadSelectDialog newInstance() {
        Bundle args = new Bundle();
        HeadSelectDialog fragment = new HeadSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs once the dialog window exists, so bottom gravity and full width apply to the shown
     * dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        ViewGroup.LayoutParams params = win.getAttributes();
        ((WindowManager.LayoutParams) params).gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        win.setAttributes((WindowManager.LayoutParams) params);
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be requested before the dialog's content is set, which happens after onCreateView
        // returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Assigned before bindViews because findViewInRoot reads rootView.
        rootView = inflater.inflate(R.layout.dialog_head_select, container, false);
        bindViews();
        slideUp(rootView);
        return rootView;
    }

    private void bindViews() {
        picButton = (TextView) findViewInRoot(R.id.tv_pic);
        photoButton = (TextView) findViewInRoot(R.id.tv_photo);
        cancelButton = (TextView) findViewInRoot(R.id.tv_cancel);

        picButton.setOnClickListener(this);
        photoButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public static void slideUp(View formView) {
        // Y moves from 1 to 0 of the view's own height, so a 300 px tall view starts 300 px lower
        // and rises into place over 200 ms.
        Animation transAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0
        );
        transAnim.setDuration(200);
        // Fill-after keeps the view at its end position once the animation finishes.
        transAnim.setFillAfter(true);
        transAnim.setFillEnabled(true);
        formView.startAnimation(transAnim);
    }

    @Override
    public void onClick(View v) {
        // The host must be InfoActivity, or this cast throws on any click, cancel included.
        InfoActivity activity = (InfoActivity) context;
        switch (v.getId()) {
            case R.id.tv_photo:
                activity.pickAvatar();
                break;
            case R.id.tv_pic:
                activity.openAlbum();
                break;
            default:
                break;
        }
        // Every click, cancel included, closes the dialog.
        dismiss();
    }
}
