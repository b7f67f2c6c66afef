package jfix;

//SHELL
public class AccountEntries {
}
