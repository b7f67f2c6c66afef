/*
 * Empty package-private class with no members or behavior.
 */
package solleza.update;

class EmptyHolder
{
}
