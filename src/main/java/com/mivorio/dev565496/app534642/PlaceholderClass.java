/*
 * Empty final class with no members, holding no state or behavior.
 */
package com.mivorio.dev565496.app534642;

public final class PlaceholderClass
{
}
