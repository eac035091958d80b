/*
 * Callback with one method, ListreFresh, for a list to be refreshed.
 */
package com.example.mtw.myStore.adapter;

public interface ListRefreshListener {
	public abstract void ListreFresh();
}
