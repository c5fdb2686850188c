/*
 * The data types an attribute definition reports through getDataType.
 */
package com.zalberio.midev.feature;

public enum AttributeType
{
    STRING,
    GEOMETRY,
    RASTER
}
