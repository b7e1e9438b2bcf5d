/*
 * Holds a server reply's numeric code and res text, plus success constants.
 */
package com.calvatro.fbsdk.model;

public class ServeResponse {
    public static   final   int responseCodeSuccess=0;
    public static   final   int HTTPCodeSuccess=200;
    public  int     code;
    public  String  res;
}
