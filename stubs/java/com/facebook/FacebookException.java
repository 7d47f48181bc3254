/*
 * Stand-in for the Facebook SDK's FacebookException, the error type FacebookCallback reports
 * (Facebook's SDK needs Facebook's servers, so sign-in is a plain stand-in here).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
}
