package veldaren;

/**
 * A combo box of typed items that are added one by one.
 */
public class GenericComboBox<T> extends BaseComboBox<T>
{
}
