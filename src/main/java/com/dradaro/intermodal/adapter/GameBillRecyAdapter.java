/*
 * Lists game bills, one GameBillBean per row, showing name, pay time, amount and pay way;
 * setListData replaces the backing list and rebinds every row.
 */
package com.dradaro.intermodal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.GameBillBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏账单列表适配器
 */
public class GameBillRecyAdapter extends RecyclerView.Adapter<GameBillRecyAdapter.SYViewHolder> {

    /**
     * Empty until setListData; holds the caller's list itself, which must not be null because
     * getItemCount reads its size.
     */
    private List<GameBillBean> listData = new ArrayList<>();

    public void setListData(List<GameBillBean> list) {
        this.listData = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_bill, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        GameBillBean bean = listData.get(position);
        holder.tvName.setText(bean.getGame_name());
        holder.tvTime.setText(bean.getPay_time());
        // The minus sign is prepended as text, so a pay amount of 30 shows as "-30"; any sign or
        // format already in the value is kept after it.
        holder.tvMoney.setText("-" + bean.getPay_amount());
        holder.tvWay.setText(bean.getPay_way());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_way)
        TextView tvWay;

        public SYViewHolder(@NonNull View v) {
            super(v);
            // Fills the four @BindView fields from v; they are null before this call.
            ButterKnife.bind(this, v);
        }
    }
}
