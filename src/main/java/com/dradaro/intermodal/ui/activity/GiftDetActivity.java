/*
 * Shows one gift pack and lets the user claim it or copy its code. onCreate hides the action
 * button and requests GIFT_DETAIL; on success it stores the first gblist entry in gift, fills the
 * icon and texts, and reveals the button. The click handler and receive() both read the shared
 * gift field: its geted flag chooses between claiming through GIFT_RECEIVE and copying novice to
 * the clipboard. A successful claim updates the flag and the code locally, so the next click
 * copies.
 */
package com.dradaro.intermodal.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.GiftReceiveBean;
import com.dradaro.intermodal.bean.HomeGiftBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.dialog.ReceiveGiftsDialog;
import com.dradaro.intermodal.ui.view.NiceImageView;

/**
 * 礼包详情：extra "gift_id"；未领取时可领取，已领取时复制激活码
 */
public class GiftDetActivity extends BaseActivity {
    @BindView(R.id.img_icon)
    NiceImageView imgIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jieshao)
    TextView tvJieshao;
    @BindView(R.id.btn_lingqu)
    TextView btnLingqu;

    /**
     * Null until the detail request succeeds. The action button stays hidden until then, so the
     * click branches that read gift can only run after it is set.
     */
    private HomeGiftBean.GblistBean gift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gift_det);
        ButterKnife.bind(this);
        imgIcon.setCornerRadius(9);
        // Hidden until gift is loaded; onError never reveals it, so after a failed load only the
        // back button remains usable.
        btnLingqu.setVisibility(View.GONE);
        OkGo.<McResponse<HomeGiftBean>>post(HttpCom.GIFT_DETAIL)
                .tag(this)
                .params("gift_id", getIntent().getStringExtra("gift_id"))
                .execute(new JsonCallback<McResponse<HomeGiftBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<HomeGiftBean>> response) {
                        HomeGiftBean bean = response.body().data;
                        // Only the first gift in gblist is used, while the game icon and game name
                        // come from the top-level bean.
                        gift = bean.getGblist().get(0);
                        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgIcon);
                        tvGameName.setText(bean.getGame_name());
                        tvName.setText(gift.getGiftbag_name());
                        tvJieshao.setText(gift.getDigest());
                        showButton();
                    }

                    @Override
                    public void onError(Response<McResponse<HomeGiftBean>> response) {
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    private void showButton() {
        btnLingqu.setVisibility(View.VISIBLE);
        // A geted value of 0 shows 领取 (claim); any other value shows 复制 (copy).
        btnLingqu.setText(gift.getGeted() == 0 ? "领取" : "复制");
    }

    @OnClick({R.id.btn_back, R.id.btn_lingqu})
    public void onViewClicked(View view) {
        // The branch order matters: back always works, and a missing stored user is sent to login
        // before any claim or copy, so neither action runs without a user.
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(this, LoginAccountActivity.class));
        } else if (gift.getGeted() == 0) {
            receive();
        } else {
            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // After a claim, novice holds the value returned by GIFT_RECEIVE, so copying works
            // without reloading the details.
            manager.setPrimaryClip(ClipData.newPlainText("Label", gift.getNovice()));
            MCUtils.TS("已复制");
        }
    }

    private void receive() {
        // Both callbacks dismiss this loading dialog first, so it closes whatever the result.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<GiftReceiveBean>>post(HttpCom.GIFT_RECEIVE)
                .tag(this)
                .params("gift_id", gift.getGift_id())
                .execute(new JsonCallback<McResponse<GiftReceiveBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();
                        // Shows the returned code in a dialog, then updates gift in place instead
                        // of refetching, so showButton relabels the button to copy at once.
                        new ReceiveGiftsDialog(GiftDetActivity.this, response.body().data.getNovice())
                                .show(getSupportFragmentManager(), "ReceiveGiftsDialog");
                        gift.setGeted(1);
                        gift.setNovice(response.body().data.getNovice());
                        showButton();
                    }

                    @Override
                    public void onError(Response<McResponse<GiftReceiveBean>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }
}
