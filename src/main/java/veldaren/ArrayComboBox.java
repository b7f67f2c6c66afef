package veldaren;

public class ArrayComboBox<T> extends ExtComboBox<T>
{
}
