package veldaren;

public interface LabeledField
{
}
