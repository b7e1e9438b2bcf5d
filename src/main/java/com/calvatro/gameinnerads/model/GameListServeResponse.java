/*
 * Gson model for the game list reply: an array of GameAdsItem plus a res status string.
 */
package com.calvatro.gameinnerads.model;

public class GameListServeResponse {

    public static   final   String responseStringSuccess ="SUCCESS";
    public static   final   int responseCodeSuccess=0;
    public static   final   int HTTPCodeSuccess=200;

    public  GameAdsItem[ ]  data;

    public  String  res;

}
