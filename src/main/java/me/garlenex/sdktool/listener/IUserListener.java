/*
 * Login and logout results; code and type are boxed Integers, so callers may pass null.
 */
package me.garlenex.sdktool.listener;

public interface IUserListener {
    void onLoginResult(Integer errCode,Integer type,String msg);

    void onLogoutResult(Integer errCode,Integer type,String msg);
}
