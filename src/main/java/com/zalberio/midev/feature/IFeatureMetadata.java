/*
 * A schema: attribute definitions whose positions are feature value indexes, and a primary key.
 */
package com.zalberio.midev.feature;

import com.zalberio.midev.feature.util.AttributeDefinitionCollection;

public interface IFeatureMetadata
{
    AttributeDefinitionCollection getAttributeDefinitions();
    PrimaryKeyMetadata getPrimaryKeyMetadata();
}
