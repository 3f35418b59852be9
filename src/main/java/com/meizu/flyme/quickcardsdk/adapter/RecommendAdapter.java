/*
 * Lists recommended games in a RecyclerView, each row showing an icon, name, play count and short
 * description. The constructor copies the given data; onBindViewHolder fills a row and attaches an
 * AppClickListener, which reads the package name from this adapter's list to launch the game,
 * which is why context and games are package-visible.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.models.RecommandModel;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    final Context context;
    /**
     * Package-visible so AppClickListener can look up the clicked game by position.
     */
    List<RecommandModel.GameAndAppSimpleVosDTO> games = new ArrayList<>();

    public RecommendAdapter(Context context, List<RecommandModel.GameAndAppSimpleVosDTO> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        games.clear();
        // Copies the elements, so later changes to the caller's list do not show here.
        games.addAll(data);
    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A missing context or a position past the list end leaves the row as it was.
        if (context == null || this.games == null || position >= this.games.size()) {
            return;
        }
        RecommendViewHolder holder = (RecommendViewHolder) viewHolder;
        ThemeGlideImageView glideImageView = (ThemeGlideImageView) holder.iconView;
        String iconUrl = this.games.get(position).getIconUrl();
        glideImageView.setImageUrl(iconUrl);
        holder.titleView.setText(this.games.get(position).getName());
        holder.messageView.setText(this.games.get(position).getPlayCount() + context.getResources().getString(StringIds.game_play_num));
        holder.messageView2.setText(this.games.get(position).getSimpleDesc());
        // The listener keeps the bind-time position and reads the game from the list only when
        // clicked.
        holder.itemView.setOnClickListener(new AppClickListener(this, position));
    }

    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(IdRes.search_result_layout, viewGroup, false);
        return new RecommendViewHolder(view);
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run right after super(itemView) in the constructor, so itemView is
         * already set when these lookups run.
         */
        ImageView iconView = (ImageView) itemView.findViewById(ViewIds.sr_entity_row_icon);
        TextView titleView = (TextView) itemView.findViewById(ViewIds.sr_entity_row_tittle);
        TextView messageView = (TextView) itemView.findViewById(ViewIds.sr_entity_row_message);
        TextView messageView2 = (TextView) itemView.findViewById(ViewIds.sr_entity_row_message2);
        TextView actionButton = (TextView) itemView.findViewById(ViewIds.sr_item_row_btn);

        RecommendViewHolder(View itemView) {
            super(itemView);
        }
    }
}
