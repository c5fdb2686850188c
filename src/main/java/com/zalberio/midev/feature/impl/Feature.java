/*
 * Stores a feature's values in an array sized once, when the feature is built, to the count of its
 * metadata's attribute definitions. Later schema changes do not resize it, and an index outside
 * that range throws ArrayIndexOutOfBoundsException. Key and metadata are fixed, while names and
 * description can change.
 */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureMetadata;

import java.util.Collection;
import java.util.HashSet;

/** A writable feature with one value slot for each of its metadata's attribute definitions. */
public final class Feature implements IFeature
{
    private final IFeatureMetadata m_metadata;
    private final Object m_key;
    private final Object[] m_values;
    /**
     * A HashSet, so duplicate names collapse and order is not kept; getNames hands out this live
     * set for callers to add to.
     */
    private final Collection<String> m_names = new HashSet<>();
    private String m_description;

    public Feature(IFeatureMetadata metadata, Object key)
    {
        m_metadata = metadata;
        m_key = key;
        m_values = new Object[metadata.getAttributeDefinitions().size()];
    }

    @Override
    public IFeatureMetadata getMetadata()
    {
        return m_metadata;
    }

    @Override
    public Object getKey()
    {
        return m_key;
    }

    @Override
    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    @Override
    public Collection<String> getNames()
    {
        return m_names;
    }

    @Override
    public boolean isReadOnly()
    {
        return false;
    }

    @Override
    public Object getValue(int index)
    {
        return m_values[index];
    }

    @Override
    public void setValue(int index, Object value)
    {
        m_values[index] = value;
    }
}
