/*
 * Publishes one permission name as a compile-time string constant, inlined into referencing
 * classes.
 */
package com.sellaria.tomjetskigoldrun;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.sellaria.tomjetskigoldrun.permission.C2D_MESSAGE";
    }
}
