package jfix;

/**
 * The token that the package's constructors take when they may only be called from within the
 * package.
 */
final class ConstructorTag
{
	ConstructorTag()
	{
	}
}
