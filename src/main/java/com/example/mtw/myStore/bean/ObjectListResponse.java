package com.example.mtw.myStore.bean;

/**
 * Reply holder kept by VIP_Center_Huoyue_Fragment; nothing reads it.
 */
public class ObjectListResponse {
}
