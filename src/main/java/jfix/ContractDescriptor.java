package jfix;

/**
 * A description of a contract by which a security definition can be requested.
 */
public interface ContractDescriptor
{
}
