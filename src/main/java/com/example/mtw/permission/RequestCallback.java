/*
 * Method annotation kept at runtime, so reflection can find methods tagged with a given
 * requestCode.
 */
package com.example.mtw.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求回调
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestCallback {
    int requestCode();
}
