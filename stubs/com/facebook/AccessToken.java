// Stand-in for the Facebook SDK's access token (sign-in services are not rebuilt here): the token
// of the one stand-in account, holding the read permissions its login granted.
package com.facebook;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class AccessToken {
    /**
     * Kept only in memory, while the SDK persists it.
     */
    private static AccessToken current;
    private final Set<String> permissions;

    public AccessToken(Set<String> permissions) {
        this.permissions = Collections.unmodifiableSet(new LinkedHashSet<String>(permissions));
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
