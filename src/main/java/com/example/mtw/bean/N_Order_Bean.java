/*
 * Maps one page of the order list: each ListEntity is an order with money, gold, state and type
 * codes, the delivery region, logistics, product lines, group-buy figures and an activity end
 * time. Every nested type is static, so each can be created without an enclosing instance, and
 * each exposes only getters. Object and list fields stay null when the reply omits them, so check
 * delivery, logistics, groupon, activity and orderDetailList before use.
 */
package com.example.mtw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Order list reply: list of orders (ListEntity).
 */
public class N_Order_Bean {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Holds one order; only its product lines implement Serializable, so a ListEntity itself
     * cannot be put into a Bundle as Serializable; copy the rows out instead.
     */
    public static class ListEntity {
        private int id;
        private String num;
        /** 1..6 */
        private int state;
        /** 1 normal, 4, 8 hot-rob */
        private int type;
        private String createTime;
        /**
         * Amounts are doubles, so totals can carry binary rounding error such as
         * 0.30000000000000004; format them before display.
         */
        private double payMoney;
        private double realPayMoney;
        /**
         * Gold is an int count, kept apart from the money amounts.
         */
        private int payGold;
        private double deliveryMoney;
        private int productQuantity;
        private int sellerMemberId;
        /**
         * Seller and activity ids are ints and keep the Java default 0 when the reply leaves them
         * out.
         */
        private int activityId;
        private Delivery delivery;
        /** null until shipped */
        private Logistics logistics;
        private List<OrderDetailListEntity> orderDetailList;
        private Groupon groupon;
        /** null for orders without an activity */
        private Activity activity;

        public int getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public int getState() {
            return state;
        }

        public int getType() {
            return type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public double getRealPayMoney() {
            return realPayMoney;
        }

        public int getPayGold() {
            return payGold;
        }

        public double getDeliveryMoney() {
            return deliveryMoney;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public int getSellerMemberId() {
            return sellerMemberId;
        }

        public int getActivityId() {
            return activityId;
        }

        public Delivery getDelivery() {
            return delivery;
        }

        public Logistics getLogistics() {
            return logistics;
        }

        public List<OrderDetailListEntity> getOrderDetailList() {
            return orderDetailList;
        }

        public Groupon getGroupon() {
            return groupon;
        }

        public Activity getActivity() {
            return activity;
        }

        /**
         * Serializable so a line can be passed on its own; productId is an int here but a String
         * in the cart row of GouWuChe_Bean_New, so convert one side when matching them.
         */
        public static class OrderDetailListEntity implements Serializable {
            private int productId;
            private String productTitle;
            private int quantity;
            private double productPrice;
            private int productGold;
            private String productImagePath;

            public int getProductId() {
                return productId;
            }

            public String getProductTitle() {
                return productTitle;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public int getProductGold() {
                return productGold;
            }

            public String getProductImagePath() {
                return productImagePath;
            }
        }

        /**
         * Region codes are kept as text, so any leading zeros in a code survive.
         */
        public static class Delivery {
            private String provinceCode;
            private String cityCode;
            private String areaCode;

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getAreaCode() {
                return areaCode;
            }
        }

        /**
         * All three are strings, so tracking numbers keep their leading zeros and full length with
         * no numeric overflow.
         */
        public static class Logistics {
            private String logisticsName;
            private String deliveryNum;
            private String logisticsCode;

            public String getLogisticsName() {
                return logisticsName;
            }

            public String getDeliveryNum() {
                return deliveryNum;
            }

            public String getLogisticsCode() {
                return logisticsCode;
            }
        }

        /**
         * Group-buy figures as ints; each is 0 when groupon is sent without it.
         */
        public static class Groupon {
            private int launchId;
            private int joinCount;
            private int stepCount;
            private int launchState;

            public int getLaunchId() {
                return launchId;
            }

            public int getJoinCount() {
                return joinCount;
            }

            public int getStepCount() {
                return stepCount;
            }

            public int getLaunchState() {
                return launchState;
            }
        }

        /**
         * Parse endTime with the pattern in its comment; SimpleDateFormat reads it in the device
         * time zone unless another zone is set.
         */
        public static class Activity {
            /** yyyy-MM-dd HH:mm:ss */
            private String endTime;

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
