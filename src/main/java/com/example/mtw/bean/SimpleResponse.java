/*
 * Holds res as a list of Object, so readers must cast each element.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * Sum_Exchange_Url reply: {status, res[]}.
 */
public class SimpleResponse {
    private List<Object> res;

    public List<Object> getRes() {
        return res;
    }
}
