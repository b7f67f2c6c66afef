package jfix;

//SHELL
public class FilterSelectorModel {
}
