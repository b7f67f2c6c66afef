package jfix;

//SHELL
public class ArConidExchangePair {
}
