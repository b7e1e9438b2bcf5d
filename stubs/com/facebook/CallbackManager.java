// Stand-in for the Facebook SDK's activity result router (sign-in services are not rebuilt here):
// the stand-in login answers its callback directly, so no result is left to route.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the SDK returns true for a result it handled.
                    return false;
                }
            };
        }
    }
}
