package com.example.mtw.adapter;

/**
 * 占位类，什么功能都不能实现
 */
class Placeholder {
}
