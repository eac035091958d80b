/*
 * Callback interface for editing or deleting the list item at a given position.
 */
package com.example.mtw.adapter;

public interface ItemActionListener {

    void onEditClick(String productGuid, String subOrderGuid, String productName, String productStandards, int canReturnCount, int position);

    void onDeleteClick(int position);
}
