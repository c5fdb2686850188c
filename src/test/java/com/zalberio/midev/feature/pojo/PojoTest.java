/*
 * Checks the pojo FeatureCollection and Feature with a Jackson ObjectMapper. JSON written for a
 * collection must start with its type and then its features, and an empty collection must read
 * back equal to itself. JSON with a type but no features must fail to read. Feature equality and
 * hashCode must depend on geometry, properties and id together, null fields included.
 */
package com.zalberio.midev.feature.pojo;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.mock;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import com.zalberio.midev.geometry.IGeometry;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

class PojoTest
{
    private final ObjectMapper m_mapper = new ObjectMapper();

    @Test
    void writesATypedCollectionAndReadsAnEmptyOneBack() throws Exception
    {
        // Feature arguments are geometry, properties and id, as the equality test uses them.
        String json = m_mapper.writeValueAsString(new FeatureCollection(List.of(new Feature(null, Map.of(), "f1"))));
        FeatureCollection empty = new FeatureCollection(List.of());

        // Only the prefix is fixed; the full JSON serves as the failure message.
        assertTrue(json.startsWith("{\"type\":\"FeatureCollection\",\"features\":["), json);
        assertEquals(empty, m_mapper.readValue(m_mapper.writeValueAsString(empty), FeatureCollection.class));
    }

    @Test
    void readingACollectionWithoutFeaturesFails()
    {
        assertThrows(MismatchedInputException.class,
                () -> m_mapper.readValue("{\"type\":\"FeatureCollection\"}", FeatureCollection.class));
    }

    @Test
    void featuresAreEqualOnlyWhenGeometryPropertiesAndIdAllMatch()
    {
        IGeometry geometry = mock(IGeometry.class);
        Map<String, Object> properties = Map.of("name", "North");
        Feature feature = new Feature(geometry, properties, "f1");
        Feature same = new Feature(geometry, Map.of("name", "North"), "f1");

        assertEquals(feature, same);
        assertEquals(feature.hashCode(), same.hashCode());
        // A second mock is a different object, so the geometries differ even with equal properties
        // and id.
        assertNotEquals(feature, new Feature(mock(IGeometry.class), properties, "f1"));
        assertNotEquals(feature, new Feature(null, properties, "f1"));
        assertNotEquals(feature, new Feature(geometry, Map.of(), "f1"));
        assertNotEquals(feature, new Feature(geometry, properties, "f2"));
        // Null properties and a null id sit on the receiving side, so equals meets a null field of
        // its own.
        assertNotEquals(new Feature(geometry, null, "f1"), feature);
        assertNotEquals(new Feature(geometry, properties, null), feature);
        assertEquals(new Feature(null, null, null), new Feature(null, null, null));
    }
}
