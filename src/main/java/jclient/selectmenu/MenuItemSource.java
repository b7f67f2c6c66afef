package jclient.selectmenu;

/**
 * Something that a select menu item can be made for, such as a security definition.
 */
public interface MenuItemSource {
}
