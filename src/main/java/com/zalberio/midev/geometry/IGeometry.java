/*
 * Geometry type that declares no methods of its own.
 */
package com.zalberio.midev.geometry;

public interface IGeometry
{
}
