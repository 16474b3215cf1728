// Stand-in for the maker's com.lanlevan event library (not published): the named event of the update and
// camera code; it is also a common.event.ColorBarEvent, so it reaches listeners of the same name there.
package com.lanlevan.event.bus;

public class ColorBarEvent extends com.lanlevan.common.event.ColorBarEvent {

    public ColorBarEvent(String name) {
        super(name);
    }

    public ColorBarEvent(String name, Object data) {
        super(name, data);
    }
}
