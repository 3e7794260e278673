/*
 * Fetches the saved address into three edit texts as soon as the screen is created, and posts
 * their trimmed contents on Save, closing the screen once the server accepts them. Errors carrying
 * an exception are logged and shown as a toast, and the back button simply finishes.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.AddressBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.BarUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;

/**
 * 收货地址（积分商城网页调用 toAddress 打开）：显示已保存的地址，修改后保存
 */
public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.btn_save)
    TextView btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_address);
        BarUtils.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because the success callback writes into the bound edit
        // texts.
        getAddress();
    }

    @OnClick({R.id.btn_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                saveAddress();
                break;
        }
    }

    /**
     * 获取已保存的地址，没有保存过时 data 为空
     */
    private void getAddress() {
        // No loading dialog is shown here, so the form stays editable and empty until the response
        // arrives; a later non-null response replaces anything already typed.
        OkGo.<McResponse<AddressBean>>post(HttpCom.GET_ADDRESS)
                .tag(this)
                .execute(new JsonCallback<McResponse<AddressBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<AddressBean>> response) {
                        AddressBean address = response.body().data;
                        // Null data leaves all three fields as they are, so the user sees an empty
                        // form to fill in.
                        if (address != null) {
                            edtName.setText(address.getConsignee());
                            edtPhone.setText(address.getPhone());
                            edtAddress.setText(address.getAddress());
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<AddressBean>> response) {
                        // A failure without an exception shows nothing and leaves the form
                        // unchanged.
                        if (response.getException() != null) {
                            MCLog.e("获取收货地址失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * Sends each field trimmed, e.g. "  Room 5 " goes out as "Room 5"; empty fields are sent as
     * empty strings, since nothing is checked before posting.
     */
    private void saveAddress() {
        // This blocking dialog is dismissed first in both callbacks.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<Object>>post(HttpCom.SAVE_ADDRESS)
                .tag(this)
                .params("consignee", edtName.getText().toString().trim())
                .params("phone", edtPhone.getText().toString().trim())
                .params("address", edtAddress.getText().toString().trim())
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("保存成功");
                        // Finishes only on success; on error the screen stays open with the user's
                        // input intact.
                        finish();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e("保存收货地址失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
