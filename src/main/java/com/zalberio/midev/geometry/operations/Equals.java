/*
 * Null-aware geometry equality in a static-only class whose private constructor blocks instances.
 */
package com.zalberio.midev.geometry.operations;

import com.zalberio.midev.geometry.IGeometry;

/** The equality of two geometries. */
public final class Equals
{
    private Equals()
    {}

    /**
     * @return true when both geometries are null or the first equals the second
     */
    public static boolean equals(IGeometry first, IGeometry second)
    {
        // Testing first for null keeps equals from being called on a null reference.
        return first == null ? second == null : first.equals(second);
    }
}
