package jfix;

//SHELL
public class CurrencyConverter {
}
