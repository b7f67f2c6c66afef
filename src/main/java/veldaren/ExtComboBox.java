package veldaren;

public class ExtComboBox<T> extends ComboBox<T>
{
}
