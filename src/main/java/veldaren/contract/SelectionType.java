package veldaren.contract;

public enum SelectionType
{
    ALL;
}
