/*
 * Turns a single tab's response into a MultiSaasView for the callback. It follows the same steps
 * as HomeTabLoader, but sets only the tab id and caches through CacheBlocksTask. If data is
 * missing, "data error" is reported.
 */
package com.meizu.flyme.quickcardsdk.view.loader;

import android.content.Context;
import android.util.Log;

import com.meizu.flyme.quickcardsdk.net.callback.Callback2;
import com.meizu.flyme.quickcardsdk.models.HomeTabBean;
import com.meizu.flyme.quickcardsdk.models.QuickSaasBean;
import com.meizu.flyme.quickcardsdk.utils.SaasCardConverter;
import com.meizu.flyme.quickcardsdk.utils.ThreadUtils;
import com.meizu.flyme.quickcardsdk.view.MultiSaasView;

import java.util.List;

public class TabBlockLoader extends BaseCardLoader<HomeTabBean.TabListBean, MultiSaasView> {

	public TabBlockLoader(Context context, Callback2<MultiSaasView> callback) {
		super(context, callback);
	}

	@Override
	public void onPrepare() {

	}

	@Override
	public void onSuccess(HomeTabBean.TabListBean tabListBean) {

		// Needs a live context, a non-null tab with a non-empty block list, and a callback;
		// without a callback, neither success nor failure is reported.
		if ((contextRef.get() != null) && (tabListBean != null) && (tabListBean.getBlockList() != null) && (tabListBean.getBlockList().size() != 0) && (callback != null)) {
			MultiSaasView multiView = new MultiSaasView(contextRef.get());
			List<QuickSaasBean> list = SaasCardConverter.convertCardStyles(tabListBean.getBlockList());
			multiView.setQuickSaasList(list);
			multiView.setTabId(String.valueOf(tabListBean.getId()));
			// Caching runs in the background on the same list the view holds, so onCreated can
			// come before the caches are written.
			cacheBlocks(list);
			multiView.setCardStyle(this.cardStyle);
			multiView.setCardConfig(this.cardConfig);
			multiView.setSearchKey(this.searchKey);
			callback.onCreated(multiView);
		} else {
			if (callback != null) {
				callback.onFailure("data error");
			}
		}
	}

	@Override
	public void onFailure(String message) {
		// Logging and forwarding both happen only when a callback is set.
		if (callback != null) {
			Log.e("CreateMultiViewSaasNet", "CreateMultiViewSaasNet onFailure" + message);
			callback.onFailure(message);
		}
	}

	private void cacheBlocks(List<QuickSaasBean> blocks) {
		//在后台线程中保存saasData到内存缓存和文件缓存
		ThreadUtils.execute(new CacheBlocksTask(this, blocks));
	}
}
