package jfix;

//SHELL
public class RouteCodes {
}
