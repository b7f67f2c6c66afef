package jfix;

//SHELL
public class DomainKey {
}
