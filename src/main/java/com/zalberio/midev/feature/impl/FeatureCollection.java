/*
 * Keeps features in an ArrayList in add order and answers collection questions through a metadata
 * object built anew on every getMetadata call. That object reads the fields live: the count is the
 * list's size at the moment of asking. Names, description and named metadata are the very objects
 * passed to the constructor, not copies. Schema, primary key and every geometry question go
 * unchanged to featureMetadata, so envelopes and geometry facts are never recomputed from the
 * stored features.
 */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.IFeatureCollectionMetadata;
import com.zalberio.midev.feature.IFeatureIterator;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.feature.util.AttributeDefinitionCollection;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.geometry.GeometryType;
import com.zalberio.midev.metadata.Metadata;
import com.zalberio.midev.type.MVL;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** A feature collection that holds its features in memory, in the order they are added. */
public final class FeatureCollection implements IFeatureCollection
{
    private final String m_description;
    private final IFeatureCollectionMetadata m_featureMetadata;
    private final Collection<String> m_names;
    private final Metadata m_metadata;
    private final List<IFeature> m_features = new ArrayList<>();

    /**
     * @param description the collection's description
     * @param featureMetadata gives the schema, primary key, envelopes and geometry facts
     * @param names the collection's names
     * @param metadata the collection's metadata
     */
    public FeatureCollection(String description, IFeatureCollectionMetadata featureMetadata, Collection<String> names,
                             Metadata metadata)
    {
        m_description = description;
        m_featureMetadata = featureMetadata;
        // Stored as given: changes made through getMetadata().getNames() reach the caller's
        // collection, and a null stays null.
        m_names = names;
        m_metadata = metadata;
    }

    public void add(IFeature feature)
    {
        // No check that the feature uses featureMetadata's schema; nulls and the same feature
        // twice are both kept.
        m_features.add(feature);
    }

    @Override
    public IFeatureIterator iterator()
    {
        // Taken when iterator() is called, so adding a feature before the walk ends makes next
        // throw ConcurrentModificationException.
        Iterator<IFeature> iterator = m_features.iterator();

        // remove is not overridden, so the Iterator default throws UnsupportedOperationException.
        return new IFeatureIterator()
        {
            @Override
            public boolean hasNext()
            {
                return iterator.hasNext();
            }

            @Override
            public IFeature next()
            {
                return iterator.next();
            }

            @Override
            public void dispose()
            {}
        };
    }

    @Override
    public IFeatureCollectionMetadata getMetadata()
    {
        // A new object per call; a caller holding one still sees later adds through getCount.
        return new IFeatureCollectionMetadata()
        {
            @Override
            public Collection<String> getNames()
            {
                return m_names;
            }

            @Override
            public String getDescription()
            {
                return m_description;
            }

            @Override
            public boolean isCountKnown()
            {
                return true;
            }

            @Override
            public long getCount()
            {
                // Read at each call: after two adds it answers 2, and a third add makes it 3.
                return m_features.size();
            }

            @Override
            public Envelope getEnvelope(String geometryAttributeName)
            {
                // The name goes through unchanged; no name mapping happens here.
                return m_featureMetadata.getEnvelope(geometryAttributeName);
            }

            @Override
            public Envelope getDefaultView(String geometryAttributeName)
            {
                return m_featureMetadata.getDefaultView(geometryAttributeName);
            }

            @Override
            public boolean isPredominantGeometryTypeKnown(String geometryAttributeName)
            {
                return m_featureMetadata.isPredominantGeometryTypeKnown(geometryAttributeName);
            }

            @Override
            public GeometryType getPredominantGeometryType(String geometryAttributeName)
            {
                return m_featureMetadata.getPredominantGeometryType(geometryAttributeName);
            }

            @Override
            public MVL hasPointGeometries(String geometryAttributeName)
            {
                return m_featureMetadata.hasPointGeometries(geometryAttributeName);
            }

            @Override
            public MVL hasLineGeometries(String geometryAttributeName)
            {
                return m_featureMetadata.hasLineGeometries(geometryAttributeName);
            }

            @Override
            public MVL hasAreaGeometries(String geometryAttributeName)
            {
                return m_featureMetadata.hasAreaGeometries(geometryAttributeName);
            }

            @Override
            public MVL hasTextGeometries(String geometryAttributeName)
            {
                return m_featureMetadata.hasTextGeometries(geometryAttributeName);
            }

            @Override
            public boolean supportsAdd()
            {
                return true;
            }

            @Override
            public boolean supportsRemove()
            {
                // There is no remove method, and the feature iterator refuses remove too.
                return false;
            }

            @Override
            public Metadata getMetadata()
            {
                return m_metadata;
            }

            @Override
            public AttributeDefinitionCollection getAttributeDefinitions()
            {
                // Fetched from featureMetadata on each call, not copied.
                return m_featureMetadata.getAttributeDefinitions();
            }

            @Override
            public PrimaryKeyMetadata getPrimaryKeyMetadata()
            {
                return m_featureMetadata.getPrimaryKeyMetadata();
            }
        };
    }
}
