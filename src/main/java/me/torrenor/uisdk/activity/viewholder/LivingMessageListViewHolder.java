/*
 * Caches the level and name-and-content text views of one live message row, so an adapter can fill
 * them without repeated lookups.
 */
package me.torrenor.uisdk.activity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import me.torrenor.uisdk.R;

public class LivingMessageListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shadows the inherited itemView field with a public copy of the same row view.
     */
    public View itemView;
    public TextView tvLevel;
    public TextView tvNameAndContent;

    public LivingMessageListViewHolder(View itemView) {
        super(itemView);
        tvLevel = (TextView) itemView.findViewById(R.id.tv_audience_level);
        tvNameAndContent = (TextView) itemView.findViewById(R.id.tv_audience_name_and_content);
        this.itemView = itemView;
    }
}
