// Stand-in for the PingStart SDK's loaded ad (ad services are not rebuilt here).
package com.pingstart.adsdk.model;

public class Ad {
}
