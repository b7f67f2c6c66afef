package jfix;

/**
 * An answer of the server about instruments (option chains, security definitions); its class
 * tells what it holds.
 */
public interface Response extends jutils.Response
{
}
