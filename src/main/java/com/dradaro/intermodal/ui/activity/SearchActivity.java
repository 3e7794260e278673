/*
 * Lets the user search games by a typed keyword and shows the matches in a list. A search starts
 * either from the keyboard's search action or from the search button, and both go through
 * search(). search() trims the text, rejects an empty keyword with a toast, then posts the keyword
 * while a loading dialog shows. The returned list replaces the adapter's data and switches between
 * the list and the no-data text.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.ClassGameRecyAdapter;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.bean.ClassGameBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCUtils;

import java.util.List;

/**
 * 搜索游戏：按名称关键字查找，点击进入游戏详情
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ClassGameRecyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search);
        ButterKnife.bind(this);
        // One adapter is created here and reused, and each search replaces its contents instead of
        // appending to them.
        adapter = new ClassGameRecyAdapter(this);
        recyclerView.setAdapter(adapter);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false for any other action
                // leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_search})
    public void onViewClicked(View view) {
        // Any bound id other than btn_back is treated as the search button, so a new id added to
        // the @OnClick list would also start a search.
        if (view.getId() == R.id.btn_back) {
            finish();
        } else {
            search();
        }
    }

    private void search() {
        // Because the text is trimmed, input of only spaces such as "   " becomes empty and is
        // rejected before any request is sent.
        String keyword = edtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            MCUtils.TS("请输入游戏名称");
            return;
        }
        MCUtils.ShowLoadDialog(this);
        // Tagging the request with the activity lets OkGo find and cancel it by that tag.
        OkGo.<McResponse<List<ClassGameBean>>>post(HttpCom.GAME_SEARCH)
                .tag(this)
                .params("keyword", keyword)
                .execute(new JsonCallback<McResponse<List<ClassGameBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<List<ClassGameBean>>> response) {
                        MCUtils.DissLoadDialog();
                        List<ClassGameBean> data = response.body().data;
                        // An empty result with size 0 hides the list and shows tvNoData, and any
                        // match does the reverse, so exactly one of the two is visible after each
                        // successful response.
                        recyclerView.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
                        tvNoData.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter.setData(data);
                    }

                    @Override
                    public void onError(Response<McResponse<List<ClassGameBean>>> response) {
                        // The dialog is dismissed on the error path as well, so a failed search
                        // does not leave it showing.
                        MCUtils.DissLoadDialog();
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }
}
