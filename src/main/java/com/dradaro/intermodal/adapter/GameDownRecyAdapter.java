/*
 * Lists downloaded games and, when show is on, lets the user tick rows into the delete list. A tap
 * either opens the game detail or toggles that row's bean in delete and then reports to
 * MyGameDownFragment.instance whether every row is ticked. setListData, isSelectAll and Show all
 * clear or rebuild delete before rebinding, so ticks never outlive the list or the mode they were
 * made in.
 */
package com.dradaro.intermodal.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dradaro.intermodal.R;
import com.dradaro.intermodal.bean.MyDownBean;
import com.dradaro.intermodal.tools.GlideUtils;
import com.dradaro.intermodal.tools.MCUtils;
import com.dradaro.intermodal.ui.activity.GameDetActivity;
import com.dradaro.intermodal.ui.fragment.MyGameDownFragment;
import com.dradaro.intermodal.ui.view.NiceImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏-下载列表。编辑状态下点选要删除的游戏，否则点击打开游戏详情。
 * 构造时 activity 可以为空（MyGameDownFragment 的字段初始化），这里只在点击时用它。
 */
public class GameDownRecyAdapter extends RecyclerView.Adapter<GameDownRecyAdapter.SYViewHolder> {
    private FragmentActivity activity;
    private List<MyDownBean> list = new ArrayList<>();
    /**
     * Beans ticked for deletion, matched through MyDownBean's equals.
     */
    private ArrayList<MyDownBean> delete = new ArrayList<>();
    /**
     * Edit mode flag: true shows the check marks and turns taps into ticks.
     */
    private boolean show;

    public GameDownRecyAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public SYViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_down, parent, false);
        return new SYViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SYViewHolder holder, int position) {
        final MyDownBean bean = list.get(position);
        Glide.with(MCUtils.con).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvName.setText(bean.getGame_name());
        holder.tvSize.setText(bean.getGame_size());
        holder.imgCheck.setVisibility(show ? View.VISIBLE : View.GONE);
        // Every bind sets both the visibility and the image, so a recycled holder never keeps
        // another row's tick.
        holder.imgCheck.setBackgroundResource(delete.contains(bean) ? R.mipmap.my_game_all_s : R.mipmap.my_game_all_n);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!show) {
                    activity.startActivity(new Intent(activity, GameDetActivity.class).putExtra("game_id", bean.getGame_id()));
                    return;
                }
                // Toggle: remove returns false when the bean was not ticked, and only then is it
                // added.
                if (!delete.remove(bean)) {
                    delete.add(bean);
                }
                notifyDataSetChanged();
                if (MyGameDownFragment.instance != null) {
                    // Passes true only when every row is ticked; with 3 rows, ticking the third
                    // after two others gives 3 == 3 and true, while unticking one gives 2 and
                    // false.
                    MyGameDownFragment.instance.selectAllDown(delete.size() == list.size());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 复制一份：MyGameDownFragment 重新请求前会清空它传入的列表
     */
    public void setListData(List<MyDownBean> list) {
        this.list = new ArrayList<>(list);
        // Old ticks refer to the previous list's beans, so they are dropped with it.
        delete.clear();
        notifyDataSetChanged();
    }

    public void isSelectAll(boolean selectAll) {
        delete.clear();
        if (selectAll) {
            // Ticks every current row; with false, none stay ticked.
            delete.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 选中的游戏（一份拷贝，退出编辑状态时不受影响）
     */
    public ArrayList<MyDownBean> getDelete() {
        return new ArrayList<>(delete);
    }

    /**
     * 编辑状态：显示选择框
     */
    public void Show(boolean show) {
        this.show = show;
        // Entering or leaving edit mode starts with nothing ticked.
        delete.clear();
        notifyDataSetChanged();
    }

    public class SYViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_icon)
        NiceImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.img_check)
        ImageView imgCheck;

        public SYViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
