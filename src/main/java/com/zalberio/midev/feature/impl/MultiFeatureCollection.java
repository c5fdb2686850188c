/*
 * Holds member feature collections in an ArrayList in add order, and lets callers add, remove and
 * clear them and walk them with the collection iterator. getMetadata returns a new object on every
 * call. That object hands back the description, names and metadata given to the constructor, not
 * copies of them. Members are stored by reference; nothing here copies or checks them.
 */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.IFeatureCollectionIterator;
import com.zalberio.midev.feature.IMultiFeatureCollection;
import com.zalberio.midev.feature.IMultiFeatureCollectionMetadata;
import com.zalberio.midev.metadata.Metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** A multi feature collection that holds its member collections itself, in the order they are added. */
public final class MultiFeatureCollection implements IMultiFeatureCollection
{
    private final String m_description;
    private final Collection<String> m_names;
    private final Metadata m_metadata;
    /**
     * Duplicates are allowed: adding the same collection twice walks it twice.
     */
    private final List<IFeatureCollection> m_featureCollections = new ArrayList<>();

    public MultiFeatureCollection(String description, Collection<String> names, Metadata metadata)
    {
        m_description = description;
        m_names = names;
        m_metadata = metadata;
    }

    @Override
    public IMultiFeatureCollectionMetadata getMetadata()
    {
        return new IMultiFeatureCollectionMetadata()
        {
            @Override
            public String getDescription()
            {
                return m_description;
            }

            @Override
            public Collection<String> getNames()
            {
                return m_names;
            }

            @Override
            public Metadata getMetadata()
            {
                return m_metadata;
            }
        };
    }

    @Override
    public boolean isTransient()
    {
        return false;
    }

    @Override
    public IFeatureCollectionIterator iterator()
    {
        // Fail-fast: an add, remove or clear before the walk ends makes next throw
        // ConcurrentModificationException.
        Iterator<IFeatureCollection> iterator = m_featureCollections.iterator();

        return new IFeatureCollectionIterator()
        {
            @Override
            public boolean hasNext()
            {
                return iterator.hasNext();
            }

            @Override
            public IFeatureCollection next()
            {
                return iterator.next();
            }
        };
    }

    @Override
    public void add(IFeatureCollection featureCollection)
    {
        m_featureCollections.add(featureCollection);
    }

    @Override
    public void remove(IFeatureCollection featureCollection)
    {
        // Drops only the first member that equals the argument, and does nothing if none does.
        m_featureCollections.remove(featureCollection);
    }

    @Override
    public void clear()
    {
        m_featureCollections.clear();
    }
}
