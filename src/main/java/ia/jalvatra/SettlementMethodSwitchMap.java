/*
 * Maps settlement method ordinals to 1 for Cash, 2 for Delivery and 0 otherwise. A constant
 * missing at run time leaves its slot at 0.
 */
package ia.jalvatra;

import jalvatra.api.ContractParameterDescriptors;

class SettlementMethodSwitchMap
{
	static final int[] ordinalMap = new int[ContractParameterDescriptors.SettlementMethod.values().length];

	static
	{
		try
		{
			ordinalMap[ContractParameterDescriptors.SettlementMethod.Cash.ordinal()] = 1;
		}
		catch (NoSuchFieldError error)
		{
		}
		try
		{
			ordinalMap[ContractParameterDescriptors.SettlementMethod.Delivery.ordinal()] = 2;
		}
		catch (NoSuchFieldError error)
		{
		}
	}
}
