package jfix;

//SHELL
public class FixFields {
}
