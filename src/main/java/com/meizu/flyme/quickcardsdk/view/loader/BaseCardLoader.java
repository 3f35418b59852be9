/*
 * Shared state for loaders that receive a response of type T through RequestCallback and hand a
 * built result of type K to a Callback2. Subclasses read the weakly held context, search key, card
 * config and card style when they build the result.
 */
package com.meizu.flyme.quickcardsdk.view.loader;

import android.content.Context;

import com.meizu.flyme.quickcardsdk.config.CardConfig;
import com.meizu.flyme.quickcardsdk.config.CardStyleManager;
import com.meizu.flyme.quickcardsdk.d.RequestCallback;
import com.meizu.flyme.quickcardsdk.net.callback.Callback2;
import com.meizu.flyme.quickcardsdk.models.CardCustomType;

import java.lang.ref.WeakReference;

public abstract class BaseCardLoader<T,K> implements RequestCallback<T> {

	/**
	 * Held weakly so that a pending request does not keep the Context alive; subclasses must check
	 * get() for null.
	 */
	protected WeakReference<Context> contextRef;
	protected Callback2<K> callback;
	protected String searchKey;
	protected CardConfig cardConfig;
	/**
	 * Taken from CardStyleManager when the loader is constructed; setCardStyle replaces it for
	 * this loader.
	 */
	protected CardCustomType cardStyle = CardStyleManager.getInstance().getCustomType();

	protected BaseCardLoader(Context context, Callback2<K> callback) {
		this(context, false, callback);
	}

	protected BaseCardLoader(Context context, boolean showTopTagTitle, Callback2<K> callback) {
		// The shorter constructors pass an empty search key.
		this(context, "", showTopTagTitle, callback);
	}

	protected BaseCardLoader(Context context, String searchKey, boolean showTopTagTitle, Callback2<K> callback) {
		this.contextRef = new WeakReference<>(context);
		this.searchKey = searchKey;
		this.callback = callback;
	}

	public void setCardConfig(CardConfig config) {
		this.cardConfig = config;
	}

	public void setCardStyle(CardCustomType style) {
		this.cardStyle = style;
	}
}
