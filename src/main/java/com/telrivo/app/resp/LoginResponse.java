/*
 * A read-only holder whose fields have getters but no setters, so they can only be filled
 * reflectively, for example by a JSON parser.
 */
package com.telrivo.app.resp;

/**
 * The login / register result: the request token, whether this is a first login, and the member.
 */
public class LoginResponse {

    private String token;
    /**
     * login and initialLogin are separate flags, so isLogin says nothing about whether this is the
     * first login.
     */
    private boolean login;
    private boolean initialLogin;
    private MemberUser memberUser;

    public String getToken() {
        return token;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isInitialLogin() {
        return initialLogin;
    }

    public MemberUser getMemberUser() {
        return memberUser;
    }

    /**
     * Declared static, so a MemberUser can exist without an enclosing LoginResponse.
     */
    public static class MemberUser {
        private String id;
        private String phoneNumber;
        private String memberNickname;

        public String getId() {
            return id;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getMemberNickname() {
            return memberNickname;
        }
    }
}
