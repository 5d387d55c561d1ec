package mapping;

import kotlin.collections.AbstractMap;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares no members; it only combines AbstractMap with Map and KMappedMarker.
 */
public abstract class AbstractMapAdapter<K extends Object, V extends Object> extends AbstractMap<K, V> implements Map<K, V>, KMappedMarker {
}
