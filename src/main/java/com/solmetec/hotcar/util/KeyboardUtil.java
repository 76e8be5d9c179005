/*
 * Hides and shows the soft keyboard. An activity's touch handling can pass events to
 * hideKeyboardOnTouchOutside, which asks isTouchOutsideView whether the tap missed the focused
 * EditText and, if so, hides the keyboard through the focused view's window token.
 * showKeyboardDelayed posts showKeyboard to the view's message queue, so focus and the input
 * request happen only after the delay.
 */
package com.solmetec.hotcar.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 隐藏键盘的封装
 */
public class KeyboardUtil {

    public static boolean hideKeyboardOnTouchOutside(MotionEvent event, Activity activity) {
        // Only the start of a gesture is checked, so moves and lifts never hide the keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final View currentView = activity.getCurrentFocus();
            if (isTouchOutsideView(currentView, event)) {
                return hideKeyboard(activity);
            }
        }
        return false;
    }

    /**
     * 判断触摸点是否落在输入框之外
     *
     * @param view 当前获取焦点的控件
     * @param event    触摸事件
     * @return true则触摸点在输入框之外
     */
    public static boolean isTouchOutsideView(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The bounds are exclusive: with left 0 and width 100, x 50 is inside but x 0 or x 100
            // counts as outside.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // A null focus, or a focused view that is not an EditText, counts as inside, so nothing is
        // hidden.
        return false;
    }

    /**
     * 隐藏键盘
     * @param activity
     * @return true 隐藏成功、false 隐藏异常
     */
    public static boolean hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() == null)
            return false;
        IBinder token = activity.getCurrentFocus().getWindowToken();
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            return imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

    /**
     * 在一定时间后调起软键盘
     */
    public static void showKeyboardDelayed(final EditText editable,
                                           long ms) {
        editable.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editable);
            }
        }, ms);
    }

    /**
     * 调用软键盘
     */
    public static void showKeyboard(EditText editText) {
        //使EditText触发一次获取焦点事件
        editText.setFocusable(true);
        // Focus is requested first because showSoftInput acts for the view holding input focus;
        // flag 0 passes no extra options.
        editText.requestFocus();
        //调用软键盘
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
