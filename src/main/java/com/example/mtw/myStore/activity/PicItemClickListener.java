/*
 * Callback that PicEditAdapter calls with the position of a tapped thumbnail.
 */
package com.example.mtw.myStore.activity;

public interface  PicItemClickListener {
   void onItemClick(int i);

}
