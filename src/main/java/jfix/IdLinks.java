package jfix;

//SHELL
public class IdLinks {
}
