package jfix;

//SHELL
public class ExchangeSelection {
}
