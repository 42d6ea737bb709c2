package me.mvp.frame.integration.cache;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * 最近最少使用（LRU）缓存：超过 maxSize 时移除最久未访问的元素
 */
public class LruCache<K, V> implements Cache<K, V> {

    private final int mMaxSize;
    private final LinkedHashMap<K, V> mMap;

    public LruCache(int maxSize) {
        this.mMaxSize = maxSize;
        this.mMap = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > mMaxSize;
            }
        };
    }

    @Override
    public synchronized int size() {
        return mMap.size();
    }

    @Override
    public int getMaxSize() {
        return mMaxSize;
    }

    @Override
    public synchronized V get(K key) {
        return mMap.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return mMap.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return mMap.remove(key);
    }

    @Override
    public synchronized boolean containsKey(K key) {
        return mMap.containsKey(key);
    }

    @Override
    public synchronized Set<K> keySet() {
        return new LinkedHashSet<>(mMap.keySet());
    }

    @Override
    public synchronized void clear() {
        mMap.clear();
    }
}
