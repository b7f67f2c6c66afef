package jfix;

//SHELL
public class ExchangeInfo {
}
