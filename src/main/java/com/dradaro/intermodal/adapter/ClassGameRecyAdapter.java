/*
 * Lists games in a RecyclerView, one item_game_class row each, with icon, name, type, size,
 * download count and up to three tag labels. setData replaces the list and redraws.
 * onBindViewHolder fills a recycled MyViewHolder from the bean at that position and switches the
 * count wording on the global Constant.CHANGE_GAME_TYPE. A tap on a row opens GameDetActivity for
 * that game.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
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
import com.dradaro.intermodal.bean.ClassGameBean;
import com.dradaro.intermodal.tools.Constant;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类游戏列表适配器
 */
public class ClassGameRecyAdapter extends RecyclerView.Adapter<ClassGameRecyAdapter.MyViewHolder> {

    private List<ClassGameBean> listBean = new ArrayList<>();

    private Activity activity;

    public ClassGameRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The list is kept by reference. A null list is tolerated, because getItemCount then reports 0
     * and no row is bound.
     */
    public void setData(List<ClassGameBean> listBean) {
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_game_class, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        ClassGameBean bean = listBean.get(i);

        // Glide loads the icon asynchronously and replaces any pending request on this recycled
        // ImageView.
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(myViewHolder.imgIcon);
        myViewHolder.tvName.setText(bean.getGame_name());
        myViewHolder.tvType.setText(bean.getGame_type_name());
        myViewHolder.tvSize.setText(bean.getGame_size());
        myViewHolder.tvPlayNum.setText(bean.getDow_num());

        // All three labels are hidden first because holders are recycled. Without this, a row with
        // one tag could still show the second and third labels of an earlier row.
        myViewHolder.lable1.setVisibility(View.GONE);
        myViewHolder.lable2.setVisibility(View.GONE);
        myViewHolder.lable3.setVisibility(View.GONE);
        // getTag_name() must not be null. Only the first three tags have a case, so extra ones are
        // skipped. For example, tags [A, B, C, D] show A, B and C and drop D, while [A] shows only
        // lable1.
        if (bean.getTag_name().size() > 0) {
            for (int j = 0; j < bean.getTag_name().size(); j++) {
                String labelName = bean.getTag_name().get(j);
                switch (j) {
                    case 0:
                        myViewHolder.lable1.setVisibility(View.VISIBLE);
                        myViewHolder.lable1.setText(labelName);
                        break;
                    case 1:
                        myViewHolder.lable2.setVisibility(View.VISIBLE);
                        myViewHolder.lable2.setText(labelName);
                        break;
                    case 2:
                        myViewHolder.lable3.setVisibility(View.VISIBLE);
                        myViewHolder.lable3.setText(labelName);
                        break;
                }
            }
        }

        // CHANGE_GAME_TYPE is read at bind time. A value of 1 shows the count with "人下载" plus the
        // size and its divider. Any other value shows "人在玩" and hides both. Changing the constant
        // updates visible rows only after they are rebound.
        if (Constant.CHANGE_GAME_TYPE == 1) {
            myViewHolder.tvDownHint.setText("人下载");
            myViewHolder.viewShu2.setVisibility(View.VISIBLE);
            myViewHolder.tvSize.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.tvDownHint.setText("人在玩");
            myViewHolder.viewShu2.setVisibility(View.GONE);
            myViewHolder.tvSize.setVisibility(View.GONE);
        }

        // The listener captures this row's bean, so the started GameDetActivity receives that
        // game's id under the "game_id" extra.
        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBean == null ? 0 : listBean.size();
    }

    /**
     * The views are filled by ButterKnife.bind in the constructor and stay null before it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.view_shu_1)
        View viewShu1;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.tv_down_hint)
        TextView tvDownHint;
        @BindView(R.id.view_shu_2)
        View viewShu2;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.lable_1)
        TextView lable1;
        @BindView(R.id.lable_2)
        TextView lable2;
        @BindView(R.id.lable_3)
        TextView lable3;

        private final View view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Keeps the root item view so a tap anywhere on the row opens the game.
            view = itemView;
        }
    }
}
