/*
 * Flat state and order number, with a nested Player carrying name and mobile.
 */
package com.example.mtw.myStore.bean;

/**
 * One group-buy sign-up row: {state, orderNum, player{name, mobile}}.
 */
public class PlayerOrder {
    /** 1..3 */
    private int state;
    private String orderNum;
    /**
     * Null until filled; check getPlayer() before reading its name or mobile.
     */
    private Player player;

    public int getState() {
        return state;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Player getPlayer() {
        return player;
    }

    public static class Player {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
