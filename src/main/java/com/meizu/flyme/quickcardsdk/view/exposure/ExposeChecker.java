/*
 * Singleton that uses a view's on-screen rect to decide whether a card is exposed, then drives its
 * show and hide callbacks and its exposure timer. Combined cards are checked by height and can
 * fire onShow on every call. Exposable views are checked by width or by height and call expose()
 * only while isExposed() is false. Each check also starts or stops the view's timer, using a 0.5F
 * argument in place of 0.0F, for as long as exposure has not started.
 */
package com.meizu.flyme.quickcardsdk.view.exposure;

import android.graphics.Rect;
import android.view.View;

import com.meizu.flyme.quickcardsdk.utils.exposure.ExposureUtils;
import com.meizu.flyme.quickcardsdk.view.CombineTemplateSaasView;
import com.meizu.flyme.quickcardsdk.view.creator.ISaasCreator;
import com.meizu.flyme.quickcardsdk.widget.expose.Exposable;

import java.util.List;

public class ExposeChecker {

	private static final ExposeChecker INSTANCE = new ExposeChecker();

	public static ExposeChecker getInstance() {
		return INSTANCE;
	}

	/**
	 * Every creator gets exposedView() before the visibility test, even when the card turns out
	 * hidden; the method returns true whenever the card passes the 0.0F height check.
	 */
	public boolean exposeCombineView(CombineTemplateSaasView cardView) {
		if (cardView == null) {
			return false;
		}
		List<ISaasCreator> creatorList = cardView.getCreators();
		for (ISaasCreator creator : creatorList) {
			creator.exposedView();
		}
		boolean isExposed = false;
		Rect rect = cardView.getRect();
		if (ExposureUtils.isHeightExposed(cardView, rect, 0.0F)) {
			cardView.onShow();
			isExposed = true;
		} else {
			cardView.onHide();
		}
		// The timer is touched only while exposure has not started and the window is visible.
		if (!cardView.isExposeStarted() && cardView.isWindowVisible()) {
			if (ExposureUtils.isHeightExposed(cardView, rect, 0.5F)) {
				cardView.startTimer();
			} else {
				cardView.stopTimer();
			}
		}
		return isExposed;
	}

	public boolean exposeView(Exposable cardView) {
		if (cardView == null) {
			return false;
		}
		boolean isExposed = false;
		Rect rect = cardView.getRect();
		// Returns true only on the call that fires expose(); once isExposed() reports true, later
		// calls return false. cardView must be a View for these casts.
		if (!cardView.isExposed()
				&& ExposureUtils.isWidthExposed((View) cardView, rect, 0.0F)) {
			cardView.expose();
			isExposed = true;
		}
		if (!cardView.isExposeStarted()) {
			if (ExposureUtils.isWidthExposed((View) cardView, rect,
					0.5F)) {
				cardView.startTimer();
			} else {
				cardView.stopTimer();
			}
		}
		return isExposed;
	}

	public boolean exposeViewVertical(Exposable cardView) {
		if (cardView == null) {
			return false;
		}
		boolean isExposed = false;
		Rect rect = cardView.getRect();
		// Same flow as exposeView, but tested with isHeightExposed instead of isWidthExposed.
		if (!cardView.isExposed()
				&& ExposureUtils.isHeightExposed((View) cardView, rect, 0.0F)) {
			cardView.expose();
			isExposed = true;
		}
		if (!cardView.isExposeStarted()) {
			if (ExposureUtils.isHeightExposed((View) cardView, rect,
					0.5F)) {
				cardView.startTimer();
			} else {
				cardView.stopTimer();
			}
		}
		return isExposed;
	}
}
