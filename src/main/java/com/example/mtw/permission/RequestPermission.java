/*
 * Method annotation kept at runtime, so reflection can read its requestCode; it is declared the
 * same way as RequestCallback.
 */
package com.example.mtw.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestPermission {
    int requestCode();
}
