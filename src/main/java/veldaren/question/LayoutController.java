package veldaren.question;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The questions of a question panel, in order, and the answers given to them.
 */
public class LayoutController implements Iterable<ChartController>
{
    private final List<ChartController> m_questions = new ArrayList<ChartController>();
    private final Map<ChartController, Question.Answer> m_answers = new LinkedHashMap<ChartController, Question.Answer>();

    public void add(ChartController question)
    {
        m_questions.add(question);
    }

    @Override
    public Iterator<ChartController> iterator()
    {
        return new ArrayList<ChartController>(m_questions).iterator();
    }

    public void setAnswer(ChartController question, Question.Answer answer)
    {
        m_answers.put(question, answer);
    }
}
