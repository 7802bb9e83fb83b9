// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.torrenor.mobilecg.model.FaceSwitch;

/** The emoji panel's tab bar: one cell per tab; the selected tab is highlighted. */
public class FaceSwitchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<FaceSwitch> datas = new ArrayList<>();//标签
    private AdapterView.OnItemClickListener listener;//标签点击

    private FaceSwitchAdapter(Context context) {
        this.context = context;
    }

    public static FaceSwitchAdapter getInstance_(Context context) {
        return new FaceSwitchAdapter(context);
    }

    public void init(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(List<FaceSwitch> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public FaceSwitch getItem(int position) {
        return datas.get(position);
    }

    /** Selects the tab at position, and only it. */
    public void changeSelected(int position) {
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        cell.setLayoutParams(new RecyclerView.LayoutParams((int) (64 * density), ViewGroup.LayoutParams.MATCH_PARENT));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.DKGRAY);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaceSwitch item = datas.get(position);
        TextView cell = (TextView) holder.itemView;
        // a tab with an icon shows it, one without shows its name
        int icon = item.getTab().getTabIconResId();
        cell.setText(icon == 0 ? item.getName() : null);
        cell.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        cell.setBackgroundColor(item.isSelect() ? Color.LTGRAY : Color.TRANSPARENT);
        cell.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            listener.onItemClick(null, v, pos, pos);
        });
    }
}
