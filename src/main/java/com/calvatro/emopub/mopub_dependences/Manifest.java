/*
 * Holds a single permission name as a constant in a nested class.
 */
package com.calvatro.emopub.mopub_dependences;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.calvatro.firebasetest.permission.C2D_MESSAGE";
    }
}
