package jfix;

//SHELL
public class AccountSnapshot {
}
