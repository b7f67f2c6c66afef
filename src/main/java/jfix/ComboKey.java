package jfix;

//SHELL
public class ComboKey {
}
