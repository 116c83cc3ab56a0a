/*
 * Holds the same permission-name constant as the parent package's Manifest, here under the
 * resources package.
 */
package com.sellaria.tomjetskigoldrun.resources;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.sellaria.tomjetskigoldrun.permission.C2D_MESSAGE";
    }
}
