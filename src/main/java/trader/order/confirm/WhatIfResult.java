package trader.order.confirm;

/**
 * What the server answered to an order that was only checked, not sent.
 */
public enum WhatIfResult
{
	OK,
	WARNING,
	ERROR
}
