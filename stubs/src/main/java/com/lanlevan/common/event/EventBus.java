// Stand-in for the maker's com.lanlevan event library (not published): the named-event bus (separate from
// greenrobot's EventBus). post() calls, on the posting thread, every listener registered under the
// event's name. Listeners are held weakly (their owners keep them in fields), so an activity that
// never unregisters is not kept alive by the bus.
package com.lanlevan.common.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final Map<String, Set<EventListener>> listeners = new HashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String name, EventListener listener) {
        if (name == null || listener == null) {
            return;
        }
        Set<EventListener> set = listeners.get(name);
        if (set == null) {
            set = Collections.newSetFromMap(new WeakHashMap<EventListener, Boolean>());
            listeners.put(name, set);
        }
        set.add(listener);
    }

    public synchronized void unregister(String name, EventListener listener) {
        Set<EventListener> set = listeners.get(name);
        if (set != null) {
            set.remove(listener);
        }
    }

    public void post(ColorBarEvent event) {
        if (event == null || event.getName() == null) {
            return;
        }
        List<EventListener> targets;
        synchronized (this) {
            Set<EventListener> set = listeners.get(event.getName());
            if (set == null) {
                return;
            }
            targets = new ArrayList<>(set);
        }
        for (EventListener listener : targets) {
            listener.onEvent(event);
        }
    }
}
