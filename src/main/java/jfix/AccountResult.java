package jfix;

//SHELL
public class AccountResult {
}
