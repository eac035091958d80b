package com.example.mtw.customview;

/**
 * 用于占位
 */
class UnusedPlaceholder {
}
