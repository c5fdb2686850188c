/*
 * Wraps a feature collection's metadata so that callers see it through an attribute filter.
 * Attribute definitions and the primary key come from a MappedFeatureMetadata built over the same
 * underlying metadata. Every geometry-specific query first turns the caller's public attribute
 * name into the underlying private name, then asks the underlying metadata. Names, description,
 * count, add/remove support and metadata are passed through unchanged.
 */
package com.zalberio.midev.feature.util;

import com.zalberio.midev.feature.AttributeNotFoundException;
import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IAttributeDefinitionFilter;
import com.zalberio.midev.feature.IFeatureCollectionMetadata;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.geometry.GeometryType;
import com.zalberio.midev.metadata.Metadata;
import com.zalberio.midev.type.MVL;
import com.zalberio.midev.util.ArgumentValidator;

import java.util.Collection;

/**
 * A remappable feature collection metadata that allows to be seen with a different schema than the one it is made
 * with.  This does mean, if you really want to obfuscate a schema you should get rid of the relationship to the
 * original metadata quickly.
 */
public final class MappedFeatureCollectionMetadata implements IFeatureCollectionMetadata
{
    /**
     * Source of the filtered schema and of public-to-private name translation for every geometry
     * query.
     */
    private final MappedFeatureMetadata m_mappedFeatureMetadata;
    /**
     * Unmapped metadata that answers each query once a name has been translated to its private
     * form.
     */
    private final IFeatureCollectionMetadata m_featureCollectionMetadata;
    /**
     * Lazily computed cache for hasRaster: null until the first call, then TRUE or FALSE for the
     * life of the object.
     */
    private Boolean m_hasRaster;

    /**
     * Create an instance of the MappedFeatureCollectionMetadata
     * @param filter the filter to apply to the attributes
     * @param featureCollectionMetadata the underlying feature collection metadata
     */
    public MappedFeatureCollectionMetadata(IAttributeDefinitionFilter filter,
                                           IFeatureCollectionMetadata featureCollectionMetadata)
    {
        // Both arguments are checked before any field is set, so a half-built instance is never
        // created.
        ArgumentValidator.assertNotNullReference("filter", filter);
        ArgumentValidator.assertNotNullReference("featureCollectionMetadata", featureCollectionMetadata);

        m_featureCollectionMetadata = featureCollectionMetadata;
        // The collection metadata is also passed as feature metadata, so the filter and the
        // primary key are worked out once, here.
        m_mappedFeatureMetadata = new MappedFeatureMetadata(filter, featureCollectionMetadata);
    }

    /**
     * Method which allows direct access to the mapped feature metadata instance.
     * @return the mapped feature metadata
     */
    public MappedFeatureMetadata getMappedFeatureMetadata()
    {
        return m_mappedFeatureMetadata;
    }

    @Override
    public Collection<String> getNames()
    {
        return m_featureCollectionMetadata.getNames();
    }

    @Override
    public String getDescription()
    {
        return m_featureCollectionMetadata.getDescription();
    }

    @Override
    public boolean isCountKnown()
    {
        return m_featureCollectionMetadata.isCountKnown();
    }

    @Override
    public long getCount()
    {
        // The filter only changes attributes, not features, so the underlying count is returned as
        // is.
        return m_featureCollectionMetadata.getCount();
    }

    @Override
    public Envelope getEnvelope(String geometryAttributeName)
    {
        // A null private name means the filter does not expose this public name. The caller then
        // gets AttributeNotFoundException naming the public attribute, not the underlying
        // metadata's own error for an unknown name.
        String privateGeometryAttributeName = m_mappedFeatureMetadata.getPrivateName(geometryAttributeName);

        if(privateGeometryAttributeName == null)
        {
            throw new AttributeNotFoundException(geometryAttributeName);
        }

        // For example, if the filter maps public "shape" to private "geom", getEnvelope("shape")
        // returns the underlying envelope of "geom".
        return m_featureCollectionMetadata.getEnvelope(privateGeometryAttributeName);
    }

    @Override
    public Envelope getDefaultView(String geometryAttributeName)
    {
        // The same name translation and not-found rule apply to each geometry query below.
        String privateGeometryAttributeName = m_mappedFeatureMetadata.getPrivateName(geometryAttributeName);

        if(privateGeometryAttributeName == null)
        {
            throw new AttributeNotFoundException(geometryAttributeName);
        }

        return m_featureCollectionMetadata.getDefaultView(privateGeometryAttributeName);
    }

    @Override
    public boolean isPredominantGeometryTypeKnown(String geometryAttributeName)
    {
        String privateGeometryAttributeName = m_mappedFeatureMetadata.getPrivateName(geometryAttributeName);

        if(privateGeometryAttributeName == null)
        {
            throw new AttributeNotFoundException(geometryAttributeName);
        }

        return m_featureCollectionMetadata.isPredominantGeometryTypeKnown(privateGeometryAttributeName);
    }

    @Override
    public GeometryType getPredominantGeometryType(String geometryAttributeName)
    {
        String privateGeometryAttributeName = m_mappedFeatureMetadata.getPrivateName(geometryAttributeName);

        if(privateGeometryAttributeName == null)
        {
            throw new AttributeNotFoundException(geometryAttributeName);
        }

        // The result is the underlying answer for the private attribute, with nothing changed by
        // the mapping.
        return m_featureCollectionMetadata.getPredominantGeometryType(privateGeometryAttributeName);
    }

    @Override
    public MVL hasPointGeometries(String geometryAttributeName)
    {
        String privateGeometryAttributeName = m_mappedFeatureMetadata.getPrivateName(geometryAttributeName);

        if(privateGeometryAttributeName == null)
        {
            throw new AttributeNotFoundException(geometryAttributeName);
        }

        return m_featureCollectionMetadata.hasPointGeometries(privateGeometryAttributeName);
    }

    @Override
    public MVL hasLineGeometries(String geometryAttributeName)
    {
        String privateGeometryAttributeName = m_mappedFeatureMetadata.getPrivateName(geometryAttributeName);

        if(privateGeometryAttributeName == null)
        {
            throw new AttributeNotFoundException(geometryAttributeName);
        }

        return m_featureCollectionMetadata.hasLineGeometries(privateGeometryAttributeName);
    }

    @Override
    public MVL hasAreaGeometries(String geometryAttributeName)
    {
        String privateGeometryAttributeName = m_mappedFeatureMetadata.getPrivateName(geometryAttributeName);

        if(privateGeometryAttributeName == null)
        {
            throw new AttributeNotFoundException(geometryAttributeName);
        }

        return m_featureCollectionMetadata.hasAreaGeometries(privateGeometryAttributeName);
    }

    @Override
    public MVL hasTextGeometries(String geometryAttributeName)
    {
        String privateGeometryAttributeName = m_mappedFeatureMetadata.getPrivateName(geometryAttributeName);

        if(privateGeometryAttributeName == null)
        {
            throw new AttributeNotFoundException(geometryAttributeName);
        }

        return m_featureCollectionMetadata.hasTextGeometries(privateGeometryAttributeName);
    }

    public boolean hasRaster()
    {
        // Only the filtered attribute definitions are scanned, so a raster attribute that the
        // filter hides gives FALSE even when the underlying schema has one.
        if(m_hasRaster == null)
        {
            // FALSE is set before the loop, so a schema with no attributes caches FALSE.
            m_hasRaster = Boolean.FALSE;

            for(IAttributeDefinition attributeDefinition : getAttributeDefinitions())
            {
                if(attributeDefinition.getDataType() == AttributeType.RASTER)
                {
                    m_hasRaster = Boolean.TRUE;
                    // The scan stops at the first raster attribute, since one is enough for TRUE.
                    break;
                }
            }
        }

        return m_hasRaster;
    }

    @Override
    public boolean supportsAdd()
    {
        return m_featureCollectionMetadata.supportsAdd();
    }

    @Override
    public boolean supportsRemove()
    {
        return m_featureCollectionMetadata.supportsRemove();
    }

    @Override
    public Metadata getMetadata()
    {
        // Metadata is shared with the underlying object, not copied, so changes to it are seen
        // through both views.
        return m_featureCollectionMetadata.getMetadata();
    }

    @Override
    public AttributeDefinitionCollection getAttributeDefinitions()
    {
        // The visible schema is the filter's definition collection, not the underlying one.
        return m_mappedFeatureMetadata.getAttributeDefinitions();
    }

    @Override
    public PrimaryKeyMetadata getPrimaryKeyMetadata()
    {
        // This may be PrimaryKeyMetadata.NONE even when the underlying key is explicit, because
        // MappedFeatureMetadata drops an explicit key whose attributes do not all pass the filter.
        return m_mappedFeatureMetadata.getPrimaryKeyMetadata();
    }
}
