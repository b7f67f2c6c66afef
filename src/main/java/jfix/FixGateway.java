package jfix;

//SHELL
public class FixGateway {
}
