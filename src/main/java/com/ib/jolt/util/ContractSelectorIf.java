package com.ib.jolt.util;

/**
 * A contract selector component made by the analytics plug-in for the host.
 */
@DontObfuscate
public interface ContractSelectorIf
{
}
