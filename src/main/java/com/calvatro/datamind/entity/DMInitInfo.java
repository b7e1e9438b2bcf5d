/*
 * Holds uid, channel and time strings, which DMFileUtil stores as JSON.
 */
package com.calvatro.datamind.entity;

public class DMInitInfo {
    public String uid;
    public String channel;
    public String time;
}
