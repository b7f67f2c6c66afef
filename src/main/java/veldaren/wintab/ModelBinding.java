package veldaren.wintab;

/**
 * Pairs the model of an application with the data model that a chart shows of it.
 */
public class ModelBinding<M, S>
{
    private final M m_model;
    private final S m_dataModel;

    public ModelBinding(M model, S dataModel)
    {
        m_model = model;
        m_dataModel = dataModel;
    }

    public M getModel()
    {
        return m_model;
    }

    public S getDataModel()
    {
        return m_dataModel;
    }
}
