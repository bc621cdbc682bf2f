/*
 * Shows a full-screen, title-less screen with centred white text while it waits, then returns to
 * its caller. The wait length in milliseconds comes from the launching intent's "appraisals"
 * extra. When the wait ends, a CountDownTimer returns RESULT_OK with an empty "result" extra and
 * closes the activity.
 */
package com.hd.nature.wallpaper.best.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdLoadingActivity extends Activity {
    Bundle extras;
    long waitMillis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // With no extras the wait is 0, so the timer finishes at once and the screen closes almost
        // immediately.
        if (extras == null) {
            waitMillis = 0;
        }
        else {
            // getLong yields 0 when the key is absent, which also gives an immediate finish.
            waitMillis = extras.getLong("appraisals");
        }
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView textView = new TextView(this);

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(relativeParams);
        textView.setText("Please wait, ad is loading...");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams  layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        relativeLayout.addView(textView, layoutParams);
        setContentView(relativeLayout);

        // The tick interval equals the whole wait, so onTick does no useful work; for example a
        // wait of 3000 finishes once, after about 3000 ms.
        new CountDownTimer(waitMillis, waitMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent();
                intent.putExtra("result", "");
                // The caller receives this in onActivityResult before finish closes the screen.
                setResult(RESULT_OK, intent);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }
}
