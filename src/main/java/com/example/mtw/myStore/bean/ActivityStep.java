/*
 * Nested record of one group-buy launch: the step links to its activity's product title and to the
 * sponsor's name and mobile, all read through getters.
 */
package com.example.mtw.myStore.bean;

/**
 * One group-buy launch of an activity (BrandActivityGrouponLaunch page row).
 */
public class ActivityStep {
    private int id;
    /** 1..4 */
    private int state;
    /** 1..3 */
    private int step;
    private int stepPcu;
    /**
     * Both links default to null until filled, so a call chain like
     * getActivity().getProduct().getTitle() must check each level before reading on.
     */
    private Activity activity;
    private Sponsor sponsor;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getStep() {
        return step;
    }

    public int getStepPcu() {
        return stepPcu;
    }

    public Activity getActivity() {
        return activity;
    }

    public Sponsor getSponsor() {
        return sponsor;
    }

    public static class Activity {
        private Product product;

        public Product getProduct() {
            return product;
        }
    }

    public static class Product {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    public static class Sponsor {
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
