package veldaren;

public class SimpleTypedComboBox<T> extends TypedComboBox<T>
{
}
