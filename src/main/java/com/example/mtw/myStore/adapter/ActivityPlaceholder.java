/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.example.mtw.myStore.adapter;

class ActivityPlaceholder {
}
