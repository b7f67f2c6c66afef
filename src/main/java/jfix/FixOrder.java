package jfix;

//SHELL
public class FixOrder {
}
