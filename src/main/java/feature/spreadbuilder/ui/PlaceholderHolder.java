/*
 * Empty package-private class with no members or behavior.
 */
package feature.spreadbuilder.ui;

class PlaceholderHolder {}
