/*
 * Runs the profile tab. It binds views, stretches the header to cover the status bar and fills two
 * four-column grids of fixed shortcuts. On each resume it shows one of two layouts. The logged-out
 * layout has zeroed balances and default VIP and card panels. The logged-in layout is filled by a
 * user-info request. The global Constant.VIP_STATUS and Constant.MCCARD_STATUS flags decide
 * whether the VIP and card panels appear in both cases. Clicks on account-bound views need a
 * stored user, or they open the login screen. Registration waits on a ban-check request.
 */
package com.dradaro.intermodal.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.MyCommonMoreRecyAdapter;
import com.dradaro.intermodal.adapter.MyCommonWanjiaRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.MyGridBean;
import com.dradaro.intermodal.bean.UserInfoBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.interfaces.LoginNotice;
import com.dradaro.intermodal.tools.BusManager;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.tools.SharedPreferencesUtils;
import com.dradaro.intermodal.tools.StatusBarUtil;
import com.dradaro.intermodal.ui.activity.BalanceActivity;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;
import com.dradaro.intermodal.ui.activity.MainActivity;
import com.dradaro.intermodal.ui.activity.RegisterPhoneActivity;
import com.dradaro.intermodal.ui.activity.UserInfoActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Describe: 主页我的tab页
 */
public class HomeMyFragment extends BaseFragment {
    /**
     * Adapter for the seven-item shortcut grid. It is kept as a field because onResume and the
     * user-info callback both change its marker through setShowPoint.
     */
    private MyCommonWanjiaRecyAdapter wanjiaCommonAdapter;
    /**
     * Adapter for the three-item shortcut grid. It is only created in initView and is not touched
     * afterwards.
     */
    private MyCommonMoreRecyAdapter commonAdapter;

    /**
     * Spacer whose height initView sets to the status bar height. That height is then added to
     * imgTop.
     */
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_head_icon)
    NiceImageView imgHeadIcon;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_bindPTB_balance)
    TextView tvBindPTBBalance;
    @BindView(R.id.tv_ptb_balance)
    TextView tvPtbBalance;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.btn_layout_bindPTB)
    LinearLayout btnLayoutBindPTB;
    @BindView(R.id.btn_layout_point)
    LinearLayout btnLayoutPoint;

    @BindView(R.id.layout_my_balance)
    LinearLayout layoutMyBalance;
    @BindView(R.id.btn_layout_ptb)
    LinearLayout btnLayoutPtb;

    @BindView(R.id.layout_card)
    RelativeLayout layoutCard;
    @BindView(R.id.img_vip_bg)
    ImageView imgVipBg;
    @BindView(R.id.btn_vip_layout)
    RelativeLayout btnVipLayout;
    @BindView(R.id.img_ico_zun)
    ImageView imgIcoZun;
    @BindView(R.id.tv_vip_live)
    TextView tvVipLive;
    @BindView(R.id.tv_card_title)
    TextView tvCardTitle;
    @BindView(R.id.tv_card_msg)
    TextView tvCardMsg;
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.tv_card_Time)
    TextView tvCardTime;

    @BindView(R.id.layout_vip)
    RelativeLayout layoutVip;
    @BindView(R.id.tv_vip_leve)
    TextView tvVipLeve;
    @BindView(R.id.recy_view_common_wanjia)
    RecyclerView recyViewCommonWanjia;
    @BindView(R.id.recy_view_common)
    RecyclerView recyViewCommon;

    /**
     * Shown only when SQLiteDbHelper has a stored user. onResume switches it against
     * layoutNologin, so only one of the two is visible.
     */
    @BindView(R.id.layout_logined)
    RelativeLayout layoutLogined;

    @BindView(R.id.layout_nologin)
    LinearLayout layoutNologin;

    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_register)
    TextView btnRegister;

    private String TAG = "HomeMyFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentView() {
        return R.layout.fm_home_my;
    }

    @Override
    protected void initView(View view) {
        // Binding must happen before any view field is used; the @BindView fields stay null until
        // this call.
        ButterKnife.bind(this, view);
        //动态获取状态栏高度
        imgLine.getLayoutParams().height = BarUtils.getStatusBarHeight();
        //判断是否是华为
        StatusBarUtil.setIsHuaWei(imgLine, getContext());
        // Adds the status bar height to the header's own layout height so the header image reaches
        // under the status bar. For example, a 200px header with a 60px status bar becomes 260px.
        imgTop.getLayoutParams().height = imgTop.getLayoutParams().height + imgLine.getLayoutParams().height;
        imgHeadIcon.setCornerRadius(100);
        // The VIP level row, the crown icon and the card day count start hidden. onResume or the
        // user-info response decides later whether they appear.
        layoutVip.setVisibility(View.GONE);
        imgIcoZun.setVisibility(View.GONE);
        tvCardTime.setVisibility(View.GONE);

        // Only a flag value of 1 shows the VIP entry and the card panel; any other value hides
        // them. For logged-out users onResume sets these again, and for logged-in users the
        // user-info response does.
        if (Constant.VIP_STATUS == 1) {
            btnVipLayout.setVisibility(View.VISIBLE);
        } else {
            btnVipLayout.setVisibility(View.GONE);
        }
        if (Constant.MCCARD_STATUS == 1) {
            layoutCard.setVisibility(View.VISIBLE);
        } else {
            layoutCard.setVisibility(View.GONE);
        }
        // Both grids use four columns, so the seven shortcuts take two rows (4 + 3) and the three
        // shortcuts take one.
        recyViewCommonWanjia.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<MyGridBean> commonBeans = getWanjiaCommonBeans();
        wanjiaCommonAdapter = new MyCommonWanjiaRecyAdapter(commonBeans, getActivity());
        recyViewCommonWanjia.setAdapter(wanjiaCommonAdapter);
        recyViewCommon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<MyGridBean> commonBeans1 = getCommonBeans();
        commonAdapter = new MyCommonMoreRecyAdapter(commonBeans1, getActivity());
        recyViewCommon.setAdapter(commonAdapter);

    }

    /**
     * Builds the first grid's shortcuts in display order. The message centre sits at index 5,
     * which is the index the user-info callback passes to setShowPoint, so reordering this list
     * would move that marker.
     */
    private ArrayList<MyGridBean> getWanjiaCommonBeans() {
        ArrayList<MyGridBean> commonBeans = new ArrayList<>();
        MyGridBean gridBean = new MyGridBean();
        gridBean.img = getResources().getDrawable(R.mipmap.my_ico_conpouns);
        gridBean.name = "代金券";
        commonBeans.add(gridBean);

        MyGridBean gridBean1 = new MyGridBean();
        gridBean1.img = getResources().getDrawable(R.mipmap.my_ico_invite);
        gridBean1.name = "邀请奖励";
        commonBeans.add(gridBean1);

        MyGridBean gridBean2 = new MyGridBean();
        gridBean2.img = getResources().getDrawable(R.mipmap.my_ico_demo);
        gridBean2.name = "试玩有奖";
        commonBeans.add(gridBean2);

        MyGridBean gridBean3 = new MyGridBean();
        gridBean3.img = getResources().getDrawable(R.mipmap.my_ico_account);
        gridBean3.name = "小号管理";
        commonBeans.add(gridBean3);

        MyGridBean gridBean4 = new MyGridBean();
        gridBean4.img = getResources().getDrawable(R.mipmap.my_ico_back);
        gridBean4.name = "我的返利";
        commonBeans.add(gridBean4);

        MyGridBean gridBean5 = new MyGridBean();
        gridBean5.img = getResources().getDrawable(R.mipmap.my_ico_message);
        gridBean5.name = "消息中心";
        commonBeans.add(gridBean5);

        MyGridBean gridBean6 = new MyGridBean();
        gridBean6.img = getResources().getDrawable(R.mipmap.my_ico_server);
        gridBean6.name = "客服";
        commonBeans.add(gridBean6);
        return commonBeans;
    }

    /**
     * Builds the second grid's three shortcuts: my games, my gift packs and game bill, in that
     * order.
     */
    private ArrayList<MyGridBean> getCommonBeans() {
        ArrayList<MyGridBean> commonBeans2 = new ArrayList<>();
        MyGridBean gridBean9 = new MyGridBean();
        gridBean9.img = getResources().getDrawable(R.mipmap.my_ico_game);
        gridBean9.name = "我的游戏";
        commonBeans2.add(gridBean9);

        MyGridBean gridBean10 = new MyGridBean();
        gridBean10.img = getResources().getDrawable(R.mipmap.my_ico_gift);
        gridBean10.name = "我的礼包";
        commonBeans2.add(gridBean10);

        MyGridBean gridBean11 = new MyGridBean();
        gridBean11.img = getResources().getDrawable(R.mipmap.my_ico_bill);
        gridBean11.name = "游戏账单";
        commonBeans2.add(gridBean11);
        return commonBeans2;
    }

    /**
     * Left empty because data is loaded in onResume, where each resume with a stored user sends a
     * fresh user-info request.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * One handler serves all listed views. btn_login and btn_register work without a stored user,
     * and layout_logined is only visible when a user exists.
     */
    @OnClick({R.id.btn_login, R.id.btn_register,R.id.btn_layout_ptb, R.id.btn_layout_bindPTB, R.id.img_head_icon, R.id.layout_logined, R.id.btn_layout_point, R.id.btn_open, R.id.btn_vip_layout})
    public void onViewClicked(View view) {
        // Balance, point, avatar, card and VIP clicks check for a stored user first. Without one
        // they open the login screen and return before the switch runs.
        if (view.getId() == R.id.btn_layout_ptb || view.getId() == R.id.btn_layout_bindPTB
                || view.getId() == R.id.img_head_icon || view.getId() == R.id.btn_layout_point
                || view.getId() == R.id.btn_open || view.getId() == R.id.btn_vip_layout) {
            if (SQLiteDbHelper.getUser() == null) {
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                return;
            }
        }
        switch (view.getId()) {
            case R.id.btn_register:
                // Registration only opens after the ban-check request succeeds.
                isBan();
                break;
            case R.id.btn_layout_ptb:
                Intent intent1 = new Intent(getActivity(), BalanceActivity.class);
                // The same BalanceActivity is opened with type 0 here and with type 1 for the
                // bound balance below.
                intent1.putExtra("type", 0);
                getActivity().startActivity(intent1);
                break;
            case R.id.btn_layout_bindPTB:
                Intent intent2 = new Intent(getActivity(), BalanceActivity.class);
                intent2.putExtra("type", 1);
                getActivity().startActivity(intent2);
                break;
            case R.id.img_head_icon:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.layout_logined:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.btn_login:
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                break;
            case R.id.btn_layout_point:
                // The point and VIP entries both call MCUtils.getAuthCode with the mall task URL,
                // while the card button uses the card URL.
                MCUtils.getAuthCode(getActivity(), HttpCom.MALL_TASK_URL);
                break;
            case R.id.btn_open:
                MCUtils.getAuthCode(getActivity(), HttpCom.MCCARD_URL);
                break;
            case R.id.btn_vip_layout:
                MCUtils.getAuthCode(getActivity(), HttpCom.MALL_TASK_URL);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout that happened on another screen shows when
        // the user returns here.
        if (SQLiteDbHelper.getUser() != null) {
            layoutNologin.setVisibility(View.GONE);
            layoutLogined.setVisibility(View.VISIBLE);
            // The logged-in layout is shown at once. Its texts keep their previous values until
            // the user-info callback replaces them.
            getUserInfo(SQLiteDbHelper.getUser().id);
            // Saves the stored user's account name to shared preferences on every logged-in
            // resume.
            SharedPreferencesUtils.setLoginAccount(getActivity(), SQLiteDbHelper.getUser().account);
        } else {
            layoutNologin.setVisibility(View.VISIBLE);
            layoutLogined.setVisibility(View.GONE);
            // Logged-out state: all three figures reset to 0.00, the avatar returns to the default
            // image, and the message marker is cleared in both the grid and MainActivity.
            tvBindPTBBalance.setText("0.00");
            tvPtbBalance.setText("0.00");
            tvPoint.setText("0.00");
            imgHeadIcon.setImageDrawable(getResources().getDrawable(R.mipmap.my_img_head));
            imgIcoZun.setVisibility(View.GONE);
            wanjiaCommonAdapter.setShowPoint(-1);
            // MainActivity.instance is a static reference that can be null, so it is checked
            // before each use.
            if (MainActivity.instance != null)
                MainActivity.instance.hideMsgDots();

            // Without a user there is no member status, so the card shows the generic open-now
            // title and texts, and the day count stays hidden.
            if (Constant.MCCARD_STATUS == 1) {
                tvCardTitle.setText("尊享卡");
                btnOpen.setText("立即开通>>");
                tvCardMsg.setText("超值代金券天天领！");
                layoutCard.setVisibility(View.VISIBLE);
                tvCardTime.setVisibility(View.GONE);
            } else {
                layoutCard.setVisibility(View.GONE);
            }
            // The VIP panel shows level 0 in grey with the inactive background, the same as the
            // response path shows for vip_level 0.
            if (Constant.VIP_STATUS == 1) {
                layoutVip.setVisibility(View.VISIBLE);
                btnVipLayout.setVisibility(View.VISIBLE);
                tvVipLeve.setText("VIP" + 0);
                tvVipLive.setText("V" + 0);
                tvVipLive.setTextColor(Color.parseColor("#b7b7b7"));
                imgVipBg.setBackgroundResource(R.mipmap.icon_vip_n);
            } else {
                layoutVip.setVisibility(View.GONE);
                btnVipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String id) {
        // Posts the stored user's id to the user-info endpoint, tagged with this fragment. The
        // callbacks write straight into this fragment's views.
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO).tag(this)
                .params("user_id", id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        // Every view update below reads from this data object inside the
                        // McResponse wrapper.
                        UserInfoBean body = response.body().data;

                        tvNickname.setText(body.getNickname());
                        tvAccount.setText("账号：" + body.getAccount());
                        tvPhone.setText("绑定手机：" + body.getPhone());
                        tvPtbBalance.setText(body.getBalance());
                        // The bound balance is parsed to a double and formatted by
                        // MCUtils.format2, so it needs a numeric string. The plain balance and the
                        // points are shown exactly as the server sends them.
                        tvBindPTBBalance.setText(MCUtils.format2(Double.valueOf(body.getBind_balance())));
                        tvPoint.setText(body.getPoint());
                        // The avatar is only loaded when a URL is present; with an empty or null
                        // URL the view keeps the image it already has.
                        if (!TextUtils.isEmpty(body.getHead_img())) {
                            Glide.with(MCUtils.con).load(body.getHead_img()).into(imgHeadIcon);
                        }
                        // A tip_status of 1 marks grid position 5, the message centre, and shows
                        // MainActivity's dots. Any other value clears both, with -1 meaning no
                        // position.
                        if (body.getTip_status() == 1) {
                            wanjiaCommonAdapter.setShowPoint(5);
                            if (MainActivity.instance != null)
                                MainActivity.instance.showMsgDots();
                        } else {
                            wanjiaCommonAdapter.setShowPoint(-1);
                            if (MainActivity.instance != null)
                                MainActivity.instance.hideMsgDots();
                        }

                        // A VIP level of 0 uses grey text and the inactive background, and any
                        // other level uses white text and the active background. For example,
                        // vip_level 3 shows "V3" and "VIP3" in white.
                        if (Constant.VIP_STATUS == 1) {
                            layoutVip.setVisibility(View.VISIBLE);
                            btnVipLayout.setVisibility(View.VISIBLE);
                            tvVipLive.setText("V" + body.getVip_level());
                            tvVipLeve.setText("VIP" + body.getVip_level());
                            if (body.getVip_level() == 0) {
                                tvVipLive.setTextColor(Color.parseColor("#b7b7b7"));
                                imgVipBg.setBackgroundResource(R.mipmap.icon_vip_n);
                            } else {
                                tvVipLive.setTextColor(Color.parseColor("#ffffff"));
                                imgVipBg.setBackgroundResource(R.mipmap.icon_vip);
                            }
                        } else {
                            layoutVip.setVisibility(View.GONE);
                            btnVipLayout.setVisibility(View.GONE);
                        }
                        // The card time and the crown are hidden first and shown again only for
                        // member status 1, so neither stays visible for status 0 or 2.
                        tvCardTime.setVisibility(View.GONE);
                        imgIcoZun.setVisibility(View.GONE);
                        // The card title comes from the server. Member status 0 offers to open the
                        // card, 1 shows the end date, remaining days and crown, and 2 shows the
                        // end date marked as expired. Any other value leaves the button and
                        // message texts as they were.
                        if (Constant.MCCARD_STATUS == 1) {
                            layoutCard.setVisibility(View.VISIBLE);
                            tvCardTitle.setText(body.getMcard_name());
                            switch (body.getMember_status()) {
                                case 0:
                                    btnOpen.setText("立即开通>>");
                                    tvCardMsg.setText("超值代金券天天领！");
                                    break;
                                case 1:
                                    imgIcoZun.setVisibility(View.VISIBLE);
                                    tvCardTime.setVisibility(View.VISIBLE);
                                    btnOpen.setText("去续费>>");
                                    tvCardMsg.setText("有效期至：" + body.getEnd_time());
                                    // Wraps the remaining days in brackets; for example,
                                    // member_days 30 shows "(30天)" next to the end date.
                                    tvCardTime.setText("(" + body.getMember_days() + "天)");
                                    break;
                                case 2:
                                    btnOpen.setText("去续费>>");
                                    tvCardMsg.setText("有效期至：" + body.getEnd_time() + "（已过期）");
                                    break;
                            }
                        } else {
                            layoutCard.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        // A user-info request the server refuses deletes the stored login user and
                        // sends a logout notice to every registered LoginNotice. A network failure
                        // (IOException) keeps the login, so the next resume asks again.
                        if (!(response.getException() instanceof IOException)) {
                            SQLiteDbHelper.deleteLoginUser();
                            ArrayList<LoginNotice> bus = BusManager.getInstance().getBus();
                            for (int i = 0; i < bus.size(); i++) {
                                bus.get(i).LogOutNotice();
                            }
                        }

                        // The toast and error log appear only when the response carries an
                        // exception.
                        if (response.getException() != null) {
                            MCLog.e("请求用户信息失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
    /**
     * ip是否被禁用
     */
    private void isBan() {
        // The loading dialog is shown before the request and dismissed first in both callbacks, so
        // every outcome closes it.
        MCUtils.ShowLoadDialog(getActivity());
        OkGo.<McResponse<Object>>post(HttpCom.USER_IS_BAN).tag(this)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // Any successful response opens phone registration; the response body is
                        // not inspected.
                        startActivity(new Intent(getActivity(), RegisterPhoneActivity.class));
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        // On error, registration stays closed, and a log entry and toast appear
                        // only when the response carries an exception.
                        if (response.getException() != null) {
                            MCLog.e("查询当前IP是否被禁用注册失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
