package jfix;

//SHELL
public class TradeRecord {
}
