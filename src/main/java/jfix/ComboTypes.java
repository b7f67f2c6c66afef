package jfix;

//SHELL
public class ComboTypes {
}
