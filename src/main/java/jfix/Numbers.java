package jfix;

//SHELL
public class Numbers {
}
