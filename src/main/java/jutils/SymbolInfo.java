package jutils;

public class SymbolInfo {
}
