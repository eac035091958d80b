/*
 * Mutable prize row with setters for every field, so a screen can build or edit a prize one field
 * at a time.
 */
package com.example.mtw.myStore.bean;

/**
 * One prize of a shake activity. goldCount, count and weight are -1 until filled in.
 */
public class LotteryPrize {
    private int lv;
    /** 0 prize, 1 gold */
    private int isGoldPrize;
    private String name;
    /**
     * The -1 start lets code tell a count that was never entered from a real 0; a parser that
     * fills only the fields present keeps -1 for absent ones.
     */
    private int goldCount = -1;
    private int count = -1;
    private int weight = -1;

    public int getLv() {
        return lv;
    }

    public int getIsGoldPrize() {
        return isGoldPrize;
    }

    public String getName() {
        return name;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public int getCount() {
        return count;
    }

    public int getWeight() {
        return weight;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setIsGoldPrize(int isGoldPrize) {
        this.isGoldPrize = isGoldPrize;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
