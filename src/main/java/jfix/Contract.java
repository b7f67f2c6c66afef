package jfix;

//SHELL
public class Contract {
}
