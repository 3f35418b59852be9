/*
 * Process-wide singleton registry of AppRecord objects keyed by name, each created lazily on first
 * lookup and reused afterwards. Map access goes through the synchronized getItem and removeItem,
 * so concurrent lookups of one name share a single record. Listing scans AppRecord's root
 * directory and keeps only installed records. Listener callbacks are posted to the default
 * TaskExecutor rather than run on the caller's thread.
 */
package com.meizu.minigame.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.minigame.sdk.runtime.model.AppInfo;
import com.meizu.minigame.sdk.runtime.thread.pool.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResourceManager {
    /**
     * Volatile so a thread reading the field sees a fully constructed instance once getInstance
     * has published it.
     */
    private static volatile ResourceManager instance;
    private Context context;
    private Map<String, AppRecord> items;
    /**
     * Iterators over a CopyOnWriteArrayList work on a snapshot, so adding a listener during
     * dispatch cannot throw ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ResourceListener> listeners;
    private Provider provider;

    private ResourceManager(Context context) {
        this.context = context;
        this.items = new HashMap();
        this.listeners = new CopyOnWriteArrayList<>();
        this.provider = ResourceProviders.createDefault();
    }

    /**
     * The loaded flag selects onLoaded or onFailed; each listener gets exactly one of them with
     * the same name and appInfo.
     */
    private void dispatchResult(boolean loaded, String name, AppInfo appInfo) {
        Iterator<ResourceListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            ResourceListener next = it.next();
            if (loaded) {
                next.onLoaded(name, appInfo);
            } else {
                next.onFailed(name, appInfo);
            }
        }
    }

    /**
     * Each directory entry's file name is treated as a record name; getItem creates and stores a
     * record for every entry, installed or not. A missing or unreadable directory makes listFiles
     * return null, giving an empty list.
     */
    public List<AppRecord> listItems() {
        ArrayList records = new ArrayList();
        File[] files = AppRecord.getRootDir(this.context).listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                AppRecord item = getItem(file.getName());
                if (item.isInstalled()) {
                    records.add(item);
                }
            }
        }
        return records;
    }

    public void addListener(ResourceListener resourceListener) {
        this.listeners.add(resourceListener);
    }

    private void notifyListeners(String name) {
        Iterator<ResourceListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onRemoved(name);
        }
    }

    /**
     * Looks up, or creates, the record for name and hands the task to its install method.
     */
    public void runTask(final String name, final ResourceTask resourceTask) throws ResourceException {
        getItem(name).install(resourceTask);
    }

    /**
     * Emptiness is checked at call time, so a listener added just afterwards gets no callback for
     * this result.
     */
    public void dispatchResultAsync(final String name, final AppInfo appInfo, final boolean loaded) {
        if (!this.listeners.isEmpty()) {
            TaskExecutor.getDefault().execute(
                    new Runnable() {
                        public void run() {
                            dispatchResult(loaded, name, appInfo);
                        }
                    });
        }
    }

    protected Context getContext() {
        return this.context;
    }

    protected void notifyListenersAsync(final String name) {
        if (!this.listeners.isEmpty()) {
            TaskExecutor.getDefault().execute(
                    new Runnable() {
                        public void run() {
                            notifyListeners(name);
                        }
                    });
        }
    }

    /**
     * Both the method modifier and the block lock ResourceManager.class; the nested lock is
     * reentrant. The first caller's application context is kept, and contexts passed on later
     * calls are ignored.
     */
    public static synchronized ResourceManager getInstance(Context context) {
        synchronized (ResourceManager.class) {
            if (instance == null) {
                instance = new ResourceManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Never returns null; repeated calls with the same name return the same record until
     * removeItem drops it.
     */
    public synchronized AppRecord getItem(String name) {
        AppRecord item;
        item = this.items.get(name);
        if (item == null) {
            item = new AppRecord(this, name);
            this.items.put(name, item);
        }
        return item;
    }

    /**
     * Null or empty names return false without creating a record.
     */
    public synchronized boolean isAvailable(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return getItem(name).isInstalled();
    }

    /**
     * getItem creates the record first if it is absent, so delete always has a target; a later
     * getItem for this name builds a fresh record.
     */
    public synchronized void removeItem(String name) {
        getItem(name).delete();
        this.items.remove(name);
    }
}
