/*
 * Shows a single balance. initView binds tvBalance and posts GET_USER_INFO with the id of the user
 * read from SQLiteDbHelper, then writes the returned balance into tvBalance. A failed request
 * leaves the text as it was and logs only when there is an exception. lazyLoad does nothing, so
 * the value is fetched once per initView.
 */
package com.dradaro.intermodal.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.UserInfoBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

/**
 * 平台币余额（取自用户信息）
 */
public class BalancePTBFragment extends BaseFragment {
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected int setContentView() {
        return R.layout.fm_balance_ptb;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // The user id is read from SQLiteDbHelper.getUser() when the request is built, so this
        // screen expects a stored user at that moment.
        OkGo.<McResponse<UserInfoBean>>post(HttpCom.GET_USER_INFO).tag(this)
                .params("user_id", SQLiteDbHelper.getUser().id)
                .execute(new JsonCallback<McResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserInfoBean>> response) {
                        tvBalance.setText(response.body().data.getBalance());
                    }

                    @Override
                    public void onError(Response<McResponse<UserInfoBean>> response) {
                        // Without an exception nothing is logged, and tvBalance keeps whatever
                        // text it had before.
                        if (response.getException() != null) {
                            MCLog.e("获取平台币余额失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {

    }
}
