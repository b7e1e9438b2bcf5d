/*
 * One upload record as strings; DMFileUtil stores lastingTime only under the lasting-time key.
 */
package com.calvatro.datamind.entity;

public class DMUploadItem {
    public String uid;
    public String gid;
    public String startTime;
    public String endTime;
    public String startType;
    public String endType;
    public String vcode;
    public String lastingTime;
}
