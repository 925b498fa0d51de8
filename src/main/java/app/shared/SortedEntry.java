/*
 * Mutable map entry owned by an a9_2 map and ordered by key alone. Equality and hashing follow the
 * Map.Entry contract, so it compares equal to, and hashes like, an entry from any other map with
 * the same key and value.
 */
package app.shared;

import app.shared.a9_2;

import java.util.Map;

public final class SortedEntry implements Comparable, Map.Entry {
    public final a9_2 owner;
    public Object value;
    public final Comparable key;

    /**
     * Compares only keys, so two entries with equal keys but different values rank equal; a
     * non-SortedEntry argument throws ClassCastException, and a null key throws
     * NullPointerException.
     */
    @Override
    public final int compareTo(Object obj) {
        return this.key.compareTo(((SortedEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        Object key = entry.getKey();
        if (comparable == null ? key == null : comparable.equals(key)) {
            Object obj2 = this.value;
            Object value = entry.getValue();
            if (obj2 == null ? value == null : obj2.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    /**
     * The hash is the key hash XOR the value hash, with null counting as 0, as Map.Entry.hashCode
     * defines it; e.g. a key hash of 6 and a value hash of 3 give 5.
     */
    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        return (obj == null ? 0 : obj.hashCode()) ^ hashCode;
    }

    /**
     * The owner's i() runs before the value is replaced, and the previous value is returned.
     */
    @Override
    public final Object setValue(Object obj) {
        a9_2 map = this.owner;
        int ignoredValue = a9_2.w;
        map.i();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    /**
     * Copies the key and value out of another entry; a key that is not Comparable fails with
     * ClassCastException.
     */
    public SortedEntry(a9_2 owner, Map.Entry entry) {
        Comparable key = (Comparable) entry.getKey();
        Object value = entry.getValue();
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    public SortedEntry(a9_2 owner, Comparable comparable, Object obj) {
        this.owner = owner;
        this.key = comparable;
        this.value = obj;
    }
}
