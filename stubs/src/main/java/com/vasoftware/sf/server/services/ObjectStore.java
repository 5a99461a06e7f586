// Part of the stand-in for the application server (see README.md): not the server's own code.
package com.vasoftware.sf.server.services;

import com.galroto.ctf.common.exceptions.NoSuchObjectException;
import com.vasoftware.sf.server.types.ObjectKey;
import com.vasoftware.sf.server.types.ObjectType;
import com.vasoftware.sf.server.types.Path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every object that the stand-in keeps, by id and by path: its key, its path, the id of the object
 * that holds it and its data. Ids are the type's prefix and a number, counted per prefix from 1001.
 */
public class ObjectStore {
    /**
     * What is kept of one object.
     */
    public static class Entry {
        public final ObjectKey key;
        public final String parentId;
        public final Path path;
        public final Object data;

        public Entry(ObjectKey key, String parentId, Path path, Object data) {
            this.key = key;
            this.parentId = parentId;
            this.path = path;
            this.data = data;
        }
    }

    private final Map<String, Entry> mById = new ConcurrentHashMap<String, Entry>();
    private final Map<String, String> mIdByPath = new ConcurrentHashMap<String, String>();
    private final Map<String, AtomicInteger> mNumbers = new ConcurrentHashMap<String, AtomicInteger>();

    /**
     * A new id of the given type, e.g. proj1001.
     */
    public String newId(ObjectType type) {
        AtomicInteger number = mNumbers.get(type.getPrefix());
        if (number == null) {
            mNumbers.putIfAbsent(type.getPrefix(), new AtomicInteger(1000));
            number = mNumbers.get(type.getPrefix());
        }
        return type.getPrefix() + number.incrementAndGet();
    }

    /**
     * Keeps an object, or replaces what is kept under its id; its path may be null.
     */
    public Entry put(ObjectKey key, String parentId, Path path, Object data) {
        Entry old = mById.get(key.getGuid());
        if (old != null && old.path != null) {
            mIdByPath.remove(old.path.getPathString());
        }
        Entry entry = new Entry(key, parentId, path, data);
        mById.put(key.getGuid(), entry);
        if (path != null) {
            mIdByPath.put(path.getPathString(), key.getGuid());
        }
        return entry;
    }

    /**
     * What is kept under the id, or null.
     */
    public Entry find(String id) {
        return id == null ? null : mById.get(id);
    }

    public Entry get(String id) throws NoSuchObjectException {
        Entry entry = find(id);
        if (entry == null) {
            throw new NoSuchObjectException("No such object: " + id);
        }
        return entry;
    }

    /**
     * The data kept under the id, when it is of the given class.
     */
    public <T> T getData(String id, Class<T> dataClass) throws NoSuchObjectException {
        Object data = get(id).data;
        if (!dataClass.isInstance(data)) {
            throw new NoSuchObjectException("No such object: " + id);
        }
        return dataClass.cast(data);
    }

    public Entry getByPath(Path path) throws NoSuchObjectException {
        String id = path == null ? null : mIdByPath.get(path.getPathString());
        return get(id == null ? "" : id);
    }

    /**
     * What is kept at the path, when its data is of the given class.
     */
    public Entry getByPath(Path path, Class<?> dataClass) throws NoSuchObjectException {
        Entry entry = getByPath(path);
        if (!dataClass.isInstance(entry.data)) {
            throw new NoSuchObjectException("No " + dataClass.getSimpleName() + " at " + path);
        }
        return entry;
    }

    public void remove(String id) {
        Entry entry = mById.remove(id);
        if (entry != null && entry.path != null) {
            mIdByPath.remove(entry.path.getPathString());
        }
    }

    /**
     * Every kept object, in the order of their ids' numbers.
     */
    public List<Entry> all() {
        return sorted(new ArrayList<Entry>(mById.values()));
    }

    /**
     * The objects that the given object holds, in the order of their ids' numbers.
     */
    public List<Entry> children(String parentId) {
        List<Entry> children = new ArrayList<Entry>();
        for (Entry entry : mById.values()) {
            if (parentId.equals(entry.parentId)) {
                children.add(entry);
            }
        }
        return sorted(children);
    }

    private static List<Entry> sorted(List<Entry> entries) {
        Collections.sort(entries, new Comparator<Entry>() {
            public int compare(Entry a, Entry b) {
                String x = a.key.getGuid();
                String y = b.key.getGuid();
                return x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            }
        });
        return entries;
    }

    /**
     * The kept objects whose data is of the given class, in the order of their ids' numbers.
     */
    public List<Entry> entries(Class<?> dataClass) {
        List<Entry> found = new ArrayList<Entry>();
        for (Entry entry : all()) {
            if (dataClass.isInstance(entry.data)) {
                found.add(entry);
            }
        }
        return found;
    }
}
