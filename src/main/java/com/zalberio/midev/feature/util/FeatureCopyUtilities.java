package com.zalberio.midev.feature.util;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.IFeatureCollectionMetadata;
import com.zalberio.midev.feature.IFeatureIterator;
import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.feature.IMultiFeatureCollection;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.MultiFeatureCollection;
import com.zalberio.midev.feature.impl.ReadOnlyFeature;
import com.zalberio.midev.metadata.Metadata;

import java.util.Collection;
import java.util.HashSet;

/** Tools for copying features and sets of features. */
public final class FeatureCopyUtilities
{
    private FeatureCopyUtilities()
    {}

    /**
     * Values are copied by index over meta's attribute definitions. src must therefore have at
     * least that many attributes, in the same order as meta.
     */
    private static IFeature newFeature(IFeature src, IFeatureMetadata meta)
    {
        Feature feature = new Feature(meta, src.getKey());
        feature.setDescription(src.getDescription());

        // The two holders are re-pointed at each index in turn instead of being allocated once per
        // attribute.
        FeatureAttributeValue srcFav = new FeatureAttributeValue();
        FeatureAttributeValue dstFav = new FeatureAttributeValue();

        for (int i = 0; i < meta.getAttributeDefinitions().size(); ++i)
        {
            srcFav.set(src, i);
            dstFav.set(feature, i);
            dstFav.setValue(srcFav, true);
        }

        feature.getNames().addAll(src.getNames());

        // The copy keeps the source's read-only state. It is wrapped only after all values and
        // names have been set on the writable copy.
        return src.isReadOnly() ? new ReadOnlyFeature(feature) : feature;
    }

    /**
     * Return a new feature which has the same data as a given {@link IFeature}.  The new feature will not take any
     * properties from the source that is not part of the source {@link IFeature}'s public interface such as an
     * {@link com.zalberio.midev.feature.FeatureId}.  Also the new feature is not linked with another
     * {@link com.zalberio.midev.feature.IFeatureCollection}.
     * @param src the source feature to copy
     * @return the new feature
     */
    public static IFeature newFeature(IFeature src)
    {
        return newFeature(src, src.getMetadata());
    }

    /**
     * Return a new {@link com.zalberio.midev.feature.IFeatureCollection} which has the same data as a
     * given feature collection.  The features are not linked with another
     * {@link com.zalberio.midev.feature.IFeatureCollection}.
     * @param src the source feature collection to copy
     * @return the new feature collection
     */
    public static IFeatureCollection newFeatureCollection(IFeatureCollection src)
    {
        IFeatureCollectionMetadata srcMeta = src.getMetadata();
        // Names and metadata go into fresh containers, so later changes to them do not reach the
        // source. A null source value gives an empty container. srcMeta itself is shared with the
        // copy, and every feature is rebuilt against it.
        Collection<String> names = new HashSet<>();

        if(srcMeta.getNames() != null)
        {
            names.addAll(srcMeta.getNames());
        }

        Metadata metadata = new Metadata();
        if(srcMeta.getMetadata() != null)
        {
            metadata.putAll(srcMeta.getMetadata());
        }

        FeatureCollection featureCollection = new FeatureCollection(srcMeta.getDescription(), srcMeta, names, metadata);

        IFeatureIterator iterator = src.iterator();
        try
        {
            while (iterator.hasNext())
            {
                featureCollection.add(newFeature(iterator.next(), srcMeta));
            }
        }
        finally
        {
            iterator.dispose();
        }

        return featureCollection;
    }

    /**
     * Return a new {@link com.zalberio.midev.feature.IMultiFeatureCollection} which has the same
     * data as a given feature collection.  The features are not linked with another
     * {@link com.zalberio.midev.feature.IFeatureCollection}.
     * @param src the source feature collection to copy
     * @return the new multi-feature collection
     */
    public static IMultiFeatureCollection newMultiFeatureCollection(IMultiFeatureCollection src)
    {
        String description = src.getMetadata().getDescription();
        Collection<String> names = new HashSet<>();
        Metadata metadata = new Metadata();

        if(src.getMetadata().getNames() != null)
        {
            names.addAll(src.getMetadata().getNames());
        }

        if(src.getMetadata().getMetadata() != null)
        {
            metadata.putAll(src.getMetadata().getMetadata());
        }

        MultiFeatureCollection multiFeatureCollection = new MultiFeatureCollection(description, names, metadata);

        // Each member collection is copied through newFeatureCollection, so its features are
        // copied too.
        for (IFeatureCollection fc : src)
        {
            multiFeatureCollection.add(newFeatureCollection(fc));
        }

        return multiFeatureCollection;
    }
}
