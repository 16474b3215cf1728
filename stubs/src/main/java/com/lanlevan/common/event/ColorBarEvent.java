// Stand-in for the maker's com.lanlevan event library (not published): a named event with an optional
// payload, delivered by name through EventBus.
package com.lanlevan.common.event;

public class ColorBarEvent {

    private final String name;
    private final Object data;

    public ColorBarEvent(String name) {
        this(name, null);
    }

    public ColorBarEvent(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }
}
