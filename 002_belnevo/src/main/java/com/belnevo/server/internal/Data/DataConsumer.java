package com.belnevo.server.internal.Data;

import com.belnevo.pelvorix.server.internal.DataSourceSettings;
import com.belnevo.pelvorix.server.internal.DataViewSource;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

/**
 * Takes its data fields from a data source provider (version 8's base of a data-analysis view's consumer).
 * The fields are read the way the version-7 core reads a source's columns: through
 * DataSourceSettings.createProvider and its descriptors. The base keeps no persisted properties and no
 * property states of its own; a subclass adds them through the protected hooks, which the persistence
 * (read, write) and property-state (onLoad, onSave, applyProperties, loadData) calls go through.
 */
public class DataConsumer extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer {

    private IDataSourceProvider dataSourceProvider = null;
    private DataFieldCollection dataFields = new DataFieldCollection();

    public IDataSourceProvider getDataSourceProvider() { return dataSourceProvider; }

    public void setDataSourceProvider(IDataSourceProvider value) { dataSourceProvider = value; }

    public DataFieldCollection getDataFields() { return dataFields; }

    /** The member of the source the fields come from; "" for the source itself. */
    protected String getDataMember() { return ""; }

    /** Replaces the fields held with the provider's (its source's columns or properties); none without a provider the core can read. */
    public void loadDataFields() {
        dataFields.Clear();
        onCleared();
        DataViewSource view = dataSourceProvider instanceof com.belnevo.sfxnet.System.Object ? DataSourceSettings.createProvider((com.belnevo.sfxnet.System.Object) dataSourceProvider, null) : null;
        DataFieldCollection read = DataFieldCollection.fromDescriptors(view == null ? null : view.getDescriptors());
        for (int i = 0; i < read.getCount(); i++)
            dataFields.add(read.get(i));
    }

    /** Called when the fields held are let go, before new ones are read. */
    protected void onCleared() { }

    protected void readProperties(IPersistReader reader) { }

    protected void writeProperties(IPersistWriter writer) { }

    protected void readPropertyBag() { }

    protected void writePropertyBag() { }

    protected void visitPropertiesCore(TraversalState state) { }

    protected void visitChild(ChartItem item, int level, int index, boolean traverseAllChildren) { }

    public void read(IPersistReader reader) { readProperties(reader); }

    public void write(IPersistWriter writer) { writeProperties(writer); }

    public void onLoad() { readPropertyBag(); }

    public void onSave() { writePropertyBag(); }

    public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) {
        TraversalState state = new TraversalState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
        visitPropertiesCore(state);
        args.modified = state.skipped;
        args.complete = state.stopped;
    }

    public void loadData(ChartItem item, int level, int index, boolean recursive) { visitChild(item, level, index, recursive); }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
        dataSourceProvider = ((DataConsumer) source).dataSourceProvider;
        dataFields = ((DataConsumer) source).dataFields;
        return this;
    }

    /** One visit of the property-state tree: where the states go and the two flags it found. */
    public static class TraversalState {
        public DataItem node;
        public int level;
        public int index;
        public boolean descend;
        public boolean skipped;
        public boolean stopped;

        public TraversalState(DataItem node, int level, int index, boolean descend, boolean skipped, boolean stopped) {
            this.node = node;
            this.level = level;
            this.index = index;
            this.descend = descend;
            this.skipped = skipped;
            this.stopped = stopped;
        }
    }
}
