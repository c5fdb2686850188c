/*
 * Points at one attribute value of one feature and writes into it the value another pointer points
 * at. Calling set before each setValue lets one pair of instances serve many features and indexes.
 */
package com.zalberio.midev.feature.util;

import com.zalberio.midev.feature.IFeature;

/** A reusable pointer at one value of one feature. */
public final class FeatureAttributeValue
{
    private IFeature m_feature;
    private int m_index;

    /**
     * Points this at a value.
     * @param feature the feature that holds the value
     * @param index the value's attribute index
     */
    public void set(IFeature feature, int index)
    {
        m_feature = feature;
        m_index = index;
    }

    /**
     * Writes the value that source points at into the value that this points at.
     * @param source the pointer at the value to write
     * @param copy true to clone a byte[] value (raster data), so that no array is shared with the source
     */
    public void setValue(FeatureAttributeValue source, boolean copy)
    {
        // Both pointers must have been set, or the null feature here or on the target throws
        // NullPointerException.
        Object value = source.m_feature.getValue(source.m_index);

        if (copy && value instanceof byte[])
        {
            // A byte[] holds primitives, so clone gives a full copy: source {1, 2} leaves the
            // target with its own equal array; other values pass by reference.
            value = ((byte[]) value).clone();
        }

        m_feature.setValue(m_index, value);
    }
}
