package jfix;

//SHELL
public class OrderAction {
}
