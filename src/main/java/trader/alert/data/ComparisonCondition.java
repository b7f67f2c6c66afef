package trader.alert.data;

/**
 * A condition of an order or an alert: a subject, such as the price of a contract, compared with
 * a value.
 */
public class ComparisonCondition {
	private final String m_subject;
	private final String m_operator;
	private final Double m_value;

	public ComparisonCondition(String subject, String operator, Double value) {
		m_subject = subject;
		m_operator = operator;
		m_value = value;
	}

	public String getSubject() {
		return m_subject;
	}

	public String getOperator() {
		return m_operator;
	}

	public Double getValue() {
		return m_value;
	}

	/** Checks that the condition names its subject, its comparison and a value. */
	public void validate() throws ConditionException {
		if (m_subject == null || m_subject.isEmpty()) {
			throw new ConditionException("The condition has no subject");
		}
		if (!">=".equals(m_operator) && !"<=".equals(m_operator)) {
			throw new ConditionException("The condition of " + m_subject + " has no comparison");
		}
		if (m_value == null || m_value.isNaN()) {
			throw new ConditionException("The condition of " + m_subject + " has no value");
		}
	}

	public ComparisonCondition copy() {
		return new ComparisonCondition(m_subject, m_operator, m_value);
	}

	@Override
	public String toString() {
		return m_subject + " " + m_operator + " " + m_value;
	}
}
