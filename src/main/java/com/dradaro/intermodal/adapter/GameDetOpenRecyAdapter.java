/*
 * Lists a game's servers, one GameDetServerBean per row, with server name and start time; rows
 * have no click handling, and setData swaps the list and rebinds all rows.
 */
package com.dradaro.intermodal.adapter;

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
import com.dradaro.intermodal.bean.GameDetServerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情 开服列表
 */
public class GameDetOpenRecyAdapter extends RecyclerView.Adapter<GameDetOpenRecyAdapter.SYViewHolder> {
    private FragmentActivity activity;
    /**
     * Empty until setData, so the list starts with zero rows; keeps the caller's list object and
     * must not be null.
     */
    private List<GameDetServerBean> list = new ArrayList<>();

    public GameDetOpenRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_det_open, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        // Both texts are set on every bind, so a recycled holder always shows the current bean's
        // values.
        GameDetServerBean bean = list.get(position);
        holder.tvName.setText(bean.getServer_name());
        holder.tvTime.setText(bean.getStart_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<GameDetServerBean> list) {
        // No copy is made: editing the passed list later changes what getItemCount and
        // onBindViewHolder see, and the view only catches up at the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
