package jfix;

//SHELL
public class CurrencyBalances {
}
