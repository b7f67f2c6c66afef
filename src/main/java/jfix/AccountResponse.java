package jfix;

//SHELL
public class AccountResponse {
}
