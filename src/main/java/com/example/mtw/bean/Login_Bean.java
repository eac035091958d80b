/*
 * Maps the login reply; only res is declared, so status and mes have no field here, and res
 * carries the session token and member identity.
 */
package com.example.mtw.bean;

/**
 * Login.aspx reply: {status, mes, res:{token, mobile, name, id}}.
 */
public class Login_Bean {
    private ResEntity res;

    public ResEntity getRes() {
        return res;
    }

    /**
     * Static nested, so it can be built without an outer instance; every value, id included, is a
     * String.
     */
    public static class ResEntity {
        private String token;
        private String mobile;
        private String name;
        private String id;

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
