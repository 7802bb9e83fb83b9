package me.torrenor.uisdk.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import me.torrenor.uisdk.R;
import me.torrenor.uisdk.activity.viewholder.LivingMessageListViewHolder;
import me.torrenor.uisdk.entity.LivingMessage;

/**
 * Shows the live room's messages. It keeps the very list it is given: the activity adds to and
 * removes from that list itself and only signals the insert.
 */
public class LivingMessageListAdapter extends RecyclerView.Adapter<LivingMessageListViewHolder> {
    private List<LivingMessage> data;//消息列表, 与直播页面共用
    private Context context;

    public LivingMessageListAdapter(List<LivingMessage> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public LivingMessageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LivingMessageListViewHolder(LayoutInflater.from(context).inflate(R.layout.handwin_item_living_message, parent, false));
    }

    @Override
    public void onBindViewHolder(LivingMessageListViewHolder holder, int position) {
        LivingMessage message = data.get(position);
        holder.tvLevel.setText(context.getString(R.string.handwin_live_level, message.getLevel()));
        // Plain string concatenation, so a null name or content shows as "null".
        holder.tvNameAndContent.setText(message.getName() + ": " + message.getContent());
    }

    @Override
    public int getItemCount() {
        // Read from the shared list on every call. A change the owner makes without a matching
        // notify leaves the count and the shown rows out of step.
        return data.size();
    }
}
