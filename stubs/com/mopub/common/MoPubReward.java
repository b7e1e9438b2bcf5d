// Stand-in for the MoPub SDK's reward of a completed rewarded video (ad services are not rebuilt here).
package com.mopub.common;

public class MoPubReward {
}
