/*
 * Empty package-private class with no members or behavior.
 */
package veldaren;

class Placeholder {
}
