/*
 * Lists collected games with icon and name; in edit mode each row also shows a cancel view that
 * passes the game id to the fragment's unCollect. The fragment is held from construction, and Show
 * toggles the mode and rebinds all rows.
 */
package com.dradaro.intermodal.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.GameDetBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.fragment.MyGameCollectFragment;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏-收藏列表。编辑状态下每行显示“取消收藏”，否则点击打开游戏详情。
 */
public class MyGameCollectRecyAdapter extends RecyclerView.Adapter<MyGameCollectRecyAdapter.SYViewHolder> {
    private MyGameCollectFragment fragment;
    /**
     * Empty until setListData; keeps the caller's list object, which must not be null since
     * getItemCount reads its size.
     */
    private List<GameDetBean> list = new ArrayList<>();
    private boolean show;

    public MyGameCollectRecyAdapter(MyGameCollectFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_game_collect, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        final GameDetBean bean = list.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        // Visibility is set on every bind, so recycled holders follow the current mode.
        holder.btnCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the game id goes out; this adapter's list is not touched here, so the row
                // stays until new data is set through setListData.
                fragment.unCollect(bean.getGame_id());
            }
        });
        // The row tap does not check show, so it opens the detail in both modes; it uses the
        // view's context, so no activity field is needed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), GameDetActivity.class).putExtra("game_id", bean.getGame_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListData(List<GameDetBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void Show(boolean show) {
        // The flag is read only at bind time, so the notify is needed for visible rows to change.
        this.show = show;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.btn_cancel)
        TextView btnCancel;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
