/*
 * Holds four bounding coordinates, fixed at construction and read through getters.
 */
package com.zalberio.midev.geometry;

/** Immutable bounds of a set of geometries. */
public final class Envelope
{
    private final double m_minX;
    private final double m_minY;
    private final double m_maxX;
    private final double m_maxY;

    /**
     * Arguments come in the order minX, minY, maxX, maxY and are stored as given.
     */
    public Envelope(double minX, double minY, double maxX, double maxY)
    {
        m_minX = minX;
        m_minY = minY;
        m_maxX = maxX;
        m_maxY = maxY;
    }

    public double getMinX()
    {
        return m_minX;
    }

    public double getMinY()
    {
        return m_minY;
    }

    public double getMaxX()
    {
        return m_maxX;
    }

    public double getMaxY()
    {
        return m_maxY;
    }
}
