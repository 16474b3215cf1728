// Stand-in for the maker's com.lanlevan event library (not published): a listener for events of one name.
package com.lanlevan.common.event;

public interface EventListener {

    void onEvent(ColorBarEvent event);
}
