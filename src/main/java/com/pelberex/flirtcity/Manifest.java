/*
 * Exposes the app's custom permission name as a compile-time constant.
 */
package com.pelberex.flirtcity;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.pelberex.flirtcity.permission.C2D_MESSAGE";
    }
}
