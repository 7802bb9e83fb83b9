// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.torrenor.mobilecg.sdk.EmoticonHandler;
import me.torrenor.mobilecg.util.FaceUtils;

/**
 * Cells of one emoji page. Each cell is tagged with its data; a static page ends with one more cell,
 * tagged "Del", that deletes.
 */
public class FaceGridAdapter extends BaseAdapter {

    private static final String DEL = "Del";

    private final Context context;
    private final List<EmoticonHandler.EmoticonData> datas = new ArrayList<>();//本页表情
    private boolean isStatic;//小表情页(否则为GIF页)

    private FaceGridAdapter(Context context) {
        this.context = context;
    }

    public static FaceGridAdapter getInstance_(Context context) {
        return new FaceGridAdapter(context);
    }

    public void init(boolean isStatic) {
        this.isStatic = isStatic;
    }

    public void removeAll() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<EmoticonHandler.EmoticonData> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public List<EmoticonHandler.EmoticonData> getAllDatas() {
        return datas;
    }

    @Override
    public int getCount() {
        return isStatic ? datas.size() + 1 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return position < datas.size() ? datas.get(position) : DEL;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        TextView cell = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((isStatic ? 40 : 72) * density)));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.DKGRAY);
        cell.setTextSize(isStatic ? 24 : 14);
        if (item instanceof EmoticonHandler.SmallEmotionData) {
            String alias = ((EmoticonHandler.SmallEmotionData) item).getName();
            cell.setText(FaceUtils.getInstance_(context).getFaceTextImage2(alias, cell, true, false, false));
        } else if (item instanceof EmoticonHandler.GifEmotionData) {
            cell.setText("GIF");
        } else {
            cell.setTextSize(14);
            cell.setText(DEL);
        }
        cell.setTag(item);
        return cell;
    }
}
