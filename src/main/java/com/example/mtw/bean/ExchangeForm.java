package com.example.mtw.bean;

/**
 * One exchange form of the search filter: {exchangeID, exchangeName}.
 */
public class ExchangeForm {
    private int exchangeID;
    private String exchangeName;

    public int getExchangeID() {
        return exchangeID;
    }

    public String getExchangeName() {
        return exchangeName;
    }
}
