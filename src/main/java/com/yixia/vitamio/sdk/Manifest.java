package com.yixia.vitamio.sdk;

/**
 * Declares nothing itself; the permission names are in Manifest$permission in this package.
 */
public final class Manifest {
}
