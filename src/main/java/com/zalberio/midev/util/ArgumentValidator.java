/*
 * Static argument checks in a class whose private constructor keeps it from being instantiated.
 */
package com.zalberio.midev.util;

/** Checks of method and constructor arguments. */
public final class ArgumentValidator
{
    private ArgumentValidator()
    {}

    /**
     * @param name the argument's name, given in the exception's message
     * @param value the argument's value
     * @throws IllegalArgumentException when value is null
     */
    public static void assertNotNullReference(String name, Object value)
    {
        if (value == null)
        {
            // For name "feature" the message reads: Argument 'feature' must not be null.
            throw new IllegalArgumentException("Argument '" + name + "' must not be null");
        }
    }
}
