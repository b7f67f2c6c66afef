package jfix;

//SHELL
public class ExecutionReport {
}
