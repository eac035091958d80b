package com.example.mtw.bean;

/**
 * One bank of the withdrawal bank list: {id, name}.
 */
public class BankInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
