/*
 * Pairs a key type with the attribute definitions that form the key; the fields are final, and the
 * list is stored and returned as given, not copied.
 */
package com.zalberio.midev.feature;

import java.util.Collections;
import java.util.List;

public final class PrimaryKeyMetadata
{
    /**
     * Shared instance for keyless schemas, with an immutable empty list.
     */
    public static final PrimaryKeyMetadata NONE = new PrimaryKeyMetadata(KeyType.NONE, Collections.emptyList());

    private final KeyType m_keyType;
    private final List<IAttributeDefinition> m_attributes;

    public PrimaryKeyMetadata(KeyType keyType, List<IAttributeDefinition> attributes)
    {
        m_keyType = keyType;
        m_attributes = attributes;
    }

    public KeyType getKeyType()
    {
        return m_keyType;
    }

    public List<IAttributeDefinition> getAttributes()
    {
        return m_attributes;
    }
}
