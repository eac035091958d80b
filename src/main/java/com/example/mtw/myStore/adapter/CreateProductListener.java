package com.example.mtw.myStore.adapter;

/**
 * Implementers receive ListreFresh() calls; the callback carries no data.
 */
public interface CreateProductListener {
	public abstract void ListreFresh();
}
