// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The values of an object's flex fields by field name, each with its type ("String", "Date" or
 * "User"). A field given several values (a multi-select or user field) holds them in a List.
 */
public class ValueMap extends LinkedHashMap<String, Object> {
    private final Map<String, String> mTypes = new HashMap<String, String>();

    /**
     * Adds a value of the field; a second value of the same field makes its value a List.
     */
    public void add(String name, String type, Object value) {
        mTypes.put(name, type);
        if (!containsKey(name)) {
            put(name, value);
            return;
        }
        Object old = get(name);
        List<Object> values = new ArrayList<Object>();
        if (old instanceof List) {
            values.addAll((List<?>) old);
        } else {
            values.add(old);
        }
        values.add(value);
        put(name, values);
    }

    public String getType(String name) {
        return mTypes.get(name);
    }

    /**
     * The field's values: none, one, or those of its List.
     */
    public List<Object> getValues(String name) {
        Object value = get(name);
        List<Object> values = new ArrayList<Object>();
        if (value instanceof List) {
            values.addAll((List<?>) value);
        } else if (value != null) {
            values.add(value);
        }
        return values;
    }

    /**
     * Moves the field's values and type under another name.
     */
    public void rename(String oldName, String newName) {
        if (containsKey(oldName)) {
            mTypes.put(newName, mTypes.remove(oldName));
            put(newName, remove(oldName));
        }
    }

    public ValueMap copy() {
        ValueMap copy = new ValueMap();
        for (Map.Entry<String, Object> entry : entrySet()) {
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof List ? new ArrayList<Object>((List<?>) value) : value);
        }
        copy.mTypes.putAll(mTypes);
        return copy;
    }
}
