package veldaren.contract;

public class ComboBoxContainer
{
}
