package com.example.mtw.util;

/**
 * 本类不具有任何功能
 *
 */
public final class EmptyHolder {
}
