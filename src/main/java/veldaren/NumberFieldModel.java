package veldaren;

public class NumberFieldModel
{
}
