package jfix;

/**
 * A request whose margin impact is shown to the user.
 */
public interface MarginRequest
{
}
