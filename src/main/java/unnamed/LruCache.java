/*
 * Access-ordered map: after each put it drops the least recently used entry once size exceeds
 * config.maxSize, which is read afresh on every put.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

final class LruCache extends LinkedHashMap {
    private CacheConfig config;

    LruCache(CacheConfig cacheConfig, int capacity) {
        super(capacity, 0.75f, true);
        config = cacheConfig;
    }

    @Override
    protected final boolean removeEldestEntry(Map.Entry entry) {
        return size() > config.maxSize;
    }
}
