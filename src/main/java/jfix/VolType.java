package jfix;

//SHELL
public class VolType {
}
