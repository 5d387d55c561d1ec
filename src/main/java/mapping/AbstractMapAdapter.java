package mapping;

import M4.a_2;

import java.util.Map;

import z4.d_2;

/**
 * Declares no members; it only combines d_2 with Map and a_2.
 */
public abstract class AbstractMapAdapter<K extends Object, V extends Object> extends d_2<K, V> implements Map<K, V>, a_2 {
}
