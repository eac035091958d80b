package com.example.mtw.bean;

/**
 * Sign-in reply: {status, res}.
 */
public class SignInResponse {
    private SignInData res;

    public SignInData getRes() {
        return res;
    }
}
