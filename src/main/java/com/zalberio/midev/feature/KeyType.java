/*
 * Key kinds a PrimaryKeyMetadata reports; NONE goes with an empty key attribute list.
 */
package com.zalberio.midev.feature;

public enum KeyType
{
    NONE,
    IMPLICIT,
    EXPLICIT
}
