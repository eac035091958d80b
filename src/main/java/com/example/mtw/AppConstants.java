/*
 * An empty final class that declares no constants or methods.
 */
package com.example.mtw;

public final class AppConstants {
}
