package com.zalberio.midev.feature.util;

import com.zalberio.midev.feature.IAttributeDefinition;

import java.util.ArrayList;

/** The attributes of a schema, in order. */
public class AttributeDefinitionCollection extends ArrayList<IAttributeDefinition>
{
}
