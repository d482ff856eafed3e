/*
 * Connects a chart to an arbitrary data source object: createProvider wraps the source into a
 * DataColumnSource, the provider's change events are routed to OnDataChanged, and bindData copies
 * the provider's records into the chart's data store. A bind reads the schema and the first record
 * in readSchema, tallies field usages in MapCounts, clears and sizes the store in
 * configureTranspose, writes numbers and labels in writeValues, and names series in writeLegend.
 * It then commits and puts the provider back at the position it started from. Field maps decide
 * which column feeds values, X values, extra values, labels or explicit indices. The
 * DataSourceStyles bits switch transposition and rewinding, and choose which chart settings a bind
 * leaves alone.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.DataProviders.DataTableProvider;
import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Data.DataView;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.Binder;
import com.belnevo.sfxnet.internal.BindingFlags;
import com.belnevo.sfxnet.internal.DBNull;
import com.belnevo.sfxnet.internal.DataSetSource;
import com.belnevo.sfxnet.internal.DataTableSource;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ListSource;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.TypeCode;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Holds one chart's binding state. The chart reference must be set, through the constructor or
 * setChart, before setDataSource or bindData, because both call into it directly.
 */
public final class DataSourceSettings extends Object implements ActionHandler, Updatable
{
    /**
     * Raw object supplied by the caller. It is kept as given so getDataSource can return it and
     * refreshProvider can rebuild the wrapper from it.
     */
    private Object dataSource = (Object)null;
    /**
     * Wrapper built from dataSource by createProvider, or set directly through handle. While it is
     * null, populateData returns at once and nothing is bound.
     */
    private DataColumnSource dataProvider = (DataColumnSource)null;
    private Chart chart = (Chart)null;
    private ReflectiveInvoker3 dataChangedHandler = (ReflectiveInvoker3)null;
    /**
     * The Working bit is set only while bindData runs. The IgnoreOnData bit is cleared whenever
     * setDataSource assigns a new source.
     */
    private DataSourceFlag.Underlying dataSourceFlags = new DataSourceFlag.Underlying();
    /**
     * Created lazily by getFieldMaps. While it is null or empty, readSchema builds a throwaway map
     * with one entry per property of the first record.
     */
    private FieldMapCollection fieldMaps = (FieldMapCollection)null;
    private DataSourceStyles.Underlying styles = new DataSourceStyles.Underlying();
    /**
     * Null stands for defaultSeparator; any non-null value stored through setLabelSeparator or
     * persistState is returned unchanged.
     */
    private String labelSeparator = (String)null;
    private static final String defaultSeparator = new String(" - ");

    public DataSourceSettings()
    {
        // The invoker finds OnDataChanged on this object by its name string, so renaming that
        // method would stop provider change events from arriving. Styles start from
        // DataSourceStyles.Default, whereas reset later zeroes them.
        this.dataChangedHandler = new ReflectiveInvoker3((Object) this, new String("OnDataChanged"));
        this.styles.assignFrom(DataSourceStyles.Default.mUnderlyingValue);
    }

    public DataSourceSettings(Chart chart)
    {
        // Runs the no-argument constructor first, so the change handler and the default styles
        // exist before the chart is attached.
        this();
        this.chart = chart;
    }

    /**
     * Replaces the provider without unsubscribing the old one, subscribing the new one or
     * rebinding. dataSource is unchanged, so a later refreshProvider rebuilds from it and drops
     * the provider set here.
     */
    public void handle(DataColumnSource dataColumnSource)
    {
        this.dataProvider = dataColumnSource;
    }

    public DataColumnSource getDataProvider()
    {
        return this.dataProvider;
    }

    public FieldMapCollection getFieldMaps()
    {
        // The new collection receives this object as its owner and is cached, so every later call
        // returns the same instance.
        if (FieldMapCollection.opEquals(this.fieldMaps, (FieldMapCollection)null).mValue)
            this.fieldMaps = new FieldMapCollection((DataSourceSettings)this);
        return this.fieldMaps;
    }

    public DataSourceStyles.Underlying getStyles()
    {
        return this.styles;
    }

    public void setStyles(DataSourceStyles.Underlying dataSourceStyles) 
    {
        // Writes the bits into the existing styles instance through assignFrom rather than
        // replacing the field.
        this.styles.assignFrom(dataSourceStyles);
    }

    public AssemblyProvider2 getDataSource()
    {
        // Returns null when the stored source is not an AssemblyProvider2, which can happen after
        // setDataSourceObject was given some other object.
        return !(this.dataSource instanceof AssemblyProvider2) ? (AssemblyProvider2)null : (AssemblyProvider2)this.dataSource;
    }

    public void setDataSource(AssemblyProvider2 assemblyProvider)
    {
        com.belnevo.sfxnet.System.Object o = this.dataSource;
        // Only the IgnoreOnData bit is cleared; Working and any other bits keep their values
        // across the reassignment.
        this.dataSourceFlags = DataSourceFlag.Underlying.bitAnd(this.dataSourceFlags, DataSourceFlag.Underlying.opComplement(DataSourceFlag.IgnoreOnData.mUnderlyingValue));
        boolean flag = false;
        this.dataSource = (Object)assemblyProvider;
        // Rebuilds the wrapper and moves the change subscription from the old provider to the new
        // one before deciding how to show the data.
        this.refreshProvider();
        // Providers that do not delay reading until binding are read right away
        if (Object.opNotEquals((Object)this.dataProvider, (Object)(DataColumnSource)null).mValue && DataProviderFlags.Underlying.opEquals(DataProviderFlags.Underlying.bitAnd(this.dataProvider.getFlags(), DataProviderFlags.DelayReadToBind.mUnderlyingValue), new DataProviderFlags.Underlying(0)).mValue)
            flag = true;
        // A null provider leaves flag false, so clearing the source takes the refresh or repaint
        // path instead of binding. Providers flagged DelayReadToBind take the same path: a live
        // chart asks its controller to refresh, and any other chart gets a repaint flagged
        // DataBind and Invalidate.
        if (flag)
            this.bindData();
        else if (this.chart.isLive().mValue)
            this.chart.getController().refresh();
        else
            this.chart.repaint(RepaintFlags.Underlying.bitOr(RepaintFlags.DataBind.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).cloneValue());
    }

    public String getLabelSeparator()
    {
        // With nothing stored, the label fields "North" and "Q1" of one record join as "North -
        // Q1" in writeValues.
        return String.opEquals(this.labelSeparator, (String)null).mValue ? DataSourceSettings.defaultSeparator : this.labelSeparator;
    }

    public void setLabelSeparator(String theValue)
    {
        this.labelSeparator = theValue;
    }

    public void persistState(Boolean mode, PersistableContext persistableContext)
    {
        // The current separator goes into the context, and the value is read back from
        // namedText.value afterwards. The same call sequence therefore serves both writing and
        // reading state.
        PersistableContext.NamedText namedText = new PersistableContext.NamedText(new String("LabelSeparator"), this.labelSeparator);
        persistableContext.addText(namedText).cloneValue();
        this.labelSeparator = namedText.value;
        // Styles are persisted under the name "Flags" with DataSourceStyles.Default as the default
        // value, and the returned value is copied into the current styles.
        this.styles.assignFrom((DataSourceStyles.Underlying)persistableContext.persistValue(new String("Flags"), this.styles.cloneValue(), DataSourceStyles.Default.mUnderlyingValue.cloneValue()));
        // Whatever object the context resolves under "Fields" replaces the collection. If that
        // object is null, getFieldMaps creates a fresh collection on its next call.
        this.fieldMaps = (FieldMapCollection)persistableContext.resolveObject(new String("Fields"), (Object)this.fieldMaps, new String("FieldMapCollection"), ObjFlags.Collection.mUnderlyingValue.cloneValue());
    }

    public void setChart(Chart chart)
    {
        this.chart = chart;
    }

    /**
     * Returns the held provider. When none is held, it returns one built from dataSource on the
     * spot, which is neither stored nor subscribed. A FieldSettings provider with a parent
     * resolves to that parent, one level only; the parent's own parent is not followed.
     */
    public DataColumnSource resolveDataProvider()
    {
        DataColumnSource dataColumnSource = this.dataProvider;
        if (Object.opEquals((Object)this.dataProvider, (Object)(DataColumnSource)null).mValue)
            dataColumnSource = DataSourceSettings.createProvider(this.dataSource, this.chart);
        FieldSettings fieldSettings = !(dataColumnSource instanceof FieldSettings) ? (FieldSettings)null : (FieldSettings)dataColumnSource;
        if (Object.opNotEquals((Object)fieldSettings, (Object)(FieldSettings)null).mValue && Object.opNotEquals((Object)fieldSettings.getParent(), (Object)(DataColumnSource)null).mValue)
            return fieldSettings.getParent();
        return dataColumnSource;
    }

    public void refreshProvider()
    {
        // Unsubscribing before the provider is replaced keeps the old provider from calling
        // OnDataChanged after the switch. Subscribing afterwards attaches the handler to the new
        // provider only.
        this.unsubscribeDataChanged();
        this.dataProvider = DataSourceSettings.createProvider(this.dataSource, this.chart);
        this.subscribeDataChanged();
    }

    /**
     * Tries the recognised shapes in a fixed order and returns the first match, so an object
     * implementing several interfaces gets the earliest wrapper. For example, an object that is
     * both a ListSource and an Enumerable becomes a DataColumnEnumerator, not a ChartDataView.
     * Returns null for null input and for objects that match none of the checks.
     */
    public static DataColumnSource createProvider(Object obj, Chart chart)
    {
        if (Object.opEquals(obj, (Object)null).mValue)
            return (DataColumnSource)null;
        // An object that already is a provider is returned as is, without wrapping.
        DataColumnSource dataColumnSource = !(obj instanceof DataColumnSource) ? (DataColumnSource)null : (DataColumnSource)obj;
        if (Object.opNotEquals((Object)dataColumnSource, (Object)(DataColumnSource)null).mValue)
            return dataColumnSource;
        ListSource list = !(obj instanceof ListSource) ? (ListSource)null : (ListSource)obj;
        if (Object.opNotEquals((Object)list, (Object)(ListSource)null).mValue)
            return (DataColumnSource)new DataColumnEnumerator(list);
        DataTableSource table = !((java.lang.Object)obj instanceof DataTableSource) ? (DataTableSource)null : (DataTableSource)(java.lang.Object)obj;
        if (DataTableSource.opNotEquals(table, (DataTableSource)null).mValue)
            return (DataColumnSource)new DataTableProvider(table);
        DataView dataView = !((java.lang.Object)obj instanceof DataView) ? (DataView)null : (DataView)(java.lang.Object)obj;
        if (DataView.opNotEquals(dataView, (DataView)null).mValue)
            return (DataColumnSource)new DataViewCursor(dataView);
        DataSetSource dataSet = !((java.lang.Object)obj instanceof DataSetSource) ? (DataSetSource)null : (DataSetSource)(java.lang.Object)obj;
        // Only the table at index 0 of a data set is bound; any further tables are ignored.
        if (DataSetSource.opNotEquals(dataSet, (DataSetSource)null).mValue)
            return (DataColumnSource)new DataTableProvider(dataSet.getTables().getItem(new Int32(0)));
        Enumerable enumerable = !(obj instanceof Enumerable) ? (Enumerable)null : (Enumerable)obj;
        // This enumeration type is recognised by its exact full type name and handed to the
        // reflectively loaded XML provider. If that yields no provider, the object still falls
        // through to the generic Enumerable wrapper below.
        if (String.opEquals(obj.getType().getFullName(), new String("System.Web.UI.WebControls.XmlDataSourceView+XmlDataSourceNodeDescriptorEnumeration")).mValue)
        {
            dataColumnSource = DataSourceSettings.loadXmlProvider(enumerable);
            if (Object.opNotEquals((Object)dataColumnSource, (Object)(DataColumnSource)null).mValue)
                return dataColumnSource;
        }
        if (Object.opNotEquals((Object)enumerable, (Object)(Enumerable)null).mValue)
            return (DataColumnSource)new ChartDataView(enumerable);
        return (DataColumnSource)null;
    }

    // The XML provider lives in a separate assembly and is created and loaded through reflection
    public static DataColumnSource loadXmlProvider(Enumerable source)
    {
        // After the instance is created, its Load method is invoked reflectively with the
        // enumerable. The result is returned only if it implements DataColumnSource, and null
        // otherwise, which lets createProvider fall back to ChartDataView.
        Object obj = Assembly.load(new String("PelvoRix.WebForms.Data")).createInstance(new String("com.belnevo.pelvorix.server.internal.DataProviders.XmlDataProvider"));
        obj.getType().invokeMember(new String("Load"), BindingFlags.InvokeMethod.mUnderlyingValue.cloneValue(), (Binder)null, obj, new Object[]{(Object)source});
        return !(obj instanceof DataColumnSource) ? (DataColumnSource)null : (DataColumnSource)obj;
    }

    /**
     * Turns one field value into a chart number, chosen by the type code of the field's declared
     * property type. Boolean gives 1 or 0; the integer, floating and decimal types convert
     * numerically; DateTime goes through LayoutMath.toOADate; String is parsed. Any other type
     * code yields 0.0. obj must match the declared type, or the cast in its case fails.
     */
    private Double convertToDouble(TypeCode.Underlying typeCode, Object obj)
    {
        switch(typeCode.mValue)
        {
            case 3:
               return Double.fromInt32(((Boolean)obj).cloneValue().mValue ? new Int32(1) : new Int32(0));

            case 4:
               return Double.from(((Char)obj).cloneValue());

            case 5:
               return Double.from(((com.belnevo.sfxnet.System.SByte)obj).cloneValue());

            case 6:
               return Double.from(((com.belnevo.sfxnet.System.Byte)obj).cloneValue());

            case 7:
               return Double.from(((Int16)obj).cloneValue());

            case 8:
               return Double.from(((UInt16)obj).cloneValue());

            case 9:
               return Double.fromInt32(((Int32)obj).cloneValue());

            case 10:
               return Double.from(((UInt32)obj).cloneValue());

            case 11:
               return Double.from(((Int64)obj).cloneValue());

            case 12:
               return Double.from(((UInt64)obj).cloneValue());

            case 13:
               return Double.fromSingle(((Single)obj).cloneValue());

            case 14:
               return ((Double)obj).cloneValue();

            case 15:
               return Decimal.toDouble(((Decimal)obj).cloneValue());

            case 16:
               return LayoutMath.toOADate(((DateTime)obj).cloneValue().cloneValue());

            case 18:
               // Strings are parsed with the chart's culture, which is the reason this method is
               // not static.
               return Double.parse((String)obj, this.chart.getCulture());

            default:
               return new Double(0.0);
        }
    }

    /**
     * Produces label text. Strings pass through unchanged, and non-date values other than strings
     * use toText. DateTime values use the X axis value format and its custom format string when
     * that format is Date or a higher AxisFormat value, and the short form otherwise. The axis is
     * read only for dates.
     */
    private static String formatValue(TypeCode.Underlying typeCode, Object obj, Axis axis)
    {
        if (TypeCode.Underlying.opEquals(typeCode, TypeCode.StringType.mUnderlyingValue).mValue)
            return (String)obj;
        if (TypeCode.Underlying.opEquals(typeCode, TypeCode.DateTimeType.mUnderlyingValue).mValue)
        {
            DateTime dateTime = ((DateTime)obj).cloneValue();
            ValueFormat valueFormat2 = axis.getValueFormat2();
            if (AxisFormat.Underlying.opGreaterOrEqual(valueFormat2.getFormat(), AxisFormat.Date.mUnderlyingValue).mValue)
                return valueFormat2.format(dateTime.cloneValue(), valueFormat2.getCustomFormat());
            else
                return dateTime.toShortString();
        }
        else
            return obj.toText();
    }

    // Changes reported while a bind is running are ignored
    public void OnDataChanged(Object sender, ChartEventArgs args)
    {
        // Unlike setDataSource, this path never binds directly; it only asks for a repaint flagged
        // DataBind and Invalidate.
        if (DataSourceFlag.Underlying.opEquals(DataSourceFlag.Underlying.bitAnd(this.dataSourceFlags, DataSourceFlag.Underlying.fromEnum(DataSourceFlag.Working)), new DataSourceFlag.Underlying(0)).mValue)
            this.chart.repaint(RepaintFlags.Underlying.bitOr(RepaintFlags.DataBind.mUnderlyingValue, RepaintFlags.Invalidate.mUnderlyingValue).cloneValue());
    }

    public void unsubscribeDataChanged()
    {
        // Only providers whose flags include ChangedEvent take part. subscribeDataChanged uses the
        // same test, so adds and removals stay paired for a given provider.
        if (Object.opNotEquals((Object)this.dataProvider, (Object)(DataColumnSource)null).mValue && DataProviderFlags.Underlying.opNotEquals(DataProviderFlags.Underlying.bitAnd(this.dataProvider.getFlags(), DataProviderFlags.ChangedEvent.mUnderlyingValue), new DataProviderFlags.Underlying(0)).mValue)
            this.dataProvider.removeDataChanged(this.dataChangedHandler);
    }

    public void subscribeDataChanged()
    {
        if (Object.opNotEquals((Object)this.dataProvider, (Object)(DataColumnSource)null).mValue && DataProviderFlags.Underlying.opNotEquals(DataProviderFlags.Underlying.bitAnd(this.dataProvider.getFlags(), DataProviderFlags.ChangedEvent.mUnderlyingValue), new DataProviderFlags.Underlying(0)).mValue)
            this.dataProvider.addDataChanged(this.dataChangedHandler);
    }

    public void bindData()
    {
        // beginUpdate and endUpdate bracket the whole population. The finally block clears Working
        // and ends the update even if populateData throws, so the chart leaves update mode and
        // change events are handled again.
        this.chart.beginUpdate();
        this.dataSourceFlags = DataSourceFlag.Underlying.bitOr(this.dataSourceFlags, DataSourceFlag.Underlying.fromEnum(DataSourceFlag.Working));
        try
        {
            this.populateData();
        }
        finally
        {
            this.dataSourceFlags = DataSourceFlag.Underlying.bitAnd(this.dataSourceFlags, DataSourceFlag.Underlying.opComplement(DataSourceFlag.Underlying.fromEnum(DataSourceFlag.Working)));
            this.chart.endUpdate();
        }
    }

    /**
     * Copies the provider's records into the chart. If readSchema finds no first record, the
     * stores are emptied. Otherwise the method computes counts, optionally recomputes the scale,
     * sets the X date format and sizes the store. It then writes values and legend, commits,
     * evaluates conditional attributes and restores the provider position, in that order.
     */
    private void populateData()
    {
        if (Object.opEquals((Object)this.dataProvider, (Object)(DataColumnSource)null).mValue)
            return;
        // Target store that is either emptied or sized and filled below.
        IRandomSource randomSource = ((LayoutProvider)this.chart).getData();
        FieldMapCollection fm = (FieldMapCollection)null;
        PropertyDescriptorCollection pd = (PropertyDescriptorCollection)null;
        Int32 ireset = new Int32(0);
        // readSchema fills this holder in place. ireset is the same Int32 object as
        // state.position, so the later restore uses the position readSchema recorded.
        BindingState state = new BindingState(fm, pd, ireset);
        Boolean canbind = this.readSchema(state).cloneValue();
        fm = state.fieldMaps;
        pd = state.properties;
        ireset.assign(state.position);
        // No first record: the data store and the base store are both emptied, the base store only
        // when it is a different object, and nothing is written.
        if (Boolean.opNot(canbind.cloneValue()).mValue)
        {
            randomSource.Clear();
            IRandomSource randomSource2 = ((LayoutProvider)this.chart).getBaseData();
            if (Object.opNotEquals((Object)randomSource, (Object)randomSource2).mValue)
                randomSource2.Clear();
            FieldSettings fieldSettings = !(this.dataProvider instanceof FieldSettings) ? (FieldSettings)null : (FieldSettings)this.dataProvider;
            // A live chart, or a FieldSettings provider whose isRefreshOnEmpty is true, also gets
            // a controller refresh so the emptied data is shown.
            if (this.chart.isLive().mValue || new Boolean(Object.opNotEquals((Object)fieldSettings, (Object)(FieldSettings)null).mValue && fieldSettings.isRefreshOnEmpty().mValue).mValue)
                this.chart.getController().refresh();
        }
        else
        {
            MapCounts mapCounts = new MapCounts(fm, pd);
            // The scale is recomputed before any value is written unless KeepScale is set.
            if (DataSourceStyles.Underlying.opEquals(DataSourceStyles.Underlying.bitAnd(this.styles, DataSourceStyles.KeepScale.mUnderlyingValue), new DataSourceStyles.Underlying(0)).mValue)
                ((ChartModel2)this.chart).recalculateScale();
            this.applyDateFormat(mapCounts);
            // Conditional attributes are opened before writing and evaluated only after commit, so
            // their rules see the finished data. Both steps run only when the chart reports
            // attributes worth serialising.
            if (this.chart.ShouldSerializeConditionalAttributes().mValue)
                this.chart.getConditionalAttributes().beginEvaluate();
            Boolean transpose = new Boolean(false);
            TransposeState st = new TransposeState(randomSource, mapCounts, transpose);
            // Clears and sizes the store. It must run before writeValues, which writes by series
            // and point index into this layout; the transpose decision is read back from the
            // holder.
            this.configureTranspose(st);
            transpose.assign(st.transposed);
            this.writeValues(randomSource, fm, pd, mapCounts, transpose.cloneValue());
            this.writeLegend(randomSource, fm, pd, transpose.cloneValue());
            randomSource.commit();
            if (this.chart.ShouldSerializeConditionalAttributes().mValue)
            {
                this.chart.getConditionalAttributes().endEvaluate();
                this.chart.getConditionalAttributes().evaluate();
            }
            // Puts the provider back where readSchema found it: -1 after a rewind, or its earlier
            // position otherwise. This restore is skipped on the empty path and when writing
            // throws.
            this.dataProvider.setPosition(ireset);
        }
    }

    /**
     * Prepares a bind and reports whether at least one record exists. The field maps are
     * this.fieldMaps, passed through mapFields when the provider implements FieldSettings. With
     * RewindBeforeReading the recorded position is -1 and the provider is rewound to -1; otherwise
     * the provider's current position is recorded. The first moveNext both tests for data and
     * leaves the first record current for writeValues.
     */
    private Boolean readSchema(BindingState bs)
    {
        bs.fieldMaps = this.fieldMaps;
        bs.properties = (PropertyDescriptorCollection)null;
        FieldSettings fieldSettings = !(this.dataProvider instanceof FieldSettings) ? (FieldSettings)null : (FieldSettings)this.dataProvider;
        if (Object.opNotEquals((Object)fieldSettings, (Object)(FieldSettings)null).mValue)
            bs.fieldMaps = fieldSettings.mapFields(this.fieldMaps);
        bs.position.assign(Int32.opNegate(new Int32(1)));
        if (DataSourceStyles.Underlying.opNotEquals(DataSourceStyles.Underlying.bitAnd(this.styles, DataSourceStyles.RewindBeforeReading.mUnderlyingValue), new DataSourceStyles.Underlying(0)).mValue)
            this.dataProvider.setPosition(Int32.opNegate(new Int32(1)));
        else
            bs.position.assign(this.dataProvider.getPosition());
        if (Boolean.opNot(this.dataProvider.moveNext()).mValue)
            return new Boolean(false);
        // Properties are taken after moveNext, while the provider sits on its first record.
        bs.properties = this.dataProvider.GetItemProperties();
        // Without usable maps, one map per property is generated. That collection lives only in
        // the holder and is never stored in this.fieldMaps, so it is rebuilt on every bind.
        if (FieldMapCollection.opEquals(bs.fieldMaps, (FieldMapCollection)null).mValue || Int32.opEquals(bs.fieldMaps.getCount(), new Int32(0)).mValue)
        {
            bs.fieldMaps = new FieldMapCollection((DataSourceSettings)this);
            bs.fieldMaps.addFrom(bs.properties);
        }
        return new Boolean(true);
    }

    private void configureTranspose(TransposeState st)
    {
        // Starts from the Transpose style bit; the result is written into st.transposed, which
        // populateData reads back.
        st.transposed.assign(DataSourceStyles.Underlying.opNotEquals(DataSourceStyles.Underlying.bitAnd(this.styles, DataSourceStyles.Transpose.mUnderlyingValue), new DataSourceStyles.Underlying(0)));
        // Transposition is turned off when there is exactly one usage-3 field and more than one
        // usage-2 field, whatever the style says. For example, rowCount 1 with columnCount 3
        // always binds untransposed.
        if (Int32.opEquals(st.counts.rowCount, new Int32(1)).mValue && Int32.opGreater(st.counts.columnCount, new Int32(1)).mValue)
            st.transposed = new Boolean(false);
        Int32 valueCount = new Int32(0);
        Int32 labelCount = new Int32(0);
        // A provider count of -1 is treated as a special case below: it gives one series when
        // transposed and zero points otherwise.
        Int32 seriesCount = this.dataProvider.getCount().cloneValue();
        // With 3 value columns and 10 records, an untransposed bind gives 3 series of 10 points,
        // and a transposed one gives 10 series of 3 points.
        if (st.transposed.mValue)
        {
            valueCount.assign(Int32.opEquals(seriesCount, Int32.opNegate(new Int32(1))).mValue ? new Int32(1) : seriesCount);
            labelCount.assign(st.counts.columnCount);
        }
        else
        {
            valueCount.assign(st.counts.columnCount);
            if (Int32.opEquals(seriesCount, Int32.opNegate(new Int32(1))).mValue)
                labelCount = new Int32(0);
            else
                labelCount.assign(this.dataProvider.getCount());
        }
        FieldSettings fieldSettings = !(this.dataProvider instanceof FieldSettings) ? (FieldSettings)null : (FieldSettings)this.dataProvider;
        // A FieldSettings provider flagged RequiredDataSize is told the same series and point
        // counts that the store receives.
        if (Object.opNotEquals((Object)fieldSettings, (Object)(FieldSettings)null).mValue && DataProviderFlags.Underlying.opNotEquals(DataProviderFlags.Underlying.bitAnd(this.dataProvider.getFlags(), DataProviderFlags.RequiredDataSize.mUnderlyingValue), new DataProviderFlags.Underlying(0)).mValue)
        {
            fieldSettings.setSeriesCount(valueCount);
            fieldSettings.setPointCount(labelCount);
        }
        // Clearing comes before sizing, so no values from a previous bind survive.
        st.series.Clear();
        st.series.setSeriesCount(valueCount);
        st.series.setPointCount(labelCount);
    }

    private void applyDateFormat(MapCounts mc)
    {
        Axis xAxis = this.chart.getAxes().getAxisX();
        // hasDateColumn is set only by DateTime-typed usage-1 or usage-3 fields. The X axis format
        // changes only when it disagrees with the data: to Date when such a field exists, to None
        // when none exists and the axis is a date axis. A non-date format on the axis is left
        // alone when no date field exists.
        if (mc.hasDateColumn.mValue && Boolean.opNot(xAxis.getValueFormat2().isDate()).mValue)
            xAxis.getValueFormat2().setFormat(AxisFormat.Date.mUnderlyingValue);
        else
        if (Boolean.opNot(mc.hasDateColumn).mValue && xAxis.getValueFormat2().isDate().mValue)
            xAxis.getValueFormat2().setFormat(AxisFormat.None.mUnderlyingValue);
    }

    /**
     * Walks every record from the current one to the end, and for each mapped field writes its
     * value into the matrix or label node chosen by the field's usage code. It uses index counters
     * that advance per field or per record, depending on transposition and the provider.
     */
    private void writeValues(IRandomSource randomSource, FieldMapCollection fieldMapCollection, PropertyDescriptorCollection pdc, MapCounts mapCounts, Boolean transposed)
    {
        AxisX xAxis = this.chart.getAxes().getAxisX();
        FieldSettings fieldSettings = !(this.dataProvider instanceof FieldSettings) ? (FieldSettings)null : (FieldSettings)this.dataProvider;
        // hasxd is true when there is no FieldSettings provider or it is sequential. Then every
        // value or X-value field steps to the next series, or to the next point when transposed,
        // so the columns of one record spread across series. When it is false, the indices move
        // only per record or through the usage-6 and usage-7 index fields.
        Boolean hasxd = new Boolean(Object.opEquals((Object)fieldSettings, (Object)(FieldSettings)null).mValue || fieldSettings.isSequential().mValue);
        DataMatrix up1 = (DataMatrix)null;
        DataMatrix up2 = (DataMatrix)null;
        DataMatrix up3 = (DataMatrix)null;
        ILayoutNode up4 = (ILayoutNode)null;
        ILayoutNode up5 = (ILayoutNode)null;
        // Type code of DBNull, used below so that DBNull field values count as null just like Java
        // null.
        TypeCode.Underlying type = Type.getTypeCode(DBNull.Value.getType()).cloneValue();
        // initializeValues chooses the matrices and label nodes; the holder carries them back, and
        // they are copied into locals right after.
        WriteContext writeCtx = new WriteContext(randomSource, mapCounts, transposed, up1, up2, up3, up4, up5);
        this.initializeValues(writeCtx);
        up1 = writeCtx.firstSeries;
        up2 = writeCtx.secondSeries;
        up3 = writeCtx.thirdSeries;
        up4 = writeCtx.labelsFirst;
        up5 = writeCtx.labelsSecond;
        // Fragments of multi-field labels accumulate here and are flushed once per record. The
        // argument 512 is only the initial capacity.
        TextBuilder labelText = new TextBuilder(new Int32(512));
        TextBuilder secondLabelText = new TextBuilder(new Int32(512));
        // Values use seriesIndex and pointIndex, and X values use xSeriesIndex and xPointIndex.
        // Each pair advances on its own within a record, but both are reset together per record.
        // labelIndex counts records unless a usage-7 field overrides it.
        Int32 seriesIndex = new Int32(0);
        Int32 xSeriesIndex = new Int32(0);
        Int32 pointIndex = new Int32(0);
        Int32 xPointIndex = new Int32(0);
        Int32 labelIndex = new Int32(0);
        // One pass per record of the provider
        do
        {
            // The first pass uses the record that readSchema already moved to, which is why the
            // loop tests moveNext only at its end.
            Object obj = this.dataProvider.getCurrent();
            try
            {
                Enumerator enumerator = ((Enumerable)fieldMapCollection).getEnumerator();
                while (Boolean.opEquals(enumerator.moveNext(), new Boolean(true)).mValue)
                {
                    PropertyDescriptor propertyDescriptor = (PropertyDescriptor)null;
                    FieldMap fieldMap = (FieldMap)enumerator.getCurrent();
                    // Map entries whose column is missing from the record's properties are
                    // skipped; the column name is looked up with the ignore-case argument set.
                    propertyDescriptor = pdc.find(fieldMap.getColumnName(), new Boolean(true));
                    if (PropertyDescriptor.opEquals(propertyDescriptor, (PropertyDescriptor)null).mValue)
                        continue;
                    TypeCode.Underlying type2 = Type.getTypeCode(propertyDescriptor.getPropertyType()).cloneValue();
                    // The provider is told which usage is being read before the value is fetched.
                    if (Object.opNotEquals((Object)fieldSettings, (Object)(FieldSettings)null).mValue)
                        fieldSettings.setCurrentUsage(fieldMap.getUsage());
                    Object obj2 = propertyDescriptor.getValue(obj);
                    // Null covers both Java null and DBNull. Value and X-value fields store
                    // DataValues.Null for it, usage 5 stores 0.0, label fields skip it, and the
                    // index fields do not test it.
                    Boolean isNull = new Boolean(Object.opEquals(obj2, (Object)null).mValue || TypeCode.Underlying.opEquals(Type.getTypeCode(obj2.getType()), type).mValue);
                    switch (fieldMap.getUsage().mValue)
                    {
                        case 1:
                            // With a single label field and no transposition, the text goes
                            // straight into the label at labelIndex. Otherwise fragments are
                            // joined with the separator, for example "North" and "Q1" become
                            // "North - Q1". Without a label node, which happens when KeepLabels is
                            // set, nothing is written.
                            if (Boolean.opNot(isNull.cloneValue()).mValue && Object.opNotEquals((Object)up4, (Object)(ILayoutNode)null).mValue)
                            {
                                String s = DataSourceSettings.formatValue(type2.cloneValue(), obj2, xAxis);
                                if (Int32.opEquals(mapCounts.seriesCount, new Int32(1)).mValue && Boolean.opNot(transposed).mValue)
                                {
                                    up4.setLabel(labelIndex.cloneValue(), s);
                                    break;
                                }
                                if (Int32.opNotEquals(labelText.getLength(), new Int32(0)).mValue)
                                    labelText.append(this.getLabelSeparator());
                                labelText.append(s);
                            }
                            break;

                        case 2:
                            // Main value at the current series and point. With hasxd, the next
                            // value field of the same record lands one series further on, or one
                            // point further when transposed.
                            up1.setValue(seriesIndex.cloneValue(), pointIndex.cloneValue(), isNull.mValue ? DataValues.Null : this.convertToDouble(type2, obj2));
                            if (Boolean.opNot(hasxd.cloneValue()).mValue)
                                break;
                            if (transposed.mValue)
                                Int32.postIncrement(pointIndex);
                            else
                                Int32.postIncrement(seriesIndex);
                            break;

                        case 3:
                            // X value in the second matrix. initializeValues created that matrix
                            // because rowCount counts these same usage-3 fields, so it exists
                            // whenever this case is reached.
                            up2.setValue(xSeriesIndex.cloneValue(), xPointIndex.cloneValue(), isNull.mValue ? DataValues.Null : this.convertToDouble(type2, obj2));
                            if (Boolean.opNot(hasxd.cloneValue()).mValue)
                                break;
                            if (transposed.mValue)
                                Int32.postIncrement(xPointIndex);
                            else
                                Int32.postIncrement(xSeriesIndex);
                            break;

                        case 4:
                            // Second label set, built like the first. The single-field shortcut
                            // here depends on valueCount, which MapCounts derives from usage-4
                            // fields.
                            if (Boolean.opNot(isNull.cloneValue()).mValue && Object.opNotEquals((Object)up5, (Object)(ILayoutNode)null).mValue)
                            {
                                String s2 = DataSourceSettings.formatValue(type2.cloneValue(), obj2, xAxis);
                                if (Int32.opEquals(mapCounts.valueCount, new Int32(1)).mValue && Boolean.opNot(transposed).mValue)
                                {
                                    up5.setLabel(labelIndex.cloneValue(), s2);
                                    break;
                                }
                                if (Int32.opNotEquals(secondLabelText.getLength(), new Int32(0)).mValue)
                                    secondLabelText.append(this.getLabelSeparator());
                                secondLabelText.append(s2);
                            }
                            break;

                        case 5:
                            // Extra values share the main value indices and store 0.0 for null
                            // instead of DataValues.Null; they advance no index.
                            up3.setValue(seriesIndex.cloneValue(), pointIndex.cloneValue(), isNull.mValue ? new Double(0.0) : this.convertToDouble(type2, obj2));
                            break;

                        case 6:
                            // Sets the series position of both the value and the X-value matrices
                            // from this field, converted through Int32.fromDouble. Only fields
                            // that come later in the map order use the new index.
                            xSeriesIndex.assign(Int32.fromDouble(this.convertToDouble(type2.cloneValue(), obj2)));
                            seriesIndex.assign(xSeriesIndex);
                            break;

                        case 7:
                            // Sets the point position of values, X values and labels at once, so
                            // the flushed label for this record also goes to that point.
                            xPointIndex.assign(Int32.fromDouble(this.convertToDouble(type2.cloneValue(), obj2)));
                            pointIndex.assign(xPointIndex);
                            labelIndex.assign(pointIndex);
                            break;

                        default:
                            break;
                    }
                }
            }
            catch (Throwable e1)
            {
                throw e1;
            }
            // When transposed, the series labels are synced with the store after each record.
            if (transposed.mValue)
                this.resetSeries(randomSource);
            if (Object.opNotEquals((Object)up4, (Object)(ILayoutNode)null).mValue)
            {
                // The joined label is flushed when more than one label field exists, or when
                // exactly one exists and the data is transposed; the lone untransposed case was
                // already written in the loop. It is written at labelIndex, so an index field seen
                // during this record also steers the label.
                Boolean flush = new Boolean(Int32.opGreater(mapCounts.seriesCount, new Int32(1)).mValue);
                Boolean multiple = flush;
                flush = new Boolean(Int32.opEquals(mapCounts.seriesCount, new Int32(1)).mValue && transposed.mValue);
                if (new Boolean(multiple.mValue || flush.mValue).mValue)
                {
                    up4.setLabel(labelIndex.cloneValue(), labelText.toText());
                    labelText.setLength(new Int32(0));
                }
            }
            if (Object.opNotEquals((Object)up5, (Object)(ILayoutNode)null).mValue)
            {
                // Same flush rule for the second label set, counted by valueCount.
                Boolean flush = new Boolean(Int32.opGreater(mapCounts.valueCount, new Int32(1)).mValue);
                Boolean multiple = flush;
                flush = new Boolean(Int32.opEquals(mapCounts.valueCount, new Int32(1)).mValue && transposed.mValue);
                if (new Boolean(multiple.mValue || flush.mValue).mValue)
                {
                    up5.setLabel(labelIndex.cloneValue(), secondLabelText.toText());
                    secondLabelText.setLength(new Int32(0));
                }
            }
            // When transposed, each record is a series: the series indices step and the point
            // indices restart. Otherwise each record is a point. Untransposed example: record 0
            // with two value fields fills (0,0) and (1,0), and record 1 starts at series 0, point
            // 1.
            if (transposed.mValue)
            {
                Int32.postIncrement(seriesIndex);
                Int32.postIncrement(xSeriesIndex);
                pointIndex = new Int32(0);
                xPointIndex.assign(pointIndex);
            }
            else
            {
                Int32.postIncrement(pointIndex);
                Int32.postIncrement(xPointIndex);
                seriesIndex = new Int32(0);
                xSeriesIndex.assign(seriesIndex);
            }
            // Without index fields, label i belongs to record i.
            Int32.postIncrement(labelIndex);
        }
        while (!Boolean.opNot(this.dataProvider.moveNext()).mValue);
    }

    /**
     * Picks the target matrices from the field counts. Main values are always bound. X values are
     * bound only when usage-3 fields exist, and the matrix is marked shared when exactly one
     * exists. Extra values are bound only when usage-5 fields exist.
     */
    private void initializeValues(WriteContext writeContext)
    {
        writeContext.firstSeries = writeContext.series.getValues();
        if (Int32.opGreater(writeContext.counts.rowCount, new Int32(0)).mValue)
        {
            writeContext.secondSeries = writeContext.series.getXValues();
            writeContext.secondSeries.setShared(Int32.opEquals(writeContext.counts.rowCount, new Int32(1)));
        }
        else
            writeContext.secondSeries = (DataMatrix)null;
        if (Int32.opGreater(writeContext.counts.labelCount, new Int32(0)).mValue)
            writeContext.thirdSeries = writeContext.series.getExtraValues();
        else
            writeContext.thirdSeries = (DataMatrix)null;
        writeContext.labelsFirst = (ILayoutNode)null;
        writeContext.labelsSecond = (ILayoutNode)null;
        // Label nodes are cleared and bound only when KeepLabels is not set. With KeepLabels both
        // stay null, and the label cases of writeValues write nothing.
        if (DataSourceStyles.Underlying.opEquals(DataSourceStyles.Underlying.bitAnd(this.styles, DataSourceStyles.KeepLabels.mUnderlyingValue), new DataSourceStyles.Underlying(0)).mValue)
        {
            // A transposed bind puts both label kinds into the series labels. Otherwise they go to
            // the two axis label sets, selected by the false and true arguments.
            writeContext.labelsFirst = writeContext.transposed.mValue ? writeContext.series.getSeriesLabels() : writeContext.series.getAxisLabels(new Boolean(false));
            writeContext.labelsFirst.clear();
            writeContext.labelsSecond = writeContext.transposed.mValue ? writeContext.series.getSeriesLabels() : writeContext.series.getAxisLabels(new Boolean(true));
            writeContext.labelsSecond.clear();
        }
    }

    /**
     * Fills the legend from column names, unless KeepSeriesLegend is set or the provider lacks the
     * ColumnNames flag.
     */
    private void writeLegend(IRandomSource randomSource, FieldMapCollection fieldMapCollection, PropertyDescriptorCollection pdc, Boolean transposed)
    {
        DataProviderFlags.Underlying flags = this.dataProvider.getFlags().cloneValue();
        if (DataSourceStyles.Underlying.opNotEquals(DataSourceStyles.Underlying.bitAnd(this.styles, DataSourceStyles.KeepSeriesLegend.mUnderlyingValue), new DataSourceStyles.Underlying(0)).mValue)
            return;
        if (DataProviderFlags.Underlying.opEquals(DataProviderFlags.Underlying.bitAnd(flags, DataProviderFlags.ColumnNames.mUnderlyingValue), new DataProviderFlags.Underlying(0)).mValue)
            return;
        FieldSettings fieldSettings = !(this.dataProvider instanceof FieldSettings) ? (FieldSettings)null : (FieldSettings)this.dataProvider;
        // Series labels are synced with the store before the legend is rewritten.
        this.resetSeries(randomSource);
        ILayoutNode layoutNode = (ILayoutNode)null;
        // When transposed, records become series and columns become points, so column names go to
        // the axis labels; otherwise they go to the series labels.
        if (transposed.mValue)
            layoutNode = randomSource.getAxisLabels(new Boolean(false));
        else
            layoutNode = randomSource.getSeriesLabels();
        layoutNode.clear();
        PropertyDescriptorCollection pdc2 = (PropertyDescriptorCollection)null;
        if (Object.opNotEquals((Object)fieldSettings, (Object)(FieldSettings)null).mValue)
        {
            // When a FieldSettings provider supplies column descriptors, their display names
            // become labels 0, 1, 2 and so on in descriptor order. The field maps are then
            // dropped, so the loop below does not run.
            pdc2 = fieldSettings.getColumnDescriptors();
            if (PropertyDescriptorCollection.opNotEquals(pdc2, (PropertyDescriptorCollection)null).mValue)
            {
                Int32 int32_1 = new Int32(0);
                try
                {
                    Enumerator enumerator = ((Enumerable)pdc2).getEnumerator();
                    while (Boolean.opEquals(enumerator.moveNext(), new Boolean(true)).mValue)
                    {
                        PropertyDescriptor propertyDescriptor = (PropertyDescriptor)enumerator.getCurrent();
                        layoutNode.setLabel(Int32.postIncrement(int32_1).cloneValue(), propertyDescriptor.getDisplayName());
                    }
                }
                catch (Throwable e1)
                {
                    throw e1;
                }
                fieldMapCollection = (FieldMapCollection)null;
            }
        }
        // Otherwise only value-usage maps produce labels, numbered consecutively among themselves.
        // For maps [label, value A, value B], A gets label 0 and B gets label 1.
        if (FieldMapCollection.opNotEquals(fieldMapCollection, (FieldMapCollection)null).mValue)
        {
            Int32 int32_2 = new Int32(0);
            try
            {
                Enumerator enumerator = ((Enumerable)fieldMapCollection).getEnumerator();
                while (Boolean.opEquals(enumerator.moveNext(), new Boolean(true)).mValue)
                {
                    FieldMap fieldMap = (FieldMap)enumerator.getCurrent();
                    String s = (String)null;
                    if (FieldUsage.Underlying.opEquals(fieldMap.getUsage(), FieldUsage.Value.mUnderlyingValue).mValue)
                    {
                        s = fieldMap.getDisplayName();
                        if (PropertyDescriptorCollection.opNotEquals(pdc2, (PropertyDescriptorCollection)null).mValue)
                        {
                            PropertyDescriptor propertyDescriptor = pdc2.find(fieldMap.getColumnName(), new Boolean(true));
                            if (PropertyDescriptor.opNotEquals(propertyDescriptor, (PropertyDescriptor)null).mValue)
                                s = propertyDescriptor.getDisplayName();
                        }
                        layoutNode.setLabel(Int32.postIncrement(int32_2).cloneValue(), s);
                    }
                }
            }
            catch (Throwable e1)
            {
                throw e1;
            }
        }
    }

    /**
     * Brings the series labels in line with the store; callers pass the chart's data store.
     */
    private static void resetSeries(SeriesDataSource seriesDataSource)
    {
        seriesDataSource.getSeriesLabels().syncWith(seriesDataSource);
    }

    /**
     * Runs a full bind on the current provider without rebuilding it from dataSource.
     */
    public void rebind()
    {
        this.bindData();
    }

    /**
     * Accepts any object, not just an AssemblyProvider2, and builds its provider. It moves no
     * change subscription, binds nothing and leaves the flags unchanged.
     */
    public void setDataSourceObject(Object theValue)
    {
        this.dataSource = theValue;
        this.dataProvider = DataSourceSettings.createProvider(this.dataSource, this.chart);
    }

    @Override
    public Object copyFrom(Object obj)
    {
        // Provider, change handler, chart and field maps are shared with the source object by
        // reference. Flags and styles are written into this object's own instances through
        // assignFrom.
        super.copyFrom((DataSourceSettings)obj);
        this.dataSource = ((DataSourceSettings)obj).dataSource;
        this.dataProvider = ((DataSourceSettings)obj).dataProvider;
        this.chart = ((DataSourceSettings)obj).chart;
        this.dataChangedHandler = ((DataSourceSettings)obj).dataChangedHandler;
        this.dataSourceFlags.assignFrom(((DataSourceSettings)obj).dataSourceFlags);
        this.fieldMaps = ((DataSourceSettings)obj).fieldMaps;
        this.styles.assignFrom(((DataSourceSettings)obj).styles);
        this.labelSeparator = ((DataSourceSettings)obj).labelSeparator;
        return (Object)this;
    }

    @Override
    public void reset()
    {
        // Flags and styles drop to zero, not to DataSourceStyles.Default as in the constructor;
        // the source, provider and field maps are kept.
        super.reset();
        this.dataSourceFlags = new DataSourceFlag.Underlying();
        this.styles = new DataSourceStyles.Underlying();
    }

    public static Assembly GetAssembly()
    {
        // Returns a new PelvoRix_WebForms instance typed as Assembly.
        return (Assembly)new PelvoRix_WebForms();
    }

    /**
     * Private state bits for a settings object: Working is 1 and IgnoreOnData is 2. Each constant
     * carries its numeric form in an Underlying wrapper.
     */
    private enum DataSourceFlag
    {
        Working(1),
        IgnoreOnData(2);

        public final Underlying mUnderlyingValue;

        DataSourceFlag(int value)
        {
            mUnderlyingValue = new Underlying(value);
        }

        /**
         * Mutable int wrapper with operator methods. The binary operators return new wrappers, the
         * assign overloads overwrite their first argument's value and return a clone, and the
         * increment and decrement methods change the argument in place.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int Working = 1;
            public static final int IgnoreOnData = 2;
            public int mValue;

            public Underlying()
            {
                this(0);
            }

            public Underlying(int mValue)
            {
                this.mValue = mValue;
            }

            public Underlying(DataSourceFlag dataSourceFlag)
            {
                assignFrom(dataSourceFlag.mUnderlyingValue);
            }

            @Override
            public Object copyFrom(Object source)
            {
                super.copyFrom(source);
                this.mValue = ((Underlying)source).mValue;
                return this;
            }

            public Underlying assignFrom(Underlying Underlying)
            {
                return (Underlying)this.copyFrom((Object)Underlying);
            }

            public Underlying cloneValue()
            {
                return (Underlying)this.memberwiseClone();
            }

            /**
             * Overwrites the first wrapper's value and returns a separate clone, so later changes
             * to the result do not reach the first argument.
             */
            public static Underlying assign(Underlying Underlying, Underlying Underlying2)
            {
                Underlying.mValue = Underlying2.mValue;
                return Underlying.cloneValue();
            }

            public static Underlying and(Underlying Underlying, Underlying Underlying2)
            {
                return new Underlying(Underlying.mValue & Underlying2.mValue);
            }

            public static Underlying or(Underlying Underlying, Underlying Underlying2)
            {
                return new Underlying(Underlying.mValue | Underlying2.mValue);
            }

            public static Underlying bitAnd(Underlying Underlying, Underlying Underlying2)
            {
                return new Underlying(Underlying.mValue & Underlying2.mValue);
            }

            public static Underlying bitOr(Underlying Underlying, Underlying Underlying2)
            {
                return new Underlying(Underlying.mValue | Underlying2.mValue);
            }

            public static Underlying xor(Underlying Underlying, Underlying Underlying2)
            {
                return new Underlying(Underlying.mValue ^ Underlying2.mValue);
            }

            public static Underlying add(Underlying Underlying, Underlying Underlying2)
            {
                return new Underlying(Underlying.mValue + Underlying2.mValue);
            }

            public static Underlying subtract(Underlying Underlying, Underlying Underlying2)
            {
                return new Underlying(Underlying.mValue - Underlying2.mValue);
            }

            public static Boolean opEquals(Underlying Underlying, Underlying Underlying2)
            {
                return new Boolean(Underlying.mValue == Underlying2.mValue);
            }

            public static Boolean opNotEquals(Underlying Underlying, Underlying Underlying2)
            {
                return new Boolean(Underlying.mValue != Underlying2.mValue);
            }

            public static Boolean opLessOrEqual(Underlying Underlying, Underlying Underlying2)
            {
                return new Boolean(Underlying.mValue <= Underlying2.mValue);
            }

            public static Boolean opGreaterOrEqual(Underlying Underlying, Underlying Underlying2)
            {
                return new Boolean(Underlying.mValue >= Underlying2.mValue);
            }

            public static Boolean opLess(Underlying Underlying, Underlying Underlying2)
            {
                return new Boolean(Underlying.mValue < Underlying2.mValue);
            }

            public static Boolean opGreater(Underlying Underlying, Underlying Underlying2)
            {
                return new Boolean(Underlying.mValue > Underlying2.mValue);
            }

            /**
             * Changes the argument and returns the old value: for an argument holding 1, the
             * argument becomes 2 and the result holds 1.
             */
            public static Underlying postIncrement(Underlying Underlying)
            {
                return new Underlying(Underlying.mValue++);
            }

            public static Underlying preIncrement(Underlying Underlying)
            {
                return new Underlying(++Underlying.mValue);
            }

            public static Underlying postDecrement(Underlying Underlying)
            {
                return new Underlying(Underlying.mValue--);
            }

            public static Underlying preDecrement(Underlying Underlying)
            {
                return new Underlying(--Underlying.mValue);
            }

            public static Underlying assign(Underlying Underlying, Int32 integer)
            {
                Underlying.mValue = integer.mValue;
                return Underlying.cloneValue();
            }

            public static Underlying and(Underlying Underlying, Int32 integer)
            {
                return new Underlying(Underlying.mValue & integer.mValue);
            }

            public static Underlying or(Underlying Underlying, Int32 integer)
            {
                return new Underlying(Underlying.mValue | integer.mValue);
            }

            public static Underlying bitAnd(Underlying Underlying, Int32 integer)
            {
                return new Underlying(Underlying.mValue & integer.mValue);
            }

            public static Underlying bitOr(Underlying Underlying, Int32 integer)
            {
                return new Underlying(Underlying.mValue | integer.mValue);
            }

            public static Underlying xor(Underlying Underlying, Int32 integer)
            {
                return new Underlying(Underlying.mValue ^ integer.mValue);
            }

            public static Underlying add(Underlying Underlying, Int32 integer)
            {
                return new Underlying(Underlying.mValue + integer.mValue);
            }

            public static Underlying subtract(Underlying Underlying, Int32 integer)
            {
                return new Underlying(Underlying.mValue - integer.mValue);
            }

            public static Boolean opEquals(Underlying Underlying, Int32 integer)
            {
                return new Boolean(Underlying.mValue == integer.mValue);
            }

            public static Boolean opNotEquals(Underlying Underlying, Int32 integer)
            {
                return new Boolean(Underlying.mValue != integer.mValue);
            }

            public static Boolean opLessOrEqual(Underlying Underlying, Int32 integer)
            {
                return new Boolean(Underlying.mValue <= integer.mValue);
            }

            public static Boolean opGreaterOrEqual(Underlying Underlying, Int32 integer)
            {
                return new Boolean(Underlying.mValue >= integer.mValue);
            }

            public static Boolean opLess(Underlying Underlying, Int32 integer)
            {
                return new Boolean(Underlying.mValue < integer.mValue);
            }

            public static Boolean opGreater(Underlying Underlying, Int32 integer)
            {
                return new Boolean(Underlying.mValue > integer.mValue);
            }

            public static Int32 assign(Int32 integer, Underlying Underlying)
            {
                integer.mValue = Underlying.mValue;
                return integer.cloneValue();
            }

            public static Int32 and(Int32 integer, Underlying Underlying)
            {
                return new Int32(integer.mValue & Underlying.mValue);
            }

            public static Int32 or(Int32 integer, Underlying Underlying)
            {
                return new Int32(integer.mValue | Underlying.mValue);
            }

            public static Underlying bitAnd(Int32 integer, Underlying Underlying)
            {
                return new Underlying(integer.mValue & Underlying.mValue);
            }

            public static Underlying bitOr(Int32 integer, Underlying Underlying)
            {
                return new Underlying(integer.mValue | Underlying.mValue);
            }

            public static Underlying xor(Int32 integer, Underlying Underlying)
            {
                return new Underlying(integer.mValue ^ Underlying.mValue);
            }

            public static Underlying add(Int32 integer, Underlying Underlying)
            {
                return new Underlying(integer.mValue + Underlying.mValue);
            }

            public static Underlying subtract(Int32 integer, Underlying Underlying)
            {
                return new Underlying(integer.mValue - Underlying.mValue);
            }

            public static Boolean opEquals(Int32 integer, Underlying Underlying)
            {
                return new Boolean(integer.mValue == Underlying.mValue);
            }

            public static Boolean opNotEquals(Int32 integer, Underlying Underlying)
            {
                return new Boolean(integer.mValue != Underlying.mValue);
            }

            public static Boolean opLessOrEqual(Int32 integer, Underlying Underlying)
            {
                return new Boolean(integer.mValue <= Underlying.mValue);
            }

            public static Boolean opGreaterOrEqual(Int32 integer, Underlying Underlying)
            {
                return new Boolean(integer.mValue >= Underlying.mValue);
            }

            public static Boolean opLess(Int32 integer, Underlying Underlying)
            {
                return new Boolean(integer.mValue < Underlying.mValue);
            }

            public static Boolean opGreater(Int32 integer, Underlying Underlying)
            {
                return new Boolean(integer.mValue > Underlying.mValue);
            }

            public static Underlying fromInt32(Int32 integer)
            {
                return new Underlying(integer.mValue);
            }

            public static Int32 toInt32(Underlying Underlying)
            {
                return new Int32(Underlying.mValue);
            }

            public Underlying complement()
            {
                return new Underlying(~this.mValue);
            }

            public static Underlying opComplement(Underlying Underlying)
            {
                // Used with bitAnd to clear a bit: 3 & ~1 gives 2, which drops Working and keeps
                // IgnoreOnData.
                return new Underlying(~Underlying.mValue);
            }

            public boolean hasFlagsAttribute()
            {
                // Reports false even though the values are combined as bits elsewhere in this
                // class.
                return false;
            }

            public static Underlying fromEnum(DataSourceFlag dataSourceFlag)
            {
                return dataSourceFlag.mUnderlyingValue;
            }

            public static Underlying fromEnumSet(EnumSet<DataSourceFlag> enumSet)
            {
                // ORs the members' values: {Working, IgnoreOnData} gives 3 and an empty set gives
                // 0.
                int theValue = 0;
                for (DataSourceFlag dataSourceFlag : enumSet)
                    theValue |= dataSourceFlag.mUnderlyingValue.mValue;
                return new Underlying(theValue);
            }

            public static DataSourceFlag toEnum(Underlying Underlying)
            {
                // Matches exact values only, so 0 and combinations such as 3 throw
                // IllegalArgumentException.
                for (DataSourceFlag dataSourceFlag : DataSourceFlag.values())
                    if (dataSourceFlag.mUnderlyingValue.mValue == Underlying.mValue)
                        return dataSourceFlag;
                throw new IllegalArgumentException();
            }

            public static EnumSet<DataSourceFlag> toEnumSet(Underlying Underlying)
            {
                // Decomposes the value into its members: 3 gives both flags, and bits matching no
                // constant, such as 4 in 5, are dropped.
                DataSourceFlag[] values = DataSourceFlag.values();
                Arrays.sort(values);
                EnumSet<DataSourceFlag> enumSetResult = EnumSet.noneOf(DataSourceFlag.class);
                int theValue = Underlying.mValue;
                for (DataSourceFlag dataSourceFlag : values)
                    if ((dataSourceFlag.mUnderlyingValue.mValue & theValue) == dataSourceFlag.mUnderlyingValue.mValue)
                    {
                        theValue -= dataSourceFlag.mUnderlyingValue.mValue;
                        enumSetResult.add(dataSourceFlag);
                    }
                return enumSetResult;
            }

            public java.lang.Enum<?> asEnum()
            {
                return Underlying.toEnum(this);
            }

            public java.util.EnumSet<?> asEnumSet()
            {
                return Underlying.toEnumSet(this);
            }

            protected Boolean equalsValue(Object obj)
            {
                // Equal only to another wrapper of exactly this class with the same value.
                if (obj == null)
                    return new Boolean(false);
                if (!obj.getClass().equals(Underlying.class))
                    return new Boolean(false);
                return new Boolean(this.mValue == ((Underlying)obj).mValue);
            }

            protected Int32 hashValue()
            {
                // The class hash plus the value, so wrappers with equal values hash alike.
                return new Int32(Underlying.class.hashCode() + this.mValue);
            }

            public static Assembly GetAssembly()
            {
                return (Assembly)new PelvoRix_WebForms();
            }

            public com.belnevo.sfxnet.System.Enum asSystemEnum()
            {
                return this.cloneValue();
            }

            public ValueType asValueType()
            {
                return this.cloneValue();
            }
        }
    }

    /**
     * Tallies field usages for one bind: usage 1 adds to seriesCount, 2 to columnCount, 3 to
     * rowCount, 4 to valueCount and 5 to labelCount. hasDateColumn records whether any usage-1 or
     * usage-3 column has a DateTime property type.
     */
    private static class MapCounts extends Object
    {
        public MapCounts(FieldMapCollection fieldMapCollection, PropertyDescriptorCollection pdc)
        {
            try
            {
                Enumerator enumerator = ((Enumerable)fieldMapCollection).getEnumerator();
                while (Boolean.opEquals(enumerator.moveNext(), new Boolean(true)).mValue)
                {
                    PropertyDescriptor propertyDescriptor = (PropertyDescriptor)null;
                    FieldMap fieldMap = (FieldMap)enumerator.getCurrent();
                    Boolean isDate = new Boolean(false);
                    switch (fieldMap.getUsage().mValue)
                    {
                        case 1:
                            Int32.postIncrement(this.seriesCount);
                            isDate = new Boolean(true);
                            break;

                        case 2:
                            Int32.postIncrement(this.columnCount);
                            break;

                        case 3:
                            Int32.postIncrement(this.rowCount);
                            isDate = new Boolean(true);
                            break;

                        case 4:
                            Int32.postIncrement(this.valueCount);
                            break;

                        case 5:
                            Int32.postIncrement(this.labelCount);
                            break;

                        default:
                            break;
                    }
                    // Once a date column is found, the lookup is skipped for the remaining fields.
                    if (isDate.mValue && Boolean.opNot(this.hasDateColumn).mValue)
                    {
                        propertyDescriptor = pdc.find(fieldMap.getColumnName(), new Boolean(true));
                        if (PropertyDescriptor.opNotEquals(propertyDescriptor, (PropertyDescriptor)null).mValue)
                            if (TypeCode.Underlying.opEquals(Type.getTypeCode(propertyDescriptor.getPropertyType()), TypeCode.DateTimeType.mUnderlyingValue).mValue)
                                this.hasDateColumn = new Boolean(true);
                    }
                }
            }
            catch (Throwable e1)
            {
                throw e1;
            }
        }

        /**
         * Public counters that configureTranspose, initializeValues, applyDateFormat and
         * writeValues read after construction.
         */
        public Int32 columnCount = new Int32(0);
        public Int32 rowCount = new Int32(0);
        public Boolean hasDateColumn = new Boolean(false);
        public Int32 labelCount = new Int32(0);
        public Int32 seriesCount = new Int32(0);
        public Int32 valueCount = new Int32(0);
    }

    /**
     * Carries the results of readSchema back to populateData: the effective field maps, the
     * record's properties and the position to restore afterwards.
     */
    private static class BindingState
    {

        private BindingState(FieldMapCollection fieldMapCollection, PropertyDescriptorCollection pdc, Int32 integer)
        {
            this.fieldMaps = fieldMapCollection;
            this.properties = pdc;
            this.position = integer;
        }

        public FieldMapCollection fieldMaps = (FieldMapCollection)null;
        public PropertyDescriptorCollection properties = (PropertyDescriptorCollection)null;
        public Int32 position = new Int32(0);
    }

    /**
     * Carries the data store and the counts into configureTranspose and brings its transpose
     * decision back out.
     */
    private static class TransposeState
    {

        private TransposeState(IRandomSource randomSource, DataSourceSettings.MapCounts mc, Boolean transposed)
        {
            this.series = randomSource;
            this.counts = mc;
            this.transposed = transposed;
        }

        public IRandomSource series = (IRandomSource)null;
        public DataSourceSettings.MapCounts counts = (DataSourceSettings.MapCounts)null;
        public Boolean transposed = new Boolean(false);
    }

    /**
     * Carries the store, the counts and the transpose flag into initializeValues and brings the
     * chosen matrices and label nodes back to writeValues.
     */
    private static class WriteContext
    {

        private WriteContext(IRandomSource randomSource, DataSourceSettings.MapCounts mc, Boolean transposed, DataMatrix up, DataMatrix up2, DataMatrix up3, ILayoutNode up4, ILayoutNode up5)
        {
            this.series = randomSource;
            this.counts = mc;
            this.transposed.assign(transposed);
            this.firstSeries = up;
            this.secondSeries = up2;
            this.thirdSeries = up3;
            this.labelsFirst = up4;
            this.labelsSecond = up5;
        }

        public IRandomSource series = (IRandomSource)null;
        public DataSourceSettings.MapCounts counts = (DataSourceSettings.MapCounts)null;
        public Boolean transposed = new Boolean(false);
        public DataMatrix firstSeries = (DataMatrix)null;
        public DataMatrix secondSeries = (DataMatrix)null;
        public DataMatrix thirdSeries = (DataMatrix)null;
        public ILayoutNode labelsFirst = (ILayoutNode)null;
        public ILayoutNode labelsSecond = (ILayoutNode)null;
    }
}
