/*
 * Checks that MappedFeatureMetadata presents the source metadata through an attribute filter. The
 * schema comes from the filter's collection, and name and index lookups are answered with the
 * filter's private mappings. A primary key is kept or dropped depending on whether its attributes
 * are shown. Null constructor arguments are rejected with IllegalArgumentException.
 */
package com.zalberio.midev.feature.util;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IAttributeDefinitionFilter;
import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.feature.KeyType;
import com.zalberio.midev.feature.PrimaryKeyMetadata;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

class MappedFeatureMetadataTest
{
    /**
     * JUnit builds a new test instance per test, so each test gets fresh mocks and stubs.
     */
    private final IAttributeDefinition m_id = mock(IAttributeDefinition.class);
    private final IAttributeDefinition m_name = mock(IAttributeDefinition.class);
    private final IAttributeDefinitionFilter m_filter = mock(IAttributeDefinitionFilter.class);
    private final IFeatureMetadata m_metadata = mock(IFeatureMetadata.class);

    @BeforeEach
    void setUp()
    {
        // Only m_name is shown, which makes m_id the hidden attribute in the key tests.
        AttributeDefinitionCollection shown = new AttributeDefinitionCollection();
        shown.add(m_name);
        when(m_filter.getAttributeDefinitionCollection()).thenReturn(shown);
    }

    /**
     * Stubs the source key before building a fresh view, so each call maps only the given key.
     */
    private PrimaryKeyMetadata mappedKey(PrimaryKeyMetadata key)
    {
        when(m_metadata.getPrimaryKeyMetadata()).thenReturn(key);
        return new MappedFeatureMetadata(m_filter, m_metadata).getPrimaryKeyMetadata();
    }

    @Test
    void showsTheFilteredSchemaUnderPrivateNamesAndIndexes()
    {
        when(m_metadata.getPrimaryKeyMetadata()).thenReturn(PrimaryKeyMetadata.NONE);
        when(m_filter.getPrivateName("label")).thenReturn("name");
        // The view should return these filter answers unchanged.
        when(m_filter.getPrivateIndex(0)).thenReturn(1);

        MappedFeatureMetadata view = new MappedFeatureMetadata(m_filter, m_metadata);

        assertEquals(List.of(m_name), view.getAttributeDefinitions());
        assertEquals("name", view.getPrivateName("label"));
        assertEquals(1, view.getPrivateIndex(0));
    }

    @Test
    void explicitKeySurvivesOnlyWhenAllItsAttributesAreShown()
    {
        PrimaryKeyMetadata shownKey = new PrimaryKeyMetadata(KeyType.EXPLICIT, List.of(m_name));
        PrimaryKeyMetadata implicitKey = new PrimaryKeyMetadata(KeyType.IMPLICIT, List.of(m_id));

        assertSame(shownKey, mappedKey(shownKey));
        // The same explicit key plus the hidden m_id collapses to NONE.
        assertSame(PrimaryKeyMetadata.NONE, mappedKey(new PrimaryKeyMetadata(KeyType.EXPLICIT, List.of(m_name, m_id))));
        // An implicit key is returned as is, even though m_id is hidden.
        assertSame(implicitKey, mappedKey(implicitKey));
    }

    @Test
    void refusesNullFilterOrMetadata()
    {
        assertThrows(IllegalArgumentException.class, () -> new MappedFeatureMetadata(null, m_metadata));
        assertThrows(IllegalArgumentException.class, () -> new MappedFeatureMetadata(m_filter, null));
    }
}
