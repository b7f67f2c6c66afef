package jfix;

//SHELL
public class SymbolRules {
}
