/*
 * Shows a swipeable set of guide images and then opens MainActivity. onCreate reads the image
 * addresses from the intent. With none, it goes straight to toMain without building the screen.
 * Otherwise a ViewPager shows one Glide-loaded image per address, and the start button appears
 * only on the last page. Both ways out go through toMain, which clears the show-guide flag before
 * starting MainActivity and finishing.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 引导页：extra "list_guide" 引导图地址（可能没有），翻到最后一页点“立即体验”进入主页，以后不再显示
 */
public class WelcomeGuideActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.btn_start)
    TextView btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> list = getIntent().getStringArrayListExtra("list_guide");
        // Returning before setContentView and bind means the bound fields stay unset on this path,
        // and nothing below runs.
        if (list == null || list.isEmpty()) {
            //没有引导图，直接进入主页
            toMain();
            return;
        }
        setContentView(R.layout.act_welcome_guide);
        ButterKnife.bind(this);
        BarUtils.setTranslucentStatus2(this);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // list is final and captured by the adapter, so the page count is fixed for the
                // pager's lifetime.
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, because that is what
                // instantiateItem returns.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(WelcomeGuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide loads the address asynchronously. The ImageView is added to the container
                // at once and filled in when the image is ready.
                Glide.with(WelcomeGuideActivity.this).load(list.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages the pager discards are removed, so swiping back to one creates a fresh
                // ImageView and loads the image again.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: with 3 images, the button shows on position 2 and hides again if the
                // user swipes back to 0 or 1.
                btnStart.setVisibility(position == list.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // The listener is not called for the first page on setup, so visibility is set here. With
        // a single image, the first page is also the last.
        btnStart.setVisibility(list.size() == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.btn_start)
    public void onViewClicked(View view) {
        toMain();
    }

    private void toMain() {
        SharedPreferencesUtils.setShowGuild(this, false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
