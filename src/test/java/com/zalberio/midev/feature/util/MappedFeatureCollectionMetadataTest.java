/*
 * Checks MappedFeatureCollectionMetadata, a view of collection metadata through an attribute
 * filter. Description, count and named metadata must pass through from the underlying metadata,
 * and the attribute definitions must be the filter's shown collection. Each of the eight geometry
 * questions must reach the underlying metadata under the private name the filter gives. A name the
 * filter does not map must throw AttributeNotFoundException without touching the underlying
 * metadata. hasRaster must answer by the data types of the shown attributes.
 */
package com.zalberio.midev.feature.util;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.zalberio.midev.feature.AttributeNotFoundException;
import com.zalberio.midev.feature.AttributeType;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IAttributeDefinitionFilter;
import com.zalberio.midev.feature.IFeatureCollectionMetadata;
import com.zalberio.midev.feature.PrimaryKeyMetadata;
import com.zalberio.midev.metadata.Metadata;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class MappedFeatureCollectionMetadataTest
{
    /**
     * The shown definitions the filter returns; the raster check adds to this list between views.
     */
    private final AttributeDefinitionCollection m_shown = new AttributeDefinitionCollection();
    private final IAttributeDefinitionFilter m_filter = mock(IAttributeDefinitionFilter.class);
    private final IFeatureCollectionMetadata m_metadata = mock(IFeatureCollectionMetadata.class);

    @BeforeEach
    void setUp()
    {
        when(m_filter.getAttributeDefinitionCollection()).thenReturn(m_shown);
        // Only "outline" is mapped, to "shape"; any other name gives the mock's default null,
        // which counts as unmapped.
        when(m_filter.getPrivateName("outline")).thenReturn("shape");
        when(m_metadata.getPrimaryKeyMetadata()).thenReturn(PrimaryKeyMetadata.NONE);
    }

    /**
     * The eight geometry questions, each called with the same public name.
     */
    private static List<Executable> geometryCalls(MappedFeatureCollectionMetadata view, String name)
    {
        return List.of(() -> view.getEnvelope(name), () -> view.getDefaultView(name),
                () -> view.isPredominantGeometryTypeKnown(name), () -> view.getPredominantGeometryType(name),
                () -> view.hasPointGeometries(name), () -> view.hasLineGeometries(name),
                () -> view.hasAreaGeometries(name), () -> view.hasTextGeometries(name));
    }

    private static IAttributeDefinition attribute(AttributeType type)
    {
        IAttributeDefinition attribute = mock(IAttributeDefinition.class);
        when(attribute.getDataType()).thenReturn(type);
        return attribute;
    }

    @Test
    void passesCollectionFactsThroughAndAsksGeometryUnderThePrivateName() throws Throwable
    {
        Metadata metadata = new Metadata();
        when(m_metadata.getDescription()).thenReturn("parcels");
        when(m_metadata.getCount()).thenReturn(5L);
        when(m_metadata.getMetadata()).thenReturn(metadata);
        MappedFeatureCollectionMetadata view = new MappedFeatureCollectionMetadata(m_filter, m_metadata);

        assertEquals("parcels", view.getDescription());
        assertEquals(5L, view.getCount());
        assertSame(metadata, view.getMetadata());
        assertSame(m_shown, view.getAttributeDefinitions());
        // Forgets calls made while building and reading the view, so only the geometry calls are
        // counted below.
        clearInvocations(m_metadata);
        for (Executable call : geometryCalls(view, "outline"))
        {
            call.execute();
        }
        // Eight calls, each carrying exactly one argument, "shape": no call passed the public name
        // or an extra argument.
        assertEquals(Collections.nCopies(8, "shape"), mockingDetails(m_metadata).getInvocations().stream()
                .flatMap(invocation -> Arrays.stream(invocation.getArguments())).toList());
    }

    @Test
    void unmappedGeometryNameThrowsAndNeverReachesTheUnderlyingMetadata()
    {
        MappedFeatureCollectionMetadata view = new MappedFeatureCollectionMetadata(m_filter, m_metadata);
        // Cleared so that verifyNoInteractions sees only what the geometry calls do.
        clearInvocations(m_metadata);

        for (Executable call : geometryCalls(view, "hidden"))
        {
            assertThrows(AttributeNotFoundException.class, call);
        }
        verifyNoInteractions(m_metadata);
    }

    @Test
    void hasRasterOnlyWhenAShownAttributeIsRaster()
    {
        m_shown.add(attribute(AttributeType.STRING));
        assertFalse(new MappedFeatureCollectionMetadata(m_filter, m_metadata).hasRaster());

        // Each assertion builds a new view after the shown list changes.
        m_shown.add(attribute(AttributeType.RASTER));
        assertTrue(new MappedFeatureCollectionMetadata(m_filter, m_metadata).hasRaster());
    }
}
