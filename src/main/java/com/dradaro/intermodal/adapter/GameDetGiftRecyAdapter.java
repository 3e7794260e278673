package com.dradaro.intermodal.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.GameDetGiftBean;
import com.dradaro.intermodal.db.SQLiteDbHelper;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.http.okgo.model.Response;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.LoginAccountActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情 礼包列表：未领取的可领取（需要登录），已领取的复制礼包码
 */
public class GameDetGiftRecyAdapter extends RecyclerView.Adapter<GameDetGiftRecyAdapter.SYViewHolder> {
    private FragmentActivity activity;
    private List<GameDetGiftBean> list = new ArrayList<>();

    public GameDetGiftRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_receive, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        final GameDetGiftBean bean = list.get(position);
        holder.tvName.setText(bean.getGiftbag_name());
        holder.tvContent.setText(bean.getDigest());
        holder.btnReceive.setText(bean.getGeted() == 1 ? "复制" : "领取");
        holder.btnReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getGeted() == 1) {
                    ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setPrimaryClip(ClipData.newPlainText("Label", bean.getNovice()));
                    MCUtils.TS("已复制");
                } else if (SQLiteDbHelper.getUser() == null) {
                    activity.startActivity(new Intent(activity, LoginAccountActivity.class));
                } else {
                    receive(bean);
                }
            }
        });
    }

    private void receive(final GameDetGiftBean bean) {
        MCUtils.ShowLoadDialog(activity);
        OkGo.<McResponse<GameDetGiftBean>>post(HttpCom.GIFT_RECEIVE)
                .tag(activity)
                .params("gift_id", bean.getGift_id())
                .execute(new JsonCallback<McResponse<GameDetGiftBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDetGiftBean>> response) {
                        MCUtils.DissLoadDialog();
                        bean.setNovice(response.body().data.getNovice());
                        bean.setGeted(1);
                        MCUtils.TS("领取成功，礼包码：" + bean.getNovice());
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response<McResponse<GameDetGiftBean>> response) {
                        MCUtils.DissLoadDialog();
                        MCUtils.TS("领取失败：" + MCUtils.getErrorString(response));
                    }
                });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<GameDetGiftBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.btn_receive)
        TextView btnReceive;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
