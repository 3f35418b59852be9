/*
 * Generic RecyclerView adapter base that leaves view creation and binding to subclasses while
 * keeping every holder it creates, so release can later detach click handlers and hide each row.
 * Each holder receives its item and position through bind, and the view given to setClickView
 * sends taps and long presses back to the adapter's listeners. release nulls the holder list,
 * context and listeners, so it ends the adapter's use.
 */
package com.meizu.flyme.quickcardsdk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCardAdapter<D> extends RecyclerView.Adapter<BaseCardAdapter.CardViewHolder> {
    protected Context context;
    protected QuickSaasBean saasBean;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    /**
     * Grows with every holder onCreateViewHolder makes and is only emptied by release, not when
     * RecyclerView discards a holder.
     */
    private List<CardViewHolder> holders;

    public BaseCardAdapter(Context context) {
        this(context, null);
    }

    public BaseCardAdapter(Context context, QuickSaasBean saasBean) {
        this.context = context;
        this.saasBean = saasBean;
        this.holders = new ArrayList<>();
    }

    protected abstract CardViewHolder createCardViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindCardViewHolder(CardViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CardViewHolder holder = createCardViewHolder(parent, viewType);
        // Recorded so release can unbind this holder later.
        holders.add(holder);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCardAdapter.CardViewHolder holder, int position) {
        // Hands the subclass the holder's current adapter position rather than the position
        // argument.
        bindCardViewHolder(holder, holder.getAdapterPosition());
    }

    /**
     * Unbinds each tracked holder, which removes its click handlers and hides its root view, then
     * drops all references; a Throwable at any step is caught and only logged, leaving later
     * fields as they were.
     */
    public void release() {

        try {
            for (CardViewHolder holder : holders) {
                holder.unbind();
            }
            holders.clear();

            saasBean = null;
            context = null;
            itemClickListener = null;
            itemLongClickListener = null;
            holders = null;
        } catch (Throwable e) {
            Log.e("TEST##", "这里报错了！！！！！！！");
        }

    }

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        protected View clickView;

        protected D data;
        /**
         * Stays -1 until bind is called, and that value is what a click reports before then.
         */
        protected int position = -1;
        protected View rootView;

        public CardViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

        /**
         * A null view is ignored, so an earlier click view stays registered.
         */
        public void setClickView(View clickView) {
            if (clickView != null) {
                this.clickView = clickView;
                this.clickView.setOnClickListener(this);
                this.clickView.setOnLongClickListener(this);
            }
        }

        public void bind(D data, int position) {
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, view, data, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(this, v, data);
            }
            // Returns false whatever the listener returns, so the long press is never reported as
            // consumed.
            return false;
        }

        public void unbind() {
            if (clickView != null) {
                clickView.setOnClickListener(null);
                clickView.setOnLongClickListener(null);
            }

            // Hiding the root view means a holder unbound by release no longer shows its row.
            rootView.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener<D> {
        void onItemClick(RecyclerView.ViewHolder viewHolder, View view, D data, int position);
    }

    public interface OnItemLongClickListener<D> {
        boolean onItemLongClick(RecyclerView.ViewHolder viewHolder, View view, D data);
    }
}
