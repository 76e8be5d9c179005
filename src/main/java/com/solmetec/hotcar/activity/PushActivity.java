/*
 * Hosts the push message list: the back icon closes the screen, and a MsgPushFragment is placed in
 * fl_content.
 */
package com.solmetec.hotcar.activity;

import android.os.Bundle;
import android.view.View;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.fragment.MsgPushFragment;

/**
 * 推送消息: the push list, opened by tapping a push notification.
 */
public class PushActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only on a fresh start, because after recreation the fragment manager restores the
        // earlier fragment and adding another would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new MsgPushFragment())
                    .commit();
        }
    }
}
