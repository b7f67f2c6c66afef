package jfix;

//SHELL
public class SpecRef {
}
