package jfix;

//SHELL
public class QuoteKey {
}
