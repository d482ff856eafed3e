package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;

/**
 * Turns the fields of a data source into what the chart shows: the row, column and value fields
 * of a cross tab, the selected and filtered fields, and the conditions that filter items and
 * groups. A transformer can be nested in a parent one and sits on a site and a context.
 */
public interface IDataAnalysisTransformer {

    DataFieldCollection getRowFields();

    DataFieldCollection getColumnFields();

    DataFieldCollection getValueFields();

    DataFieldCollection getSelectedFields();

    DataFieldCollection getFilters();

    /** Fields the chart already shows another way (e.g. as axis labels). */
    DataFieldCollection getHandledFields();

    DataFieldCollection getSourceFields();

    void setSourceFields(DataFieldCollection value);

    IFilteringCondition getItemFilter();

    void setItemFilter(IFilteringCondition value);

    IFilteringCondition getGroupFilter();

    void setGroupFilter(IFilteringCondition value);

    IDataAnalysisTransformer getParent();

    void setParent(IDataAnalysisTransformer value);

    com.belnevo.sfxnet.System.Object getSite();

    void setSite(com.belnevo.sfxnet.System.Object value);

    com.belnevo.sfxnet.System.Object getContext();

    void setContext(com.belnevo.sfxnet.System.Object value);

    /** The fields the transformer rearranges (its row fields, then its column fields); none when it leaves the data as it is. */
    default DataFieldCollection getTransforms() {
        DataFieldCollection transforms = new DataFieldCollection();
        for (int i = 0; i < getRowFields().getCount(); i++) transforms.add(getRowFields().get(i));
        for (int i = 0; i < getColumnFields().getCount(); i++) transforms.add(getColumnFields().get(i));
        return transforms;
    }
}
