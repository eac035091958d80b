/*
 * Carries a single objtext string, which is null until setObjtext is called.
 */
package com.example.mtw.bean;

public class TextPayload {
    private String objtext;

    public String getObjtext() {
        return objtext;
    }

    public void setObjtext(String objtext) {
        this.objtext = objtext;
    }
}
