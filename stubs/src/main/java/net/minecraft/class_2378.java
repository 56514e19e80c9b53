// Stand-in for Minecraft's Registry (class_2378): maps each registered value to its id.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_2378<T> {

    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public <V extends T> V register(class_2960 id, V value) {
        ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }
}
