package jfix;

//SHELL
public class ExchangeRules {
}
