/*
 * Checks that MultiFeatureCollection walks its members in add order, drops a removed member and
 * empties on clear. It also checks that getMetadata reports the description, names and metadata
 * given to the constructor.
 */
package com.zalberio.midev.feature.impl;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.mock;

import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.metadata.Metadata;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class MultiFeatureCollectionTest
{
    /**
     * The for-each works because MultiFeatureCollection is Iterable; copying into a list lets
     * whole walks be compared with List.of.
     */
    private static List<IFeatureCollection> members(MultiFeatureCollection multi)
    {
        List<IFeatureCollection> members = new ArrayList<>();
        for (IFeatureCollection featureCollection : multi)
        {
            members.add(featureCollection);
        }
        return members;
    }

    @Test
    void addsRemovesClearsAndWalksItsCollectionsInOrder()
    {
        // Two mocks of the same interface are distinct objects, so they serve as members told
        // apart by identity.
        IFeatureCollection first = mock(IFeatureCollection.class);
        IFeatureCollection second = mock(IFeatureCollection.class);
        Metadata metadata = new Metadata();
        MultiFeatureCollection multi = new MultiFeatureCollection("survey", Set.of("s"), metadata);
        multi.add(first);
        multi.add(second);

        assertEquals(List.of(first, second), members(multi));
        multi.remove(first);
        assertEquals(List.of(second), members(multi));
        multi.clear();
        assertEquals(List.of(), members(multi));
        assertEquals("survey", multi.getMetadata().getDescription());
        assertEquals(Set.of("s"), multi.getMetadata().getNames());
        // assertSame checks that the metadata is the constructor's object itself, not an equal
        // copy.
        assertSame(metadata, multi.getMetadata().getMetadata());
    }
}
