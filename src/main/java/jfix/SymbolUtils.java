package jfix;

//SHELL
public class SymbolUtils {
}
