/*
 * Hosts two pages in a ViewPager and keeps the tab colours and an edit toggle in step with the
 * current page. The activity registers with BusUtils: it posts show or hide tags to the pages when
 * the toggle changes, and listens for their data tags to decide, by asking the adapter, whether
 * the toggle is visible. isEdit is the one edit flag shared by the toggle, page switches and
 * deletions.
 */
package com.dradaro.intermodal.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.pager.MyGamePagerAdapter;
import com.dradaro.intermodal.base.BaseActivity;
import com.dradaro.intermodal.tools.BarUtils;

/**
 * 我的游戏：下载、收藏两个标签。“编辑”只在当前标签有数据时显示，
 * 通过 BusUtils 让对应的列表进入或退出编辑状态。
 */
public class MyGameActivity extends BaseActivity {

    /**
     * Static reference to the live instance; onDestroy clears it only if it still points to this
     * one.
     */
    public static MyGameActivity instace;

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.btn_tab_down)
    TextView btnTabDown;
    @BindView(R.id.btn_tab_collect)
    TextView btnTabCollect;
    @BindView(R.id.my_game_pager)
    ViewPager myGamePager;

    private MyGamePagerAdapter adapter;
    /**
     * False on creation; setEdit is the only writer of both this flag and the toggle label, so the
     * two always agree.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_game);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this);
        instace = this;
        BusUtils.register(this);
        adapter = new MyGamePagerAdapter(getSupportFragmentManager());
        myGamePager.setAdapter(adapter);
        myGamePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setEdit(false);
                selectTab(position);
                updateEdit();
            }
        });
        // Colours the first tab on start; the toggle's visibility is not set until a page change
        // or the first data tag calls updateEdit.
        selectTab(0);
    }

    @OnClick({R.id.btn_back, R.id.tv_edit, R.id.btn_tab_down, R.id.btn_tab_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_edit:
                setEdit(!isEdit);
                break;
            case R.id.btn_tab_down:
                myGamePager.setCurrentItem(0);
                break;
            case R.id.btn_tab_collect:
                myGamePager.setCurrentItem(1);
                break;
        }
    }

    private void selectTab(int position) {
        btnTabDown.setTextColor(getResources().getColor(position == 0 ? R.color.lan : R.color.hei));
        btnTabCollect.setTextColor(getResources().getColor(position == 1 ? R.color.lan : R.color.hei));
    }

    /**
     * Entering edit mode posts only the current page's show tag, e.g. page 1 posts
     * MY_COLLECT_SHOW; leaving posts both hide tags so neither page stays in edit mode.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        tvEdit.setText(edit ? "完成" : "编辑");
        if (edit) {
            BusUtils.post(myGamePager.getCurrentItem() == 0 ? "MY_DOWN_SHOW" : "MY_COLLECT_SHOW");
        } else {
            BusUtils.post("MY_DOWN_HIND");
            BusUtils.post("MY_COLLECT_HIND");
        }
    }

    /**
     * 当前标签没有数据时隐藏“编辑”并退出编辑状态
     */
    private void updateEdit() {
        // Asks the adapter instead of trusting which tag arrived, which is why all three data tags
        // can share this method.
        boolean have = myGamePager.getCurrentItem() == 0 ? adapter.downHaveData() : adapter.collectHaveData();
        tvEdit.setVisibility(have ? View.VISIBLE : View.GONE);
        if (!have && isEdit) {
            setEdit(false);
        }
    }

    @BusUtils.Bus(tag = "MY_DOWN_HAVE_DATA")
    public void downHaveData() {
        updateEdit();
    }

    @BusUtils.Bus(tag = "MY_DOWN_NO_DATA")
    public void downNoData() {
        updateEdit();
    }

    @BusUtils.Bus(tag = "MY_COLLECT_DATA")
    public void collectData() {
        updateEdit();
    }

    /**
     * 删除请求发出后隐藏“编辑”，列表重新加载后再按数据显示
     */
    @BusUtils.Bus(tag = "BTN_DELETE")
    public void btnDelete() {
        tvEdit.setVisibility(View.GONE);
    }

    /**
     * 删除成功：退出编辑状态
     */
    public void delSucc() {
        setEdit(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        if (instace == this) {
            instace = null;
        }
    }
}
