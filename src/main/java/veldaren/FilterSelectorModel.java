package veldaren;

public class FilterSelectorModel
{
}
