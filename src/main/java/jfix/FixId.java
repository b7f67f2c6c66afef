package jfix;

//SHELL
public class FixId {
}
