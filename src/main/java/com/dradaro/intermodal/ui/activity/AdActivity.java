/*
 * Shows the ad from the "addata" extra for three seconds, counting down on the skip label, and
 * then opens MainActivity. Clicks on the image or the skip label go to onViewClicked. Every exit
 * cancels the shared timer, so its onFinish cannot open MainActivity a second time.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.AdvBean;
import com.dradaro.intermodal.tools.BarUtils;

/**
 * 启动广告页：extra "addata" 广告，显示 3 秒后进入主页；点击广告打开网页（type 0）或游戏详情（主页的 int "game_id"）
 */
public class AdActivity extends BaseActivity {
    @BindView(R.id.img_ad)
    ImageView imgAd;
    @BindView(R.id.btn_skip)
    TextView btnSkip;

    private AdvBean adData;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ad);
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        adData = (AdvBean) getIntent().getSerializableExtra("addata");
        Glide.with(this).load(adData.getData()).into(imgAd);
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 3000 ms left gives (3000+999)/1000 = 3, and 1998 ms
                // gives 2.
                btnSkip.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                toMain(new Intent(AdActivity.this, MainActivity.class));
            }
        }.start();
    }

    @OnClick({R.id.img_ad, R.id.btn_skip})
    public void onViewClicked(View view) {
        Intent main = new Intent(this, MainActivity.class);
        // A skip click, a type-0 ad without a URL, or another type without a game id all fall
        // through to a plain MainActivity.
        if (view.getId() == R.id.img_ad) {
            if (adData.getType() == 0) {
                if (!TextUtils.isEmpty(adData.getUrl())) {
                    //主页在下，网页在上，关闭网页回到主页
                    Intent web = new Intent(this, WebViewActivity.class);
                    web.putExtra("url", adData.getUrl());
                    web.putExtra("title", adData.getTitle());
                    timer.cancel();
                    // Launching both as one stack puts the page above MainActivity, so closing the
                    // page returns there.
                    startActivities(new Intent[]{main, web});
                    finish();
                    return;
                }
            } else if (!TextUtils.isEmpty(adData.getGame_id())) {
                main.putExtra("game_id", Integer.parseInt(adData.getGame_id()));
            }
        }
        toMain(main);
    }

    /**
     * Cancel first so the countdown's onFinish cannot start MainActivity again after a click
     * already did.
     */
    private void toMain(Intent main) {
        timer.cancel();
        startActivity(main);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending onFinish from starting MainActivity after the activity is gone.
        timer.cancel();
    }
}
