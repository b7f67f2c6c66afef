package jfix;

//SHELL
public class SecurityType {
}
