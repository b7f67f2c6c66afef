package jfix;

//SHELL
public class ExpiryInfo {
}
