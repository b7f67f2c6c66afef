package jfix;

//SHELL
public class ExpiryList {
}
