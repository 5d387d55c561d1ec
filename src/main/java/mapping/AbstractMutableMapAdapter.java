package mapping;

import M4.c_2;

import java.util.Map;

import z4.g_2;

/**
 * Declares no members; it only combines g_2 with Map and c_2.
 */
public abstract class AbstractMutableMapAdapter<K extends Object, V extends Object> extends g_2<K, V> implements Map<K, V>, c_2 {
}
