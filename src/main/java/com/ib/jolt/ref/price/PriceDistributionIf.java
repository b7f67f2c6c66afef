package com.ib.jolt.ref.price;

import com.ib.jolt.util.DontObfuscate;

/**
 * A price distribution (probability density of the underlying price) defined by the price PDF
 * tool.
 */
@DontObfuscate
public interface PriceDistributionIf
{
}
