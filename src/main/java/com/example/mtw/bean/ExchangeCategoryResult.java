package com.example.mtw.bean;

import java.util.List;

/**
 * Classify_Url reply: the category tree of TopCategoryResponse plus the exchange forms (JSON key "exchageForm", sic).
 */
public class ExchangeCategoryResult extends TopCategoryResponse {
    private List<ExchangeForm> exchageForm;

    public List<ExchangeForm> getExchageForm() {
        return exchageForm;
    }
}
