package jfix;

//SHELL
public class OCAType {
}
