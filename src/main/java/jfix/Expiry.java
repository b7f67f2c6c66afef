package jfix;

/**
 * The expiry of an option as the server's messages give it: an {@link optionmodel.Expiry}.
 */
public class Expiry extends optionmodel.Expiry
{
}
