package veldaren;

/**
 * A combo box of typed items that are set as a list, such as the exchanges of an order.
 */
public class ItemComboBox<T> extends ItemCombo<T>
{
}
