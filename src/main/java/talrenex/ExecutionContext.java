package talrenex;

import jfix.Contract;

/**
 * The user of a table row that stands for executions: the contract that they were made in.
 */
public interface ExecutionContext {

    Contract baseContract();
}
