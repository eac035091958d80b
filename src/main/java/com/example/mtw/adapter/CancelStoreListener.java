/*
 * Callback through which AttentionStoreAdapter reports which followed store to cancel, by id and
 * row position.
 */
package com.example.mtw.adapter;

public interface CancelStoreListener {
    void cancelStore(String id,int postion) ;
}
