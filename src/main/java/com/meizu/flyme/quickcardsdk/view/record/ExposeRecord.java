/*
 * Ties a view key and a group key to two flags in ExposureManager. canStart returns the negation
 * of isCoreExposed, and onExposeStart sets that core flag to true; canExpose and onExpose do the
 * same with the normal flag.
 */
package com.meizu.flyme.quickcardsdk.view.record;

import com.meizu.flyme.quickcardsdk.utils.exposure.ExposureManager;
import com.meizu.flyme.quickcardsdk.widget.expose.ExposeAssistant;

public class ExposeRecord implements ExposeAssistant {

	private String viewKey;

	private String groupKey;

	public ExposeRecord(String viewKey,String groupKey) {
		this.viewKey = viewKey;
		this.groupKey = groupKey;
	}

	@Override
	public boolean canStart() {
		return !ExposureManager.getInstance().isCoreExposed(viewKey, groupKey);
	}

	@Override
	public void onExposeStart() {
		ExposureManager.getInstance().setCoreExposed(viewKey, groupKey, true);
	}

	@Override
	public void onExpose() {
		ExposureManager.getInstance().setNormalExposed(viewKey, groupKey, true);
	}

	@Override
	public boolean canExpose() {
		return !ExposureManager.getInstance().isNormalExposed(viewKey, groupKey);
	}

}
