package jfix;

//SHELL
public class ComboRule {
}
