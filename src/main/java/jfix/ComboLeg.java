package jfix;

//SHELL
public class ComboLeg {
}
