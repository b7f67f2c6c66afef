package jfix;

//SHELL
public class FixMessageBase {
}
