package jfix;

/**
 * The key of the domain that a position is valued in; partition rows are indexed by it.
 */
public interface DomainKey extends QuoteKey
{
}
