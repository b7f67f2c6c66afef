package jfix;

//SHELL
public class AllocationAccount {
}
