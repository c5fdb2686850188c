package com.zalberio.midev.feature.util;

import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IAttributeDefinitionFilter;
import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.feature.KeyType;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.util.ArgumentValidator;

import java.util.List;

/**
 * A mappable feature metadata that allows to be seen with a different schema than the one it is made with.  This does
 * mean, if you really want to obfuscate a schema you should remove the relationship to the original metadata quickly.
 */
public final class MappedFeatureMetadata implements IFeatureMetadata
{
    /**
     * The filter alone decides which attributes are visible and how public names and indexes map
     * to private ones.
     */
    private final IAttributeDefinitionFilter m_filter;
    private final PrimaryKeyMetadata m_primaryKeyMetadata;

    /**
     * Create an instance of a MappedFeatureMetadata
     * @param filter the filter to apply to the attributes
     * @param featureMetadata the underlying feature metadata
     */
    public MappedFeatureMetadata(IAttributeDefinitionFilter filter, IFeatureMetadata featureMetadata)
    {
        ArgumentValidator.assertNotNullReference("filter", filter);
        ArgumentValidator.assertNotNullReference("featureMetadata", featureMetadata);
        m_filter = filter;

        // Starts as the unfiltered key and is replaced with NONE when a key attribute is filtered
        // out. Keys that are not explicit are kept unchanged.
        PrimaryKeyMetadata primaryKeyMetadata = featureMetadata.getPrimaryKeyMetadata();
        PrimaryKeyMetadata unfilteredPrimaryKeyMetadata = featureMetadata.getPrimaryKeyMetadata();

        // An explicit key only survives if all of its attributes pass the filter
        if (unfilteredPrimaryKeyMetadata.getKeyType() == KeyType.EXPLICIT)
        {
            List<IAttributeDefinition> attributeDefinitions = unfilteredPrimaryKeyMetadata.getAttributes();
            // Key attributes are matched with contains on the filter's collection, so the match
            // follows that collection's equality.
            AttributeDefinitionCollection filteredAttributeDefinitions = filter.getAttributeDefinitionCollection();

            for(IAttributeDefinition attributeDefinition : attributeDefinitions)
            {
                if(!filteredAttributeDefinitions.contains(attributeDefinition))
                {
                    primaryKeyMetadata = PrimaryKeyMetadata.NONE;
                    break;
                }
            }
        }

        // The key is decided once at construction and never recomputed.
        m_primaryKeyMetadata = primaryKeyMetadata;
    }

    @Override
    public AttributeDefinitionCollection getAttributeDefinitions()
    {
        return m_filter.getAttributeDefinitionCollection();
    }

    /**
     * Returns the name of the underlying attribute that maps to the publicly visible attribute name.
     * @param publicAttributeName the public name
     * @return the private name
     */
    public String getPrivateName(String publicAttributeName)
    {
        // MappedFeatureCollectionMetadata treats a null result as an unknown attribute.
        return m_filter.getPrivateName(publicAttributeName);
    }

    /**
     * Return the index of the private attribute that maps to the publicly visible attribute index.
     * @param publicIndex the public index
     * @return the private index
     */
    public int getPrivateIndex(int publicIndex)
    {
        return m_filter.getPrivateIndex(publicIndex);
    }

    @Override
    public PrimaryKeyMetadata getPrimaryKeyMetadata()
    {
        return m_primaryKeyMetadata;
    }
}
