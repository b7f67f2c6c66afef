package jfix;

//SHELL
public class AccountSummary {
}
