package jfix;

/**
 * Names the quote that positions are valued with, such as a currency pair.
 */
public interface QuoteKey
{
	String getLabel();
}
