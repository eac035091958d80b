/*
 * Pairs an order's state and number with the ordering player's name and mobile, as two nested
 * objects.
 */
package com.example.mtw.myStore.bean;

/**
 * One chain-join order row: {order{state, num}, player{name, mobile}}.
 */
public class OrderPlayerEntry {
    /**
     * Both objects default to null until filled, so check each before reading its fields.
     */
    private Order order;
    private Player player;

    public Order getOrder() {
        return order;
    }

    public Player getPlayer() {
        return player;
    }

    public static class Order {
        /** 1..6 */
        private int state;
        private String num;

        public int getState() {
            return state;
        }

        public String getNum() {
            return num;
        }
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
