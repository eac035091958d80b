/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.example.mtw.myStore.adapter;

class PlaceholderHolder {
}
