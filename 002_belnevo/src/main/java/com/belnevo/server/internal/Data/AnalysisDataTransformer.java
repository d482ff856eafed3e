/*
 * Holds a cross tab's six field lists and two filters and moves them through two channels. read
 * and write carry them by name through a persist reader and writer. onLoad, onSave,
 * applyProperties and loadData route the lists through a PropertyState that is built afresh on
 * each call, where slot i is the i-th list of lists(). read copies into the existing lists instead
 * of replacing them. The group, pivot and header getters return the row and column lists
 * themselves, while sortFields stays outside both channels.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;

/**
 * The cross-tab transformer a data-analysis view starts with: the row, column and value fields, the selected,
 * filter and handled fields, and the item and group filters. It persists its field lists and filters; the
 * source fields, parent, site and context are set by its owner at run time. The field lists keep their own
 * property states (parts 0 to 5 of its PropertyState).
 */
public class AnalysisDataTransformer extends com.belnevo.sfxnet.System.Object implements IDataAnalysisTransformer, IPersistable, IPropertyManagerContainer {

    /**
     * The six lists are never reassigned, so a list taken from a getter stays current after a read
     * or a restore.
     */
    private DataFieldCollection rowFields = new DataFieldCollection();
    private DataFieldCollection columnFields = new DataFieldCollection();
    private DataFieldCollection valueFields = new DataFieldCollection();
    private DataFieldCollection selectedFields = new DataFieldCollection();
    private DataFieldCollection filters = new DataFieldCollection();
    private DataFieldCollection handledFields = new DataFieldCollection();
    /**
     * Neither persisted nor part of the property state; it stays null until setSourceFields is
     * called.
     */
    private DataFieldCollection sourceFields = null;
    private IFilteringCondition itemFilter = null;
    private IFilteringCondition groupFilter = null;
    private IDataAnalysisTransformer parent = null;
    private com.belnevo.sfxnet.System.Object site = null;
    private com.belnevo.sfxnet.System.Object context = null;

    public DataFieldCollection getRowFields() { return rowFields; }

    public DataFieldCollection getColumnFields() { return columnFields; }

    public DataFieldCollection getValueFields() { return valueFields; }

    public DataFieldCollection getSelectedFields() { return selectedFields; }

    public DataFieldCollection getFilters() { return filters; }

    public DataFieldCollection getHandledFields() { return handledFields; }

    public DataFieldCollection getSourceFields() { return sourceFields; }

    public void setSourceFields(DataFieldCollection value) { sourceFields = value; }

    public IFilteringCondition getItemFilter() { return itemFilter; }

    public void setItemFilter(IFilteringCondition value) { itemFilter = value; }

    public IFilteringCondition getGroupFilter() { return groupFilter; }

    public void setGroupFilter(IFilteringCondition value) { groupFilter = value; }

    public IDataAnalysisTransformer getParent() { return parent; }

    public void setParent(IDataAnalysisTransformer value) { parent = value; }

    public com.belnevo.sfxnet.System.Object getSite() { return site; }

    public void setSite(com.belnevo.sfxnet.System.Object value) { site = value; }

    public com.belnevo.sfxnet.System.Object getContext() { return context; }

    public void setContext(com.belnevo.sfxnet.System.Object value) { context = value; }

    /**
     * This order must match LIST_NAMES and the slot indexes in buildPersistState. Reordering would
     * store a list under another name or slot, so data saved earlier would load into the wrong
     * list.
     */
    private DataFieldCollection[] lists() { return new DataFieldCollection[] { rowFields, columnFields, valueFields, selectedFields, filters, handledFields }; }

    private static final String[] LIST_NAMES = { "RowFields", "ColumnFields", "ValueFields", "SelectedFields", "Filters", "HandledFields" };

    /** Reads the field lists and filters; with style bit 1 clear what the data lacks goes back to empty (null for a filter). */
    public void read(IPersistReader reader) {
        // Style 0 gives reset true, so a missing list is emptied; style 1 keeps the current
        // content of whatever the data lacks.
        boolean reset = (reader.getStyle() & 1) == 0;
        DataFieldCollection[] lists = lists();
        for (int i = 0; i < lists.length; i++) {
            // The current list is passed as the default, and the reader may return that same
            // object or a new collection.
            IPersistReader.CollectionProperty p = new IPersistReader.CollectionProperty(LIST_NAMES[i], lists[i], Type.typeOf(DataFieldCollection.class), Type.typeOf(DataField.class), false);
            com.belnevo.sfxnet.System.Object read = reader.readCollection(p);
            // A different collection is copied in order after a Clear, so repeated reads never
            // pile up duplicates; the same object needs no copy.
            if (p.found && read != lists[i]) { lists[i].Clear(); for (int j = 0; j < ((DataFieldCollection) read).getCount(); j++) lists[i].add(((DataFieldCollection) read).get(j)); }
            else if (!p.found && reset) lists[i].Clear();
        }
        IPersistReader.ObjectProperty item = new IPersistReader.ObjectProperty("ItemFilter", (com.belnevo.sfxnet.System.Object) itemFilter, null, false);
        com.belnevo.sfxnet.System.Object itemValue = reader.readObject(item);
        // With loaded false and reset true the filter becomes null; with both false it keeps its
        // current value.
        if (item.loaded || reset) itemFilter = item.loaded ? (IFilteringCondition) itemValue : null;
        IPersistReader.ObjectProperty group = new IPersistReader.ObjectProperty("GroupFilter", (com.belnevo.sfxnet.System.Object) groupFilter, null, false);
        com.belnevo.sfxnet.System.Object groupValue = reader.readObject(group);
        if (group.loaded || reset) groupFilter = group.loaded ? (IFilteringCondition) groupValue : null;
    }

    /**
     * Writes the names and order that read expects: six lists, then ItemFilter and GroupFilter.
     */
    public void write(IPersistWriter writer) {
        DataFieldCollection[] lists = lists();
        for (int i = 0; i < lists.length; i++)
            writer.writeCollection(LIST_NAMES[i], lists[i], Type.typeOf(DataFieldCollection.class), Type.typeOf(DataField.class));
        writer.writeObject("ItemFilter", (com.belnevo.sfxnet.System.Object) itemFilter, null);
        writer.writeObject("GroupFilter", (com.belnevo.sfxnet.System.Object) groupFilter, null);
    }

    private PropertyManager.PropertyState buildPersistState() {
        // Six slots, one for each list; the state is rebuilt on each call, so it always refers to
        // the current list objects.
        PropertyManager.PropertyState state = new PropertyManager.PropertyState(6);
        DataFieldCollection[] lists = lists();
        for (int i = 0; i < lists.length; i++)
            state.add(lists[i], i);
        return state;
    }

    /**
     * Each instance has its own manager, and every path through the property state passes it on.
     */
    private final PropertyManager propertyManager = new PropertyManager();

    /**
     * onLoad and onSave use the same six-slot mapping, so a list keeps its slot between storing
     * and restoring.
     */
    public void onLoad() { buildPersistState().restore(propertyManager); }

    public void onSave() { buildPersistState().store(propertyManager); }

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
        // The two trailing false flags are fixed here; only the node, level, index and recursive
        // flag come from the caller.
        PropertyManager.PropertyState.PropertyBatchVisit visit = new PropertyManager.PropertyState.PropertyBatchVisit(propertyManager, args.node, args.level, args.index, args.recursive, false, false);
        buildPersistState().visit(visit);
        // The visit's outcome is copied back into args, because the caller reads its results from
        // there.
        args.modified = visit.modified;
        args.complete = visit.complete;
    }

    /**
     * Inserts the six list slots under the given chart item at the given level and index.
     */
    public void loadData(ChartItem node, int level, int index, boolean recursive) { buildPersistState().insert(propertyManager, node, level, index, recursive); }

    /**
     * Version 8's data layout names: the group fields (a cross tab's rows, the fields the X axis groups by, called
     * grouped fields and row headers by the grouping and pivoting forms), the pivot fields (its columns, the fields
     * whose values become series: ungrouped fields, column headers) and the sort fields.
     */
    private final DataFieldCollection sortFields = new DataFieldCollection();

    /**
     * These are the same objects as the row and column lists, so a change through either name
     * shows under both and is persisted as RowFields or ColumnFields.
     */
    public DataFieldCollection getGroupFields() { return rowFields; }

    public DataFieldCollection getPivotFields() { return columnFields; }

    /**
     * sortFields is not in lists(), so neither read, write nor the property state carries it.
     */
    public DataFieldCollection getSortFields() { return sortFields; }

    public DataFieldCollection getGroupedFields() { return getGroupFields(); }

    public DataFieldCollection getUngroupedFields() { return getPivotFields(); }

    public DataFieldCollection getRowHeaders() { return getGroupFields(); }

    public DataFieldCollection getColumnHeaders() { return getPivotFields(); }
}
