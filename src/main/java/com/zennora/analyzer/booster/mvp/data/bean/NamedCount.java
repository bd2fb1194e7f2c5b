/*
 * Immutable name and count pair: both values are fixed in the constructor and only read
 * afterwards.
 */
package com.zennora.analyzer.booster.mvp.data.bean;

/**
 * 保存名称——个数结构的数据
 */

public class NamedCount {

    private String name;
    private int count;

    public NamedCount(String name, int count){
        this.name = name;
        this.count = count;
    }

    public String getName(){
        return name;
    }

    public int getCount(){
        return count;
    }

}
