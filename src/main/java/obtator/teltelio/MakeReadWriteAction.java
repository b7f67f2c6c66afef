/*
 * AlarmOperation whose name is fixed to "makeRW"; it adds no behaviour of its own.
 */
package obtator.teltelio;

public class MakeReadWriteAction extends AlarmOperation {
    private static final String NAME = "makeRW";

    public MakeReadWriteAction() {
        super(NAME);
    }
}
