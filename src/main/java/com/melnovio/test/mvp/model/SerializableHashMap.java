/*
 * Wraps a HashMap behind put, get and size so it can travel where a Serializable object is
 * required. Serializing it succeeds only when its keys and values are themselves serializable.
 */
package com.melnovio.test.mvp.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 用于将Map封装成一个可序列化的实体对象
 */
public class SerializableHashMap<K, V> implements Serializable {

    private HashMap<K, V> map;

    public SerializableHashMap() {
        map = new HashMap<>();
    }

    public void put(K key, V value){
        map.put(key, value);
    }

    public V get(K key){
        return map.get(key);
    }

    public int size() {
        return map.size();
    }
}
