/*
 * Description, names and named values describing a multi feature collection.
 */
package com.zalberio.midev.feature;

import com.zalberio.midev.metadata.Metadata;

import java.util.Collection;

public interface IMultiFeatureCollectionMetadata
{
    String getDescription();
    Collection<String> getNames();
    Metadata getMetadata();
}
