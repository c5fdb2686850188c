/*
 * Checks the copies FeatureCopyUtilities makes of features, feature collections and multi feature
 * collections. Each copy is a new object carrying the source's key, description, names and values.
 * A read-only source gives a read-only copy whose raster array is its own. A collection copy gets
 * new names and metadata containers, empty ones when the source has null, and disposes the
 * source's iterator. A multi collection copy copies each member collection in turn.
 */
package com.zalberio.midev.feature.util;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.IFeatureCollectionMetadata;
import com.zalberio.midev.feature.IFeatureIterator;
import com.zalberio.midev.feature.IMultiFeatureCollection;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.MultiFeatureCollection;
import com.zalberio.midev.feature.impl.ReadOnlyFeature;
import com.zalberio.midev.metadata.Metadata;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Set;

class FeatureCopyUtilitiesTest
{
    /**
     * A mock shared by every feature here, whose schema setUp fills with two mocked definitions,
     * so each Feature gets two value slots.
     */
    private final IFeatureCollectionMetadata m_metadata = mock(IFeatureCollectionMetadata.class);

    @BeforeEach
    void setUp()
    {
        AttributeDefinitionCollection schema = new AttributeDefinitionCollection();
        schema.add(mock(IAttributeDefinition.class));
        schema.add(mock(IAttributeDefinition.class));
        when(m_metadata.getAttributeDefinitions()).thenReturn(schema);
    }

    /**
     * Builds a feature whose description, name and first value all carry the key: key 7 gives
     * "parcel 7", "n7" and "v7", with a byte[] at index 1.
     */
    private Feature feature(int key)
    {
        Feature feature = new Feature(m_metadata, key);
        feature.setDescription("parcel " + key);
        feature.getNames().add("n" + key);
        feature.setValue(0, "v" + key);
        feature.setValue(1, new byte[] {1, 2});
        return feature;
    }

    @Test
    void newFeatureCopiesKeyDescriptionNamesAndValues()
    {
        IFeature copy = FeatureCopyUtilities.newFeature(feature(7));

        assertEquals(7, copy.getKey());
        assertEquals("parcel 7", copy.getDescription());
        assertEquals(Set.of("n7"), copy.getNames());
        assertEquals("v7", copy.getValue(0));
        // assertArrayEquals compares contents, since byte[] equals compares identity only.
        assertArrayEquals(new byte[] {1, 2}, (byte[]) copy.getValue(1));
        assertFalse(copy.isReadOnly());
    }

    @Test
    void copyOfReadOnlyFeatureIsReadOnlyAndSharesNoRasterArray()
    {
        Feature source = feature(1);
        // Wrapping the source in ReadOnlyFeature is what makes the copy read-only here.
        IFeature copy = FeatureCopyUtilities.newFeature(new ReadOnlyFeature(source));

        assertTrue(copy.isReadOnly());
        assertThrows(UnsupportedOperationException.class, () -> copy.setValue(0, "x"));
        // The raster array must be a clone, not the source's array.
        assertNotSame(source.getValue(1), copy.getValue(1));
    }

    @Test
    void newFeatureCollectionCopiesDescriptionNamesMetadataAndFeaturesIntoFreshContainers()
    {
        Metadata metadata = new Metadata();
        metadata.put("source", "survey");
        FeatureCollection source = new FeatureCollection("parcels", m_metadata, Set.of("p"), metadata);
        Feature first = feature(1);
        source.add(first);
        source.add(feature(2));

        IFeatureCollection copy = FeatureCopyUtilities.newFeatureCollection(source);
        IFeatureCollectionMetadata copyMetadata = copy.getMetadata();
        IFeatureIterator features = copy.iterator();
        IFeature copiedFirst = features.next();

        assertEquals("parcels", copyMetadata.getDescription());
        assertEquals(2, copyMetadata.getCount());
        // Features are copied, not shared between the two collections.
        assertNotSame(first, copiedFirst);
        assertEquals("v1", copiedFirst.getValue(0));
        assertEquals("v2", features.next().getValue(0));
        // Changing the copy's names and metadata must leave the source's unchanged, which shows
        // the copy has containers of its own.
        copyMetadata.getNames().add("q");
        copyMetadata.getMetadata().clear();
        assertEquals(Set.of("p"), source.getMetadata().getNames());
        assertEquals("survey", metadata.get("source"));
    }

    @Test
    void newFeatureCollectionGivesEmptyContainersForNullAndDisposesTheSourceIterator()
    {
        // The mocked source returns null names and metadata and an iterator whose hasNext is
        // false, as Mockito defaults give.
        IFeatureCollection source = mock(IFeatureCollection.class);
        IFeatureIterator iterator = mock(IFeatureIterator.class);
        when(source.getMetadata()).thenReturn(m_metadata);
        when(source.iterator()).thenReturn(iterator);

        IFeatureCollectionMetadata copy = FeatureCopyUtilities.newFeatureCollection(source).getMetadata();

        assertEquals(Set.of(), copy.getNames());
        assertEquals(new Metadata(), copy.getMetadata());
        // dispose must be called even though the iterator held no features.
        verify(iterator).dispose();
    }

    @Test
    void newMultiFeatureCollectionCopiesEachMemberCollection()
    {
        // The member is built with null names and metadata; the copy still succeeds.
        FeatureCollection member = new FeatureCollection("parcels", m_metadata, null, null);
        Feature feature = feature(3);
        member.add(feature);
        MultiFeatureCollection source = new MultiFeatureCollection("survey", Set.of("s"), new Metadata());
        source.add(member);

        IMultiFeatureCollection copy = FeatureCopyUtilities.newMultiFeatureCollection(source);
        IFeatureCollection copiedMember = copy.iterator().next();
        IFeature copiedFeature = copiedMember.iterator().next();

        assertEquals("survey", copy.getMetadata().getDescription());
        assertEquals(Set.of("s"), copy.getMetadata().getNames());
        // Member collections are copied, not reused.
        assertNotSame(member, copiedMember);
        assertEquals("parcels", copiedMember.getMetadata().getDescription());
        assertNotSame(feature, copiedFeature);
        assertEquals("v3", copiedFeature.getValue(0));
    }
}
