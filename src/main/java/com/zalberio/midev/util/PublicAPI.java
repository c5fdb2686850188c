package com.zalberio.midev.util;

import java.lang.annotation.Documented;

/** Marks a type that is part of the library's public API. */
@Documented
public @interface PublicAPI
{
}
