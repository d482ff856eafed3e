/*
 * Turns the rows of a bound data source into crosstab cells, giving each source row a row index, a
 * column index, a numeric value and an optional second numeric value. The inner row provider is
 * built from the data source through DataSourceSettings, and its change events are passed on to
 * this object's own subscribers. setFieldMaps has to run first: it checks the mappings, records
 * the value types and the row heading mode, and returns the fixed output field names. After that,
 * a consumer steps with hasNextRow and calls createCrosstab, which reads the inner view's current
 * row and updates the shared key hashtables and the public result fields. resetState rewinds the
 * view and the row state so the data can be read again.
 */
package com.belnevo.pelvorix.desktop.internal.DataProviders;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Data;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.DataChangedEventArgs;
import com.belnevo.pelvorix.desktop.internal.DataChangedHandler;
import com.belnevo.pelvorix.desktop.internal.DataProvider;
import com.belnevo.pelvorix.desktop.internal.Marker;
import com.belnevo.pelvorix.desktop.internal.DataSourceSettings;
import com.belnevo.pelvorix.desktop.internal.FieldMap;
import com.belnevo.pelvorix.desktop.internal.FieldMapCollection;
import com.belnevo.pelvorix.desktop.internal.FieldUsage;
import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.desktop.internal.MappedDataProvider;
import com.belnevo.pelvorix.desktop.internal.NamedPropertyDescriptor;
import com.belnevo.pelvorix.desktop.internal.CrosstabFieldValue;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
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
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.DataException;
import com.belnevo.sfxnet.internal.DbNull;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.TypeCode;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CrosstabDataProvider extends Object implements MappedDataProvider, DataProvider, Serializable
{
    private CultureInfo culture = (CultureInfo)null;
    /**
     * Pattern passed to DateTime formatting when a joined row heading contains a date. It stays
     * null until set.
     */
    private String dateFormat = (String)null;
    /**
     * Bound source as given. The inner view is built from it on demand by refreshDataView or
     * updateDataView.
     */
    private Object dataSource = (Object)null;
    /**
     * Inner row provider created from dataSource. It is null until resolved and is set back to
     * null whenever setDataSource runs.
     */
    private DataProvider dataView = (DataProvider)null;
    /**
     * Separator put between the parts of a joined row heading. A null or empty value joins the
     * parts with nothing between them.
     */
    private String rowHeadingLabel = (String)null;
    /**
     * Current row's value converted to double. Each createCrosstab call overwrites it instead of
     * adding to it.
     */
    public Double valueTotal = new Double(0d);
    /**
     * Holds the from value field of the current row, converted to double in the same way as
     * valueTotal.
     */
    public Double fromValueTotal = new Double(0d);
    /**
     * Row heading key of the latest row: the raw value, or the joined text when several row
     * heading fields are mapped.
     */
    public Object lastRowValue = (Object)null;
    private String lastRowText = (String)null;
    
    /**
     * Row index of the latest row, or -1 before any row has been read.
     */
    public Int32 rowIndex = new Int32(0);
    /**
     * Index of the latest row's column key, or -1 before any row has been read.
     */
    public Int32 columnIndex = new Int32(0);
    /**
     * Maps each distinct column key to its index in the order keys were first seen. DbNull.VALUE
     * stands in as the key for null column values.
     */
    private Hashtable columnKeys = (Hashtable)null;
    /**
     * Maps each distinct row heading key to its row index in the order keys were first seen.
     */
    private Hashtable rowKeys = (Hashtable)null;
    /**
     * Maps each column key to its own row counter. Only the compressed x value mode uses it.
     */
    private Hashtable compressedRowKeys = (Hashtable)null;
    
    private TypeCode.Underlying valueTypeCode = new TypeCode.Underlying();
    private TypeCode.Underlying fromValueTypeCode = new TypeCode.Underlying();
    /**
     * Set when a second row heading field is mapped. createCrosstab then joins all row heading
     * texts into one string key.
     */
    private Boolean useXValues = new Boolean(false);
    
    /**
     * Property type of the first row heading field. It becomes the type of the XValue or Label
     * output unless the headings are joined.
     */
    private Type xValueType = (Type)null;
    private FieldMapCollection fieldMaps = (FieldMapCollection)null;
    /**
     * Column name used for the column whose key was null.
     */
    private String otherLabel = (String)null;
    
    /**
     * Set by createCrosstab when the current row's value is null or DbNull.
     */
    public Boolean hasNoValue = new Boolean(false);
    public Boolean hasNoFromValue = new Boolean(false);
    
    /**
     * Set by validateFieldMaps when a from value mapping exists. It adds a fifth output field and
     * a fifth default field map.
     */
    private Boolean hasFromValue = new Boolean(false);
    /**
     * Handler that this object subscribes to the inner view's change event.
     */
    private DataChangedHandler dataChangedHandler = (DataChangedHandler)null;
    
    /**
     * Chooses whether row headings are keyed by value, by a per-column counter, or exposed as x
     * values or labels.
     */
    private RowHeadingSettings.Underlying rowHeadingSettings = new RowHeadingSettings.Underlying();
    
    /**
     * Only stored and read back; forcesRefresh returns it.
     */
    private Boolean autoUpdate = new Boolean(false);
    
    /**
     * Puts the provider in the unbound, pre-read state that resetState also restores: no view, no
     * field maps, empty key tables.
     */
    public CrosstabDataProvider()
    {
        this.culture = new CultureInfo(new String("en-US"));
        this.dateFormat = (String)null;
        this.rowHeadingSettings.assign(RowHeadingSettings.Auto.mUnderlyingValue);
        
        this.dataView = (DataProvider)null;
        this.fieldMaps = (FieldMapCollection)null;
        this.rowHeadingLabel = (String)null;
        this.valueTotal = new Double(0d);
        this.fromValueTotal = new Double(0d);
        this.lastRowValue = (Object)null;
        this.lastRowText = (String)null;
        
        // -1 means no row or column has been seen yet. The first new key then gets getCount, which
        // is 0, as its index.
        this.rowIndex.assign(Int32.opUnaryNegation(new Int32(1)));
        this.columnIndex.assign(Int32.opUnaryNegation(new Int32(1)));
        
        this.columnKeys = new Hashtable();
        this.rowKeys = new Hashtable();
        this.compressedRowKeys = new Hashtable();
        
        this.useXValues = new Boolean(false);
        // The default label for the null column comes from a Utils.getString resource lookup.
        this.otherLabel = Utils.getString(new String("Other"));
        
        this.hasNoValue = new Boolean(false);
        this.hasNoFromValue = new Boolean(false);
        
        this.hasFromValue = new Boolean(false);
        // Bound to this instance and the method name OnDataChanged, which passes events on to this
        // provider's own subscribers.
        this.dataChangedHandler = new DataChangedHandler(this, new String("OnDataChanged"));
    }
    
    public CrosstabDataProvider(Marker dataSource)
    {
        // Defaults are set before the source is bound, so that setDataSource's unsubscribe sees a
        // null view and refreshDataView can build a new one.
        this();
        setDataSource(dataSource);
    }
    
    public String getDateFormat()
    {
        return(this.dateFormat);
    }
    
    public void setDateFormat(String dateFormat)
    {
        this.dateFormat = dateFormat;
    }
    
    public CultureInfo getCulture()
    {
        return(this.culture);
    }
    
    public void setCulture(CultureInfo culture)
    {
        this.culture = culture;
    }
    
    public RowHeadingSettings.Underlying getRowHeadingSettings()
    {
        return(this.rowHeadingSettings);
    }
    
    public void setRowHeadingSettings(RowHeadingSettings.Underlying value)
    {
        this.rowHeadingSettings.assign(value);
    }
    
    public String getOtherLabel()
    {
        return(this.otherLabel);
    }
    
    public void setOtherLabel(String value)
    {
        this.otherLabel = value;
    }
    
    public Marker getDataSource()
    {
        // A getter with a side effect: if a source is set and no view exists yet, this builds the
        // view and subscribes to it.
        refreshDataView(this.dataSource);
        // A source that is not a Marker reads back as null.
        return(this.dataSource instanceof Marker ? (Marker)this.dataSource : (Marker)null);
    }
    
    public void setDataSource(Marker value)
    {
        // Order matters here. The old view is unsubscribed while dataView still refers to it, then
        // cleared. Without clearing it, refreshDataView would not rebuild, because with no chart
        // it only builds when the view is null. A null source leaves the view null.
        this.dataSource = (Object)value;
        this.unsubscribeDataChanged();
        this.dataView = (DataProvider)null;
        refreshDataView(this.dataSource);
    }
    
    public String getRowHeadingLabel()
    {
        return(this.rowHeadingLabel);
    }
    
    public void setRowHeadingLabel(String value)
    {
        this.rowHeadingLabel = value;
    }
    
    /**
     * Reads the inner view's current row through the mapped fields and updates the row index,
     * column index and value fields. It returns this instance, or null when there is no view.
     * Throws DataException when the row has no usable row heading.
     */
    public Object createCrosstab()
    {
        if(Object.opEquality(this.dataView, (DataProvider)null).mValue)
        {
            return((Object)null);
        }

        Object value = (Object)null;
        Object fromValue = (Object)null;
        Object xValue = (Object)null;
        Object values = (Object)null;

        Object columnKey = (Object)null;
        String builderText = (String)null;
        TextBuilder rowBuilder = (TextBuilder)null;

        // Collects the joined row heading text. It stays empty unless several row heading fields
        // are mapped.
        TextBuilder xsb = new TextBuilder(new Int32(256));
        xsb.setLength(new Int32(0));

        Object rowHeadingValue = (Object)null;
        
        value = fromValue = xValue = values =  columnKey = rowHeadingValue;

        // The missing-value flags are cleared for every row, so they describe only the current
        // row.
        this.hasNoValue = new Boolean(false);
        this.hasNoFromValue = new Boolean(false);

        Object currentRow = this.dataView.getCurrent();
        PropertyDescriptorCollection properties = this.dataView.getPropertyDescriptors();

        Enumerator fieldEnumerator = ((Enumerable)this.fieldMaps).getEnumerator();
        while(Boolean.opEquality(fieldEnumerator.moveNext(), new Boolean(true)).mValue)
        {
            FieldMap fieldMap = (FieldMap)fieldEnumerator.getCurrent();
            // A mapped name that the view has no property for is skipped silently, so that field
            // adds nothing to the row.
            PropertyDescriptor pd = properties.find(fieldMap.getName(), new Boolean(true));

            if(PropertyDescriptor.opEquality(pd, (PropertyDescriptor)null).mValue)
            {
                continue;
            }

            // The type code comes from the property's declared type, not from the runtime value.
            // toText uses it to format joined heading parts.
            TypeCode.Underlying valueCode = Type.getTypeCode(pd.getPropertyType()).copy();
            Object currentValue = pd.getValue(currentRow);

            switch(fieldMap.getUsage().mValue)
            {
                case 2:
                {
                    value = currentValue;
                    break;
                }
                case 5:
                {
                    fromValue = currentValue;
                    break;
                }
                case 6:
                {
                    // A null column value is replaced by DbNull.VALUE so it can serve as a
                    // hashtable key. getColumnDescriptors later names that column with otherLabel.
                    columnKey = (Object.opInequality(currentValue, (Object)null).mValue ? currentValue : DbNull.VALUE);
                    break;
                }
                case 7:
                {
                    if(this.useXValues.mValue)
                    {
                        // Null parts are left out of the joined text. Example: parts North and 7
                        // with rowHeadingLabel " / " give "North / 7". With the label null or
                        // empty, they give "North7".
                        if(Object.opInequality(currentValue, (Object)null).mValue)
                        {
                            // rowHeadingLabel separates the joined row heading parts
                            if((Int32.opGreaterThan(xsb.getLength(), new Int32(0)).mValue) && ((String.opInequality(this.rowHeadingLabel, (String)null).mValue) && (String.opInequality(this.rowHeadingLabel, new String("")).mValue)))
                            {
                                xsb.append(this.rowHeadingLabel);
                            }

                            xsb.append(toText(currentValue, valueCode.copy()));
                        }
                    }
                    else
                    {
                        // This branch runs when prepareFieldMaps found only one row heading field,
                        // so xValue holds that single field's value.
                        xValue = currentValue;
                    }

                    break;
                }
            }
        }

        // The null checks only apply when no joined text was built. If every joined part is null,
        // the text is empty and xValue is still null, so RowHeadingRequired is thrown.
        if((Int32.opEquality(xsb.getLength(), new Int32(0)).mValue))
        {
            if((Object.opEquality(xValue, (Object)null).mValue))
            {
                throw new DataException(Utils.getString(new String("RowHeadingRequired")));
            }
            else if((Object.opEquality(xValue, DbNull.VALUE).mValue))
            {
                throw new DataException(Utils.getString(new String("NoNullValues")));
            }
        }
     
        // Joined text takes priority over the rowHeadingSettings mode. Compressed x values number
        // rows per column; every other mode keys rows by the heading value.
        if((this.useXValues.mValue))
        {
            updateRowIndex(xsb.asString());
        }
        else if((RowHeadingSettings.Underlying.opEquality(this.rowHeadingSettings, RowHeadingSettings.CompressedXValues.mUnderlyingValue).mValue))
        {
            updateCompressedRowIndex(xValue, columnKey);
        }
        else
        {
            updateRowIndex(xValue);
        }

        // Example: column keys A, B, A on three rows give column indexes 0, 1, 0.
        updateColumnIndex(columnKey);

        // Null and DbNull values only set hasNoValue. Any other value is converted using the type
        // code that prepareFieldMaps recorded.
        if(!(Object.opEquality(value, (Object)null).mValue) && !(Object.opEquality(value, DbNull.VALUE).mValue))
        {
            this.valueTotal.assign(toDouble(this.valueTypeCode.copy(), value));
        }
        else
        {
            this.hasNoValue = new Boolean(true);
        }

        if(this.hasFromValue.mValue && (new Boolean((Object.opEquality(fromValue, (Object)null).mValue) || (Object.opEquality(fromValue, DbNull.VALUE).mValue))).mValue)
        {
            this.hasNoFromValue = new Boolean(true);
        }
        else
        {
            this.fromValueTotal.assign(toDouble(this.fromValueTypeCode.copy(), fromValue));
        }

        return(this);
    }
    
    /**
     * Fixed at Default; setFieldUsage below ignores its argument.
     */
    public FieldUsage.Underlying getFieldUsage()
    {
        return(FieldUsage.Default.mUnderlyingValue);
    }
    
    public void setFieldUsage(FieldUsage.Underlying value)
    {
    }
    
    public DataProvider getDataView()
    {
        return(this.dataView);
    }
    
    public Boolean getAutoUpdate()
    {
        return(this.autoUpdate);
    }
    
    public void setAutoUpdate(Boolean value)
    {
        this.autoUpdate.assign(value);
    }
    
    /**
     * Always -1. getStartIndex below also returns -1.
     */
    public Int32 getFieldCount()
    {
        return(Int32.opUnaryNegation(new Int32(1)));
    }
    
    /**
     * Only the value -1 resets, and only when a data view exists. Column keys are kept here;
     * getColumnDescriptors clears them.
     */
    public void resetState(Int32 fieldorObject)
    {
        // Any value other than -1 is ignored.
        if(Int32.opEquality(fieldorObject, Int32.opUnaryNegation(new Int32(1))).mValue)
        {
            if((Object.opInequality(this.dataView, (DataProvider)null).mValue))
            {
                // The view is set to position -1, and the row and column indexes go back to -1 as
                // well.
                this.dataView.setPosition(Int32.opUnaryNegation(new Int32(1)));

                this.valueTotal = new Double(0d);
                this.fromValueTotal = new Double(0d);
                this.lastRowValue = (Object)null;
                this.lastRowText = (String)null;

                this.rowIndex.assign(Int32.opUnaryNegation(new Int32(1)));
                this.columnIndex.assign(Int32.opUnaryNegation(new Int32(1)));

                // New tables replace the old ones instead of being cleared, so anything still
                // holding the old tables keeps their contents.
                this.rowKeys = new Hashtable();
                this.compressedRowKeys = new Hashtable();

                this.hasNoValue = new Boolean(false);
                this.hasNoFromValue = new Boolean(false);
            }
        }
    }
    
    public Int32 getStartIndex()
    {
        return(Int32.opUnaryNegation(new Int32(1)));
    }
    
    /**
     * The ChangedEvent flag is the one subscribeDataChanged checks on the inner view. Reporting it
     * here lets an outer consumer subscribe through addDataChanged.
     */
    public DataProviderFlags.Underlying getFlags()
    {
        return(DataProviderFlags.Underlying.bitwiseOr(DataProviderFlags.Underlying.bitwiseOr(DataProviderFlags.ColumnNames.mUnderlyingValue, DataProviderFlags.AllocHidden.mUnderlyingValue), DataProviderFlags.ChangedEvent.mUnderlyingValue));
    }
    
    /**
     * True only when headings are not joined and the settings are XValues or CompressedXValues, or
     * the row heading type is DateTime and the settings are not DatesAsLabels. The result decides
     * whether the fourth output field is named XValue or Label.
     */
    private Boolean shouldUseXValues()
    {
        if((Boolean.opLogicalNot(this.useXValues).mValue))
        {
            if((new Boolean((new Boolean(RowHeadingSettings.Underlying.opEquality(this.rowHeadingSettings, RowHeadingSettings.XValues.mUnderlyingValue).mValue || (RowHeadingSettings.Underlying.opEquality(this.rowHeadingSettings, RowHeadingSettings.CompressedXValues.mUnderlyingValue).mValue))).mValue || ((Type.opEquality(this.xValueType, Type.typeOf(DateTime.class)).mValue) && (RowHeadingSettings.Underlying.opInequality(this.rowHeadingSettings, RowHeadingSettings.DatesAsLabels.mUnderlyingValue).mValue))).mValue))
            {
                return(new Boolean(true));
            }
        }

        return(new Boolean(false));
    }
    
    public Boolean isDataSorted()
    {
        return(new Boolean(false));
    }
    
    /**
     * Returns the index given to the latest row's column key, not the number of distinct columns.
     * Example: columns A, B, A read in that order leave it at 0.
     */
    public Int32 getColumnCount()
    {
        return(this.columnIndex);
    }
    
    /**
     * Always throws. getFlags does not report the flag named in the message.
     */
    public void setColumnCount(Int32 value)
    {
        throw new NotSupportedException(new String("Needs DataProviderFlags.RequiredDataSize in IDataProvider.Flags"));
    }
    
    /**
     * Returns the latest row index, so it has the same meaning as getColumnCount but for rows.
     */
    public Int32 getRowCount()
    {
        return(this.rowIndex);
    }
    
    public void setRowCount(Int32 value)
    {
        throw new NotSupportedException(new String("Needs DataProviderFlags.RequiredDataSize in IDataProvider.Flags"));
    }
    
    public void unsubscribeDataChanged()
    {
        if((Object.opInequality(this.dataView, (DataProvider)null).mValue))
        {
            // Handlers are only added or removed when the inner view reports that it raises change
            // events.
            if((DataProviderFlags.Underlying.opInequality(DataProviderFlags.Underlying.opBitwiseAnd(this.dataView.getFlags(), DataProviderFlags.ChangedEvent.mUnderlyingValue), new DataProviderFlags.Underlying(0)).mValue))
            {
                this.dataView.removeDataChanged(this.dataChangedHandler);
            }
        }
    }
    
    public void subscribeDataChanged()
    {
        if((Object.opInequality(this.dataView, (DataProvider)null).mValue))
        {
            if((DataProviderFlags.Underlying.opInequality(DataProviderFlags.Underlying.opBitwiseAnd(this.dataView.getFlags(), DataProviderFlags.ChangedEvent.mUnderlyingValue), new DataProviderFlags.Underlying(0)).mValue))
            {
                this.dataView.addDataChanged(this.dataChangedHandler);
            }
        }
    }
    
    /**
     * Passing no chart means the view is only built when none exists yet.
     */
    private void refreshDataView(Object dataSourceObject)
    {
        updateDataView(dataSourceObject, (Chart)null);
    }
    
    private void updateDataView(Object dataSourceObject, Chart chart)
    {
        // the data view is resolved while none exists yet, or again when a chart is given
        if(!Object.opEquality(dataSourceObject, (Object)null).mValue && (!Object.opInequality(this.dataView, (DataProvider)null).mValue || !Object.opEquality(chart, (Chart)null).mValue))
        {
            // The old view is unsubscribed before it is replaced, so it stops calling into this
            // object. The new view is then subscribed.
            this.unsubscribeDataChanged();

            this.dataView = DataSourceSettings.createDataProvider(dataSourceObject, chart);

            this.subscribeDataChanged();
        }
    }
    
    /**
     * Passing a non-null chart forces the view to be rebuilt from the current source for that
     * chart.
     */
    public Object getDataSourceFor(Chart chart)
    {
        this.updateDataView(this.dataSource, chart);
        return(this.dataSource);
    }
    
    /**
     * A value that is not a Marker clears the source and the view.
     */
    public void setDataSourceObject(Object value)
    {
        setDataSource((value instanceof Marker ? (Marker)value : (Marker)null));
    }
    
    /**
     * The order and names match the default field maps that setFieldMaps returns. The fourth field
     * is a String when headings are joined, otherwise it uses the first heading's type. Call
     * setFieldMaps first, or xValueType is still null.
     */
    public PropertyDescriptorCollection getPropertyDescriptors()
    {
        PropertyDescriptor[] descriptors = new PropertyDescriptor[(this.hasFromValue.mValue ? new Int32(5) : new Int32(4)).mValue];

        descriptors[0] = new CrosstabFieldValue(new String("Series"), Type.typeOf(Int32.class));
        descriptors[1] = new CrosstabFieldValue(new String("Point"), Type.typeOf(Int32.class));
        descriptors[2] = new CrosstabFieldValue(new String("Value"), Type.typeOf(Double.class));
        descriptors[3] = new CrosstabFieldValue((this.shouldUseXValues().mValue ? new String("XValue") : new String("Label")), (this.useXValues.mValue ? Type.typeOf(String.class) : this.xValueType));

        if(this.hasFromValue.mValue)
        {
            descriptors[4] = new CrosstabFieldValue(new String("FromValue"), Type.typeOf(Double.class));
        }

        return(new PropertyDescriptorCollection(descriptors));
    }
    
    /**
     * Moves the inner view forward one row. A DataException from the view is treated as the end of
     * the data.
     */
    public Boolean hasNextRow()
    {
        if(Object.opEquality(this.dataView, (DataProvider)null).mValue)
        {
            return(new Boolean(false));
        }

        try
        {
            return(this.dataView.moveNext());
        }
        catch(DataException ex)
        {
            return(new Boolean(false));
        }
    }
    
    public DataProvider getInnerProvider() { return getDataView(); }

    public Object getBindingSource(Chart chart) { return getDataSourceFor(chart); }

    public Boolean forcesRefresh() { return getAutoUpdate(); }

    public FieldMapCollection mapFields(FieldMapCollection fieldMaps) { return setFieldMaps(fieldMaps); }

    public void setSeriesCount(Int32 count) { setColumnCount(count); }

    public void setPointCount(Int32 count) { setRowCount(count); }

    public Boolean isSequential() { return isDataSorted(); }

    public void setCurrentUsage(FieldUsage.Underlying usage) { setFieldUsage(usage); }

    public PropertyDescriptorCollection getSeriesDescriptors() { return getColumnDescriptors(); }
    // As a provider in its own right: the provider itself is the current row, and reading a row steps the inner view.
    public Object getSource() { return createCrosstab(); }
    public Boolean isEmpty() { return hasNextRow(); }
    /**
     * Both overloads cast to DataChangedHandler, so a BoundMethod of any other kind fails with
     * ClassCastException.
     */
    public void addDataChanged(com.belnevo.pelvorix.desktop.internal.BoundMethod value) { addDataChanged((DataChangedHandler)value); }
    public void removeDataChanged(com.belnevo.pelvorix.desktop.internal.BoundMethod value) { removeDataChanged((DataChangedHandler)value); }

    /**
     * Called by the inner view's change event. It re-raises the event to this provider's
     * subscribers with this instance as the sender.
     */
    public void OnDataChanged(Object sender, DataChangedEventArgs e)
    {
        if((DataChangedHandler.opInequality(this.dataChangedEvent, (DataChangedHandler)null).mValue))
        {
            this.dataChangedEvent.invoke(new java.lang.Object[] { this, e });
        }
    }
    
    /**
     * Stores the mappings. When they are non-empty and both a view and a source exist, it prepares
     * them, which can throw DataException, and returns the output field maps that this provider
     * exposes. Otherwise it returns null. Example: without a from value mapping, it returns four
     * maps: Series, Point, Value, and either XValue or Label.
     */
    public FieldMapCollection setFieldMaps(FieldMapCollection value)
    {
        this.fieldMaps = value;

        if(!(FieldMapCollection.isNullOrEmpty(this.fieldMaps).mValue) && !(Object.opEquality(this.dataView, (DataProvider)null).mValue))
        {
            if(!(Object.opEquality(this.dataSource, (Object)null).mValue))
            {
                this.prepareFieldMaps();

                FieldMapCollection defaultFieldMaps = new FieldMapCollection();
                defaultFieldMaps.Add(new FieldMap(new String("Series"), FieldUsage.ColumnHeading.mUnderlyingValue.copy()));
                defaultFieldMaps.Add(new FieldMap(new String("Point"), FieldUsage.RowHeading.mUnderlyingValue.copy()));
                defaultFieldMaps.Add(new FieldMap(new String("Value"), FieldUsage.Value.mUnderlyingValue.copy()));

                if(this.shouldUseXValues().mValue)
                {
                    defaultFieldMaps.Add(new FieldMap(new String("XValue"), FieldUsage.XValue.mUnderlyingValue.copy()));
                }
                else
                {
                    defaultFieldMaps.Add(new FieldMap(new String("Label"), FieldUsage.Label.mUnderlyingValue.copy()));
                }

                if(this.hasFromValue.mValue)
                {
                    defaultFieldMaps.Add(new FieldMap(new String("FromValue"), FieldUsage.FromValue.mUnderlyingValue.copy()));
                }

                return(defaultFieldMaps);
            }
        }

        return((FieldMapCollection)null);
    }
    
    /**
     * Builds one String-typed descriptor per distinct column key, placed at that key's index, with
     * the DbNull key named otherLabel. The column key table is then replaced with an empty one, so
     * a second call without reading new rows returns an empty collection.
     */
    public PropertyDescriptorCollection getColumnDescriptors()
    {
        PropertyDescriptor[] descriptors = new PropertyDescriptor[this.columnKeys.getCount().mValue];

        Int32 columnIndex = new Int32(0);

        Enumerator keyEnumerator = ((Enumerable)this.columnKeys.getKeys()).getEnumerator();
        while(Boolean.opEquality(keyEnumerator.moveNext(), new Boolean(true)).mValue)
        {
            Object columnKey = keyEnumerator.getCurrent();
            columnIndex.assign((Int32)this.columnKeys.get(columnKey));

            descriptors[columnIndex.mValue] = new NamedPropertyDescriptor((Object.opInequality(columnKey, DbNull.VALUE).mValue ? columnKey.toStringValue() : this.otherLabel), Type.typeOf(String.class));
        }

        this.columnKeys = new Hashtable();
        return(new PropertyDescriptorCollection(descriptors));
    }
    
    /**
     * Gives each distinct heading key the next index in the order keys were first seen. Example:
     * keys Jan, Jan, Feb give rows 0, 0, 1. The key must not be null, because toStringValue is
     * called on it.
     */
    private void updateRowIndex(Object xValue)
    {
        if((this.rowKeys.containsKey(xValue).mValue))
        {
            this.rowIndex.assign((Int32)this.rowKeys.get(xValue));
        }
        else
        {
            this.rowIndex.assign(this.rowKeys.getCount());
            this.rowKeys.add(xValue, this.rowIndex.copy());
        }

        this.lastRowText = xValue.toStringValue();
        this.lastRowValue = xValue;        
    }
    
    /**
     * Numbers rows separately within each column instead of by heading value. The first row of a
     * new column gets index 0, and later rows of that column get a new index from the stored
     * counter, which is then written back.
     */
    private void updateCompressedRowIndex(Object xValue, Object columnKey)
    {
        // each column keeps its own running row counter
        if((this.compressedRowKeys.containsKey(columnKey).mValue))
        {
            Int32 rowIndex = ((Int32)this.compressedRowKeys.get(columnKey)).copy();            
            this.rowIndex.assign(Int32.opIncrement(rowIndex));
            this.compressedRowKeys.set(columnKey, rowIndex);    
        }  
        else
        {
            this.compressedRowKeys.add(columnKey, new Int32(0));
            this.rowIndex = new Int32(0);
        }
        
        this.lastRowText = xValue.toStringValue();
        this.lastRowValue = xValue;        
    }
    
    /**
     * Works the same way as updateRowIndex, but for column keys and columnIndex.
     */
    private void updateColumnIndex(Object columnKey)
    {
        if((this.columnKeys.containsKey(columnKey).mValue))
        {
            this.columnIndex.assign((Int32)this.columnKeys.get(columnKey));
        }
        else
        {
            this.columnIndex.assign(this.columnKeys.getCount());
            this.columnKeys.add(columnKey, this.columnIndex.copy());
        }
    
    }
    
    /**
     * Requires at least one row heading, one column heading and one value mapping. The checks run
     * in that order, so only the first missing kind is reported. It never sets hasFromValue back
     * to false.
     */
    private void validateFieldMaps()
    {
        Boolean hasRowHeading = new Boolean(false);
        Boolean hasColumnHeading = new Boolean(false);
        Boolean hasValue = new Boolean(false);
        
        Enumerator fieldEnumerator = ((Enumerable)this.fieldMaps).getEnumerator();
        while(Boolean.opEquality(fieldEnumerator.moveNext(), new Boolean(true)).mValue)
        {
            FieldMap fieldMap = (FieldMap)fieldEnumerator.getCurrent();
            
            if((FieldUsage.Underlying.opEquality(fieldMap.getUsage(), FieldUsage.RowHeading.mUnderlyingValue).mValue))
            {
                hasRowHeading = new Boolean(true);
            }
            else if((FieldUsage.Underlying.opEquality(fieldMap.getUsage(), FieldUsage.ColumnHeading.mUnderlyingValue).mValue))
            {
                hasColumnHeading = new Boolean(true);
            }
            else if((FieldUsage.Underlying.opEquality(fieldMap.getUsage(), FieldUsage.Value.mUnderlyingValue).mValue))
            {
                hasValue = new Boolean(true);
            }
            else if((FieldUsage.Underlying.opEquality(fieldMap.getUsage(), FieldUsage.FromValue.mUnderlyingValue).mValue))
            {
                this.hasFromValue = new Boolean(true);
            }                
        }
            
        if((Boolean.opLogicalNot(hasRowHeading).mValue))
        {
            throw new DataException(Utils.getString(new String("RowHeadingNotFound")));
        }
        else if((Boolean.opLogicalNot(hasColumnHeading).mValue))
        {
            throw new DataException(Utils.getString(new String("ColumnHeadingNotFound")));
        }
        else if((Boolean.opLogicalNot(hasValue).mValue))
        {
            throw new DataException(Utils.getString(new String("ValueHeadingNotFound")));
        }
    }
    
    private void prepareFieldMaps()
    {
        if((String.opEquality(this.dateFormat, (String)null).mValue))
        {
            this.culture.getDateTimeFormat().getPattern();
        }

        // Validation runs before the view's properties are read, so missing mappings are reported
        // before the type lookups.
        this.validateFieldMaps();

        Boolean xValueTypeFound = new Boolean(false);
        PropertyDescriptorCollection properties = this.dataView.getPropertyDescriptors();
        PropertyDescriptor[] descriptors = new PropertyDescriptor[(this.hasFromValue.mValue ? new Int32(5) : new Int32(4)).mValue];

        Enumerator fieldEnumerator = ((Enumerable)this.fieldMaps).getEnumerator();
        while(Boolean.opEquality(fieldEnumerator.moveNext(), new Boolean(true)).mValue)
        {
            FieldMap fieldMap = (FieldMap)fieldEnumerator.getCurrent();
            // Mappings whose names do not match a view property are skipped here as well, so their
            // type is never recorded.
            PropertyDescriptor pd = properties.find(fieldMap.getName(), new Boolean(true));

            if(PropertyDescriptor.opEquality(pd, (PropertyDescriptor)null).mValue)
            {
                continue;
            }

            TypeCode.Underlying valueCode = Type.getTypeCode(pd.getPropertyType()).copy();

            switch(fieldMap.getUsage().mValue)
            {
                case 2:
                {
                    this.valueTypeCode.assign(valueCode);
                    break;
                }
                case 5:
                {
                    this.fromValueTypeCode.assign(valueCode);
                    break;
                }
                case 7:
                {
                    // a second row heading field joins all row headings into one text
                    if(xValueTypeFound.mValue)
                    {
                        this.useXValues = new Boolean(true);
                    }
                    else
                    {
                        // The first row heading field's type is recorded. Any later row heading
                        // field only switches on joining and does not change xValueType.
                        this.xValueType = pd.getPropertyType();
                        xValueTypeFound = new Boolean(true);
                    }
                    
                    break;
                }
            }
        }
    }
    
    /**
     * Converts a value to double, choosing the cast from the recorded type code. Example: a
     * Boolean true gives 1.0 and false gives 0.0. A type code with no case gives 0.
     */
    private Double toDouble(TypeCode.Underlying tc, Object v)
    {
        switch(tc.mValue)
        {
            case 3:
            {
                return(Double.fromInt32(((Boolean)v).copy().mValue ? new Int32(1) : new Int32(0)));
            }
            case 4:
            {
                return(Double.fromChar(((Char)v).copy()));
            }
            case 5:
            {
                return(Double.fromByte(((Byte)v).copy()));
            }
            case 6:
            {
                return(Double.fromByte(((Byte)v).copy()));
            }
            case 7:
            {
                return(Double.fromInteger(((Int16)v).copy()));
            }
            case 8:
            {
                return(Double.fromInteger(((UInt16)v).copy()));
            }
            case 9:
            {
                return(Double.fromInt32(((Int32)v).copy()));
            }
            case 10:
            {
                return(Double.fromInteger(((UInt32)v).copy()));
            }
            case 11:
            {
                return(Double.fromInt64(((Int64)v).copy()));
            }
            case 12:
            {
                return(Double.fromInteger(((UInt64)v).copy()));
            }
            case 13:
            {
                return(Double.fromSingle(((Single)v).copy()));
            }
            case 14:
            {
                return(((Double)v).copy());
            }
            case 15:
            {
                return(new Double(Decimal.toDouble(((Decimal)v).copy())));
            }
            case 16:
            {
                // Dates become OLE Automation date numbers, so date values stay in order as
                // numbers.
                return(((DateTime)v).copy().toOADate());
            }
            case 18:
            {
                // Text is parsed with the configured culture. Example: under the default en-US
                // culture, "1.5" gives 1.5.
                return(Double.parse((String)v, this.culture));
            }
        }

        return(new Double(0d));
    }
    
    /**
     * Formats one joined row heading part with the configured culture. Types without a case fall
     * back to toStringValue.
     */
    private String toText(Object v, TypeCode.Underlying tc)
    {
        switch(tc.mValue)
        {
            case 3:
            {
                return(((Boolean)v).copy().format(this.culture));
            }
            case 6:
            {
                return(((Byte)v).copy().format(this.culture));
            }
            case 7:
            {
                return(((Int16)v).copy().format(this.culture));
            }
            case 9:
            {
                return(((Int32)v).copy().format(this.culture));
            }
            case 13:
            {
                return(((Single)v).copy().format(this.culture));
            }
            case 14:
            {
                return(((Double)v).copy().toString(this.culture));
            }
            case 16:
            {
                // Dates use dateFormat together with the culture. dateFormat may be null.
                return(((DateTime)v).copy().format2(this.dateFormat, this.culture));
            }
            case 18:
            {
                return(v.toStringValue());
            }
        }

        return(v.toStringValue());
    }
    
    /**
     * Copies every field from another CrosstabDataProvider. The cast fails for any other type.
     */
    @Override
    public Object copyFrom(Object source)
    {
        super.copyFrom((CrosstabDataProvider)source);
        this.culture = ((CrosstabDataProvider)source).culture;
        this.dateFormat = ((CrosstabDataProvider)source).dateFormat;
        this.dataSource = ((CrosstabDataProvider)source).dataSource;
        this.dataView = ((CrosstabDataProvider)source).dataView;
        this.rowHeadingLabel = ((CrosstabDataProvider)source).rowHeadingLabel;
        this.valueTotal.assign(((CrosstabDataProvider)source).valueTotal);
        this.fromValueTotal.assign(((CrosstabDataProvider)source).fromValueTotal);
        this.lastRowValue = ((CrosstabDataProvider)source).lastRowValue;
        this.lastRowText = ((CrosstabDataProvider)source).lastRowText;
        this.rowIndex.assign(((CrosstabDataProvider)source).rowIndex);
        this.columnIndex.assign(((CrosstabDataProvider)source).columnIndex);
        // The key tables, view, field maps and handler are taken by reference, so both instances
        // share the same objects after the copy.
        this.columnKeys = ((CrosstabDataProvider)source).columnKeys;
        this.rowKeys = ((CrosstabDataProvider)source).rowKeys;
        this.compressedRowKeys = ((CrosstabDataProvider)source).compressedRowKeys;
        this.valueTypeCode.assign(((CrosstabDataProvider)source).valueTypeCode);
        this.fromValueTypeCode.assign(((CrosstabDataProvider)source).fromValueTypeCode);
        this.useXValues.assign(((CrosstabDataProvider)source).useXValues);
        this.xValueType = ((CrosstabDataProvider)source).xValueType;
        this.fieldMaps = ((CrosstabDataProvider)source).fieldMaps;
        this.otherLabel = ((CrosstabDataProvider)source).otherLabel;
        this.hasNoValue.assign(((CrosstabDataProvider)source).hasNoValue);
        this.hasNoFromValue.assign(((CrosstabDataProvider)source).hasNoFromValue);
        this.hasFromValue.assign(((CrosstabDataProvider)source).hasFromValue);
        this.dataChangedHandler = ((CrosstabDataProvider)source).dataChangedHandler;
        this.rowHeadingSettings.assign(((CrosstabDataProvider)source).rowHeadingSettings);
        this.autoUpdate.assign(((CrosstabDataProvider)source).autoUpdate);
        return(this);
    }
    
    /**
     * Runs the base initialization and then replaces the value fields with new default-valued
     * objects.
     */
    @Override
    public void initFields()
    {
        super.initFields();
        this.resetFields();
    }
    
    /**
     * Only the value-wrapper fields are replaced. References such as dataView, the key tables and
     * fieldMaps are left unchanged.
     */
    public void resetFields()
    {
        this.valueTotal = new Double();
        this.fromValueTotal = new Double();
        this.rowIndex = new Int32();
        this.columnIndex = new Int32();
        this.valueTypeCode= new TypeCode.Underlying();
        this.fromValueTypeCode= new TypeCode.Underlying();
        this.useXValues = new Boolean();
        this.hasNoValue = new Boolean();
        this.hasNoFromValue = new Boolean();
        this.hasFromValue = new Boolean();
        this.rowHeadingSettings = new RowHeadingSettings.Underlying();
        this.autoUpdate = new Boolean();    
    }
    
    /**
     * Returns the assembly object for this data library.
     */
    public static Assembly GetAssembly()
    {
        return(new PelvoRix_WinForms_Data());
    }
    
    /**
     * Subscribers to this provider's own change event, combined into one handler. It is null when
     * there are none.
     */
    private DataChangedHandler dataChangedEvent = (DataChangedHandler)null;
    
    private void addHandler(DataChangedHandler value)
    {
        this.dataChangedEvent = (DataChangedHandler)DataChangedHandler.combine(this.dataChangedEvent, value);
    }
    
    private void removeHandler(DataChangedHandler value)
    {
        this.dataChangedEvent = (DataChangedHandler)DataChangedHandler.remove(this.dataChangedEvent, value);
    }
    
    /**
     * Adds to the same combined handler that OnDataChanged invokes.
     */
    public void addDataChanged(DataChangedHandler value)
    {
        this.dataChangedEvent = (DataChangedHandler)DataChangedHandler.combine(this.dataChangedEvent, value);
    }
    
    public void removeDataChanged(DataChangedHandler value)
    {
        this.dataChangedEvent = (DataChangedHandler)DataChangedHandler.remove(this.dataChangedEvent, value);
    }
    
    /**
     * Tells design-time serialization how to rebuild a provider: through its parameterless
     * constructor with no arguments.
     */
    public static class CrosstabDataProviderConverter extends TypeConverter implements Serializable
    {
        @Override
        public Boolean canConvertTo(TypeDescriptorContext context, Type destinationType)
        {
            if((Type.opEquality(destinationType, Type.typeOf(InstanceDescriptor.class)).mValue))
            {
                return(new Boolean(true));
            }

            return(super.canConvertTo(context, destinationType));
        }
        
        @Override
        public Object convertTo(TypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
        {
            if((Type.opEquality(destinationType, Type.typeOf(InstanceDescriptor.class)).mValue))
            {
                // The constructor is looked up by an empty parameter type list, so it needs the
                // public no-argument constructor to exist.
                ConstructorInfo constructor = Type.typeOf(CrosstabDataProvider.class).getConstructor(new Type[0]);
                return(new InstanceDescriptor(constructor, Array.wrap((java.lang.Object)new Object[0]), new Boolean(false)));
            }

            return(super.convertTo(context, culture, value, destinationType));
        }
        
        public PropertyDescriptorCollection getProperties(TypeDescriptorContext context, Object value, Attribute[] filter)
        {
            return(TypeDescriptor.getProperties(value, filter));
        }
        
        public Boolean supportsProperties(TypeDescriptorContext context)
        {
            return(new Boolean(true));
        }
        
        private static final long serialVersionUID = 953637200;
        
        /**
         * The converter has no state, so only a single marker byte is written. readObject reads it
         * back and does not check it.
         */
        private void writeObject(ObjectOutputStream out) throws IOException
        {
            out.write(0);
        }
        
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            int deserialized = 0;
            deserialized = in.readByte();
        }
    }
    
    /**
     * Writes a marker byte and then every field in a fixed order that readObject has to match
     * exactly. A new field must be added at the same position in both methods. Each written object
     * must itself be serializable, or writing throws NotSerializableException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.write(0);
        out.writeObject(this.culture);
        out.writeObject(this.dateFormat);
        out.writeObject(this.dataSource);
        out.writeObject(this.dataView);
        out.writeObject(this.rowHeadingLabel);
        out.writeObject(this.valueTotal);
        out.writeObject(this.fromValueTotal);
        out.writeObject(this.lastRowValue);
        out.writeObject(this.lastRowText);
        out.writeObject(this.rowIndex);
        out.writeObject(this.columnIndex);
        out.writeObject(this.columnKeys);
        out.writeObject(this.rowKeys);
        out.writeObject(this.compressedRowKeys);
        out.writeObject(this.valueTypeCode);
        out.writeObject(this.fromValueTypeCode);
        out.writeObject(this.useXValues);
        out.writeObject(this.xValueType);
        out.writeObject(this.fieldMaps);
        out.writeObject(this.otherLabel);
        out.writeObject(this.hasNoValue);
        out.writeObject(this.hasNoFromValue);
        out.writeObject(this.hasFromValue);
        out.writeObject(this.dataChangedHandler);
        out.writeObject(this.rowHeadingSettings);
        out.writeObject(this.autoUpdate);
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        int deserialized = 0;
        deserialized = in.readByte();
        // Fresh defaults are set before reading, so no value field is left unset. Every field is
        // then overwritten in the order the fields were written.
        this.resetFields();
        this.culture = (CultureInfo)in.readObject();
        this.dateFormat = (String)in.readObject();
        this.dataSource = (Object)in.readObject();
        this.dataView = (DataProvider)in.readObject();
        this.rowHeadingLabel = (String)in.readObject();
        this.valueTotal = (Double)in.readObject();
        this.fromValueTotal = (Double)in.readObject();
        this.lastRowValue = (Object)in.readObject();
        this.lastRowText = (String)in.readObject();
        this.rowIndex = (Int32)in.readObject();
        this.columnIndex = (Int32)in.readObject();
        this.columnKeys = (Hashtable)in.readObject();
        this.rowKeys = (Hashtable)in.readObject();
        this.compressedRowKeys = (Hashtable)in.readObject();
        this.valueTypeCode = (TypeCode.Underlying)in.readObject();
        this.fromValueTypeCode = (TypeCode.Underlying)in.readObject();
        this.useXValues = (Boolean)in.readObject();
        this.xValueType = (Type)in.readObject();
        this.fieldMaps = (FieldMapCollection)in.readObject();
        this.otherLabel = (String)in.readObject();
        this.hasNoValue = (Boolean)in.readObject();
        this.hasNoFromValue = (Boolean)in.readObject();
        this.hasFromValue = (Boolean)in.readObject();
        this.dataChangedHandler = (DataChangedHandler)in.readObject();
        this.rowHeadingSettings = (RowHeadingSettings.Underlying)in.readObject();
        this.autoUpdate = (Boolean)in.readObject();
    }
    
    /**
     * Changing this value stops streams written with the old value from being read.
     */
    private static final long serialVersionUID = 2048270861;
}
