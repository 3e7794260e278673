/*
 * Shows expired gifts and lets the user delete one. Each row shows an icon, the game and gift
 * name, and the validity period. A delete tap stores the gift id in del_id and opens a
 * confirmation dialog. The dialog's confirm listener dismisses it and posts that id to
 * HttpCom.DELETE_GIFT. On success the list is not edited locally; instead the adapter asks
 * MyGiftExpiredFragment.instance, when it is set, to fetch the gifts again through getExpiredGift.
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

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.MyGiftBean;
import com.dradaro.intermodal.http.HttpCom;
import com.dradaro.intermodal.http.okgo.JsonCallback;
import com.dradaro.intermodal.http.okgo.McResponse;
import com.dradaro.intermodal.http.okgo.OkGo;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCLog;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.dialog.TipsDialog;
import com.dradaro.intermodal.ui.fragment.MyGiftExpiredFragment;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description
 * 我的 已过期礼包 RecyclerView布局
 */

public class MyGiftExpiredRecyAdapter extends RecyclerView.Adapter<MyGiftExpiredRecyAdapter.SYViewHolder>{

    /**
     * Only the latest dialog is kept; the shared listener dismisses it if it is still showing.
     */
    private TipsDialog giftDialog;
    private FragmentActivity activity;
    /**
     * Starts empty so getItemCount works before setListData; setListData then replaces it by
     * reference.
     */
    private List<MyGiftBean.OverdueBean> listData = new ArrayList<>();
    /**
     * Written by every delete tap. The delete request sends the gift of the row tapped last.
     */
    private int del_id;

    public MyGiftExpiredRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * The list must be non-null, since getItemCount and onBindViewHolder use it without a check.
     */
    public void setListData(List<MyGiftBean.OverdueBean> list) {
        this.listData = list;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_gift_expired, parent, false);
        final SYViewHolder holder = new SYViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, final int position) {
        final MyGiftBean.OverdueBean giftBean = listData.get(position);

        // Loads with MCUtils.con instead of the activity as Glide's context, applying the shared
        // options from GlideUtils.
        Glide.with(MCUtils.con).load(giftBean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);

        // Game and gift names are joined with no separator; the time line places the start time
        // and then the end time between the fixed labels.
        holder.tvGiftName.setText(giftBean.getGame_name()+giftBean.getGift_name());
        holder.tvGiftTime.setText("有效期："+giftBean.getStart_time()+"至"+giftBean.getEnd_time());

        holder.btnDelate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remember which gift this row's delete button belongs to
                del_id = giftBean.getId();
                // A new dialog is built on each tap but always reuses the one listener, so the
                // confirm action depends only on del_id.
                giftDialog = new TipsDialog(activity,R.style.MyDialogStyle,listener,"确认删除过期礼包？","确定");
                giftDialog.show();
            }
        });

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Single confirm handler shared by every dialog this adapter opens.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (giftDialog != null && giftDialog.isShowing())
                giftDialog.dismiss();

            deleteGift();
        }
    };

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
        @BindView(R.id.btn_delate)
        TextView btnDelate;

        public SYViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
            // Rounded corners are set once per holder, not per bind, since they do not depend on
            // the row.
            imgIcon.setCornerRadius(9);
        }

    }

    private void deleteGift(){
        // The id is sent as a decimal string in the gift_id parameter, read when the request is
        // built.
        OkGo.<McResponse<Object>>post(HttpCom.DELETE_GIFT)//
                .tag(this)//
                .params("gift_id", String.valueOf(del_id))//
                .execute(new JsonCallback<McResponse<Object>>() {
                    @Override
                    public void onSuccess(com.dradaro.intermodal.http.okgo.model.Response<McResponse<Object>> response) {
                        // If MyGiftExpiredFragment.instance is null, no reload follows, so the
                        // deleted row stays on screen until the list is set again.
                        if (MyGiftExpiredFragment.instance !=null) {
                            MyGiftExpiredFragment.instance.getExpiredGift();
                        }
                    }

                    @Override
                    public void onError(com.dradaro.intermodal.http.okgo.model.Response<McResponse<Object>> response) {
                        // Only failures that carry an exception are logged and passed to
                        // MCUtils.TS; any others pass without notice.
                        if (response.getException() != null) {
                            MCLog.e("删除礼包失败",MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }
}
