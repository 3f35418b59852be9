/*
 * Checks that the numeric ids in ViewIds and StringIds match the app's own resources. A
 * WaitingWidget built from an empty attribute set must contain the view ViewIds.dot2, whose entry
 * name is dot2. StringIds.text_number must resolve to "Loading".
 */
package com.meizu.minigame.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import com.meizu.play.quickgame.widget.WaitingWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcePinningTest {

    @Test
    public void numericViewIdsFindTheViewsOfTheAppsOwnLayout() {
        Application app = RuntimeEnvironment.getApplication();
        WaitingWidget widget = new WaitingWidget(app, Robolectric.buildAttributeSet().build());
        View dot = widget.findViewById(ViewIds.dot2);
        assertNotNull(dot);
        assertEquals("dot2", app.getResources().getResourceEntryName(ViewIds.dot2));
        assertEquals("Loading", app.getString(StringIds.text_number));
    }
}
