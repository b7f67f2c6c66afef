package jfix;

//SHELL
public class FixCommissionPolicy {
}
