package jfix;

//SHELL
public class Transfer {
}
