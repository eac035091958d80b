/*
 * Holds one page of PrizeWinner rows with an int flag for more pages; list can be null when the
 * reply omits it.
 */
package com.example.mtw.bean;

import java.util.List;

/**
 * GetDrawLogResultList reply: {hasNext (0 = last page), list}.
 */
public class PrizeWinnerPage {
    private int hasNext;
    private List<PrizeWinner> list;

    public int getHasNext() {
        return hasNext;
    }

    public List<PrizeWinner> getList() {
        return list;
    }
}
