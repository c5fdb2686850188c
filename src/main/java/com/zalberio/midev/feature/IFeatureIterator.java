/*
 * Feature iterator that also offers dispose, which copying code calls after walking.
 */
package com.zalberio.midev.feature;

import java.util.Iterator;

public interface IFeatureIterator extends Iterator<IFeature>
{
    /** Releases what the iterator holds. */
    void dispose();
}
