package jfix;

//SHELL
public class CfdStockFormatter {
}
