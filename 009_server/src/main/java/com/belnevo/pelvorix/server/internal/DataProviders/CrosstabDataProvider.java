package com.belnevo.pelvorix.server.internal.DataProviders;

import com.belnevo.pelvorix.server.internal.AssemblyProvider2;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataException;
import com.belnevo.sfxnet.internal.DbNull;
import com.belnevo.sfxnet.internal.NotSupportedException;

/**
 * A crosstab over another data source (ported from the desktop's internal CrosstabDataProvider):
 * each row of the source gives one value, in the series named by its ColumnHeading field and at
 * the point named by its RowHeading field. To the chart's data-source settings it is a
 * SeriesAttributes2: its own row is Series (column index), Point (row index), Value, Label or
 * XValue and FromValue, mapped as ColumnHeading, RowHeading, Value, Label or XValue and FromValue,
 * and the series are named by the column headings.
 */
public class CrosstabDataProvider extends com.belnevo.sfxnet.System.Object implements AssemblyProvider2, com.belnevo.pelvorix.server.internal.SeriesAttributes2
{
	private CultureInfo culture = (CultureInfo)null;
	private String dateFormat = (String)null;
	private AssemblyProvider2 dataSource = (AssemblyProvider2)null;
	private String nullColumnHeading = (String)null;
	private String separator = (String)null;
	private RowHeadingSettings.Underlying rowHeadingSettings = new RowHeadingSettings.Underlying();

	public CrosstabDataProvider()
	{
		// A fixed culture makes number parsing and formatting independent of the machine's locale
		// until setCulture is called.
		this.culture = new CultureInfo(new String("en-US"));
		this.rowHeadingSettings.assign(RowHeadingSettings.Auto.mUnderlyingValue);
	}

	public CrosstabDataProvider(AssemblyProvider2 dataSource)
	{
		this();
		setDataSource(dataSource);
	}

	public String getDateFormat() { return this.dateFormat; }

	public void setDateFormat(String dateFormat) { this.dateFormat = dateFormat; }

	public CultureInfo getCulture() { return this.culture; }

	public void setCulture(CultureInfo culture) { this.culture = culture; }

	public RowHeadingSettings.Underlying getRowHeadingSettings() { return this.rowHeadingSettings; }

	public void setRowHeadingSettings(RowHeadingSettings.Underlying value) { this.rowHeadingSettings.assign(value); }

	/** The heading of the column that gathers rows whose column key is null (the desktop's otherLabel). */
	public String getNullColumnHeading() { return this.nullColumnHeading; }

	public void setNullColumnHeading(String value) { this.nullColumnHeading = value; }

	/** The text put between the parts of a heading made of several fields. */
	public String getSeparator() { return this.separator; }

	public void setSeparator(String value) { this.separator = value; }

	public AssemblyProvider2 getDataSource() { return this.dataSource; }

	public void setDataSource(AssemblyProvider2 value) { this.dataSource = value; this.dataView = null; }

	// ---------------------------------------------------------------- the crosstab
	private com.belnevo.pelvorix.server.internal.DataViewSource dataView = null;
	private com.belnevo.pelvorix.server.internal.FieldMapCollection fieldMaps = null;
	private java.util.Map<java.lang.String, Integer> columnKeys = new java.util.LinkedHashMap<java.lang.String, Integer>();
	private java.util.Map<java.lang.String, Integer> rowKeys = new java.util.HashMap<java.lang.String, Integer>();
	private java.util.Map<java.lang.String, Integer> compressedRowKeys = new java.util.HashMap<java.lang.String, Integer>();
	private int rowIndex = -1;
	private int columnIndex = -1;
	private double valueTotal = 0;
	private double fromValueTotal = 0;
	private boolean hasNoValue = false;
	private boolean hasNoFromValue = false;
	private boolean hasFromValue = false;
	private boolean useXValues = false;
	private com.belnevo.sfxnet.System.Object lastRowValue = null;
	private Type xValueType = null;
	private boolean autoUpdate = false;
	private static final java.lang.String NULL_KEY = "\0";

	/** The source's own view, made once from the data source. */
	private com.belnevo.pelvorix.server.internal.DataViewSource getDataView()
	{
		if (this.dataView == null && this.dataSource != null)
			this.dataView = com.belnevo.pelvorix.server.internal.DataSourceSettings.createProvider((com.belnevo.sfxnet.System.Object)this.dataSource, null);
		return this.dataView;
	}

	/** Reads the source's current row into the crosstab's row; the provider itself is that row. */
	public com.belnevo.sfxnet.System.Object getSource()
	{
		if (getDataView() == null)
			return null;
		com.belnevo.sfxnet.System.Object value = null;
		com.belnevo.sfxnet.System.Object fromValue = null;
		com.belnevo.sfxnet.System.Object xValue = null;
		java.lang.String columnKey = null;
		StringBuilder xsb = new StringBuilder();
		this.hasNoValue = false;
		this.hasNoFromValue = false;
		com.belnevo.sfxnet.System.Object currentRow = this.dataView.getSource();
		PropertyDescriptorCollection properties = this.dataView.getDescriptors();
		for (int i = 0; i < this.fieldMaps.getCount(); i++)
		{
			com.belnevo.pelvorix.server.internal.FieldMap fieldMap = this.fieldMaps.getItemFieldMap(i);
			PropertyDescriptor pd = properties.find(fieldMap.getName(), true);
			if (pd == null)
				continue;
			com.belnevo.sfxnet.System.Object currentValue = pd.getValue(currentRow);
			switch (fieldMap.getUsage())
			{
				case 2:
					value = currentValue;
					break;
				case 5:
					fromValue = currentValue;
					break;
				case 6:
					// A null column key has its own column, labelled "Other".
					columnKey = isNull(currentValue) ? NULL_KEY : currentValue.toString();
					break;
				case 7:
					if (this.useXValues)
					{
						// Several row headings are joined into one text, the separator between them.
						if (!isNull(currentValue))
						{
							if (xsb.length() > 0 && this.separator != null)
								xsb.append(this.separator.mValue);
							xsb.append(currentValue.toString());
						}
					}
					else
						xValue = currentValue;
					break;
			}
		}
		if (xsb.length() == 0)
		{
			if (xValue == null)
				throw new DataException(Utils.getResourceString("RowHeadingRequired"));
			else if (xValue == DbNull.VALUE)
				throw new DataException(Utils.getResourceString("NoNullValues"));
		}
		if (this.useXValues)
			updateRowIndex(new String(xsb.toString()));
		else if (this.rowHeadingSettings.mValue == RowHeadingSettings.CompressedXValues.mUnderlyingValue.mValue)
			updateCompressedRowIndex(xValue, columnKey);
		else
			updateRowIndex(xValue);
		this.columnIndex = indexOf(this.columnKeys, columnKey);
		if (!isNull(value))
			this.valueTotal = toDouble(value);
		else
			this.hasNoValue = true;
		if (this.hasFromValue && isNull(fromValue))
			this.hasNoFromValue = true;
		else if (!isNull(fromValue))
			this.fromValueTotal = toDouble(fromValue);
		return this;
	}

	private static boolean isNull(com.belnevo.sfxnet.System.Object value)
	{
		return value == null || value == DbNull.VALUE;
	}

	/** Keys are numbered in the order first seen: A, B, A give 0, 1, 0. */
	private static int indexOf(java.util.Map<java.lang.String, Integer> keys, java.lang.String key)
	{
		Integer index = keys.get(key);
		if (index == null)
			keys.put(key, index = keys.size());
		return index;
	}

	private void updateRowIndex(com.belnevo.sfxnet.System.Object xValue)
	{
		this.rowIndex = indexOf(this.rowKeys, xValue.toString());
		this.lastRowValue = xValue;
	}

	/** Each column counts its own rows, whatever their headings. */
	private void updateCompressedRowIndex(com.belnevo.sfxnet.System.Object xValue, java.lang.String columnKey)
	{
		Integer count = this.compressedRowKeys.get(columnKey);
		this.rowIndex = count == null ? 0 : count + 1;
		this.compressedRowKeys.put(columnKey, this.rowIndex);
		this.lastRowValue = xValue;
	}

	/** Numbers, booleans and dates (as day numbers) convert; text is parsed with the culture. */
	private double toDouble(com.belnevo.sfxnet.System.Object v)
	{
		if (v instanceof com.belnevo.sfxnet.System.String)
			return com.belnevo.sfxnet.System.Double.parse((com.belnevo.sfxnet.System.String)v, this.culture).mValue;
		if (v instanceof DateTime)
			return ((DateTime)v).toOADate().mValue;
		if (v instanceof com.belnevo.sfxnet.System.Boolean)
			return ((com.belnevo.sfxnet.System.Boolean)v).mValue ? 1 : 0;
		return java.lang.Double.parseDouble(v.toString());
	}

	/** Headings are x values when the settings ask so, or when a single date heading isn't to be a label. */
	private boolean shouldUseXValues()
	{
		if (this.useXValues)
			return false;
		int settings = this.rowHeadingSettings.mValue;
		return settings == RowHeadingSettings.XValues.mUnderlyingValue.mValue || settings == RowHeadingSettings.CompressedXValues.mUnderlyingValue.mValue
				|| this.xValueType == Type.typeOf(DateTime.class) && settings != RowHeadingSettings.DatesAsLabels.mUnderlyingValue.mValue;
	}

	/**
	 * Checks the field maps (a row heading, a column heading and a value are needed) and takes the
	 * types from the source's fields; the chart then reads the crosstab's own row by the maps
	 * returned. With no maps, or no source, there is nothing to map: null.
	 */
	public com.belnevo.pelvorix.server.internal.FieldMapCollection mapFields(com.belnevo.pelvorix.server.internal.FieldMapCollection value)
	{
		this.fieldMaps = value;
		if (com.belnevo.pelvorix.server.internal.FieldMapCollection.isNullOrEmpty(value) || getDataView() == null)
			return null;
		prepareFieldMaps();
		com.belnevo.pelvorix.server.internal.FieldMapCollection maps = new com.belnevo.pelvorix.server.internal.FieldMapCollection();
		maps.Add(new com.belnevo.pelvorix.server.internal.FieldMap("Series", 6));
		maps.Add(new com.belnevo.pelvorix.server.internal.FieldMap("Point", 7));
		maps.Add(new com.belnevo.pelvorix.server.internal.FieldMap("Value", 2));
		if (shouldUseXValues())
			maps.Add(new com.belnevo.pelvorix.server.internal.FieldMap("XValue", 3));
		else
			maps.Add(new com.belnevo.pelvorix.server.internal.FieldMap("Label", 1));
		if (this.hasFromValue)
			maps.Add(new com.belnevo.pelvorix.server.internal.FieldMap("FromValue", 5));
		return maps;
	}

	private void prepareFieldMaps()
	{
		boolean hasRowHeading = false, hasColumnHeading = false, hasValue = false, xValueTypeFound = false;
		PropertyDescriptorCollection properties = this.dataView.getDescriptors();
		for (int i = 0; i < this.fieldMaps.getCount(); i++)
		{
			com.belnevo.pelvorix.server.internal.FieldMap fieldMap = this.fieldMaps.getItemFieldMap(i);
			switch (fieldMap.getUsage())
			{
				case 7: hasRowHeading = true; break;
				case 6: hasColumnHeading = true; break;
				case 2: hasValue = true; break;
				case 5: this.hasFromValue = true; break;
			}
			PropertyDescriptor pd = properties.find(fieldMap.getName(), true);
			if (pd != null && fieldMap.getUsage() == 7)
			{
				// A second row heading field joins the row headings into one text.
				if (xValueTypeFound)
					this.useXValues = true;
				else
				{
					this.xValueType = pd.getPropertyType();
					xValueTypeFound = true;
				}
			}
		}
		if (!hasRowHeading)
			throw new DataException(Utils.getResourceString("RowHeadingNotFound"));
		else if (!hasColumnHeading)
			throw new DataException(Utils.getResourceString("ColumnHeadingNotFound"));
		else if (!hasValue)
			throw new DataException(Utils.getResourceString("ValueHeadingNotFound"));
	}

	/** The crosstab's own row: Series, Point, Value, Label or XValue, and FromValue when mapped. */
	public PropertyDescriptorCollection getDescriptors()
	{
		PropertyDescriptor[] descriptors = new PropertyDescriptor[this.hasFromValue ? 5 : 4];
		descriptors[0] = new CellDescriptor("Series", Type.typeOf(Int32.class), 0);
		descriptors[1] = new CellDescriptor("Point", Type.typeOf(Int32.class), 1);
		descriptors[2] = new CellDescriptor("Value", Type.typeOf(com.belnevo.sfxnet.System.Double.class), 2);
		descriptors[3] = new CellDescriptor(shouldUseXValues() ? "XValue" : "Label", this.useXValues ? Type.typeOf(String.class) : this.xValueType, 3);
		if (this.hasFromValue)
			descriptors[4] = new CellDescriptor("FromValue", Type.typeOf(com.belnevo.sfxnet.System.Double.class), 4);
		return new PropertyDescriptorCollection(descriptors);
	}

	/** The series names: one per column heading, in the order first seen. A second call starts anew. */
	public PropertyDescriptorCollection getDescriptors2()
	{
		PropertyDescriptor[] descriptors = new PropertyDescriptor[this.columnKeys.size()];
		for (java.util.Map.Entry<java.lang.String, Integer> column : this.columnKeys.entrySet())
			descriptors[column.getValue()] = new CellDescriptor(NULL_KEY.equals(column.getKey()) ? Utils.getResourceString("Other").mValue : column.getKey(), Type.typeOf(String.class), -1);
		this.columnKeys = new java.util.LinkedHashMap<java.lang.String, Integer>();
		return new PropertyDescriptorCollection(descriptors);
	}

	/** One field of the crosstab's row, read from the provider. */
	private static final class CellDescriptor extends com.belnevo.pelvorix.server.internal.TypedElement
	{
		private final int field;

		CellDescriptor(java.lang.String name, Type type, int field)
		{
			super(new String(name), type);
			this.field = field;
		}

		@Override
		public com.belnevo.sfxnet.System.Object rejectValue(com.belnevo.sfxnet.System.Object component)
		{
			CrosstabDataProvider row = (CrosstabDataProvider)component;
			switch (this.field)
			{
				case 0: return new Int32(row.columnIndex);
				case 1: return new Int32(row.rowIndex);
				case 2: return row.hasNoValue ? null : new com.belnevo.sfxnet.System.Double(row.valueTotal);
				case 3: return row.useXValues ? new String(row.lastRowValue.toString()) : row.lastRowValue;
				case 4: return row.hasNoFromValue ? null : new com.belnevo.sfxnet.System.Double(row.fromValueTotal);
			}
			return null;
		}
	}

	public boolean moveNext()
	{
		return getDataView() != null && this.dataView.moveNext();
	}

	/** Only -1 acts: the source is rewound and the rows are numbered anew. */
	public void setPosition(int value)
	{
		if (value == -1 && getDataView() != null)
		{
			this.dataView.setPosition(-1);
			this.rowIndex = this.columnIndex = -1;
			this.lastRowValue = null;
			this.rowKeys = new java.util.HashMap<java.lang.String, Integer>();
			this.compressedRowKeys = new java.util.HashMap<java.lang.String, Integer>();
			this.hasNoValue = this.hasNoFromValue = false;
		}
	}

	public int getPosition() { return -1; }

	/** Column names and hidden allocation. */
	public int getFlags() { return 1 | 4; }

	/** Unknown: the grid grows as the rows are read. */
	public int getCount() { return -1; }

	public void addDataChanged(com.belnevo.pelvorix.server.internal.MethodWrapper handler)
	{
		if (getDataView() != null)
			this.dataView.addDataChanged(handler);
	}

	public void removeDataChanged(com.belnevo.pelvorix.server.internal.MethodWrapper handler)
	{
		if (getDataView() != null)
			this.dataView.removeDataChanged(handler);
	}

	/** The source's view, whose fields the chart lists. */
	public com.belnevo.pelvorix.server.internal.DataViewSource getOwner() { return getDataView(); }

	public boolean isSelected() { return this.autoUpdate; }

	public void setSelected(boolean value) { this.autoUpdate = value; }

	/** The current row's column index, -1 before the first row. */
	public int getSeries() { return this.columnIndex; }

	public void setSeries(int value) { throw new NotSupportedException("Needs DataProviderFlags.RequiredDataSize in IDataProvider.Flags"); }

	/** The current row's row index, -1 before the first row. */
	public int getPoints() { return this.rowIndex; }

	public void setPoints(int value) { throw new NotSupportedException("Needs DataProviderFlags.RequiredDataSize in IDataProvider.Flags"); }

	public com.belnevo.sfxnet.System.Object bindChart(com.belnevo.pelvorix.server.internal.Chart chart)
	{
		getDataView();
		return (com.belnevo.sfxnet.System.Object)this.dataSource;
	}

	/** The rows don't come sorted: the chart places each value by its indexes, not in sequence. */
	public boolean isVisible() { return false; }

	public void loadState(com.belnevo.sfxnet.System.Object obj)
	{
		setDataSource(obj instanceof AssemblyProvider2 ? (AssemblyProvider2)obj : null);
	}

	/** The crosstab has no field usage of its own (Default). */
	public int getIndex() { return 0; }

	public void setIndex(int value) { }

	/** The current row's heading and value totals, as CrosstabFieldAccessor reads them. */
	public com.belnevo.sfxnet.System.Object getCurrentItem() { return this.lastRowValue; }
	public boolean isValueMissing() { return this.hasNoValue; }
	public double getValueTotal() { return this.valueTotal; }
	public boolean isFromValueMissing() { return this.hasNoFromValue; }
	public double getFromValueTotal() { return this.fromValueTotal; }

	public void setCurrentUsage(int usage) { }

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
