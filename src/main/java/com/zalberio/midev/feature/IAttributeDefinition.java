/*
 * One schema attribute, described here only by its data type.
 */
package com.zalberio.midev.feature;

public interface IAttributeDefinition
{
    AttributeType getDataType();
}
