/*
 * Kinds of geometry that collection metadata can name as predominant.
 */
package com.zalberio.midev.geometry;

public enum GeometryType
{
    POINT,
    LINE,
    AREA,
    TEXT
}
