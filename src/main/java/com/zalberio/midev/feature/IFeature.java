/*
 * One record of a schema: a key, a description, names, and values read and written by attribute
 * index.
 */
package com.zalberio.midev.feature;

import java.util.Collection;

public interface IFeature
{
    IFeatureMetadata getMetadata();
    Object getKey();
    String getDescription();
    Collection<String> getNames();
    boolean isReadOnly();
    Object getValue(int index);
    void setValue(int index, Object value);
}
