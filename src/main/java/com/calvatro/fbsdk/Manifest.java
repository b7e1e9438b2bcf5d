/*
 * Holds a single permission name as a nested constant.
 */
package com.calvatro.fbsdk;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.calvatro.firebasetest.permission.C2D_MESSAGE";
    }
}
