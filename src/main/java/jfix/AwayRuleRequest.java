package jfix;

//SHELL
public class AwayRuleRequest {
}
