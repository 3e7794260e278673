/*
 * Shows a list of received gift codes, one row per entry, with an icon, the game and gift name
 * joined together, a validity range and the code itself. Callers hand over a list through
 * setListData, which replaces the reference and redraws every row. RecyclerView then asks
 * getItemCount for the size and onBindViewHolder to fill each recycled SYViewHolder. Tapping a
 * row's copy button puts that row's code on the system clipboard.
 */
package com.dradaro.intermodal.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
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
import com.dradaro.intermodal.bean.MyGiftBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class MyGiftHavedRecyAdapter extends RecyclerView.Adapter<MyGiftHavedRecyAdapter.SYViewHolder> {

    /**
     * Starts empty so getItemCount returns zero before any data arrives. setListData swaps in the
     * caller's list object without copying it, so later changes to that list show up when rows are
     * next bound.
     */
    private List<MyGiftBean.ReceivedBean> listData = new ArrayList<>();
    private FragmentActivity activity;

    public MyGiftHavedRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setListData(List<MyGiftBean.ReceivedBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift_haved, parent, false);
        SYViewHolder viewHolder = new SYViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        MyGiftBean.ReceivedBean bean = listData.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        // Game name and gift name are joined with no separator, e.g. game "A" and gift "B" show as
        // "AB".
        holder.tvGiftName.setText(bean.getGame_name() + bean.getGift_name());
        holder.tvGiftTime.setText("有效期："+bean.getStart_time()+"至"+bean.getEnd_time());
        holder.tvCode.setText(bean.getNovice());
        // A new listener is set on each bind so a recycled holder copies the code of the row it
        // currently shows, not the one it was first built for.
        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty code is not copied; a different message is passed to MCUtils.TS
                // instead.
                if (!TextUtils.isEmpty(bean.getNovice())) {
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", bean.getNovice()));
                    MCUtils.TS("复制成功");
                } else {
                    MCUtils.TS("复制失败，兑换码为空");
                }
            }
        });
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_time)
        TextView tvGiftTime;
        @BindView(R.id.btn_copy)
        TextView btnCopy;
        @BindView(R.id.tv_code_hint)
        TextView tvCodeHint;
        @BindView(R.id.tv_code)
        TextView tvCode;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
            // The corner radius is set once per holder because it does not depend on the bound
            // item and survives recycling.
            imgIcon.setCornerRadius(9);
        }
    }
}
