// Stand-in for the maker's com.lanlevan event library (not published): the default poster onto the named-event
// bus (EventBus).
package com.lanlevan.common.event;

public class EventBus2 {

    private static final EventBus2 DEFAULT = new EventBus2();

    public static EventBus2 getDefault() {
        return DEFAULT;
    }

    public void post(ColorBarEvent event) {
        EventBus.getInstance().post(event);
    }
}
