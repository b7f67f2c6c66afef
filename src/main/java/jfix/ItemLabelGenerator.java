package jfix;

//SHELL
public class ItemLabelGenerator {
}
