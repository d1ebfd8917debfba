/*
 * Exposes the app's package-qualified custom permission name as a compile-time string constant.
 */
package com.ss.bike.surfers;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ss.bike.surfers.permission.C2D_MESSAGE";
    }
}
