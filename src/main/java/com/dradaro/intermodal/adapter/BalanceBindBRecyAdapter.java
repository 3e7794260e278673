/*
 * Shows a list of BalanceBindBean entries in a RecyclerView, one item_balance_bind row per entry
 * with an icon, a game name and a bound balance. setListData swaps in a whole new list and redraws
 * every row. onCreateViewHolder inflates a row, and SYViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills those views from the bean at that position.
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

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.BalanceBindBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑币列表适配器
 */
public class BalanceBindBRecyAdapter extends RecyclerView.Adapter<BalanceBindBRecyAdapter.SYViewHolder> {

    private FragmentActivity activity;
    private List<BalanceBindBean> listData = new ArrayList<>();

    public BalanceBindBRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is kept by reference, not copied, so later edits to the caller's list appear only
     * after another notify call. Pass a non-null list, because getItemCount calls size() on it
     * directly.
     */
    public void setListData(List<BalanceBindBean> list) {
        this.listData = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_bind, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, final int position) {

        BalanceBindBean item = listData.get(position);

        // The icon loads asynchronously with the shared GlideUtils options. Glide cancels an
        // earlier request on the same ImageView, so a recycled holder does not end up showing the
        // previous row's icon.
        Glide.with(MCUtils.con).load(item.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(item.getGame_name());
        holder.tvBalance.setText(item.getBind_balance());

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击事件
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_balance)
        TextView tvBalance;

        private final View view;

        public SYViewHolder(@NonNull View v) {
            super(v);
            // Binding must come before setCornerRadius, because imgIcon is null until this call
            // fills it.
            ButterKnife.bind(this, v);
            // Keeps the root item view so onBindViewHolder can attach the click listener to the
            // whole row.
            view = v;
            imgIcon.setCornerRadius(6);
        }
    }

}
