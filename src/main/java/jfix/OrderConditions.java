package jfix;

//SHELL
public class OrderConditions {
}
