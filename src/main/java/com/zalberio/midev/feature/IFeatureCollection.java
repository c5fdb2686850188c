/*
 * Features that share one collection metadata, walked through a feature iterator.
 */
package com.zalberio.midev.feature;

public interface IFeatureCollection
{
    IFeatureCollectionMetadata getMetadata();
    IFeatureIterator iterator();
}
