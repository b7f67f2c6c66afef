package jclient;

public class SymbolSearch {
}
