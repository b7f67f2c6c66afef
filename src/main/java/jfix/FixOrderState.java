package jfix;

//SHELL
public class FixOrderState {
}
