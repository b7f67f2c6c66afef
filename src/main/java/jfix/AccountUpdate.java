package jfix;

//SHELL
public class AccountUpdate {
}
