/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.example.mtw.adapter;

class EmptyStubA {

}
