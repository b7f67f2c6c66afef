package jfix;

//SHELL
public class Domain {
}
