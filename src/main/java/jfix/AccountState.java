package jfix;

//SHELL
public class AccountState {
}
