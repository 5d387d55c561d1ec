/*
 * Compiles regular expressions on demand and keeps up to maxSize of them in an access-ordered map
 * that drops the least recently used entry.
 */
package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    private LruMap cache;

    public PatternCache(int maxSize) {
        this.cache = new LruMap(maxSize);
    }

    public Pattern getPattern(String regex) {
        Pattern pattern = (Pattern) this.cache.get(regex);
        if (pattern == null) {
            Pattern compiled = Pattern.compile(regex);
            this.cache.put(regex, compiled);
            return compiled;
        }
        return pattern;
    }

    private static class LruMap {
        private int maxSize;
        private LinkedHashMap map;

        public LruMap(int maxSize) {
            this.maxSize = maxSize;
            // The initial capacity lets maxSize entries fit without resizing: 100 gives 134, and
            // 134 at a 0.75 load factor allows 100.5 entries, above 100.
            this.map = new LinkedHashMap((maxSize * 4) / 3 + 1, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry entry) {
                    return size() > LruMap.this.maxSize;
                }
            };
        }

        /**
         * Synchronized even for reads, because get reorders an access-ordered map. getPattern's
         * get and put take the lock separately, so two threads may compile the same regex, and the
         * later put wins.
         */
        public synchronized Object get(Object key) {
            return this.map.get(key);
        }

        public synchronized void put(Object key, Object value) {
            this.map.put(key, value);
        }
    }
}
