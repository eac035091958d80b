/*
 * Groups action name strings, each equal to its own constant's name.
 */
package com.example.mtw.util;

public final class BroadcastActions {
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String STORE_LOGOUT = "STORE_LOGOUT";
    public static String LOGOUT = "LOGOUT";
}
