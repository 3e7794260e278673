/*
 * Hosts a two-page ViewPager whose pages TYPE_TJ and TYPE_DZ are picked either by swiping or by
 * the two header buttons. Both routes meet in btnType, which restyles the header and moves the
 * pager. The page-change listener writes the position to Constant.VIDEO_TITLE_POS and posts
 * VIDEO_TJ_S or VIDEO_TJ_N on the bus. A third button toggles the danmu flag, keeping
 * Constant.IS_SHOW_DANMU, Constant.IS_SHOW_DANMU_A, SharedPreferences and the button icon in step.
 */
package com.dradaro.intermodal.ui.fragment;

import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.pager.VideoPagerAdapter;
import com.dradaro.intermodal.base.BaseBackFragment;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.SharedPreferencesUtils;
import com.dradaro.intermodal.tools.StatusBarUtil;

public class HomeVideoFragment extends BaseBackFragment {
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.line_zan)
    ImageView lineZan;
    @BindView(R.id.btn_zan)
    LinearLayout btnZan;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.line_tuijian)
    ImageView lineTuijian;
    @BindView(R.id.btn_tuijian)
    LinearLayout btnTuijian;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_danmu)
    ImageView imgDanmu;
    @BindView(R.id.btn_tanmu)
    RelativeLayout btnTanmu;

    private VideoPagerAdapter pagerAdapter;
    /**
     * Paints taken from the two title TextViews, so changing their bold flag restyles the views
     * directly.
     */
    TextPaint tvTj, tvDz;

    /**
     * Also used as ViewPager item indexes, so page 0 is TYPE_TJ and page 1 is TYPE_DZ.
     */
    private final int TYPE_TJ = 0;
    private final int TYPE_DZ = 1;

    @Override
    protected int setContentView() {
        return R.layout.fm_home_video;
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        BusUtils.register(this);

        // Sizes the spacer to the status bar height before StatusBarUtil adjusts it.
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        StatusBarUtil.setIsHuaWei(imgLine, getContext());

        tvTj = tvTuijian.getPaint();
        tvDz = tvZan.getPaint();
        // Starts with TYPE_TJ selected, matching the pager's initial item 0.
        tvTj.setFakeBoldText(true); //粗体字
        tvDz.setFakeBoldText(false);
    }

    @Override
    protected void lazyLoad() {
        // The pager stays empty until lazyLoad builds the adapter, and its pages are child
        // fragments of this one.
        pagerAdapter = new VideoPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe restyles the header through btnType. Its setCurrentItem call then
                // targets the page already shown, so no second page-change event follows.
                btnType(position);
                Constant.VIDEO_TITLE_POS = position;

                if (position == 0) {
                    BusUtils.post("VIDEO_TJ_S");
                } else {
                    BusUtils.post("VIDEO_TJ_N");
                }
            }
        });
    }

    @OnClick({R.id.btn_tuijian, R.id.btn_zan, R.id.btn_tanmu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tuijian:
                btnType(TYPE_TJ);
                break;
            case R.id.btn_zan:
                btnType(TYPE_DZ);
                break;
            case R.id.btn_tanmu:
                // Each press flips the shared flag and posts DANMU_OFF or DANMU_ON so listeners
                // can react. The new value is also stored in preferences.
                if (Constant.IS_SHOW_DANMU) {
                    imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_off);
                    BusUtils.post("DANMU_OFF");
                    Constant.IS_SHOW_DANMU = false;
                    SharedPreferencesUtils.setDanmu(getActivity(), false);
                } else {
                    imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_on);
                    BusUtils.post("DANMU_ON");
                    Constant.IS_SHOW_DANMU = true;
                    SharedPreferencesUtils.setDanmu(getActivity(), true);
                }
                // Keeps IS_SHOW_DANMU_A equal to the flag after every toggle.
                Constant.IS_SHOW_DANMU_A = Constant.IS_SHOW_DANMU;
                break;
        }
    }

    /**
     * The selected title becomes bold at 48pt with its underline shown, and the other drops to
     * 44pt. The danmu button is visible only on TYPE_TJ. Any other type value changes nothing.
     */
    private void btnType(int type) {
        switch (type) {
            case TYPE_TJ:
                tvTj.setFakeBoldText(true);
                tvDz.setFakeBoldText(false);
                tvTuijian.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(48));
                tvZan.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                lineTuijian.setVisibility(View.VISIBLE);
                lineZan.setVisibility(View.GONE);
                btnTanmu.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(TYPE_TJ);
                break;
            case TYPE_DZ:
                tvTj.setFakeBoldText(false);
                tvDz.setFakeBoldText(true);
                tvTuijian.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(44));
                tvZan.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(48));
                lineTuijian.setVisibility(View.GONE);
                lineZan.setVisibility(View.VISIBLE);
                btnTanmu.setVisibility(View.GONE);
                viewPager.setCurrentItem(TYPE_DZ);
                break;
        }
    }

    @BusUtils.Bus(tag = "VIDEO_S")
    public void showVideo() {
        // VIDEO_TJ_S is forwarded only while page 0 is showing, so the event is ignored on the
        // TYPE_DZ page.
        if (viewPager.getCurrentItem() == 0) {
            BusUtils.post("VIDEO_TJ_S");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the icon from the static flag, so it matches a value that changed while this
        // fragment was paused.
        if (Constant.IS_SHOW_DANMU) {
            imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_on);
        } else {
            imgDanmu.setBackgroundResource(R.mipmap.sp_btn_bullet_off);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }
}
