package elrelin.batch;

//SHELL
public class ContractBatchListener {
}
