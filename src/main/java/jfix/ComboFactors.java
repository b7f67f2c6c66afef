package jfix;

//SHELL
public class ComboFactors {
}
