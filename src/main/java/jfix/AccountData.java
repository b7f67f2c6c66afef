package jfix;

//SHELL
public class AccountData {
}
