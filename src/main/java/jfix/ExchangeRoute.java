package jfix;

//SHELL
public class ExchangeRoute {
}
