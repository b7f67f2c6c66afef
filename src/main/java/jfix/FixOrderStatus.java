package jfix;

//SHELL
public class FixOrderStatus {
}
