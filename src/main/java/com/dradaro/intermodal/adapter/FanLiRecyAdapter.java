/*
 * Shows a list of strings, one per row, each in the row's single text view; setListData swaps the
 * whole list and asks the view to rebind every row.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 返利、折扣说明，一行一条
 */
public class FanLiRecyAdapter extends RecyclerView.Adapter<FanLiRecyAdapter.SYViewHolder> {
    private Activity activity;
    /**
     * Starts empty, so the list shows zero rows until setListData is called; it must never be set
     * to null because getItemCount reads its size.
     */
    private List<String> list = new ArrayList<>();

    public FanLiRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the row out of the parent while still using the parent's layout
        // params; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fanli, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        holder.tvText.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListData(List<String> list) {
        // Keeps the caller's list object, not a copy, so later edits to it appear only after
        // another notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
