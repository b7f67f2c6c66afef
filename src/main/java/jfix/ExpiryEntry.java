package jfix;

//SHELL
public class ExpiryEntry {
}
