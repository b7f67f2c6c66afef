/*
 * An empty package-private class with no fields or methods.
 */
package obtator.teltelio;

class Placeholder
{
}
