/*
 * Holds one shared MallSetting and hands it to listeners. A listener added before the setting
 * exists waits in a list. setMallSetting then delivers to every waiting listener and empties the
 * list, and later listeners are called at once. Waiting listeners can be dropped by the Context
 * they report.
 */
package app.core;

import android.content.Context;

import com.sp.sdk.bean.response.MallSetting;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SettingsCache {
    private static SettingsCache instance;
    private final List<SettingCallback> callbacks = new LinkedList<>();
    private MallSetting mallSetting;

    private SettingsCache() {
    }

    public static SettingsCache getInstance() {
        if (instance == null) {
            instance = new SettingsCache();
        }
        return instance;
    }

    /**
     * Duplicates are detected with equals. Once a setting is cached, the callback is called
     * immediately and never stored.
     */
    public void addCallback(SettingCallback callback) {
        if (callbacks.contains(callback)) {
            return;
        }
        if (mallSetting != null) {
            callback.onSettingReceived(mallSetting);
            return;
        }
        callbacks.add(callback);
    }

    /**
     * The Context is compared by reference, so only callbacks returning that exact instance are
     * removed.
     */
    public void removeCallbacks(Context context) {
        Iterator<SettingCallback> iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getContext() == context) {
                iterator.remove();
            }
        }
    }

    /**
     * A null argument is also delivered to the waiting callbacks, after which addCallback queues
     * again.
     */
    public void setMallSetting(MallSetting mallSetting) {
        this.mallSetting = mallSetting;
        // Iterate callbacks.
        for (SettingCallback callback : callbacks) {
            callback.onSettingReceived(mallSetting);
        }
        // Clear callbacks
        callbacks.clear();
    }

    public void clearMallSetting() {
        this.mallSetting = null;
    }

    public interface SettingCallback {
        Context getContext();

        void onSettingReceived(MallSetting setting);
    }
}
