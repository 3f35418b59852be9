package com.meizu.minigame.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meizu.minigame.sdk.common.network.data.MenuConfigBean;
import com.meizu.minigame.sdk.common.network.data.RPKBean;
import com.meizu.minigame.sdk.request.RequestManager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The platform client against the stand-in server: a game's detail as the runtime reads it, and
 * the in-game menu config.
 */
@RunWith(RobolectricTestRunner.class)
public class SaasClientTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void gameDetailIsReadForKnownAndUnknownPackages() {
        RPKBean bean = RequestManager2.getInstance().fetchRpkBean("com.example.game.blockstack").blockingFirst();
        assertEquals(200, bean.getCode());
        assertEquals("com.example.game.blockstack", bean.getValue().getPackageName());
        assertEquals("Block Stack", bean.getValue().getName());
        assertEquals(3, bean.getValue().getVersionCode());
        assertEquals(StubServer.get().baseUrl() + "download/rpk/com.example.game.blockstack.rpk",
                bean.getValue().getRpkMasterUrl());

        assertNull(RequestManager2.getInstance().fetchRpkBean("com.example.game.missing").blockingFirst().getValue());
    }

    @Test
    public void menuConfigIsParsed() {
        MenuConfigBean bean = SaasClient.getInstance().getMenuConfig("com.example.game.blockstack", 1).blockingFirst();
        assertEquals(200, bean.code);
        assertEquals(3600, bean.getValue().expire);
        assertTrue(bean.getValue().gloalMenuSupport);
        assertEquals("Add to desktop", bean.getValue().getMenuList().get(0).name);
        assertEquals("com.example.game.blockstack", bean.getValue().getMenuList().get(0).content);
        assertTrue(StubServer.get().requests()
                .contains("/api/game/menu/config?gameId=com.example.game.blockstack&showStrategy=1"));
    }
}
