package veldaren;

/**
 * A combo box that selects one of the choices of a selector, such as a sort order.
 */
public class SelectionComboBox extends BaseComboBox<Object>
{
}
