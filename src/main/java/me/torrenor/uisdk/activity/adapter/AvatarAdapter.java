/*
 * Backs a RecyclerView of audience avatars: addAllDatas fills the list, and each row inflates one
 * avatar item and binds its AudienceInfo through the view holder.
 */
package me.torrenor.uisdk.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.torrenor.mobilecg.net.protocol.AudienceInfo;
import me.torrenor.uisdk.R;
import me.torrenor.uisdk.activity.viewholder.AudienceAvatarViewHolder;

/**
 * Shows the avatars of the live room's audience.
 */
public class AvatarAdapter extends RecyclerView.Adapter<AudienceAvatarViewHolder> {
    private Context context;
    private List<AudienceInfo> audiences = new ArrayList<>();//观众列表

    public AvatarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces, so an audience member added twice shows twice;
     * notifyDataSetChanged then rebinds every row.
     */
    public void addAllDatas(AudienceInfo[] infos) {
        Collections.addAll(audiences, infos);
        notifyDataSetChanged();
    }

    @Override
    public AudienceAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        return new AudienceAvatarViewHolder(LayoutInflater.from(context).inflate(R.layout.handwin_item_audience_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(AudienceAvatarViewHolder holder, int position) {
        holder.bind(audiences.get(position));
    }

    @Override
    public int getItemCount() {
        return audiences.size();
    }
}
