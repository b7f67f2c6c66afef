package jfix;

//SHELL
public class SecType {
}
