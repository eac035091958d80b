/*
 * An empty package-private class with no fields, methods or behavior.
 */
package com.example.mtw.adapter;

class EmptyStubB {

}
