package com.ib.jolt.util;

/**
 * Receiver of the model hierarchy, handed in by the price PDF tool.
 */
@DontObfuscate
public interface PdfControlIf$HierarchyNotifierIf
{
}
