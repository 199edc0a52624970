/*
 * Holds two permission name strings as constants in a nested permission class.
 */
package com.tapdaq.kalmy;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sixkalmaislam.islamickalmas.permission.C2D_MESSAGE";
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
