package belvalio.chart;

//SHELL
public class ContractDataVisitor {
}
