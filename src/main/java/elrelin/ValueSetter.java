/*
 * Fills a contract's description with the fixed value, but only when ErrorLog.isEmpty reports the
 * current description as empty; an existing description is left unchanged.
 */
package elrelin;

class ValueSetter implements ContractAction {
    final DefinitionEditor owner;
    final String value;

    ValueSetter(DefinitionEditor owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void apply(SecDef contract) {
        if (!jutils.ErrorLog.isEmpty(contract.getDescription())) {
            return;
        }

        contract.setDescription(this.value);
    }
}
