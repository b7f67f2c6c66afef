package veldaren.question;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The questions of a question panel, in order, and the answers given to them.
 */
public class QuestionList implements Iterable<YesNoQuestion>
{
    private final List<YesNoQuestion> m_questions = new ArrayList<YesNoQuestion>();
    private final Map<YesNoQuestion, Question.Answer> m_answers = new LinkedHashMap<YesNoQuestion, Question.Answer>();

    public void add(YesNoQuestion question)
    {
        m_questions.add(question);
    }

    @Override
    public Iterator<YesNoQuestion> iterator()
    {
        return new ArrayList<YesNoQuestion>(m_questions).iterator();
    }

    public void setAnswer(YesNoQuestion question, Question.Answer answer)
    {
        m_answers.put(question, answer);
    }
}
