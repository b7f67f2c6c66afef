/*
 * Package-private interface for types that expose a name through getName.
 */
package jalrorio;

interface Named {
   String getName();
}
