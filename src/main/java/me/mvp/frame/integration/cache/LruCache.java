/*
 * Wraps an access-ordered LinkedHashMap: every get or put moves the key to the end, and each
 * insert drops the eldest entry once the size exceeds maxSize.
 */
package me.mvp.frame.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 最近最少使用（LRU）缓存：超过 maxSize 时移除最久未访问的元素
 */
public class LruCache<K, V> implements Cache<K, V> {

    private final LinkedHashMap<K, V> mMap;

    public LruCache(final int maxSize) {
        this.mMap = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // For example, with maxSize 2: put a, put b, get a, then put c drops b.
                return size() > maxSize;
            }
        };
    }

    @Override
    public synchronized V get(K key) {
        return mMap.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return mMap.put(key, value);
    }
}
