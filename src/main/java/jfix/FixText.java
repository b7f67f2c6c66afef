package jfix;

//SHELL
public class FixText {
}
