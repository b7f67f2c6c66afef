package jfix;

//SHELL
public class AccountInfo {
}
