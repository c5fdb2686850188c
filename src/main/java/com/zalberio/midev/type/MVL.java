/*
 * Three-valued answer used by the geometry-kind questions of collection metadata.
 */
package com.zalberio.midev.type;

/** The answer of a many-valued logic. */
public enum MVL
{
    TRUE,
    FALSE,
    UNKNOWN
}
