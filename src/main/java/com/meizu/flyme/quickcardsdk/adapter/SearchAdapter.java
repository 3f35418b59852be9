/*
 * Feeds a RecyclerView of search-screen rows from a list of SearchDataInfo entries. Each entry's
 * type field picks both the layout inflated in onCreateViewHolder and the binding done in
 * onBindViewHolder. Type 3 rows show one search result with a themed action button. Type 4 rows
 * host a nested vertical list driven by a new RecommendAdapter. Types 0 and 2 inflate layouts that
 * are not filled in here, and any other type gets a fallback layout. updateData replaces the whole
 * list and triggers a full refresh.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.QuickCardManager;
import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;
import com.meizu.flyme.quickcardsdk.models.RecommandModel;
import com.meizu.flyme.quickcardsdk.models.SearchDataInfo;
import com.meizu.flyme.quickcardsdk.models.SearchModel;
import com.meizu.flyme.quickcardsdk.widget.theme.ThemeGlideImageView;
import com.meizu.minigame.sdk.ColorIds;
import com.meizu.minigame.sdk.IdRes;
import com.meizu.minigame.sdk.StringIds;
import com.meizu.minigame.sdk.ViewIds;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter {
    Context context;
    private List<SearchDataInfo> items;
    private ItemClickListener itemClickListener;
    private String keyword = "";
    /**
     * Holds the adapter of the most recently bound type 4 row; each such bind replaces it.
     */
    private RecommendAdapter guessAdapter;

    public SearchAdapter(Context context, List<SearchDataInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Resolves the button fill in priority order. A non-zero button color from the global
     * CardConfig wins, so a color value of 0 counts as unset. Otherwise the card style picks blue,
     * tomato or red, each also covering its light variant. For example, with a config color of 0
     * and style SAAS_RED_LIGHT, the result is red_color.
     */
    public int getButtonColor() {
        CardConfig cardConfig = QuickCardManager.getInstance().getCardConfig();
        CardCustomType cardCustomType = QuickCardManager.getInstance().getCardStyle();
        if (cardConfig != null && cardConfig.getBg_btn_color() != 0) {
            return cardConfig.getBg_btn_color();
        } else if (cardCustomType == CardCustomType.SAAS_BLUE || cardCustomType == CardCustomType.SAAS_BLUE_LIGHT) {
            return QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.Blue_5);
        } else if (cardCustomType == CardCustomType.SAAS_TOMATO || cardCustomType == CardCustomType.SAAS_TOMATO_LIGHT) {
            return QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);
        } else if (cardCustomType == CardCustomType.SAAS_RED || cardCustomType == CardCustomType.SAAS_RED_LIGHT) {
            return QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.red_color);
        }
        // Any other style, and a null style, falls back to tomato.
        return QuickCardManager.getInstance().getContext().getResources().getColor(ColorIds.tomato_color);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void updateData(List<SearchDataInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give zero rows.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions and an empty list map to type 0, the empty layout.
        if (items == null || items.size() == 0) {
            return 0;
        }
        if (position < items.size()) {
            return items.get(position).type;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (context == null || items == null || position >= items.size()) {
            return;//防崩溃处理
        }
        // Types other than 3 and 4 match no case, so nothing is bound for them.
        switch (getItemViewType(position)) {
            case 3://搜索结果
                // The cast relies on onCreateViewHolder having built a SearchResultHolder for type
                // 3; any other holder would throw ClassCastException.
                SearchResultHolder resultHolder = (SearchResultHolder) holder;
                SearchModel searchModel = items.get(position).getSearchModels();
                ((ThemeGlideImageView) resultHolder.icon).setImageUrl(searchModel.getImage());
                resultHolder.description.setText(searchModel.getDesc());
                // The play count is shown followed by a localized suffix string.
                resultHolder.playCount.setText(searchModel.getPlayCount() + context.getResources().getString(StringIds.game_play_num));
                resultHolder.title.setText(searchModel.getTitle());
                ((GradientDrawable)resultHolder.button.getBackground().mutate()).setColor(getButtonColor());

                // A new listener is attached on every bind, so a recycled holder's click always
                // carries the model it currently shows.
                resultHolder.itemView.setOnClickListener(new SearchClickListener(this, searchModel));
                break;
            case 4://猜你喜欢
                GuessHolder guessHolder = (GuessHolder) holder;
                RecommandModel recommandModel = items.get(position).getGuessFavorite();
                // A type 4 entry without a guess model leaves the holder showing whatever it was
                // last bound with.
                if (recommandModel == null) {
                    return;
                }
                // Clears the nested list's current children before a new layout manager and
                // adapter are installed.
                guessHolder.recyclerView.removeAllViews();
                guessAdapter = new RecommendAdapter(context, recommandModel.getGameAndAppSimpleVos());
                guessHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
                guessHolder.recyclerView.setAdapter(guessAdapter);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View types map to layouts as follows: 0 is empty, 2 is recommendation, 3 is search
        // result and 4 is guess list. Passing the parent with attach set to false supplies layout
        // params without adding the view.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(IdRes.search_empty_layout, parent, false);
            return new EmptyHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(IdRes.search_recommand_layout, parent, false);
            return new RecommendHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(IdRes.search_result_layout, parent, false);
            return new SearchResultHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(context).inflate(IdRes.search_guess_layout, parent, false);
            return new GuessHolder(view);
        }
        // Any unmatched type, such as 1, gets the fallback layout.
        view = LayoutInflater.from(context).inflate(IdRes.search_none_layout, parent, false);
        return new NoneHolder(view);
    }

    //搜索结果(3类)布局
    class SearchResultHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title, playCount, description, button;

        public SearchResultHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.sr_entity_row_icon);
            title = itemView.findViewById(ViewIds.sr_entity_row_tittle);
            playCount = itemView.findViewById(ViewIds.sr_entity_row_message);
            description = itemView.findViewById(ViewIds.sr_entity_row_message2);
            button = itemView.findViewById(ViewIds.sr_item_row_btn);
        }
    }

    class NoneHolder extends RecyclerView.ViewHolder {
        public NoneHolder(View itemView) {
            super(itemView);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both views are looked up here, but onBindViewHolder never fills them for type 2.
     */
    class RecommendHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView rightTextView;

        public RecommendHolder(View itemView) {
            super(itemView);
            rightTextView = itemView.findViewById(ViewIds.search_re_right_tv);
            recyclerView = itemView.findViewById(ViewIds.search_recommand_rv);
        }
    }

    class GuessHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public GuessHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(ViewIds.search_guess_rv);
        }
    }

    /**
     * setItemClickListener only stores it.
     */
    public interface ItemClickListener {
        void onSelectLabel(String textData);
    }
}
