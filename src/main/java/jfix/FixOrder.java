package jfix;

/**
 * An order as the FIX layer sends it, such as the order that an algo request is made for.
 */
public interface FixOrder
{
	/** The contract id of the order's contract. */
	int getContractId();
}
