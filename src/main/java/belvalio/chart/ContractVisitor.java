package belvalio.chart;

//SHELL
public class ContractVisitor {
}
