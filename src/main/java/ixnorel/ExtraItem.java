package ixnorel;

/**
 * Something attached to a model partition besides its positions, such as a message about it.
 */
public interface ExtraItem extends NamedItem {
}
