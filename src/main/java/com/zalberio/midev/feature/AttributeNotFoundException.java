/*
 * Unchecked exception whose message names the attribute that was looked up and not found.
 */
package com.zalberio.midev.feature;

public class AttributeNotFoundException extends RuntimeException
{
    public AttributeNotFoundException(String attributeName)
    {
        super("Attribute not found: " + attributeName);
    }
}
