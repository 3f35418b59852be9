/*
 * Turns a home tab response into a MultiSaasView for the callback, using only the first tab's
 * blocks. On success the blocks are converted, the view gets its tab info, the blocks are cached
 * in the background, and the style, config and search key are applied before onCreated. If any
 * piece of data is missing, "data error" is reported instead.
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

public class HomeTabLoader extends BaseCardLoader<HomeTabBean, MultiSaasView> {

	public HomeTabLoader(Context context, Callback2<MultiSaasView> callback) {
		super(context,  callback);
	}

	@Override
	public void onPrepare() {

	}

	@Override
	public void onSuccess(HomeTabBean homeTabBean) {
		// Needs a live context, a non-null bean with a non-empty tab list, and a callback; with no
		// callback, the failure is silently dropped.
		if ((contextRef.get() != null) && (homeTabBean != null) && (homeTabBean.getTabList() != null) && (homeTabBean.getTabList().size() != 0)&&(callback!=null)) {
			MultiSaasView multiView = new MultiSaasView(contextRef.get());
			// Index 0 is the first tab, which is the only one turned into cards here.
			List<QuickSaasBean> list = SaasCardConverter.convertCardStyles(homeTabBean.getTabList().get(0).getBlockList());
			multiView.setQuickSaasList(list);
			multiView.setTabInfo(String.valueOf(homeTabBean.getTabList().get(0).getId()), String.valueOf(homeTabBean.getId()), String.valueOf(3));
			// Caching runs on another thread while the same list is handed to the view, so
			// onCreated may fire before the caches are filled.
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
		// 在后台线程中保存saasData到内存缓存和文件缓存
		ThreadUtils.execute(new SaveTabBlocksTask(this, blocks));
	}

}
