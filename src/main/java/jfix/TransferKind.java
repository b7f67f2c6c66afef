package jfix;

/**
 * What a transfer between models moves: a position or cash.
 */
public enum TransferKind
{
	POSITION,
	CASH
}
