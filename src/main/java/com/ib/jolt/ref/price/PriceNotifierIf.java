package com.ib.jolt.ref.price;

import com.ib.jolt.util.DontObfuscate;

/**
 * Receiver of underlying prices, handed in by the price PDF tool.
 */
@DontObfuscate
public interface PriceNotifierIf
{
}
