/*
 * Shows the user's downloaded-game records in a list, with a select-all toggle and a delete button
 * for an edit mode. getMyDown posts to the download-list endpoint, switches between the list and a
 * no-data text, and announces the result on the event bus. Delete collects the rows the adapter
 * has marked and sends their ids, joined by commas, to delMyDown. It also starts one background
 * thread per record that has a game id, to remove the local package file. Edit mode is switched by
 * the bus tags MY_DOWN_SHOW and MY_DOWN_HIND, so initView registers with BusUtils and onDestroy
 * unregisters.
 */
package com.dradaro.intermodal.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.adapter.GameDownRecyAdapter;
import com.dradaro.intermodal.base.BaseFragment;
import com.dradaro.intermodal.bean.MyDownBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.FileTools;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.MyGameActivity;

import java.util.ArrayList;
import java.util.List;

public class MyGameDownFragment extends BaseFragment {
    /**
     * Holds the last list the server returned; getMyDown empties it before each request and
     * replaces it on success, and downHaveData reads it.
     */
    private List<MyDownBean> listData = new ArrayList<>();

    @BindView(R.id.img_gou)
    ImageView imgGou;
    @BindView(R.id.btn_select_all)
    LinearLayout btnSelectAll;
    @BindView(R.id.btn_delete)
    RelativeLayout btnDelete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    TextView layoutNoData;

    /**
     * Reassigned in initView, so the adapter wired to recyclerView is the one created there.
     */
    private GameDownRecyAdapter gameDownRecyAdapter = new GameDownRecyAdapter(getActivity());
    /**
     * Stays true until the first onPause, so the first onResume does not fetch; only resumes after
     * a pause reload the list.
     */
    private boolean isFirst = true;

    /**
     * Static handle set in initView so other screens can call Show, Hind and selectAllDown; it
     * keeps the last created instance until that one is destroyed.
     */
    public static MyGameDownFragment instance;

    @Override
    protected int setContentView() {
        return R.layout.fm_my_game;
    }

    @Override
    protected void initView(View view) {
        // Views must be bound before any view field is touched; registering with BusUtils lets
        // Show and Hind receive MY_DOWN_SHOW and MY_DOWN_HIND posts.
        ButterKnife.bind(this, view);
        BusUtils.register(this);
        instance = this;
        gameDownRecyAdapter = new GameDownRecyAdapter(getActivity());
        recyclerView.setAdapter(gameDownRecyAdapter);
    }


    @Override
    protected void lazyLoad() {
        getMyDown();
    }

    /**
     * Tracks whether the select-all icon is checked; every branch that changes imgGou also sets
     * this flag, so the two stay in step.
     */
    boolean isSelectAll = false;

    @OnClick({R.id.btn_select_all, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                // Flips the flag and icon together, then passes the new state to the adapter so
                // the row checks follow; for example, false becomes true, which sets my_game_all_s
                // and calls isSelectAll(true).
                if (isSelectAll) {
                    imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
                    isSelectAll = false;
                } else {
                    imgGou.setBackgroundResource(R.mipmap.my_game_all_s);
                    isSelectAll = true;
                }
                gameDownRecyAdapter.isSelectAll(isSelectAll);
                break;
            case R.id.btn_delete:
                //  删除
                Delete();
                break;
        }
    }

    /**
     * Updates only the icon and flag and does not call the adapter, unlike the select-all click;
     * it is public so code holding instance can match the icon to a state worked out elsewhere.
     */
    public void selectAllDown(boolean allSelected) {
        if (allSelected) {
            imgGou.setBackgroundResource(R.mipmap.my_game_all_s);
            isSelectAll = true;
        } else {
            imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
            isSelectAll = false;
        }
    }

    private void Delete() {
        try {
            // getDelete returns the rows the adapter has marked; with none marked, the method
            // returns before any UI or bus change.
            final ArrayList<MyDownBean> delete = gameDownRecyAdapter.getDelete();
            if (delete.size() == 0) {
                return;
            }
            // Clears the select-all state and posts BTN_DELETE on the bus before the server
            // request starts.
            imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
            isSelectAll = false;
            BusUtils.post("BTN_DELETE");
            String ids = "";
            // Builds an id string ending in a comma, so ids 5 and 9 give "5,9,"; the substring
            // drops the last comma and the server receives "5,9".
            for (int j = 0; j < delete.size(); j++) {
                ids = ids + delete.get(j).getId() + ",";
            }
            // Always non-empty at this point because delete holds at least one record; the check
            // only guards the substring.
            if (!TextUtils.isEmpty(ids)) {
                delMyDown(ids.substring(0, ids.length() - 1));
            }

            // Local packages are removed separately from the server call, with one thread per
            // record that has a game id. finalI is a final copy of the index, because the
            // anonymous class cannot capture the changing loop variable.
            for (int i = 0; i < delete.size(); i++) {
                if (!TextUtils.isEmpty(delete.get(i).getGame_id())) {
                    final int finalI = i;
                    new Thread() {
                        @Override
                        public void run() {
                            MCLog.w("准备删除的路径为", FileTools.getInstance().getGamePath(delete.get(finalI).getGame_id()));
                            // FileUtils.delete returns whether the path was removed; the result is
                            // only logged, so a failed delete never reaches the user.
                            MCLog.w("删除安装包是否成功", FileUtils.delete(FileTools.getInstance().getGamePath(delete.get(finalI).getGame_id())) + "");
                        }
                    }.start();
                }
            }
        } catch (Exception e) {
            // Exceptions thrown on this thread are logged and swallowed; exceptions inside the
            // started threads are not caught here.
            MCLog.e("删除最近在玩异常", e.toString());
        }
    }


    /**
     * 删除我的下载记录
     */
    private void delMyDown(String ids) {
        // Whether or not the deletion succeeds, both outcomes call getMyDown, so the list is
        // always reloaded from the server.
        OkGo.<McResponse<Object>>post(HttpCom.DEL_MY_DOWN).tag(this)
                .params("ids", ids)
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<McResponse<Object>> response) {
                        // On success, a toast is shown and, if MyGameActivity.instace is set,
                        // delSucc is called before the reload.
                        MCUtils.TS("删除成功");
                        if (MyGameActivity.instace != null)
                            MyGameActivity.instace.delSucc();
                        getMyDown();
                    }

                    @Override
                    public void onError(Response<McResponse<Object>> response) {
                        getMyDown();
                        // The reload comes first; the log entry and toast appear only when the
                        // response carries an exception.
                        if (response.getException() != null) {
                            MCLog.e("请求我的收藏数据失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    /**
     * 请求我的下载游戏列表
     */
    private void getMyDown() {
        // Emptied before the request, so downHaveData reports false until a response arrives.
        if (listData != null)
            listData.clear();
        OkGo.<McResponse<ArrayList<MyDownBean>>>post(HttpCom.MY_DOWN_GAME).tag(this)
                .execute(new JsonCallback<McResponse<ArrayList<MyDownBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<MyDownBean>>> response) {
                        // Replaces listData with the server's list, which may be null; a null or
                        // empty list takes the no-data branch.
                        listData = response.body().data;
                        // 判断是否有数据
                        if (listData != null && listData.size() > 0) {
                            gameDownRecyAdapter.setListData(listData);
                            // 显示列表数据
                            recyclerView.setVisibility(View.VISIBLE);
                            // 隐藏无数据提示
                            layoutNoData.setVisibility(View.GONE);
                            // Posts MY_DOWN_HAVE_DATA here and MY_DOWN_NO_DATA in the other
                            // branch, so bus subscribers learn whether the list has rows.
                            BusUtils.post("MY_DOWN_HAVE_DATA");
                        } else {
                            // 隐藏列表数据
                            recyclerView.setVisibility(View.GONE);
                            // 显示无数据提示
                            layoutNoData.setVisibility(View.VISIBLE);
                            BusUtils.post("MY_DOWN_NO_DATA");
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<MyDownBean>>> response) {
                        // On failure, the list and no-data views keep their previous visibility; a
                        // log entry and toast are produced only when an exception is attached.
                        if (response.getException() != null) {
                            MCLog.e("请求我的下载数据失败", MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume after the first pause, for example when returning from another
        // screen.
        if (!isFirst)
            getMyDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirst = false;
    }

    /**
     * Runs when MY_DOWN_SHOW is posted on the bus; it shows the delete bar and calls the adapter's
     * Show(true).
     */
    @BusUtils.Bus(tag = "MY_DOWN_SHOW")
    public void Show() {

        btnDelete.setVisibility(View.VISIBLE);
        gameDownRecyAdapter.Show(true);
    }


    /**
     * Runs on MY_DOWN_HIND: it resets the select-all icon and flag so a later Show starts
     * unchecked, then hides the delete bar and calls Show(false) on the adapter.
     */
    @BusUtils.Bus(tag = "MY_DOWN_HIND")
    public void Hind() {
        imgGou.setBackgroundResource(R.mipmap.my_game_all_n);
        isSelectAll = false;
        btnDelete.setVisibility(View.GONE);
        gameDownRecyAdapter.Show(false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus deliveries to a destroyed fragment; instance is cleared only if
        // it still points here, so a newer fragment's handle stays.
        BusUtils.unregister(this);
        if (instance == this) instance = null;
    }

    /**
     * Reflects listData as of the last getMyDown: false while a request is pending, after a null
     * or empty response, and after a failed request, because the list was cleared first.
     */
    public boolean downHaveData() {
        return listData != null && listData.size() > 0;
    }
}
