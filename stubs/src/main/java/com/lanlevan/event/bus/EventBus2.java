// Stand-in for the maker's com.lanlevan event library (not published): a named-event bus. post() calls, on
// the posting thread, the listeners registered here under the event's name and then hands the event
// on to the common named-event bus (com.lanlevan.common.event.EventBus), where the activities listen.
// Listeners are held weakly, as there.
package com.lanlevan.event.bus;

import com.lanlevan.common.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventBus2 {

    private static final EventBus2 INSTANCE = new EventBus2();

    private final Map<String, Set<ChannelAuthRequestFactory>> listeners = new HashMap<>();

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, ChannelAuthRequestFactory listener) {
        if (name == null || listener == null) {
            return;
        }
        Set<ChannelAuthRequestFactory> set = listeners.get(name);
        if (set == null) {
            set = Collections.newSetFromMap(new WeakHashMap<ChannelAuthRequestFactory, Boolean>());
            listeners.put(name, set);
        }
        set.add(listener);
    }

    public synchronized void unregister(String name, ChannelAuthRequestFactory listener) {
        Set<ChannelAuthRequestFactory> set = listeners.get(name);
        if (set != null) {
            set.remove(listener);
        }
    }

    public void post(ColorBarEvent event) {
        if (event == null || event.getName() == null) {
            return;
        }
        List<ChannelAuthRequestFactory> targets = new ArrayList<>();
        synchronized (this) {
            Set<ChannelAuthRequestFactory> set = listeners.get(event.getName());
            if (set != null) {
                targets.addAll(set);
            }
        }
        for (ChannelAuthRequestFactory listener : targets) {
            listener.onEvent(event);
        }
        EventBus.getInstance().post(event);
    }
}
