package com.ib.jolt.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type or member whose name must survive obfuscation, because it is found by name
 * (reflection, XML settings, plug-in interfaces).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface DontObfuscate
{
}
