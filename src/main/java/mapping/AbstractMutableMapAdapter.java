package mapping;

import kotlin.collections.AbstractMutableMap;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

/**
 * Declares no members; it only combines AbstractMutableMap with Map and KMutableMap.
 */
public abstract class AbstractMutableMapAdapter<K extends Object, V extends Object> extends AbstractMutableMap<K, V> implements Map<K, V>, KMutableMap {
}
