/*
 * Stand-in for the Facebook SDK's FacebookCallback: the sign-in result listener (Facebook's SDK
 * needs Facebook's servers, so sign-in is a plain stand-in here).
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
