/*
 * A row of tab buttons inflated from R.layout.view_gamedet_tab that highlights one of three tabs
 * and reports the choice to a TabSwitch listener. A click on one of those three buttons, or setPos
 * with 0, 1 or 2, runs the matching check method. That method restyles all three labels and
 * indicator images and then calls TabSelected with the tab's index. The selected tab gets a
 * visible indicator, bold 17 pt text and a 20 pt bottom margin, while the other two get hidden
 * indicators, plain 14 pt text and a 25 pt bottom margin. setListener must be called before any
 * click or setPos, since every check method calls tabSwitch directly.
 */
package com.dradaro.intermodal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.interfaces.TabSwitch;

/**
 * 游戏详情内容界面 tab自定义控件
 */

public class GameDetTabView extends LinearLayout {

    @BindView(R.id.btn_huodong)
    RelativeLayout btnHuodong;
    @BindView(R.id.btn_open)
    RelativeLayout btnOpen;
    @BindView(R.id.btn_gift)
    RelativeLayout btnGift;
    @BindView(R.id.img_huodong)
    ImageView imgHuodong;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.tv_huodong)
    TextView tvHuodong;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_huodong_num)
    TextView tvHuodongNum;
    @BindView(R.id.tv_open_num)
    TextView tvOpenNum;
    @BindView(R.id.tv_gift_num)
    TextView tvGiftNum;
    @BindView(R.id.img_dianping)
    ImageView imgDianping;
    @BindView(R.id.tv_dianping)
    TextView tvDianping;
    @BindView(R.id.tv_dianping_num)
    TextView tvDianpingNum;
    @BindView(R.id.btn_dianping)
    RelativeLayout btnDianping;
    @BindView(R.id.img_jiaoyi)
    ImageView imgJiaoyi;
    @BindView(R.id.tv_jiaoyi)
    TextView tvJiaoyi;
    @BindView(R.id.tv_jiaoyi_num)
    TextView tvJiaoyiNum;
    @BindView(R.id.btn_jiaoyi)
    RelativeLayout btnJiaoyi;

    /**
     * inflate is given this as the parent, so it attaches the layout here and returns this view;
     * ButterKnife then finds the ids among its children.
     */
    private View view;
    private Context context;
    /**
     * Set by setListener and null until then.
     */
    private TabSwitch tabSwitch;

    public GameDetTabView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.view_gamedet_tab, this);
        ButterKnife.bind(this, view);
        // Applies the tab-0 styling inline instead of calling checkHuoDong, which would call
        // TabSelected on a tabSwitch that is still null here. No listener hears about this initial
        // selection.
        imgHuodong.setVisibility(VISIBLE);
        tvHuodong.getPaint().setFakeBoldText(true);
        // COMPLEX_UNIT_PX is used because pt2Px has already turned the pt size into pixels.
        tvHuodong.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(17));
        // The cast requires the label's parent in the layout to be a RelativeLayout; setting the
        // params back makes the new margin take effect in the next layout.
        RelativeLayout.LayoutParams depLP = (RelativeLayout.LayoutParams) tvHuodong.getLayoutParams();
        depLP.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(20));
        tvHuodong.setLayoutParams(depLP);

        imgOpen.setVisibility(GONE);
        imgGift.setVisibility(GONE);
        tvOpen.getPaint().setFakeBoldText(false);
        tvOpen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
        RelativeLayout.LayoutParams depLP2 = (RelativeLayout.LayoutParams) tvOpen.getLayoutParams();
        depLP2.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(25));
        tvOpen.setLayoutParams(depLP2);
        tvGift.getPaint().setFakeBoldText(false);
        tvGift.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
        RelativeLayout.LayoutParams depLP3 = (RelativeLayout.LayoutParams) tvGift.getLayoutParams();
        depLP3.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(25));
        tvGift.setLayoutParams(depLP3);
    }

    public void setListener(TabSwitch switchListener) {
        this.tabSwitch = switchListener;
    }

    @OnClick({R.id.btn_huodong, R.id.btn_open, R.id.btn_gift, R.id.btn_dianping, R.id.btn_jiaoyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_huodong:
                checkHuoDong();
                break;
            case R.id.btn_open:
                checkKaiFU();
                break;
            case R.id.btn_gift:
                checkLiBao();
                break;
            // The dianping and jiaoyi buttons are routed here but change no style and notify no
            // listener.
            case R.id.btn_dianping:
                break;
            case R.id.btn_jiaoyi:
                break;
        }
    }

    /**
     * Any pos other than 0, 1 or 2 is ignored. A valid pos restyles the row and notifies the
     * listener exactly as a click on that tab would.
     */
    public void setPos(int pos) {
        switch (pos) {
            case 0:
                checkHuoDong();
                break;
            case 1:
                checkKaiFU();
                break;
            case 2:
                checkLiBao();
                break;
        }
    }

    /**
     * Selects tab 0: its indicator is shown and its label enlarged, and the open and gift tabs are
     * reset.
     */
    private void checkHuoDong() {
        imgHuodong.setVisibility(VISIBLE);
        tvHuodong.getPaint().setFakeBoldText(true);
        tvHuodong.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(17));
        RelativeLayout.LayoutParams depLP = (RelativeLayout.LayoutParams) tvHuodong.getLayoutParams();
        depLP.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(20));
        tvHuodong.setLayoutParams(depLP);

        imgOpen.setVisibility(GONE);
        imgGift.setVisibility(GONE);
        tvOpen.getPaint().setFakeBoldText(false);
        tvOpen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
        RelativeLayout.LayoutParams depLP2 = (RelativeLayout.LayoutParams) tvOpen.getLayoutParams();
        depLP2.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(25));
        tvOpen.setLayoutParams(depLP2);
        tvGift.getPaint().setFakeBoldText(false);
        tvGift.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
        RelativeLayout.LayoutParams depLP3 = (RelativeLayout.LayoutParams) tvGift.getLayoutParams();
        depLP3.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(25));
        tvGift.setLayoutParams(depLP3);

        // The listener is told only after all restyling, with the same index that setPos uses for
        // this tab.
        tabSwitch.TabSelected(0);
    }

    /**
     * Selects tab 1 with the same pattern, enlarging the open label and resetting the other two.
     */
    private void checkKaiFU() {
        imgHuodong.setVisibility(GONE);
        tvHuodong.getPaint().setFakeBoldText(false);
        tvHuodong.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
        RelativeLayout.LayoutParams depLP = (RelativeLayout.LayoutParams) tvHuodong.getLayoutParams();
        depLP.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(25));
        tvHuodong.setLayoutParams(depLP);

        imgOpen.setVisibility(VISIBLE);
        imgGift.setVisibility(GONE);
        tvOpen.getPaint().setFakeBoldText(true);
        tvOpen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(17));
        RelativeLayout.LayoutParams depLP2 = (RelativeLayout.LayoutParams) tvOpen.getLayoutParams();
        depLP2.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(20));
        tvOpen.setLayoutParams(depLP2);
        tvGift.getPaint().setFakeBoldText(false);
        tvGift.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
        RelativeLayout.LayoutParams depLP3 = (RelativeLayout.LayoutParams) tvGift.getLayoutParams();
        depLP3.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(25));
        tvGift.setLayoutParams(depLP3);

        tabSwitch.TabSelected(1);
    }

    /**
     * Selects tab 2, enlarging the gift label and resetting the other two.
     */
    private void checkLiBao() {
        imgHuodong.setVisibility(GONE);
        tvHuodong.getPaint().setFakeBoldText(false);
        tvHuodong.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
        RelativeLayout.LayoutParams depLP = (RelativeLayout.LayoutParams) tvHuodong.getLayoutParams();
        depLP.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(25));
        tvHuodong.setLayoutParams(depLP);

        imgOpen.setVisibility(GONE);
        imgGift.setVisibility(VISIBLE);
        tvOpen.getPaint().setFakeBoldText(false);
        tvOpen.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(14));
        RelativeLayout.LayoutParams depLP2 = (RelativeLayout.LayoutParams) tvOpen.getLayoutParams();
        depLP2.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(25));
        tvOpen.setLayoutParams(depLP2);
        tvGift.getPaint().setFakeBoldText(true);
        tvGift.setTextSize(TypedValue.COMPLEX_UNIT_PX, AdaptScreenUtils.pt2Px(17));
        RelativeLayout.LayoutParams depLP3 = (RelativeLayout.LayoutParams) tvGift.getLayoutParams();
        depLP3.setMargins(0, 0, 0, AdaptScreenUtils.pt2Px(20));
        tvGift.setLayoutParams(depLP3);

        tabSwitch.TabSelected(2);
    }

    /**
     * The count labels are set independently of which tab is selected, and each text is shown as
     * given.
     */
    public void setHuoDongNum(String text) {
        tvHuodongNum.setText(text);
    }

    public void setOpenNum(String number) {
        tvOpenNum.setText(number);
    }

    public void setGiftNum(String number) {
        tvGiftNum.setText(number);
    }

}
