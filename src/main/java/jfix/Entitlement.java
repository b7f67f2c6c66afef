package jfix;

//SHELL
public class Entitlement {
}
