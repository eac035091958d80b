package com.example.mtw.myStore.bean;

/**
 * Product picked for a group-buy activity; Activity_YingXiao_TuanGou_Add keeps one in an unused field.
 */
public class TuanGouProductBean {
}
