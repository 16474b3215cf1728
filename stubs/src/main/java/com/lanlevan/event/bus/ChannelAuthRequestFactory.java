// Stand-in for the maker's com.lanlevan event library (not published): a listener for events of one name on
// event.bus.EventBus2.
package com.lanlevan.event.bus;

public interface ChannelAuthRequestFactory {

    void onEvent(ColorBarEvent event);
}
