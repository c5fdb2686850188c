/*
 * Maps a public view of a schema onto its private attributes: the shown definitions, and public
 * names and indexes translated to private ones.
 */
package com.zalberio.midev.feature;

import com.zalberio.midev.feature.util.AttributeDefinitionCollection;

public interface IAttributeDefinitionFilter
{
    AttributeDefinitionCollection getAttributeDefinitionCollection();

    /** @return the private name, or null when the public name is not mapped */
    String getPrivateName(String publicName);

    int getPrivateIndex(int publicIndex);
}
