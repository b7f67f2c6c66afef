package jutils;

public class SymbolText {
}
