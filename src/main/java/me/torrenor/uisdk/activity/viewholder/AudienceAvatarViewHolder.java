/*
 * Shows one audience member's avatar in a RecyclerView row; the constructor finds the image view
 * once, and bind reuses it.
 */
package me.torrenor.uisdk.activity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.torrenor.mobilecg.net.protocol.AudienceInfo;
import me.torrenor.mobilecg.views.CGImageView;
import me.torrenor.uisdk.R;

public class AudienceAvatarViewHolder extends RecyclerView.ViewHolder {
    CGImageView imageView;

    public AudienceAvatarViewHolder(View itemView) {
        super(itemView);
        imageView = (CGImageView) itemView.findViewById(R.id.img_avatar);
    }

    public void bind(AudienceInfo audienceInfo) {
        // Runs on every bind, so a recycled row shows the new member's avatar.
        imageView.load(audienceInfo.getAvatarUrl());
    }
}
