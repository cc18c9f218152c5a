// Stand-in for the Google measurement SDK's message base class (obfuscated h2_2), which no registry
// serves: a message whose fields are kept by name, with a copy that shares nothing mutable.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h2_2 implements Cloneable {
    Map<String, Object> fields = new HashMap<>();

    /** A copy of this message; its lists are copied too. */
    h2_2 copy() {
        try {
            h2_2 copy = (h2_2) clone();
            copy.fields = new HashMap<>();
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                Object v = e.getValue();
                copy.fields.put(e.getKey(), v instanceof List ? new ArrayList<>((List<?>) v) : v);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    String text(String name) {
        return (String) fields.getOrDefault(name, "");
    }

    long number(String name) {
        return ((Number) fields.getOrDefault(name, 0)).longValue();
    }

    @SuppressWarnings("unchecked")
    <E> List<E> list(String name) {
        return (List<E>) fields.getOrDefault(name, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    <E> List<E> mutableList(String name) {
        return (List<E>) fields.computeIfAbsent(name, k -> new ArrayList<>());
    }
}
