/*
 * Feeds the app list. Each row shows an app's icon, loaded from its file path, and its name, and a
 * click reports the bound app to the fragment's handler. setItems copies a list in, records where
 * each run of equal initials starts and a color for each run, then refreshes the view. The fast
 * scroller calls getSectionName and getSectionPosition with a fraction along its track. The
 * fraction picks one of the 27 index letters, which is mapped back to the position where that
 * letter's run starts.
 */
package com.meizu.minigame.sdk.app.features.managespace;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.widget.recyclerview.RecyclerFastScrollLetter;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.ViewIds;
import com.meizu.minigame.sdk.app.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> implements
        RecyclerFastScrollLetter.LetterIndexer {
    
    /**
     * '#' sits at index 0 and A to Z at indexes 1 to 26, so a track fraction is scaled by 27.
     */
    private final String         indexLetters  = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Seven colors, picked in setItems by item position modulo 7.
     */
    private final String[]       letterColors  = { "#fdbd3b", "#f95c30", "#ee2931", "#6053ea",
            "#258fea", "#21c0ce", "#42bf6e" };
    private final List<AppInfo>               items;
    private final ManageAppFragment.AppClickHandler      listener;
    /**
     * Maps an initial to its color; setItems only adds or overwrites entries here and does not
     * clear them.
     */
    private Map<String, String>  sectionColors;
    /**
     * Maps an initial to the adapter position where its run starts; every setItems call clears it.
     */
    private Map<String, Integer> sectionPositions;
    
    AppListAdapter(ManageAppFragment.AppClickHandler listener) {
        items = new ArrayList<>();
        this.listener = listener;
        sectionColors = new HashMap<>();
        sectionPositions = new HashMap<>();
    }
    
    private float clamp(float val, float max, float min) {
        return Math.min(Math.max(val, min), max);
    }
    
    private String letterAt(float position) {
        return String.valueOf(indexLetters.charAt(letterIndex(position)));
    }
    
    private int letterIndex(float position) {
        // The arguments arrive as (0, last index, scaled fraction), which works out to max(0,
        // fraction × 27) capped at 26 and then truncated. For example, 0.5 gives 13.5 and index
        // 13, 'M'; 1.0 gives 27, capped to 26, 'Z'; a negative fraction gives '#'.
        return (int) clamp(0f, indexLetters.length() - 1,
                position * indexLetters.length());
    }
    
    @Override
    public int getSectionPosition(float position) {
        // With no sections, the scroller jumps to the top.
        if (sectionPositions == null || sectionPositions.isEmpty()) return 0;
        
        String sectionName = getSectionName(position);
        
        int pos;
        // getSectionName returns either a letter that has a run or '#'. '#' has an entry only when
        // some app's initial is '#'; otherwise this falls back to position 0.
        if (sectionPositions.containsKey(sectionName)) {
            pos = sectionPositions.get(sectionName);
        } else {
            pos = 0;
        }
        return pos;
    }
    
    @Override
    public String getSectionName(float position) {
        // An empty list always shows '#'.
        if (items.isEmpty()) {
            return "#";
        }
        
        String letterAt = letterAt(position);
        
        int pos = sectionPositions.containsKey(letterAt) ? sectionPositions.get(letterAt) : -1;
        if (pos == -1) {
            /* No section starts with this letter: step back to the nearest earlier letter
             * that has one.
             */
            int i = indexLetters.indexOf(letterAt);
            // Example: runs start at 'A' (position 0) and 'D' (position 5), and fraction 0.12
            // gives 3.24, index 3, 'C'. 'C' and 'B' have no run but 'A' does, so 'A' is returned.
            // If no letter at or before the start has a run, pos stays -1 and the result is '#'.
            while (i >= 0) {
                letterAt = String.valueOf(indexLetters.charAt(i));
                if (sectionPositions.containsKey(letterAt)) {
                    pos = sectionPositions.get(letterAt);
                    break;
                } else {
                    i = i - 1;
                }
            }
        }
        
        return pos == -1 ? "#" : letterAt;
    }
    
    /**
     * Returns the field itself, so later setItems calls change the map seen by whoever holds it.
     */
    public Map<String, String> getSectionColors() {
        return sectionColors;
    }
    
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo app = items.get(position);
        // The holder keeps the bound app, so its click listener reports the row shown now, even
        // after the holder is recycled.
        holder.app = app;
        holder.iconView.setImageURI(Uri.fromFile(new File(app.getIconPath())));
        holder.titleView.setText(app.getName());
    }
    
    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(IdRes.item_app_list,
                parent, false);
        return new AppViewHolder(view, listener);
    }
    
    void setItems(List<AppInfo> items) {
        this.items.clear();
        // Positions are reset before the empty check. A null or empty list therefore leaves no
        // items and no positions, and the method returns before notifyDataSetChanged.
        if (sectionPositions.size() > 0) sectionPositions.clear();
        
        if (items == null || items.isEmpty()) {
            return;
        }
        
        // Items are copied into this adapter's own list, so later changes to the caller's list are
        // not seen.
        this.items.addAll(items);
        
        // The first item opens the first run at position 0 with the first color. The loop,
        // starting at 0, then matches it and adds nothing more for it.
        String lastSectionName = this.items.get(0).getInitial();
        sectionPositions.put(lastSectionName, 0);
        sectionColors.put(lastSectionName, letterColors[0]);
        
        for (int i = 0; i < this.items.size(); i++) {
            
            String sectionName = this.items.get(i).getInitial();
            // A run is recorded only where the initial differs from the previous item's, so the
            // method relies on the list being grouped by initial. If an initial reappears later,
            // its later start overwrites the earlier one. The color comes from the item position:
            // a run starting at position 9 gets letterColors[2].
            if (!sectionName.equals(lastSectionName)) {
                lastSectionName = sectionName;
                
                sectionPositions.put(sectionName, i);
                sectionColors.put(lastSectionName, letterColors[i % 7]);
                
            }
        }
        notifyDataSetChanged();
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    /**
     * Holds one row's views, the click handler and the app last bound to it. The click listener is
     * attached once, at creation, and reads app when the click happens.
     */
    static class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView                      iconView;
        final TextView                       titleView;
        final View                           itemView;

        final ManageAppFragment.AppClickHandler listener;
        AppInfo app;
        
        AppViewHolder(View v, ManageAppFragment.AppClickHandler listener) {
            super(v);
            itemView = v;
            this.listener = listener;
            iconView = (ImageView) v.findViewById(ViewIds.icon);
            titleView = (TextView) v.findViewById(ViewIds.title);
            
            itemView.setOnClickListener(new AppItemClickListener(this));
        }
    }
}
