/*
 * Carries a search filter: page index, exchange type, three product class levels, keywords and a
 * recommend flag. It is mutable through setters and Serializable, so it can travel as an Intent
 * extra; ints never set stay 0 and keyWords stays null.
 */
package com.example.mtw.bean;

import java.io.Serializable;

/**
 * Search filter passed to the search screen (extra "options").
 */
public class Search_Option implements Serializable {
    /**
     * The object keeps the last page index set; changing another filter does not reset it.
     */
    private int pageIndex;
    /** exchange type */
    private int type;
    /**
     * Three levels of product class, each an int id; a level never set holds 0.
     */
    private int productClass;
    private int productClass_Two;
    private int productClass_Three;
    private String keyWords;
    /** 0 no, 1 yes */
    private int isRecommend;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getType() {
        return type;
    }

    public int getProductClass() {
        return productClass;
    }

    public int getProductClass_Two() {
        return productClass_Two;
    }

    public int getProductClass_Three() {
        return productClass_Three;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProductClass(int productClass) {
        this.productClass = productClass;
    }

    public void setProductClass_Two(int productClass_Two) {
        this.productClass_Two = productClass_Two;
    }

    public void setProductClass_Three(int productClass_Three) {
        this.productClass_Three = productClass_Three;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }
}
