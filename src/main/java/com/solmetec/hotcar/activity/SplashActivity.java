/*
 * Launcher screen that posts openMain to the main thread after SPLASH_MILLIS (1500 ms), while a
 * tap on the text view calls it early.
 */
package com.solmetec.hotcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.binding.SplashBinding;

/**
 * Launcher screen: shows the splash image for a moment, then opens MainActivity; 跳过 opens it at
 * once.
 */
public class SplashActivity extends BaseActivity {

    private static final long SPLASH_MILLIS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable toMain = new Runnable() {
        @Override
        public void run() {
            openMain();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMain();
            }
        });
        handler.postDelayed(toMain, SPLASH_MILLIS);
    }

    private void openMain() {
        // Cancels the pending timer, so a tap shortly before it fires can't start MainActivity
        // twice.
        handler.removeCallbacks(toMain);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // If the screen is destroyed before the timer fires, dropping the callback stops
        // MainActivity from opening afterwards and releases the Handler's hold on this activity.
        handler.removeCallbacks(toMain);
        super.onDestroy();
    }
}
