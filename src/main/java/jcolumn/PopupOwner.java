package jcolumn;

import java.awt.Component;

/**
 * Keeps the popup that a column shows, until it is cleared.
 */
class PopupOwner {
    Component popup;
}
