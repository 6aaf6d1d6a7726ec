/*
 * Marker type whose package-private constructor keeps instantiation inside this package.
 */
package com.mivorio.dev565496.app534642;

public final class AccessToken
{
    AccessToken() {}
}
