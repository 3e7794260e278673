/*
 * Loads one game's rebate and discount terms and shows each kind in its own section, falling back
 * to a no-data label. onCreate reads the game id from the launching intent, attaches two adapters
 * of the same type, and calls getData once. getData's success callback fills three sections: the
 * tiered or single rebate list, the first-charge and repeat-charge discount list, and the
 * bound-balance discount line. It clears showNoData for each section it shows.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.FanLiRecyAdapter;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.CashBackBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏返利详情
 */
public class CashBackActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.layout_fanli)
    LinearLayout layoutFanLi;
    @BindView(R.id.list_fanli)
    RecyclerView listFanli;
    @BindView(R.id.layout_CCzhekou)
    LinearLayout layoutCCZhekou;
    @BindView(R.id.list_zhekou)
    RecyclerView listZhekou;
    @BindView(R.id.layout_BBzhekou)
    LinearLayout layoutBBZhekou;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.layout_bangding)
    LinearLayout layoutBangding;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * Read from the intent extra "game_id" and posted as is, so a missing extra leaves it null.
     */
    private String game_id;
    private FanLiRecyAdapter fanLiRecyAdapter;
    /**
     * Second instance of the same adapter class, used for the discount lines rather than the
     * rebates.
     */
    private FanLiRecyAdapter zhekouRecyAdapter;
    /**
     * Cleared by each section that getData shows. If no section clears it, the no-data label
     * appears.
     */
    private boolean showNoData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cash_back);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
        game_id = getIntent().getStringExtra("game_id");
        fanLiRecyAdapter = new FanLiRecyAdapter(this);
        listFanli.setAdapter(fanLiRecyAdapter);
        zhekouRecyAdapter = new FanLiRecyAdapter(this);
        listZhekou.setAdapter(zhekouRecyAdapter);
        // Hidden until a usable bound-balance discount is found.
        layoutBangding.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        OkGo.<McResponse<CashBackBean>>post(HttpCom.GAME_welfare)
                .tag(this)
                .params("game_id", game_id)
                .execute(new JsonCallback<McResponse<CashBackBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<CashBackBean>> response) {
                        // A success body without data (a game with no welfare record) shows the
                        // no-data view.
                        CashBackBean bean = response.body().data;
                        if (bean == null) {
                            layoutNoData.setVisibility(View.VISIBLE);
                            return;
                        }
                        // A null ratio array means the rebate section is not shown.
                        String[] ratios = MCUtils.getRatio(bean.getRebate_list());
                        if (ratios != null)//返利列表
                        {
                            String[] moneys = MCUtils.getMoney(bean.getRebate_list());
                            List<String> strings = new ArrayList<>();
                            // Status 1 on the first rebate entry means tiered rebates, one line
                            // per amount paired by index with its ratio. For example, amounts 100
                            // and 500 with ratios 5 and 10 give "充值100元及以上，返利5%" and
                            // "充值500元及以上，返利10%", which needs ratios to be at least as long as
                            // moneys. Any other status shows one line built from the first ratio.
                            if (bean.getRebate_list().get(0).getStatus() == 1) {
                               if (moneys!=null&&moneys.length>0) {
                                   for (int i = 0; i < moneys.length; i++) {
                                       strings.add("充值" + moneys[i] + "元及以上，返利" + ratios[i] + "%");
                                   }
                               }
                            } else
                                strings.add("单次返利" + ratios[0] + "%");

                            fanLiRecyAdapter.setListData(strings);
                            layoutFanLi.setVisibility(View.VISIBLE);
                            showNoData = false;
                        }

                        List<CashBackBean.WelfareListBean> welfareListBeans = bean.getWelfare_list();
                        if (welfareListBeans != null && welfareListBeans.size() > 0)//折扣列表
                        {
                            // Only the first welfare entry is read. Each discount line is added
                            // only if MCUtils.canDiscount accepts its value, and the section stays
                            // hidden if neither value passes.
                            CashBackBean.WelfareListBean welfareListBean = welfareListBeans.get(0);
                            List<String> strings = new ArrayList<>();
                            if (MCUtils.canDiscount(welfareListBean.getFirst_discount()))
                                strings.add("首充" + welfareListBean.getFirst_discount() + "折");
                            if (MCUtils.canDiscount(welfareListBean.getContinue_discount()))
                                strings.add("续充" + welfareListBean.getContinue_discount() + "折");
                            if (strings.size() > 0) {
                                zhekouRecyAdapter.setListData(strings);
                            layoutCCZhekou.setVisibility(View.VISIBLE);
                            showNoData = false;
                            }
                        }

                        // A usable bound-balance discount shows both layoutBangding and
                        // layoutBBZhekou, along with the formatted rate.
                        if (MCUtils.canDiscount(bean.getBalance_list())) {
                            layoutBangding.setVisibility(View.VISIBLE);
                            tvZhekou.setText("充值绑定平台币" + bean.getBalance_list() + "折");
                            layoutBBZhekou.setVisibility(View.VISIBLE);
                            showNoData = false;
                        }

                        if (showNoData)
                            layoutNoData.setVisibility(View.VISIBLE);
                    }

                    // Failures are only logged, so no section and no no-data label is shown.
                    @Override
                    public void onError(Response<McResponse<CashBackBean>> response) {
                        if (null != response.getException()) {
                            MCLog.e("获取游戏返利失败", MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Only the back control is bound here, and it closes the screen.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

}
