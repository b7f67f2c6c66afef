package jfix;

//SHELL
public class RefPriceType {
}
