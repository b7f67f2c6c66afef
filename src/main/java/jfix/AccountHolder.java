package jfix;

//SHELL
public class AccountHolder {
}
