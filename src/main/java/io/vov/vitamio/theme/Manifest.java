package io.vov.vitamio.theme;

/**
 * Declares nothing itself; the permission names are in Manifest$permission in this package.
 */
public final class Manifest {
}
