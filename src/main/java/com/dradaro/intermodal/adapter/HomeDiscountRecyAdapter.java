/*
 * Shows a scrolling list of games, each row with an icon, a name, a type and up to four discount
 * badges, and opens a game detail screen when a row is tapped. setListData supplies the rows,
 * onCreateViewHolder inflates a row layout, and onBindViewHolder fills it. For each row,
 * onBindViewHolder first counts which of four bean values pass the MCUtils checks. It then shows
 * that many badge slots and writes the passing values into them in a fixed order: ratio, first
 * discount, bind recharge discount, continue discount. SYViewHolder holds the row's views, which
 * ButterKnife fills when the holder is built.
 */
package com.dradaro.intermodal.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.HomeDiscountBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscountRecyAdapter extends RecyclerView.Adapter<HomeDiscountRecyAdapter.SYViewHolder>{
    /**
     * Starts empty, so getItemCount returns 0 before setListData is called. setListData replaces
     * this reference with the caller's list rather than copying it.
     */
    private List<HomeDiscountBean> listData = new ArrayList<>();
    /**
     * Used as the Intent context and to start the detail screen when a row is tapped.
     */
    private FragmentActivity activity;
    /**
     * Scratch list refilled on every bind. Only its size is read, to decide how many badge slots
     * to show. One list is shared by all rows, so it only reflects the row bound most recently.
     */
    private List<String> listLegit = new ArrayList<>();//满足条件的

    public HomeDiscountRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Because the caller's list itself is kept, later edits to it appear only after another notify
     * call. notifyDataSetChanged makes the RecyclerView rebind every visible row.
     */
    public void setListData(List<HomeDiscountBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public SYViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the layout parameters from the row XML are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game_discount, parent, false);
        return new SYViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SYViewHolder holder, int position) {
        HomeDiscountBean bean = listData.get(position);

        // Loads the icon asynchronously into the rounded image view, using request options shared
        // through GlideUtils.
        Glide.with(MCUtils.con)
                .load(bean.getIcon())
                .apply(GlideUtils.getInstance().getApply())
                .into(holder.imgGameIcon);
        holder.tvGameName.setText(bean.getRelation_game_name());
        holder.tvGameType.setText(bean.getGame_type_name());

        // Must be cleared first because the list outlives each call. Without this, counts from
        // earlier rows would add up.
        listLegit.clear();
        // The checks run in the same order the slots are filled below, so slot 1 always holds the
        // earliest passing value.
        if(MCUtils.canRatio(bean.getRatio() )) {
            listLegit.add(bean.getRatio() );
        }
        if(MCUtils.canDiscount(bean.getFirst_discount() )) {
            listLegit.add( bean.getFirst_discount() );
        }
        if(MCUtils.canDiscount(bean.getBind_recharge_discount() )) {
            listLegit.add(  bean.getBind_recharge_discount() );
        }
        if(MCUtils.canDiscount(bean.getContinue_discount() )) {
            listLegit.add( bean.getContinue_discount() );
        }
        // The count chooses how many of four slots show. Slots 1 and 2 sit in llLayout1 and slots
        // 3 and 4 in llLayout2, with viewShu1 and viewShu2 dividing each pair. Every visibility is
        // set again on each bind because a recycled holder keeps whatever the previous row left.
        // INVISIBLE keeps the space, so rows stay the same height.
        switch (listLegit.size()) {
            case 0:
                // The badge texts keep stale values from a recycled row, but both containers are
                // hidden, so none of them show.
                holder.llLayout1.setVisibility(View.INVISIBLE);
                holder.llLayout2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                holder.llLayout1.setVisibility(View.VISIBLE);
                holder.llLayout2.setVisibility(View.INVISIBLE);

                // Only the first slot shows. Slots 3 and 4 need no reset here because their
                // container llLayout2 is hidden.
                holder.llTvLayout1.setVisibility(View.VISIBLE);
                holder.viewShu1.setVisibility(View.INVISIBLE);
                holder.llTvLayout2.setVisibility(View.INVISIBLE);
                // With exactly one entry in listLegit, only one of these four tests can pass. For
                // example, if only first_discount passes, slot 1 reads that value plus "折" with
                // the first-charge label.
                if (MCUtils.canRatio(bean.getRatio() )) {
                    holder.tvRed1.setText(bean.getRatio()  + "%");
                    holder.tvHint1.setText("返利");
                }

                if (MCUtils.canDiscount(bean.getFirst_discount() )) {
                    holder.tvRed1.setText(bean.getFirst_discount()  + "折");
                    holder.tvHint1.setText("首充");
                }

                if (MCUtils.canDiscount(bean.getBind_recharge_discount() )) {
                    holder.tvRed1.setText(bean.getBind_recharge_discount()  + "折");
                    holder.tvHint1.setText("充绑币");
                }

                if (MCUtils.canDiscount(bean.getContinue_discount() )) {
                    holder.tvRed1.setText(bean.getContinue_discount()  + "折");
                    holder.tvHint1.setText("续充");
                }
                break;
            case 2:
                holder.llLayout1.setVisibility(View.VISIBLE);
                holder.llTvLayout1.setVisibility(View.VISIBLE);
                holder.viewShu1.setVisibility(View.VISIBLE);
                holder.llTvLayout2.setVisibility(View.VISIBLE);
                holder.llLayout2.setVisibility(View.INVISIBLE);
                // With exactly two passing values, exactly one of these six pair tests holds. For
                // example, if ratio and continue_discount pass while the other two fail, only the
                // third block runs: slot 1 gets ratio plus "%" and slot 2 gets continue_discount
                // plus "折".
                if (MCUtils.canRatio(bean.getRatio() ) && MCUtils.canDiscount(bean.getFirst_discount() )) {
                    holder.tvRed1.setText(bean.getRatio()  + "%");
                    holder.tvHint1.setText("返利");
                    holder.tvRed2.setText(bean.getFirst_discount()  + "折");
                    holder.tvHint2.setText("首充");
                }
                if (MCUtils.canRatio(bean.getRatio() ) && MCUtils.canDiscount(bean.getBind_recharge_discount() )) {
                    holder.tvRed1.setText(bean.getRatio()  + "%");
                    holder.tvHint1.setText("返利");
                    holder.tvRed2.setText(bean.getBind_recharge_discount()  + "折");
                    holder.tvHint2.setText("充绑币");
                }
                if (MCUtils.canRatio(bean.getRatio() ) && MCUtils.canDiscount(bean.getContinue_discount() )) {
                    holder.tvRed1.setText(bean.getRatio()  + "%");
                    holder.tvHint1.setText("返利");
                    holder.tvRed2.setText(bean.getContinue_discount()  + "折");
                    holder.tvHint2.setText("续充");
                }
                if (MCUtils.canDiscount(bean.getFirst_discount() ) && MCUtils.canDiscount(bean.getBind_recharge_discount() )) {
                    holder.tvRed1.setText(bean.getFirst_discount()  + "折");
                    holder.tvHint1.setText("首充");
                    holder.tvRed2.setText(bean.getBind_recharge_discount()  + "折");
                    holder.tvHint2.setText("充绑币");
                }
                if (MCUtils.canDiscount(bean.getFirst_discount() ) && MCUtils.canDiscount(bean.getContinue_discount() )) {
                    holder.tvRed1.setText(bean.getFirst_discount()  + "折");
                    holder.tvHint1.setText("首充");
                    holder.tvRed2.setText(bean.getContinue_discount()  + "折");
                    holder.tvHint2.setText("续充");
                }
                if (MCUtils.canDiscount(bean.getBind_recharge_discount() ) && MCUtils.canDiscount(bean.getContinue_discount() )) {
                    holder.tvRed1.setText(bean.getBind_recharge_discount()  + "折");
                    holder.tvHint1.setText("充绑币");
                    holder.tvRed2.setText(bean.getContinue_discount()  + "折");
                    holder.tvHint2.setText("续充");
                }
                break;
            case 3:
                // Both rows show, but only the first slot of the second row. The second divider
                // and slot 4 stay hidden.
                holder.llLayout1.setVisibility(View.VISIBLE);
                holder.llTvLayout1.setVisibility(View.VISIBLE);
                holder.viewShu1.setVisibility(View.VISIBLE);
                holder.llTvLayout2.setVisibility(View.VISIBLE);
                holder.llLayout2.setVisibility(View.VISIBLE);
                holder.llTvLayout3.setVisibility(View.VISIBLE);
                holder.viewShu2.setVisibility(View.INVISIBLE);
                holder.llTvLayout4.setVisibility(View.INVISIBLE);
                // Each of these four blocks leaves out one value. With three passing, only the
                // block that omits the failing value runs. For example, if bind_recharge_discount
                // fails, only the second block writes ratio, first and continue into slots 1 to 3.
                if (MCUtils.canRatio(bean.getRatio() ) && MCUtils.canDiscount(bean.getFirst_discount() ) && MCUtils.canDiscount(bean.getBind_recharge_discount() )) {
                    holder.tvRed1.setText(bean.getRatio()  + "%");
                    holder.tvHint1.setText("返利");
                    holder.tvRed2.setText(bean.getFirst_discount()  + "折");
                    holder.tvHint2.setText("首充");
                    holder.tvRed3.setText(bean.getBind_recharge_discount()  + "折");
                    holder.tvHint3.setText("充绑币");
                }
                if (MCUtils.canRatio(bean.getRatio() ) && MCUtils.canDiscount(bean.getFirst_discount() ) && MCUtils.canDiscount(bean.getContinue_discount() )) {
                    holder.tvRed1.setText(bean.getRatio()  + "%");
                    holder.tvHint1.setText("返利");
                    holder.tvRed2.setText(bean.getFirst_discount()  + "折");
                    holder.tvHint2.setText("首充");
                    holder.tvRed3.setText(bean.getContinue_discount()  + "折");
                    holder.tvHint3.setText("续充");
                }
                if (MCUtils.canRatio(bean.getRatio() ) && MCUtils.canDiscount(bean.getBind_recharge_discount() ) && MCUtils.canDiscount(bean.getContinue_discount() )) {
                    holder.tvRed1.setText(bean.getRatio()  + "%");
                    holder.tvHint1.setText("返利");
                    holder.tvRed2.setText(bean.getBind_recharge_discount()  + "折");
                    holder.tvHint2.setText("充绑币");
                    holder.tvRed3.setText(bean.getContinue_discount()  + "折");
                    holder.tvHint3.setText("续充");
                }
                if (MCUtils.canDiscount(bean.getFirst_discount() ) && MCUtils.canDiscount(bean.getBind_recharge_discount() )&& MCUtils.canDiscount(bean.getContinue_discount() )) {
                    holder.tvRed1.setText(bean.getFirst_discount()  + "折");
                    holder.tvHint1.setText("首充");
                    holder.tvRed2.setText(bean.getBind_recharge_discount()  + "折");
                    holder.tvHint2.setText("充绑币");
                    holder.tvRed3.setText(bean.getContinue_discount()  + "折");
                    holder.tvHint3.setText("续充");
                }
                break;
            case 4:
                holder.llLayout1.setVisibility(View.VISIBLE);
                holder.llTvLayout1.setVisibility(View.VISIBLE);
                holder.viewShu1.setVisibility(View.VISIBLE);
                holder.llTvLayout2.setVisibility(View.VISIBLE);
                holder.llLayout2.setVisibility(View.VISIBLE);
                holder.llTvLayout3.setVisibility(View.VISIBLE);
                holder.viewShu2.setVisibility(View.VISIBLE);
                holder.llTvLayout4.setVisibility(View.VISIBLE);
                // All four checks passed, so the values are written in the fixed order without
                // testing them again.
                holder.tvRed1.setText(bean.getRatio()  + "%");
                holder.tvHint1.setText("返利");
                holder.tvRed2.setText(bean.getFirst_discount()  + "折");
                holder.tvHint2.setText("首充");
                holder.tvRed3.setText(bean.getBind_recharge_discount()  + "折");
                holder.tvHint3.setText("充绑币");
                holder.tvRed4.setText(bean.getContinue_discount()  + "折");
                holder.tvHint4.setText("续充");
                break;
        }
        // A new listener is set on every bind and replaces the one left by the row this holder
        // showed before. It captures this row's bean, so a tap opens the game that was bound most
        // recently.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // Concatenating with an empty string turns the game ID into a String, so the
                // receiving screen must read game_id as a String extra.
                intent.putExtra("game_id", bean.getGame_id() +"");//游戏ID
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to setListData, or the initial empty list.
        return listData.size();
    }

    /**
     * Inner (non-static) class, so it can only be created through an adapter instance, as
     * onCreateViewHolder does.
     */
    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_game_icon)
        NiceImageView imgGameIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_game_type)
        TextView tvGameType;
        @BindView(R.id.tv_red_1)
        TextView tvRed1;
        @BindView(R.id.tv_hint_1)
        TextView tvHint1;
        @BindView(R.id.ll_tv_layout_1)
        LinearLayout llTvLayout1;
        @BindView(R.id.view_shu_1)
        View viewShu1;
        @BindView(R.id.tv_red_2)
        TextView tvRed2;
        @BindView(R.id.tv_hint_2)
        TextView tvHint2;
        @BindView(R.id.ll_tv_layout_2)
        LinearLayout llTvLayout2;
        @BindView(R.id.ll_layout_1)
        LinearLayout llLayout1;
        @BindView(R.id.tv_red_3)
        TextView tvRed3;
        @BindView(R.id.tv_hint_3)
        TextView tvHint3;
        @BindView(R.id.ll_tv_layout_3)
        LinearLayout llTvLayout3;
        @BindView(R.id.view_shu_2)
        View viewShu2;
        @BindView(R.id.tv_red_4)
        TextView tvRed4;
        @BindView(R.id.tv_hint_4)
        TextView tvHint4;
        @BindView(R.id.ll_tv_layout_4)
        LinearLayout llTvLayout4;
        @BindView(R.id.ll_layout_2)
        LinearLayout llLayout2;
        /**
         * The whole row view, kept so onBindViewHolder can attach the click listener to it.
         */
        private final View view;

        public SYViewHolder(View itemView) {
            super(itemView);
            // Must run before setCornerRadius, because imgGameIcon stays null until binding fills
            // it.
            ButterKnife.bind(this, itemView);
            view = itemView;
            // The radius is applied once per holder rather than per bind, since recycling reuses
            // the same image view.
            imgGameIcon.setCornerRadius(9);
        }
    }
}
