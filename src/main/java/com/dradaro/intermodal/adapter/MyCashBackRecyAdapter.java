/*
 * Shows a list of cash-back records, one row per record with its game name, amount and creation
 * time. setData replaces the list and redraws every row. Until setData is called the list is null
 * and the adapter reports zero rows. Each row is inflated from item_my_cashback and filled from
 * the list entry at its position.
 */
package com.dradaro.intermodal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.FanLiBean;

import java.util.List;

/**
 * @Description
 * 我的 返利 RecyclerView布局
 */

public class MyCashBackRecyAdapter extends RecyclerView.Adapter<MyCashBackRecyAdapter.SYViewHolder>{

    private FragmentActivity activity;
    /**
     * Null until setData; getItemCount guards that case, so no row is bound before data arrives.
     */
    private List<FanLiBean.DataBean> fanLiBeans;

    public MyCashBackRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_cashback, parent, false);
        final SYViewHolder holder = new SYViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, final int position) {
        FanLiBean.DataBean fanLiBean = fanLiBeans.get(position);

        holder.tvName.setText(fanLiBean.getGame_name());
        // Appending an empty string turns the amount into text whatever its type, so setText never
        // treats a numeric amount as a string resource id.
        holder.tvMoney.setText(fanLiBean.getRatio_amount()+"");
        holder.tvTime.setText(fanLiBean.getCreate_time());

    }

    @Override
    public int getItemCount() {
        return fanLiBeans == null? 0 : fanLiBeans.size();
    }

    public void setData(List<FanLiBean.DataBean> fanLiBeans) {
        this.fanLiBeans = fanLiBeans;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {

        private final View view;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }

    }
}
