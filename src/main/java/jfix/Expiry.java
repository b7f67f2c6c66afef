package jfix;

//SHELL
public class Expiry {
}
