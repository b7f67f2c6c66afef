package jfix;

//SHELL
public class BalanceList {
}
