/*
 * Wraps another feature and forwards key, metadata, description and values to it, while isReadOnly
 * reports true and setValue always throws UnsupportedOperationException. The wrapper holds no
 * copy, so later changes to the wrapped feature show through it.
 */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureMetadata;

import java.util.Collection;
import java.util.Collections;

/** A read-only view of a feature: reads pass through, writes are refused. */
public final class ReadOnlyFeature implements IFeature
{
    private final IFeature m_feature;

    public ReadOnlyFeature(IFeature feature)
    {
        m_feature = feature;
    }

    @Override
    public IFeatureMetadata getMetadata()
    {
        return m_feature.getMetadata();
    }

    @Override
    public Object getKey()
    {
        return m_feature.getKey();
    }

    @Override
    public String getDescription()
    {
        return m_feature.getDescription();
    }

    @Override
    public Collection<String> getNames()
    {
        // A fresh unmodifiable view per call: adding through it throws, yet names added to the
        // wrapped feature still appear.
        return Collections.unmodifiableCollection(m_feature.getNames());
    }

    @Override
    public boolean isReadOnly()
    {
        return true;
    }

    @Override
    public Object getValue(int index)
    {
        return m_feature.getValue(index);
    }

    @Override
    public void setValue(int index, Object value)
    {
        throw new UnsupportedOperationException("The feature is read-only");
    }
}
