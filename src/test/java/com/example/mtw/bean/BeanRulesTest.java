/*
 * Parses beans from JSON with Gson and checks two rules they carry: a cart row's quantity moves by
 * a signed step, and prize fields missing from the JSON keep -1.
 */
package com.example.mtw.bean;

import static org.junit.Assert.assertEquals;

import com.example.mtw.myStore.bean.LotteryPrize;
import com.google.gson.Gson;

import org.junit.Test;

/** The few beans that hold a rule rather than plain values. */
public class BeanRulesTest {

    @Test
    public void cartRowQuantityMovesByTheStep() {
        GouWuChe_Bean_New cart = new Gson().fromJson(
                "{\"list\":[{\"shoppingCartId\":7,\"shoppingCartNumber\":2,\"memberPrice\":12.5}]}",
                GouWuChe_Bean_New.class);
        GouWuChe_Bean_New.ListBean row = cart.getList().get(0);
        // The step adds to the stored count: 2 + 1 = 3, then 3 - 1 = 2.
        row.setShoppingCartNumberChange(1);
        assertEquals(3, row.getShoppingCartNumber());
        row.setShoppingCartNumberChange(-1);
        assertEquals(2, row.getShoppingCartNumber());
    }

    @Test
    public void prizeFieldsStayUnsetUntilGiven() {
        // -1 is what the shake activity form checks for "not filled in"
        LotteryPrize parsed = new Gson().fromJson("{\"lv\":1,\"name\":\"T\",\"count\":3}", LotteryPrize.class);
        assertEquals(3, parsed.getCount());
        // Weight and goldCount are absent from the JSON, so they keep the -1 that the no-argument
        // constructor gives, as the last assertion shows.
        assertEquals(-1, parsed.getWeight());
        assertEquals(-1, parsed.getGoldCount());
        assertEquals(-1, new LotteryPrize().getCount());
    }
}
