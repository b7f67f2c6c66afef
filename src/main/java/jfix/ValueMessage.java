package jfix;

//SHELL
public class ValueMessage {
}
