/*
 * Public contract for a serializable group of feature collections that can be iterated, carries
 * its own metadata and a transient flag, and can be added to, removed from and cleared.
 */
package com.zalberio.midev.feature;

import com.zalberio.midev.util.PublicAPI;

import java.io.Serializable;

@PublicAPI
public interface IMultiFeatureCollection extends Iterable<IFeatureCollection>, Serializable
{
    IMultiFeatureCollectionMetadata getMetadata();
    boolean isTransient();

    public IFeatureCollectionIterator iterator();

    public void add(IFeatureCollection featureCollection);
    public void remove(IFeatureCollection featureCollection);

    public void clear();
}
