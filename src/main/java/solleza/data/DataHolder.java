/*
 * Empty package-private class with no fields or methods of its own.
 */
package solleza.data;

class DataHolder
{
}
