/*
 * Gson model for one promoted game; the annotations map JSON keys such as gp_link and
 * game_image_url to these fields.
 */
package com.calvatro.gameinnerads.model;

import com.google.gson.annotations.SerializedName;

public class GameAdsItem {
    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String desc;

    @SerializedName("gp_link")
    public String googlePlayUrl;

    @SerializedName("game_image_url")
    public String imageUrl;
}
