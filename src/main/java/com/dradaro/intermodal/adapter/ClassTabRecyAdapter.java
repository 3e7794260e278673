/*
 * Shows a vertical list of category tabs, one item_class_tab row each, with exactly one position
 * styled as selected. setData and setSelectedItem both redraw every row. A tap reports the row's
 * position to the ClassTabItemClickListener but does not itself move the highlight. The highlight
 * changes only when setSelectedItem is called, and setOnItemClickListener must be called before
 * any tap.
 */
package com.dradaro.intermodal.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.ClassTabBean;
import com.dradaro.intermodal.interfaces.ClassTabItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类父列表适配器
 */
public class ClassTabRecyAdapter extends RecyclerView.Adapter<ClassTabRecyAdapter.MyViewHolder> {

    private List<ClassTabBean> listBean = new ArrayList<>();

    private Activity activity;
    private ClassTabItemClickListener clickListener;

    /**
     * Starts at 0, so the first row is highlighted until setSelectedItem is called. A value
     * outside the list highlights no row.
     */
    private int selectedPos;

    public ClassTabRecyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<ClassTabBean> listBean) {
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    /**
     * Redrawing all rows clears the old highlight as well as drawing the new one. For example,
     * moving from 2 to 5 restyles both rows.
     */
    public void setSelectedItem(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ClassTabItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_class_tab, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {

        ClassTabBean bean = listBean.get(position);

        myViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time. It stays correct because every data or
                // selection change here goes through notifyDataSetChanged, which rebinds all rows.
                clickListener.onItemClick(position);
            }
        });

        // Both branches set every styled attribute, so a recycled row never keeps the previous
        // row's state. The selected row gets a visible line, a white background and blue text, and
        // the others get no line, a grey background and dark text.
        if (selectedPos == position) {
            myViewHolder.viewLine.setVisibility(View.VISIBLE);
            myViewHolder.layoutBg.setBackgroundColor(Color.parseColor("#ffffff"));
            myViewHolder.tvName.setTextColor(Color.parseColor("#2089FE"));
            myViewHolder.tvName.setText(bean.getType_name());
        } else {
            myViewHolder.viewLine.setVisibility(View.GONE);
            myViewHolder.layoutBg.setBackgroundColor(Color.parseColor("#f1f1f1"));
            myViewHolder.tvName.setTextColor(Color.parseColor("#333333"));
            myViewHolder.tvName.setText(bean.getType_name());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return listBean == null ? 0 : listBean.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;

        /**
         * Keeps the root item view so the whole row receives the tap.
         */
        private final View view;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            view = itemView;
        }
    }
}
