package me.mvp.frame.integration.cache;

/**
 * 缓存接口
 */
public interface Cache<K, V> {

    interface Factory {
        /**
         * 创建一个最多容纳 maxSize 个元素的缓存
         */
        <K, V> Cache<K, V> build(int maxSize);
    }

    V get(K key);

    /**
     * @return 之前 key 对应的值，没有时为 null
     */
    V put(K key, V value);
}
