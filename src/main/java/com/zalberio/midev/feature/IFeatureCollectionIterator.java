/*
 * Iterator over the member feature collections of a multi feature collection.
 */
package com.zalberio.midev.feature;

import java.util.Iterator;

public interface IFeatureCollectionIterator extends Iterator<IFeatureCollection>
{
}
