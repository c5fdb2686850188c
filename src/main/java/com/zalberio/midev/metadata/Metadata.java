package com.zalberio.midev.metadata;

import java.util.HashMap;

/** Named values. */
public class Metadata extends HashMap<String, Object>
{
}
