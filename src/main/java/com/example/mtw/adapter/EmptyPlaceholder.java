/*
 * Package-private class with no fields or methods.
 */
package com.example.mtw.adapter;

class EmptyPlaceholder {
}
