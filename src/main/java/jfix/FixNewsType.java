package jfix;

//SHELL
public class FixNewsType {
}
