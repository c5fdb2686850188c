/*
 * Extends a feature schema with facts about a whole collection: its names, its description, and a
 * feature count paired with isCountKnown. For each geometry attribute it gives the envelope, the
 * default view, a predominant type paired with its Known check, and MVL answers on which geometry
 * kinds occur. supportsAdd and supportsRemove report which changes the collection accepts.
 */
package com.zalberio.midev.feature;

import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.geometry.GeometryType;
import com.zalberio.midev.metadata.Metadata;
import com.zalberio.midev.type.MVL;

import java.util.Collection;

public interface IFeatureCollectionMetadata extends IFeatureMetadata
{
    Collection<String> getNames();
    String getDescription();
    boolean isCountKnown();
    long getCount();
    Envelope getEnvelope(String geometryAttributeName);
    Envelope getDefaultView(String geometryAttributeName);
    boolean isPredominantGeometryTypeKnown(String geometryAttributeName);
    GeometryType getPredominantGeometryType(String geometryAttributeName);
    MVL hasPointGeometries(String geometryAttributeName);
    MVL hasLineGeometries(String geometryAttributeName);
    MVL hasAreaGeometries(String geometryAttributeName);
    MVL hasTextGeometries(String geometryAttributeName);
    boolean supportsAdd();
    boolean supportsRemove();
    Metadata getMetadata();
}
