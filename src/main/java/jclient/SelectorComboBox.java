package jclient;

import javax.swing.JComboBox;

/**
 * A combo box of the items that a page offers beside its contract editor.
 */
public class SelectorComboBox extends JComboBox<Object> {
    private static final long serialVersionUID = 1L;
}
