/*
 * Binds a chart to a data source object: it turns the source into a data provider, listens for
 * that provider's change events, and on reload walks the provider's rows to fill the chart's
 * value, x-value, extra-value and label arrays. setDataSource and rebind build the provider
 * through createDataProvider and move the change handler onto it. reloadData then runs
 * prepareRead, computeRebindState, fillSeries and fillSeriesLegend in that order inside a chart
 * update. The Working setting flag stays raised for the whole reload so that OnDataChanged does
 * not repaint mid-read. Style bits choose transposition and rewinding, and which existing scale,
 * labels and legend to keep.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;

/**
 * Custom writeObject and readObject at the end of the class decide what survives Java
 * serialization; the chart reference is not among the written fields.
 */
public final class DataSourceSettings extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.desktop.internal.IPersistable, com.belnevo.sfxnet.internal.Resettable, java.io.Serializable
{
	/**
	 * Whatever object was handed to setDataSource or setSource. Any type is accepted;
	 * createDataProvider decides how it is read, and getDataSource only exposes it when it is a
	 * Marker.
	 */
	private com.belnevo.sfxnet.System.Object source = (com.belnevo.sfxnet.System.Object)null;
	/**
	 * Provider built from source by rebind or setSource, or set directly through setDataProvider.
	 * It is null when source is null or of a type createDataProvider does not handle; bindData
	 * then returns at once and hooking is skipped.
	 */
	private com.belnevo.pelvorix.desktop.internal.DataProvider provider = (com.belnevo.pelvorix.desktop.internal.DataProvider)null;
	/**
	 * Chart that receives the data and repaints. It is not written by writeObject, so a
	 * deserialized instance has it null until setChart is called. setDataSource, reloadData,
	 * bindData and OnDataChanged dereference it without a null check, so it must be set before
	 * they run.
	 */
	private com.belnevo.pelvorix.desktop.internal.Chart chart = (com.belnevo.pelvorix.desktop.internal.Chart)null;
	/**
	 * Single handler object for this instance. hookDataChanged adds this same object to a provider
	 * and unhookDataChanged removes this same object, so it is never replaced between those two
	 * calls except by copyFrom and readObject.
	 */
	private com.belnevo.pelvorix.desktop.internal.DataChangedHandler changeHandler = (com.belnevo.pelvorix.desktop.internal.DataChangedHandler)null;
	/**
	 * Runtime bits from the private SettingFlags enum. Working is raised only between the try and
	 * finally of reloadData; IgnoreOnData is cleared on every setDataSource.
	 */
	private com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying settingFlags = new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying();
	/**
	 * Stays null until getFieldMaps first asks for it or serialize loads it. prepareRead may read
	 * from a substitute or freshly built collection without storing it back here.
	 */
	private com.belnevo.pelvorix.desktop.internal.FieldMapCollection fieldMaps = (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)null;
	/**
	 * DataSourceStyles bits. The constructor applies Default, while initFields and reset leave
	 * zero. Bits tested in this class are KeepScale, RewindBeforeReading, Transpose, KeepLabels
	 * and KeepSeriesLegend.
	 */
	private com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying styles = new com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying();
	/**
	 * Null means use SEPARATOR; getLabelSeparator applies that fallback, while serialize reads and
	 * writes the raw field, null included.
	 */
	private com.belnevo.sfxnet.System.String labelSeparator = (com.belnevo.sfxnet.System.String)null;
	/**
	 * Default text placed between the values of several label fields joined into one point label,
	 * for example "East" and "Q1" become "East - Q1".
	 */
	private static final com.belnevo.sfxnet.System.String SEPARATOR = new com.belnevo.sfxnet.System.String(" - ");
	private static final long serialVersionUID = 29397965L;

	/**
	 * Creates the change handler bound to this instance with the method name "OnDataChanged" as
	 * text, matching the public method below. It applies Default styles and leaves chart null, so
	 * setChart or the other constructor must supply one before data is bound.
	 */
	public DataSourceSettings()
	{
		this.changeHandler = new com.belnevo.pelvorix.desktop.internal.DataChangedHandler(this, new com.belnevo.sfxnet.System.String("OnDataChanged"));
		this.styles.set(com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Default.mUnderlyingValue);
	}

	/**
	 * Chains to the default constructor first so the handler and Default styles exist before the
	 * chart is stored.
	 */
	public DataSourceSettings(com.belnevo.pelvorix.desktop.internal.Chart chart)
	{
		this();
		this.chart = chart;
	}

	/**
	 * Replaces the provider without touching source and without moving the change handler. The
	 * next rebind, for example from setDataSource, overwrites this value with one built from
	 * source.
	 */
	public void setDataProvider(com.belnevo.pelvorix.desktop.internal.DataProvider value)
	{
		this.provider = value;
	}

	public com.belnevo.pelvorix.desktop.internal.DataProvider getDataProvider()
	{
		return this.provider;
	}

	/**
	 * The collection is created on the first call and kept, so callers never get null.
	 */
	// The public settings' names of the field maps and the styles.
	public com.belnevo.pelvorix.desktop.internal.FieldMapCollection getFields() { return getFieldMaps(); }
	/**
	 * getStyle and setStyle are aliases that delegate to getStyles and setStyles, so both names
	 * share the same single styles object.
	 */
	public com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying getStyle() { return getStyles(); }
	public void setStyle(com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying value) { setStyles(value); }

	/**
	 * Lazily creates the collection with this instance as its owner and keeps it. Later calls
	 * return the same object, so edits through getFields or getFieldMaps persist into later
	 * reloads.
	 */
	public com.belnevo.pelvorix.desktop.internal.FieldMapCollection getFieldMaps()
	{
		if (com.belnevo.pelvorix.desktop.internal.FieldMapCollection.refEquals(this.fieldMaps, (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)null).mValue)
			this.fieldMaps = new com.belnevo.pelvorix.desktop.internal.FieldMapCollection(this);
		return this.fieldMaps;
	}

	public com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying getStyles()
	{
		return this.styles;
	}

	/**
	 * Copies the bits of value into the existing styles object instead of replacing the reference,
	 * so any reference previously returned by getStyles sees the new bits.
	 */
	public void setStyles(com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying value)
	{
		this.styles.set(value);
	}

	/**
	 * Returns source only when it is a Marker. A source stored through setSource or readObject
	 * that is a table, view or reader yields null here even though it is bound.
	 */
	public com.belnevo.pelvorix.desktop.internal.Marker getDataSource()
	{
		return this.source instanceof com.belnevo.pelvorix.desktop.internal.Marker ? (com.belnevo.pelvorix.desktop.internal.Marker)this.source : (com.belnevo.pelvorix.desktop.internal.Marker)null;
	}

	/**
	 * Swaps the source and brings the chart up to date. oldSource is captured before the swap so
	 * the design-mode branch can tell a first assignment from a replacement. The chart must
	 * already be set, because every branch below reaches it.
	 */
	public void setDataSource(com.belnevo.pelvorix.desktop.internal.Marker value)
	{
		com.belnevo.sfxnet.System.Object oldSource = this.source;
		// Clears IgnoreOnData and keeps any other bit. Example: with flags 3 (Working and
		// IgnoreOnData), 3 & ~2 leaves 1.
		this.settingFlags = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.intersect(this.settingFlags, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.complementOf(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.IgnoreOnData.mUnderlyingValue));
		com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);
		this.source = (com.belnevo.sfxnet.System.Object)value;
		// rebind has to run before the checks below, because they read the newly built provider
		// and its flags rather than the old one.
		this.rebind();
		// Loads immediately only when a provider exists and it does not report DelayReadToBind. A
		// null provider, or one that delays reading, falls through to the design-mode or repaint
		// branches.
		if (com.belnevo.sfxnet.System.Object.refNotEquals(this.provider, (com.belnevo.pelvorix.desktop.internal.DataProvider)null).mValue && com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.equal(com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.intersect(this.provider.getFlags(), com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.DelayReadToBind.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying(0)).mValue)
			flag = new com.belnevo.sfxnet.System.Boolean(true);
		if (flag.mValue)
		{
			this.reloadData();
		}
		else if (this.chart.isDesignMode().mValue)
		{
			if (com.belnevo.sfxnet.System.Object.refNotEquals(oldSource, (com.belnevo.sfxnet.System.Object)null).mValue)
				this.chart.clearData();
			this.chart.getRandomData().generate();
		}
		else
			this.chart.repaint(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying.union(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.DataBind.mUnderlyingValue, com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Invalidate.mUnderlyingValue).copy());
	}

	/**
	 * Returns the stored separator, or SEPARATOR when the field is null. An empty string is not
	 * null, so it is returned as is and joins label texts with nothing between them.
	 */
	public com.belnevo.sfxnet.System.String getLabelSeparator()
	{
		return com.belnevo.sfxnet.System.String.equal(this.labelSeparator, (com.belnevo.sfxnet.System.String)null).mValue ? com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SEPARATOR : this.labelSeparator;
	}

	public void setLabelSeparator(com.belnevo.sfxnet.System.String value)
	{
		this.labelSeparator = value;
	}

	/**
	 * Entry point for the persistence interface. It forwards both directions to serialize
	 * unchanged.
	 */
	public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { serialize(storing, context); }
	/**
	 * Runs the same sequence whether storing or loading: each call hands the context the current
	 * value and assigns back whatever the context returns. Properties are handled in a fixed
	 * order, LabelSeparator, Flags, then Fields, which the stored form relies on.
	 */
	public void serialize(com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.desktop.internal.PersistenceContext context)
	{
		com.belnevo.pelvorix.desktop.internal.PersistenceContext.StringProperty stringProperty = new com.belnevo.pelvorix.desktop.internal.PersistenceContext.StringProperty(new com.belnevo.sfxnet.System.String("LabelSeparator"), this.labelSeparator);
		// The property object carries the current separator in; afterwards its value field holds
		// the result, which the next line assigns back.
		context.readWriteProperty(stringProperty).copy();
		this.labelSeparator = stringProperty.value;
		// Styles are exchanged under the key "Flags" with Default as the reference value. The
		// boxed result is cast back and copied into the existing styles object.
		this.styles.set((com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying)context.readWriteValue(new com.belnevo.sfxnet.System.String("Flags"), this.styles.box(), com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Default.mUnderlyingValue.box()));
		// The field map collection is exchanged as a collection under "Fields". The assignment can
		// replace the lazily created collection or set it to whatever the context returns.
		this.fieldMaps = (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)context.readWriteObject(new com.belnevo.sfxnet.System.String("Fields"), this.fieldMaps, new com.belnevo.sfxnet.System.String("FieldMapCollection"), com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags.Collection.mUnderlyingValue.copy());
	}

	public void setChart(com.belnevo.pelvorix.desktop.internal.Chart value)
	{
		this.chart = value;
	}

	/**
	 * Gives the provider that actually holds the data. It uses the stored provider, or builds a
	 * temporary one from source without storing it, and when that is a mapped provider with an
	 * inner provider it returns the inner one instead.
	 */
	public com.belnevo.pelvorix.desktop.internal.DataProvider resolveDataProvider()
	{
		com.belnevo.pelvorix.desktop.internal.DataProvider provider1 = this.provider;
		if (com.belnevo.sfxnet.System.Object.refEquals(this.provider, (com.belnevo.pelvorix.desktop.internal.DataProvider)null).mValue)
			provider1 = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.createDataProvider(this.source, this.chart);
		com.belnevo.pelvorix.desktop.internal.MappedDataProvider mappedDataProvider = provider1 instanceof com.belnevo.pelvorix.desktop.internal.MappedDataProvider ? (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)provider1 : (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null;
		if (com.belnevo.sfxnet.System.Object.refNotEquals(mappedDataProvider, (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null).mValue && com.belnevo.sfxnet.System.Object.refNotEquals(mappedDataProvider.getInnerProvider(), (com.belnevo.pelvorix.desktop.internal.DataProvider)null).mValue)
			return mappedDataProvider.getInnerProvider();
		return provider1;
	}

	/**
	 * The order matters: the handler is removed from the old provider while provider still refers
	 * to it, and is added only after the new provider is stored. Reversing it would leave the old
	 * provider still holding the handler.
	 */
	public void rebind()
	{
		this.unhookDataChanged();
		this.provider = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.createDataProvider(this.source, this.chart);
		this.hookDataChanged();
	}

	/**
	 * Maps a source object to a provider by testing types in a fixed order: null, an existing
	 * provider, a data reader, a data table, a data view, then a data set. The first match wins,
	 * so an object that is already a provider is used as is even if it also matches a later type.
	 * Any other type yields null.
	 */
	public static com.belnevo.pelvorix.desktop.internal.DataProvider createDataProvider(com.belnevo.sfxnet.System.Object obj, com.belnevo.pelvorix.desktop.internal.Chart chart)
	{
		if (com.belnevo.sfxnet.System.Object.refEquals(obj, (com.belnevo.sfxnet.System.Object)null).mValue)
			return (com.belnevo.pelvorix.desktop.internal.DataProvider)null;
		com.belnevo.pelvorix.desktop.internal.DataProvider dataProvider = obj instanceof com.belnevo.pelvorix.desktop.internal.DataProvider ? (com.belnevo.pelvorix.desktop.internal.DataProvider)obj : (com.belnevo.pelvorix.desktop.internal.DataProvider)null;
		if (com.belnevo.sfxnet.System.Object.refNotEquals(dataProvider, (com.belnevo.pelvorix.desktop.internal.DataProvider)null).mValue)
		{
			com.belnevo.pelvorix.desktop.internal.MappedDataProvider mappedDataProvider = dataProvider instanceof com.belnevo.pelvorix.desktop.internal.MappedDataProvider ? (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)dataProvider : (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null;
			// For a mapped provider with a chart, the chart, which is passed as the runtime
			// context, is asked for the binding manager of the provider's binding source. The
			// returned manager is not kept, and the provider itself is returned either way.
			if (com.belnevo.sfxnet.System.Object.refNotEquals(mappedDataProvider, (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null).mValue && com.belnevo.pelvorix.desktop.internal.Chart.refNotEquals(chart, (com.belnevo.pelvorix.desktop.internal.Chart)null).mValue)
				com.belnevo.pelvorix.desktop.internal.DataSourceSettings.getBindingManager(mappedDataProvider.getBindingSource(chart), chart);
			return dataProvider;
		}
		com.belnevo.sfxnet.internal.DataReader list = obj instanceof com.belnevo.sfxnet.internal.DataReader ? (com.belnevo.sfxnet.internal.DataReader)obj : (com.belnevo.sfxnet.internal.DataReader)null;
		if (com.belnevo.sfxnet.System.Object.refNotEquals(list, (com.belnevo.sfxnet.internal.DataReader)null).mValue)
			return new com.belnevo.pelvorix.desktop.internal.ChartDataAdapter(list);
		com.belnevo.sfxnet.internal.InternalDataTable table = (java.lang.Object)obj instanceof com.belnevo.sfxnet.internal.InternalDataTable ? (com.belnevo.sfxnet.internal.InternalDataTable)(java.lang.Object)obj : (com.belnevo.sfxnet.internal.InternalDataTable)null;
		if (com.belnevo.sfxnet.internal.InternalDataTable.refNotEquals(table, (com.belnevo.sfxnet.internal.InternalDataTable)null).mValue)
			return new com.belnevo.pelvorix.desktop.internal.DataProviders.DataTableProvider(table);
		com.belnevo.sfxnet.System.Data.DataView dataView = (java.lang.Object)obj instanceof com.belnevo.sfxnet.System.Data.DataView ? (com.belnevo.sfxnet.System.Data.DataView)(java.lang.Object)obj : (com.belnevo.sfxnet.System.Data.DataView)null;
		if (com.belnevo.sfxnet.System.Data.DataView.refNotEquals(dataView, (com.belnevo.sfxnet.System.Data.DataView)null).mValue)
			return new com.belnevo.pelvorix.desktop.internal.DataViewProvider(dataView);
		com.belnevo.sfxnet.internal.DataSetSource dataSet = (java.lang.Object)obj instanceof com.belnevo.sfxnet.internal.DataSetSource ? (com.belnevo.sfxnet.internal.DataSetSource)(java.lang.Object)obj : (com.belnevo.sfxnet.internal.DataSetSource)null;
		// A data set source is always bound through its first table, index 0. Other tables in the
		// set are not read by this path.
		if (com.belnevo.sfxnet.internal.DataSetSource.refNotEquals(dataSet, (com.belnevo.sfxnet.internal.DataSetSource)null).mValue)
			return new com.belnevo.pelvorix.desktop.internal.DataProviders.DataTableProvider(dataSet.getTables().get(0));
		return (com.belnevo.pelvorix.desktop.internal.DataProvider)null;
	}

	/**
	 * Returns null when the context has no binding context or obj is null. Otherwise it returns
	 * what the binding context gives for obj.
	 */
	private static com.belnevo.sfxnet.internal.BindingManager getBindingManager(com.belnevo.sfxnet.System.Object obj, com.belnevo.sfxnet.internal.RuntimeContext runtimeContext)
	{
		com.belnevo.sfxnet.System.Windows.Forms.BindingContext bindingContext = (com.belnevo.sfxnet.System.Windows.Forms.BindingContext)null;
		com.belnevo.sfxnet.internal.BindingManager bindingManager = (com.belnevo.sfxnet.internal.BindingManager)null;
		com.belnevo.sfxnet.System.Windows.Forms.BindingContext bindingContext1 = runtimeContext.getBindingContext();
		if (com.belnevo.sfxnet.System.Windows.Forms.BindingContext.refNotEquals(bindingContext1, (com.belnevo.sfxnet.System.Windows.Forms.BindingContext)null).mValue && com.belnevo.sfxnet.System.Object.refNotEquals(obj, (com.belnevo.sfxnet.System.Object)null).mValue)
			bindingManager = bindingContext1.getBindingManager(obj);
		return bindingManager;
	}

	/**
	 * Turns one cell value into a double according to its type code. Each case casts obj to the
	 * type its code implies, so obj must match typeCode or the cast fails. Booleans become 1 or 0,
	 * and chars use their code value.
	 */
	private com.belnevo.sfxnet.System.Double convertValue(com.belnevo.sfxnet.internal.TypeCode.Underlying typeCode, com.belnevo.sfxnet.System.Object obj)
	{
		switch (typeCode.mValue)
		{
			case 3:
				return com.belnevo.sfxnet.System.Double.fromInt32(((com.belnevo.sfxnet.System.Boolean)obj).copy().mValue ? new com.belnevo.sfxnet.System.Int32(1) : new com.belnevo.sfxnet.System.Int32(0));
			case 4:
				return com.belnevo.sfxnet.System.Double.fromChar(((com.belnevo.sfxnet.System.Char)obj).copy());
			case 5:
				// This code and the string case parse text using the chart's culture, so the same
				// text can convert differently under different chart cultures.
				return com.belnevo.sfxnet.System.Double.parse(obj.toNetString(), this.chart.getCulture());
			case 6:
				return com.belnevo.sfxnet.System.Double.fromByte(((com.belnevo.sfxnet.System.Byte)obj).copy());
			case 7:
				return com.belnevo.sfxnet.System.Double.fromValue(((com.belnevo.sfxnet.System.Int16)obj).copy());
			case 8:
				return com.belnevo.sfxnet.System.Double.fromValue(((com.belnevo.sfxnet.System.UInt16)obj).copy());
			case 9:
				return com.belnevo.sfxnet.System.Double.fromInt32(((com.belnevo.sfxnet.System.Int32)obj).copy());
			case 10:
				return com.belnevo.sfxnet.System.Double.fromValue(((com.belnevo.sfxnet.System.UInt32)obj).copy());
			case 11:
				return com.belnevo.sfxnet.System.Double.fromInt64(((com.belnevo.sfxnet.System.Int64)obj).copy());
			case 12:
				return com.belnevo.sfxnet.System.Double.fromValue(((com.belnevo.sfxnet.System.UInt64)obj).copy());
			case 13:
				return com.belnevo.sfxnet.System.Double.fromSingle(((com.belnevo.sfxnet.System.Single)obj).copy());
			case 14:
				return ((com.belnevo.sfxnet.System.Double)obj).copy();
			case 15:
				return com.belnevo.sfxnet.System.Decimal.convertToDouble(((com.belnevo.sfxnet.System.Decimal)obj).copy());
			case 16:
				// Date and time values become their OLE Automation date number. That is why a date
				// axis can be plotted from numeric cells.
				return ((com.belnevo.sfxnet.System.DateTime)obj).copy().toOADate();
			case 18:
				return com.belnevo.sfxnet.System.Double.parse((com.belnevo.sfxnet.System.String)obj, this.chart.getCulture());
		}
		// Type codes not listed, such as 0, 1, 2 and 17, quietly map to 0.0 rather than failing.
		return new com.belnevo.sfxnet.System.Double(0.0);
	}

	/**
	 * Builds label text for a cell. Strings pass through unchanged. Date and time values use the
	 * axis value format when it is Date or a higher format code, and their default text otherwise.
	 * All other types use their own text.
	 */
	private static com.belnevo.sfxnet.System.String formatValue(com.belnevo.sfxnet.internal.TypeCode.Underlying typeCode, com.belnevo.sfxnet.System.Object cellValue, com.belnevo.pelvorix.desktop.internal.Axis axis)
	{
		if (com.belnevo.sfxnet.internal.TypeCode.Underlying.equal(typeCode, com.belnevo.sfxnet.internal.TypeCode.String.mUnderlyingValue).mValue)
			return (com.belnevo.sfxnet.System.String)cellValue;
		if (com.belnevo.sfxnet.internal.TypeCode.Underlying.equal(typeCode, com.belnevo.sfxnet.internal.TypeCode.DateTime.mUnderlyingValue).mValue)
		{
			com.belnevo.sfxnet.System.DateTime dateTime = ((com.belnevo.sfxnet.System.DateTime)cellValue).copy();
			com.belnevo.pelvorix.desktop.internal.ValueFormat valueFormat = axis.getValueFormat2();
			if (com.belnevo.pelvorix.desktop.internal.AxisFormat.Underlying.greaterOrEqual(valueFormat.getFormat(), com.belnevo.pelvorix.desktop.internal.AxisFormat.Date.mUnderlyingValue).mValue)
				return valueFormat.formatDateTime(dateTime.copy());
			else
				return dateTime.toText();
		}
		else
			return cellValue.toNetString();
	}

	/**
	 * Handler target for provider change events. It repaints with DataBind and Invalidate only
	 * while Working is clear, so events raised during reloadData's own read do not trigger a
	 * nested rebind.
	 */
	public void OnDataChanged(com.belnevo.sfxnet.System.Object obj, com.belnevo.pelvorix.desktop.internal.DataChangedEventArgs eventArgs)
	{
		if (com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.equal(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.intersect(this.settingFlags, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Working.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(0)).mValue)
			this.chart.repaint(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying.union(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.DataBind.mUnderlyingValue, com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Invalidate.mUnderlyingValue).copy());
	}

	/**
	 * Removes the handler only from a provider that reports the ChangedEvent flag, which is the
	 * same condition under which hookDataChanged added it, so add and remove stay paired.
	 */
	public void unhookDataChanged()
	{
		if (com.belnevo.sfxnet.System.Object.refNotEquals(this.provider, (com.belnevo.pelvorix.desktop.internal.DataProvider)null).mValue && com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.notEqual(com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.intersect(this.provider.getFlags(), com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.ChangedEvent.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying(0)).mValue)
			this.provider.removeDataChanged(this.changeHandler);
	}

	public void hookDataChanged()
	{
		if (com.belnevo.sfxnet.System.Object.refNotEquals(this.provider, (com.belnevo.pelvorix.desktop.internal.DataProvider)null).mValue && com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.notEqual(com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.intersect(this.provider.getFlags(), com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.ChangedEvent.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying(0)).mValue)
			this.provider.addDataChanged(this.changeHandler);
	}

	/**
	 * Wraps the read in a chart update. The finally block clears Working and ends the update even
	 * when bindData throws, so the chart is never left in update mode and OnDataChanged is never
	 * left muted.
	 */
	public void reloadData()
	{
		this.chart.beginUpdate();
		try
		{
			this.settingFlags = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.union(this.settingFlags, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Working.mUnderlyingValue);
			this.bindData();
		}
		finally
		{
			// The bit is cleared by AND with its complement, not by assigning zero, so any other
			// bit such as IgnoreOnData survives. Example: 3 & ~1 leaves 2.
			this.settingFlags = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.intersect(this.settingFlags, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.complementOf(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Working.mUnderlyingValue));
			this.chart.endUpdate();
		}
	}

	/**
	 * Reads the whole provider into the chart's data host. prepareRead positions the provider on
	 * its first row and picks the field maps; computeRebindState sizes the grid; fillSeries and
	 * fillSeriesLegend then fill it. Does nothing when there is no provider.
	 */
	private void bindData()
	{
		if (com.belnevo.sfxnet.System.Object.refEquals(this.provider, (com.belnevo.pelvorix.desktop.internal.DataProvider)null).mValue)
			return;
		com.belnevo.pelvorix.desktop.internal.DataValues gridState = ((com.belnevo.pelvorix.desktop.internal.IChartDataHost)this.chart).getData();
		com.belnevo.pelvorix.desktop.internal.FieldMapCollection fieldMapCollection = (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)null;
		com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection propertyDescriptorCollection = (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection)null;
		com.belnevo.sfxnet.System.Int32 position = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.pelvorix.desktop.internal.DataSourceSettings.FieldState state1 = new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.FieldState(fieldMapCollection, propertyDescriptorCollection, position);
		// FieldState works as a set of out-parameters. prepareRead writes the chosen field maps,
		// the descriptors and the saved position into it, and they are copied out right after.
		com.belnevo.sfxnet.System.Boolean flag = this.prepareRead(state1).copy();
		fieldMapCollection = state1.fieldMaps;
		propertyDescriptorCollection = state1.descriptors;
		position.set(state1.rowCount);
		// No rows or no first row: the grid is emptied instead of filled, and the saved position
		// is not restored on this path.
		if (com.belnevo.sfxnet.System.Boolean.not(flag.copy()).mValue)
		{
			gridState.Clear();
			com.belnevo.pelvorix.desktop.internal.DataValues displayData = this.chart.getCurrentDataValues();
			// The displayed values are cleared separately only when they are a different object
			// from the data host's values, so the same object is not cleared twice.
			if (com.belnevo.sfxnet.System.Object.refNotEquals(gridState, displayData).mValue)
				displayData.Clear();
			com.belnevo.pelvorix.desktop.internal.MappedDataProvider mappedDataProvider = this.provider instanceof com.belnevo.pelvorix.desktop.internal.MappedDataProvider ? (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)this.provider : (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null;
			// Sample data is generated in design mode, or when a mapped provider asks for a forced
			// refresh, so the chart is not left blank.
			if (this.chart.isDesignMode().mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.refNotEquals(mappedDataProvider, (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null).mValue && mappedDataProvider.forcesRefresh().mValue).mValue)
				this.chart.getRandomData().generate();
			return;
		}
		// Counts are taken from the same field map collection that fillSeries iterates. That is
		// why a usage-3 field is only seen when x-values were resolved and a usage-5 field only
		// when extra values were resolved.
		com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts columnCounts = new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts(fieldMapCollection, propertyDescriptorCollection);
		// The scale is recalculated unless KeepScale is set, in which case the existing axis scale
		// is kept for the new data.
		if (com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.equal(com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.intersect(this.styles, com.belnevo.pelvorix.desktop.internal.DataSourceStyles.KeepScale.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying(0)).mValue)
			this.chart.recalculateScale();
		this.applyDateFormat(columnCounts);
		// Conditional attributes are bracketed around the fill with begin and end, then evaluated
		// once afterwards, and only when the chart reports it has any to serialize.
		if (this.chart.ShouldSerializeConditionalAttributes().mValue)
			this.chart.getConditionalAttributes().beginEvaluate();
		com.belnevo.sfxnet.System.Boolean flag1 = new com.belnevo.sfxnet.System.Boolean(false);
		com.belnevo.pelvorix.desktop.internal.DataSourceSettings.RebindState state2 = new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.RebindState(gridState, columnCounts, flag1);
		// computeRebindState may replace its flag object rather than set it, so the result is read
		// back from state2.flag on the next line instead of trusting flag1 to have changed.
		this.computeRebindState(state2);
		flag1.set(state2.flag);
		// flag1 (transpose in effect) is passed as copies, so fillSeries and fillSeriesLegend each
		// get an independent value.
		this.fillSeries(gridState, fieldMapCollection, propertyDescriptorCollection, columnCounts, flag1.copy());
		this.fillSeriesLegend(gridState, fieldMapCollection, propertyDescriptorCollection, flag1.copy());
		gridState.isDirty();
		if (this.chart.ShouldSerializeConditionalAttributes().mValue)
		{
			this.chart.getConditionalAttributes().endEvaluate();
			this.chart.getConditionalAttributes().evaluate();
		}
		// restore the position the provider had before reading
		this.provider.setPosition(position);
	}

	/**
	 * Chooses the field maps and puts the provider on its first row. It returns false when there
	 * is no row to read, and true once descriptors are loaded and field maps are non-empty.
	 */
	private com.belnevo.sfxnet.System.Boolean prepareRead(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.FieldState state)
	{
		state.fieldMaps = this.fieldMaps;
		state.descriptors = (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection)null;
		com.belnevo.pelvorix.desktop.internal.MappedDataProvider mappedDataProvider = this.provider instanceof com.belnevo.pelvorix.desktop.internal.MappedDataProvider ? (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)this.provider : (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null;
		if (com.belnevo.sfxnet.System.Object.refNotEquals(mappedDataProvider, (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null).mValue)
			state.fieldMaps = mappedDataProvider.mapFields(this.fieldMaps);
		// The saved position starts at -1. It only gets the provider's real position when
		// rewinding is off.
		state.rowCount.set(com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)));
		// With RewindBeforeReading the provider is put before the first row so the next moveNext
		// reads row 0. Without it, reading starts after the current position, and that position is
		// saved so bindData can put it back.
		if (com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.notEqual(com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.intersect(this.styles, com.belnevo.pelvorix.desktop.internal.DataSourceStyles.RewindBeforeReading.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying(0)).mValue)
			this.provider.setPosition(com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)));
		else
			state.rowCount.set(this.provider.getPosition());
		// The moveNext here consumes the first row. This is why fillSeries uses a do-while loop
		// that processes the current row before advancing.
		if (com.belnevo.sfxnet.System.Boolean.not(this.provider.moveNext()).mValue)
			return new com.belnevo.sfxnet.System.Boolean(false);
		state.descriptors = this.provider.getProperties();
		// When no field maps exist, or the collection is empty, a fresh collection is built from
		// the provider's descriptors for this read only. It is not stored into fieldMaps, so it is
		// rebuilt on every reload.
		if (com.belnevo.pelvorix.desktop.internal.FieldMapCollection.refEquals(state.fieldMaps, (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)null).mValue || com.belnevo.sfxnet.System.Int32.equal(state.fieldMaps.getCount(), new com.belnevo.sfxnet.System.Int32(0)).mValue)
		{
			state.fieldMaps = new com.belnevo.pelvorix.desktop.internal.FieldMapCollection(this);
			state.fieldMaps.buildFromDescriptors(state.descriptors);
		}
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Decides the orientation and sizes the data grid. With transposition each row becomes a
	 * series and each usage-2 field a point; otherwise each usage-2 field becomes a series and
	 * each row a point.
	 */
	private void computeRebindState(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.RebindState state)
	{
		state.flag.set(com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.notEqual(com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.intersect(this.styles, com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Transpose.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying(0)));
		// Transposition is switched off when there is exactly one usage-3 field and more than one
		// usage-2 field, whatever the Transpose style says. A new Boolean is assigned here, which
		// is why the caller reads the flag back.
		if (com.belnevo.sfxnet.System.Int32.equal(state.counts.yColumns, new com.belnevo.sfxnet.System.Int32(1)).mValue && com.belnevo.sfxnet.System.Int32.greater(state.counts.xColumns, new com.belnevo.sfxnet.System.Int32(1)).mValue)
			state.flag = new com.belnevo.sfxnet.System.Boolean(false);
		com.belnevo.sfxnet.System.Int32 seriesCount = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 pointCount = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 rowCount = this.provider.getCount().copy();
		// a row count of -1 is treated as unknown
		if (state.flag.mValue)
		{
			// Example: 3 usage-2 fields over 10 rows. Transposed gives 10 series of 3 points;
			// otherwise 3 series of 10 points. An unknown count gives 1 series when transposed,
			// and 0 points otherwise.
			seriesCount.set(com.belnevo.sfxnet.System.Int32.equal(rowCount, com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1))).mValue ? new com.belnevo.sfxnet.System.Int32(1) : rowCount);
			pointCount.set(state.counts.xColumns);
		}
		else
		{
			seriesCount.set(state.counts.xColumns);
			if (com.belnevo.sfxnet.System.Int32.equal(rowCount, com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1))).mValue)
				pointCount = new com.belnevo.sfxnet.System.Int32(0);
			else
				pointCount.set(this.provider.getCount());
		}
		com.belnevo.pelvorix.desktop.internal.MappedDataProvider mappedDataProvider = this.provider instanceof com.belnevo.pelvorix.desktop.internal.MappedDataProvider ? (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)this.provider : (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null;
		// A mapped provider that reports RequiredDataSize is told the computed series and point
		// counts before any reading.
		if (com.belnevo.sfxnet.System.Object.refNotEquals(mappedDataProvider, (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null).mValue && com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.notEqual(com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.intersect(this.provider.getFlags(), com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.RequiredDataSize.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying(0)).mValue)
		{
			mappedDataProvider.setSeriesCount(seriesCount);
			mappedDataProvider.setPointCount(pointCount);
		}
		// Clears the grid before it is resized, so no values from the previous bind survive the
		// new dimensions.
		state.gridState.Clear();
		state.gridState.setLength(seriesCount);
		state.gridState.setSpacing(pointCount);
	}

	/**
	 * Keeps the x-axis format consistent with the data. A date column switches a non-date format
	 * to Date; no date column switches a date format to None. When the state already matches,
	 * nothing changes.
	 */
	private void applyDateFormat(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts columnCounts)
	{
		com.belnevo.pelvorix.desktop.internal.Axis axis = this.chart.getAxisX();
		if (columnCounts.dateAxis.mValue && com.belnevo.sfxnet.System.Boolean.not(axis.getValueFormat2().isDateFormat()).mValue)
			axis.getValueFormat2().setAxisFormat(com.belnevo.pelvorix.desktop.internal.AxisFormat.Date.mUnderlyingValue);
		else
		{
			if (!com.belnevo.sfxnet.System.Boolean.not(columnCounts.dateAxis).mValue)
				return;
			if (axis.getValueFormat2().isDateFormat().mValue)
				axis.getValueFormat2().setAxisFormat(com.belnevo.pelvorix.desktop.internal.AxisFormat.None.mUnderlyingValue);
		}
	}

	/**
	 * Walks every provider row, starting with the one prepareRead already moved to, and writes
	 * each mapped field by its usage code. Separate series and point indexes exist for values and
	 * for x-values, and both are advanced per field and per row according to the transpose flag.
	 */
	private void fillSeries(com.belnevo.pelvorix.desktop.internal.DataValues gridState, com.belnevo.pelvorix.desktop.internal.FieldMapCollection fieldMaps, com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection propertyDescriptorCollection, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts columnCounts, com.belnevo.sfxnet.System.Boolean flag)
	{
		com.belnevo.pelvorix.desktop.internal.AxisX axisX = this.chart.getAxisX();
		com.belnevo.pelvorix.desktop.internal.MappedDataProvider mappedDataProvider = this.provider instanceof com.belnevo.pelvorix.desktop.internal.MappedDataProvider ? (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)this.provider : (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null;
		// Sequential mode is on when there is no mapped provider, or the mapped provider says it
		// is sequential. Only in that mode does each value or x-value field advance an index.
		// Otherwise fields with usage 6 and 7 set the indexes explicitly from cell values.
		com.belnevo.sfxnet.System.Boolean flag1 = new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.refEquals(mappedDataProvider, (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null).mValue || mappedDataProvider.isSequential().mValue).copy();
		// Type code of the database null value, used to treat such cells like null.
		com.belnevo.sfxnet.internal.TypeCode.Underlying nullTypeCode = com.belnevo.sfxnet.System.Type.getTypeCode(com.belnevo.sfxnet.internal.DbNull.VALUE.getSfxType()).copy();
		com.belnevo.pelvorix.desktop.internal.DataArray values = (com.belnevo.pelvorix.desktop.internal.DataArray)null;
		com.belnevo.pelvorix.desktop.internal.DataArray xValues = (com.belnevo.pelvorix.desktop.internal.DataArray)null;
		com.belnevo.pelvorix.desktop.internal.DataArray extraValues = (com.belnevo.pelvorix.desktop.internal.DataArray)null;
		com.belnevo.pelvorix.desktop.internal.AxisLabel labels = (com.belnevo.pelvorix.desktop.internal.AxisLabel)null;
		com.belnevo.pelvorix.desktop.internal.AxisLabel keyLabels = (com.belnevo.pelvorix.desktop.internal.AxisLabel)null;
		com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SeriesState seriesState1 = new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SeriesState(gridState, columnCounts, flag, values, xValues, extraValues, labels, keyLabels);
		this.resolveSeries(seriesState1);
		com.belnevo.pelvorix.desktop.internal.DataArray valueSeries = seriesState1.series1;
		com.belnevo.pelvorix.desktop.internal.DataArray xValueSeries = seriesState1.series2;
		com.belnevo.pelvorix.desktop.internal.DataArray extraSeries = seriesState1.series3;
		com.belnevo.pelvorix.desktop.internal.AxisLabel pointLabels = seriesState1.labelSeries1;
		com.belnevo.pelvorix.desktop.internal.AxisLabel pointKeys = seriesState1.labelSeries2;
		// Label texts from several label fields in one row are collected here, separated by
		// getLabelSeparator, and flushed once per row; 512 is only the starting capacity.
		com.belnevo.sfxnet.internal.TextBuilder labelBuffer1 = new com.belnevo.sfxnet.internal.TextBuilder(new com.belnevo.sfxnet.System.Int32(512));
		com.belnevo.sfxnet.internal.TextBuilder labelBuffer2 = new com.belnevo.sfxnet.internal.TextBuilder(new com.belnevo.sfxnet.System.Int32(512));
		com.belnevo.sfxnet.System.Int32 seriesIndex = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 xSeriesIndex = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 pointIndex = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 xPointIndex = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.System.Int32 rowIndex = new com.belnevo.sfxnet.System.Int32(0);
		// The loop runs the current row first and advances at the bottom, so a provider positioned
		// on a row by prepareRead has that row included.
		do
		{
			com.belnevo.sfxnet.System.Object obj = this.provider.getCurrent();
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)fieldMaps).getEnumerator();
			try
			{
				while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				{
					com.belnevo.pelvorix.desktop.internal.FieldMap fieldMap = (com.belnevo.pelvorix.desktop.internal.FieldMap)enumerator.getCurrent();
					// Fields whose name has no matching property descriptor are skipped, and they
					// do not advance any index.
					com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor propertyDescriptor = propertyDescriptorCollection.find(fieldMap.getName(), new com.belnevo.sfxnet.System.Boolean(true));
					if (!com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor.refEquals(propertyDescriptor, (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor)null).mValue)
					{
						com.belnevo.sfxnet.internal.TypeCode.Underlying typeCode = com.belnevo.sfxnet.System.Type.getTypeCode(propertyDescriptor.getPropertyType()).copy();
						// The mapped provider is told which usage is being read before the value
						// is fetched, so it can answer getValue for that role.
						if (com.belnevo.sfxnet.System.Object.refNotEquals(mappedDataProvider, (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null).mValue)
							mappedDataProvider.setCurrentUsage(fieldMap.getUsage());
						com.belnevo.sfxnet.System.Object obj1 = propertyDescriptor.getValue(obj);
						// A cell counts as empty when it is null or its type matches the database
						// null value. Empty value and x-value cells store EMPTY_VALUE_OBJ, and
						// empty label cells are skipped.
						com.belnevo.sfxnet.System.Boolean flag2 = new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.refEquals(obj1, (com.belnevo.sfxnet.System.Object)null).mValue || com.belnevo.sfxnet.internal.TypeCode.Underlying.equal(com.belnevo.sfxnet.System.Type.getTypeCode(obj1.getNetType()), nullTypeCode).mValue).copy();
						switch (fieldMap.getUsage().mValue)
						{
							// Label field. With exactly one label field and no transposition the
							// text goes straight into the row's label. Otherwise texts are joined
							// in labelBuffer1 and written after the row.
							case 1:
								if (com.belnevo.sfxnet.System.Boolean.not(flag2).mValue && com.belnevo.sfxnet.System.Object.refNotEquals(pointLabels, (com.belnevo.pelvorix.desktop.internal.AxisLabel)null).mValue)
								{
									com.belnevo.sfxnet.System.String labelText1 = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.formatValue(typeCode.copy(), obj1, axisX);
									if (com.belnevo.sfxnet.System.Int32.equal(columnCounts.labelMode1, new com.belnevo.sfxnet.System.Int32(1)).mValue && com.belnevo.sfxnet.System.Boolean.not(flag).mValue)
										pointLabels.setItem(rowIndex.copy(), labelText1);
									else
									{
										if (com.belnevo.sfxnet.System.Int32.notEqual(labelBuffer1.getLength(), new com.belnevo.sfxnet.System.Int32(0)).mValue)
											labelBuffer1.append(this.getLabelSeparator());
										labelBuffer1.append(labelText1);
									}
								}
								continue;
							// Value field. The cell goes to the current series and point. In
							// sequential mode the next value field in the same row moves one point
							// on when transposed, or one series on when not.
							case 2:
								valueSeries.setCell(seriesIndex.copy(), pointIndex.copy(), flag2.mValue ? com.belnevo.pelvorix.desktop.internal.DataValues.EMPTY_VALUE_OBJ : this.convertValue(typeCode, obj1));
								if (com.belnevo.sfxnet.System.Boolean.not(flag1).mValue)
									continue;
								if (flag.mValue)
								{
									com.belnevo.sfxnet.System.Int32.postIncrement(pointIndex);
									continue;
								}
								else
								{
									com.belnevo.sfxnet.System.Int32.postIncrement(seriesIndex);
									continue;
								}
							// X-value field. It is handled like a value field but uses its own
							// pair of indexes, so x-values and values advance independently within
							// a row.
							case 3:
								xValueSeries.setCell(xSeriesIndex.copy(), xPointIndex.copy(), flag2.mValue ? com.belnevo.pelvorix.desktop.internal.DataValues.EMPTY_VALUE_OBJ : this.convertValue(typeCode, obj1));
								if (com.belnevo.sfxnet.System.Boolean.not(flag1).mValue)
									continue;
								if (flag.mValue)
								{
									com.belnevo.sfxnet.System.Int32.postIncrement(xPointIndex);
									continue;
								}
								else
								{
									com.belnevo.sfxnet.System.Int32.postIncrement(xSeriesIndex);
									continue;
								}
							// Second label kind, the key labels. It follows the same single-field
							// or joined-buffer rule as usage 1, counted by labelMode2 and
							// collected in labelBuffer2.
							case 4:
								if (com.belnevo.sfxnet.System.Boolean.not(flag2).mValue && com.belnevo.sfxnet.System.Object.refNotEquals(pointKeys, (com.belnevo.pelvorix.desktop.internal.AxisLabel)null).mValue)
								{
									com.belnevo.sfxnet.System.String labelText2 = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.formatValue(typeCode.copy(), obj1, axisX);
									if (com.belnevo.sfxnet.System.Int32.equal(columnCounts.labelMode2, new com.belnevo.sfxnet.System.Int32(1)).mValue && com.belnevo.sfxnet.System.Boolean.not(flag).mValue)
										pointKeys.setItem(rowIndex.copy(), labelText2);
									else
									{
										if (com.belnevo.sfxnet.System.Int32.notEqual(labelBuffer2.getLength(), new com.belnevo.sfxnet.System.Int32(0)).mValue)
											labelBuffer2.append(this.getLabelSeparator());
										labelBuffer2.append(labelText2);
									}
								}
								continue;
							// Extra value, stored at the current value indexes without advancing
							// them. Empty cells become 0.0 rather than the empty marker used for
							// values.
							case 5:
								extraSeries.setCell(seriesIndex.copy(), pointIndex.copy(), flag2.mValue ? new com.belnevo.sfxnet.System.Double(0.0) : this.convertValue(typeCode, obj1));
								continue;
							// Usage 6 sets both series indexes from the cell's numeric value,
							// truncated to an integer. Example: a cell of 2.0 sends later fields
							// in this row to series 2.
							case 6:
								xSeriesIndex.set(com.belnevo.sfxnet.System.Int32.fromDouble(this.convertValue(typeCode.copy(), obj1)));
								seriesIndex.set(xSeriesIndex);
								continue;
							// Usage 7 sets both point indexes and the label row index from the
							// cell, so labels for this row land at the same explicit position.
							case 7:
								xPointIndex.set(com.belnevo.sfxnet.System.Int32.fromDouble(this.convertValue(typeCode.copy(), obj1)));
								pointIndex.set(xPointIndex);
								rowIndex.set(pointIndex);
								continue;
							default:
								continue;
						}
					}
				}
			}
			finally
			{
			}
			// When transposed, labels are rebound to the data values on every row.
			if (flag.mValue)
				com.belnevo.pelvorix.desktop.internal.DataSourceSettings.bindLabels(gridState);
			// Joined labels are flushed when there are several label fields, or one label field
			// with transposition, and the buffer is emptied for the next row. Example: fields
			// "East" and "Q1" give "East - Q1".
			if (com.belnevo.sfxnet.System.Object.refNotEquals(pointLabels, (com.belnevo.pelvorix.desktop.internal.AxisLabel)null).mValue && new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Int32.greater(columnCounts.labelMode1, new com.belnevo.sfxnet.System.Int32(1)).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Int32.equal(columnCounts.labelMode1, new com.belnevo.sfxnet.System.Int32(1)).mValue && flag.mValue).mValue).mValue)
			{
				pointLabels.setItem(rowIndex.copy(), labelBuffer1.toText());
				labelBuffer1.setLength(new com.belnevo.sfxnet.System.Int32(0));
			}
			if (com.belnevo.sfxnet.System.Object.refNotEquals(pointKeys, (com.belnevo.pelvorix.desktop.internal.AxisLabel)null).mValue && new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Int32.greater(columnCounts.labelMode2, new com.belnevo.sfxnet.System.Int32(1)).mValue || new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Int32.equal(columnCounts.labelMode2, new com.belnevo.sfxnet.System.Int32(1)).mValue && flag.mValue).mValue).mValue)
			{
				pointKeys.setItem(rowIndex.copy(), labelBuffer2.toText());
				labelBuffer2.setLength(new com.belnevo.sfxnet.System.Int32(0));
			}
			// End of row. Transposed moves to the next series and restarts points at 0; otherwise
			// it moves to the next point and restarts series at 0. Example without transposition:
			// value fields A and B fill (0,0) and (1,0) on row 0, then (0,1) and (1,1) on row 1.
			if (flag.mValue)
			{
				com.belnevo.sfxnet.System.Int32.postIncrement(seriesIndex);
				com.belnevo.sfxnet.System.Int32.postIncrement(xSeriesIndex);
				xPointIndex = new com.belnevo.sfxnet.System.Int32(0);
				pointIndex.set(xPointIndex);
			}
			else
			{
				com.belnevo.sfxnet.System.Int32.postIncrement(pointIndex);
				com.belnevo.sfxnet.System.Int32.postIncrement(xPointIndex);
				seriesIndex = new com.belnevo.sfxnet.System.Int32(0);
				xSeriesIndex.set(seriesIndex);
			}
			// rowIndex counts rows for label positions whatever the orientation, unless a usage-7
			// field overrode it for this row.
			com.belnevo.sfxnet.System.Int32.postIncrement(rowIndex);
		}
		while (!com.belnevo.sfxnet.System.Boolean.not(this.provider.moveNext()).mValue);
	}

	/**
	 * Picks the grid arrays fillSeries writes into. X-values are resolved only when a usage-3
	 * field exists and enabled only with exactly one; extra values only when a usage-5 field
	 * exists. Labels stay null when KeepLabels is set, so fillSeries then writes no labels.
	 */
	private void resolveSeries(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SeriesState state)
	{
		state.series1 = state.gridState.getValues();
		if (com.belnevo.sfxnet.System.Int32.greater(state.counts.yColumns, new com.belnevo.sfxnet.System.Int32(0)).mValue)
		{
			state.series2 = state.gridState.getXValues();
			state.series2.setEnabled(com.belnevo.sfxnet.System.Int32.equal(state.counts.yColumns, new com.belnevo.sfxnet.System.Int32(1)));
		}
		else
			state.series2 = (com.belnevo.pelvorix.desktop.internal.DataArray)null;
		if (com.belnevo.sfxnet.System.Int32.greater(state.counts.valueColumns, new com.belnevo.sfxnet.System.Int32(0)).mValue)
			state.series3 = state.gridState.getExtraValues();
		else
			state.series3 = (com.belnevo.pelvorix.desktop.internal.DataArray)null;
		state.labelSeries1 = (com.belnevo.pelvorix.desktop.internal.AxisLabel)null;
		state.labelSeries2 = (com.belnevo.pelvorix.desktop.internal.AxisLabel)null;
		if (com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.equal(com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.intersect(this.styles, com.belnevo.pelvorix.desktop.internal.DataSourceStyles.KeepLabels.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying(0)).mValue)
		{
			// When transposed, both label targets resolve to getLabels. Otherwise they are the key
			// labels selected by false and by true. Each is cleared before reading.
			state.labelSeries1 = state.flag.mValue ? state.gridState.getLabels() : state.gridState.getKeyLabels(new com.belnevo.sfxnet.System.Boolean(false));
			state.labelSeries1.clear();
			state.labelSeries2 = state.flag.mValue ? state.gridState.getLabels() : state.gridState.getKeyLabels(new com.belnevo.sfxnet.System.Boolean(true));
			state.labelSeries2.clear();
		}
	}

	/**
	 * Fills series names from the provider's column information after the data has been read. It
	 * stops early when KeepSeriesLegend is set or the provider does not report ColumnNames.
	 */
	private void fillSeriesLegend(com.belnevo.pelvorix.desktop.internal.DataValues gridState, com.belnevo.pelvorix.desktop.internal.FieldMapCollection fieldMapCollection, com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection propertyDescriptorCollection, com.belnevo.sfxnet.System.Boolean flag)
	{
		com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying underlying = this.provider.getFlags().copy();
		if (com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.notEqual(com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying.intersect(this.styles, com.belnevo.pelvorix.desktop.internal.DataSourceStyles.KeepSeriesLegend.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying(0)).mValue || com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.equal(com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying.intersect(underlying, com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.ColumnNames.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags.Underlying(0)).mValue)
			return;
		com.belnevo.pelvorix.desktop.internal.MappedDataProvider mappedDataProvider = this.provider instanceof com.belnevo.pelvorix.desktop.internal.MappedDataProvider ? (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)this.provider : (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null;
		com.belnevo.pelvorix.desktop.internal.DataSourceSettings.bindLabels(gridState);
		// Series names go to the key labels when transposed and to the ordinary labels otherwise,
		// which is the opposite target from the point labels.
		com.belnevo.pelvorix.desktop.internal.AxisLabel axisLabel = flag.mValue ? gridState.getKeyLabels(new com.belnevo.sfxnet.System.Boolean(false)) : gridState.getLabels();
		axisLabel.clear();
		// A mapped provider may supply series descriptors. When it does, their display names are
		// used in order and field maps are set aside so the loop below does not run.
		com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection seriesDescriptors = com.belnevo.sfxnet.System.Object.refNotEquals(mappedDataProvider, (com.belnevo.pelvorix.desktop.internal.MappedDataProvider)null).mValue ? mappedDataProvider.getSeriesDescriptors() : (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection)null;
		if (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection.refNotEquals(seriesDescriptors, (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection)null).mValue)
		{
			com.belnevo.sfxnet.System.Int32 index = new com.belnevo.sfxnet.System.Int32(0);
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)seriesDescriptors).getEnumerator();
			try
			{
				while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				{
					com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor propertyDescriptor = (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor)enumerator.getCurrent();
					axisLabel.setItem(com.belnevo.sfxnet.System.Int32.postIncrement(index).copy(), propertyDescriptor.getDisplayName());
				}
			}
			finally
			{
			}
			// the provider supplied the series names itself
			fieldMapCollection = (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)null;
		}
		// Without provider-supplied names, each Value field map gives one series name in
		// collection order, using the field map's display name. Fields of other usages are skipped
		// and do not consume an index.
		if (com.belnevo.pelvorix.desktop.internal.FieldMapCollection.refNotEquals(fieldMapCollection, (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)null).mValue)
		{
			com.belnevo.sfxnet.System.Int32 index = new com.belnevo.sfxnet.System.Int32(0);
			com.belnevo.sfxnet.internal.Enumerator enumerator1 = ((com.belnevo.sfxnet.internal.Enumerable)fieldMapCollection).getEnumerator();
			try
			{
				while (com.belnevo.sfxnet.System.Boolean.equal(enumerator1.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				{
					com.belnevo.pelvorix.desktop.internal.FieldMap fieldMap = (com.belnevo.pelvorix.desktop.internal.FieldMap)enumerator1.getCurrent();
					com.belnevo.sfxnet.System.String s = (com.belnevo.sfxnet.System.String)null;
					if (com.belnevo.pelvorix.desktop.internal.FieldUsage.Underlying.equal(fieldMap.getUsage(), com.belnevo.pelvorix.desktop.internal.FieldUsage.Value.mUnderlyingValue).mValue)
					{
						com.belnevo.sfxnet.System.String name = fieldMap.getDisplayName();
						if (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection.refNotEquals(seriesDescriptors, (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection)null).mValue)
						{
							com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor propertyDescriptor = seriesDescriptors.find(fieldMap.getName(), new com.belnevo.sfxnet.System.Boolean(true));
							if (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor.refNotEquals(propertyDescriptor, (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor)null).mValue)
								name = propertyDescriptor.getDisplayName();
						}
						axisLabel.setItem(com.belnevo.sfxnet.System.Int32.postIncrement(index).copy(), name);
					}
				}
			}
			finally
			{
			}
		}
	}

	/**
	 * Binds the data host's labels to the data host itself.
	 */
	private static void bindLabels(com.belnevo.pelvorix.desktop.internal.DataValues dataSource)
	{
		dataSource.getLabels().bind(dataSource);
	}

	/**
	 * Finds the table behind a source. It accepts a table directly, or a binding source whose list
	 * is a data view (giving the view's source table) or whose data source is a data set (giving
	 * the table named by the data member, or the first table when none is named). Anything else
	 * gives null.
	 */
	private static com.belnevo.sfxnet.internal.InternalDataTable getDataTable(com.belnevo.sfxnet.System.Object obj)
	{
		com.belnevo.sfxnet.internal.InternalDataTable table = (java.lang.Object)obj instanceof com.belnevo.sfxnet.internal.InternalDataTable ? (com.belnevo.sfxnet.internal.InternalDataTable)(java.lang.Object)obj : (com.belnevo.sfxnet.internal.InternalDataTable)null;
		if (com.belnevo.sfxnet.internal.InternalDataTable.refNotEquals(table, (com.belnevo.sfxnet.internal.InternalDataTable)null).mValue)
			return table;
		com.belnevo.sfxnet.System.Windows.Forms.BindingSource bindingSource = (java.lang.Object)obj instanceof com.belnevo.sfxnet.System.Windows.Forms.BindingSource ? (com.belnevo.sfxnet.System.Windows.Forms.BindingSource)(java.lang.Object)obj : (com.belnevo.sfxnet.System.Windows.Forms.BindingSource)null;
		if (com.belnevo.sfxnet.System.Windows.Forms.BindingSource.refEquals(bindingSource, (com.belnevo.sfxnet.System.Windows.Forms.BindingSource)null).mValue)
			return (com.belnevo.sfxnet.internal.InternalDataTable)null;
		com.belnevo.sfxnet.System.Object list = (com.belnevo.sfxnet.System.Object)bindingSource.getList();
		com.belnevo.sfxnet.System.Data.DataView dataView = (java.lang.Object)list instanceof com.belnevo.sfxnet.System.Data.DataView ? (com.belnevo.sfxnet.System.Data.DataView)(java.lang.Object)list : (com.belnevo.sfxnet.System.Data.DataView)null;
		if (com.belnevo.sfxnet.System.Data.DataView.refEquals(dataView, (com.belnevo.sfxnet.System.Data.DataView)null).mValue)
		{
			com.belnevo.sfxnet.System.Object dataSource = bindingSource.getDataSource();
			com.belnevo.sfxnet.internal.DataSetSource dataSet = (java.lang.Object)dataSource instanceof com.belnevo.sfxnet.internal.DataSetSource ? (com.belnevo.sfxnet.internal.DataSetSource)(java.lang.Object)dataSource : (com.belnevo.sfxnet.internal.DataSetSource)null;
			if (com.belnevo.sfxnet.internal.DataSetSource.refNotEquals(dataSet, (com.belnevo.sfxnet.internal.DataSetSource)null).mValue)
			{
				if (com.belnevo.sfxnet.System.String.isNullOrEmpty(bindingSource.getDataMember()).mValue)
					return dataSet.getTables().get(0);
				else
					return dataSet.getTable(bindingSource.getDataMember());
			}
			else
				return (com.belnevo.sfxnet.internal.InternalDataTable)null;
		}
		else
			return (com.belnevo.sfxnet.internal.InternalDataTable)dataView.getSourceTable();
	}

	/**
	 * Public alias that runs the same full reload as reloadData.
	 */
	public void reload()
	{
		this.reloadData();
	}

	/**
	 * Stores the source and builds its provider in one step. Unlike setDataSource it does not
	 * unhook or hook the change handler, clear IgnoreOnData, reload, or repaint.
	 */
	public void setSource(com.belnevo.sfxnet.System.Object source)
	{
		this.source = source;
		this.provider = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.createDataProvider(this.source, this.chart);
	}

	/**
	 * Copies references, so the two instances share source, provider, chart, change handler and
	 * field maps. Setting flags and styles are copied by value into this instance's own objects.
	 * obj must be a DataSourceSettings, or the casts throw.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super.copyFrom(obj);
		this.source = ((com.belnevo.pelvorix.desktop.internal.DataSourceSettings)obj).source;
		this.provider = ((com.belnevo.pelvorix.desktop.internal.DataSourceSettings)obj).provider;
		this.chart = ((com.belnevo.pelvorix.desktop.internal.DataSourceSettings)obj).chart;
		this.changeHandler = ((com.belnevo.pelvorix.desktop.internal.DataSourceSettings)obj).changeHandler;
		this.settingFlags.copyFrom(((com.belnevo.pelvorix.desktop.internal.DataSourceSettings)obj).settingFlags);
		this.fieldMaps = ((com.belnevo.pelvorix.desktop.internal.DataSourceSettings)obj).fieldMaps;
		this.styles.set(((com.belnevo.pelvorix.desktop.internal.DataSourceSettings)obj).styles);
		this.labelSeparator = ((com.belnevo.pelvorix.desktop.internal.DataSourceSettings)obj).labelSeparator;
		return this;
	}

	/**
	 * Resets the base fields, then gives new zeroed flags and styles. Styles end up zero, not the
	 * Default applied by the constructor.
	 */
	@Override
	public void reset()
	{
		super.resetFields();
		this.initFields();
	}

	/**
	 * Gives fresh zero-valued flag and style objects. Objects previously returned by getStyles no
	 * longer track this instance.
	 */
	public void initFields()
	{
		this.settingFlags = new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying();
		this.styles = new com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying();
	}

	/**
	 * Returns a new assembly descriptor object on each call.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	/**
	 * Bit flags for runtime state: Working (1) while reloadData runs, IgnoreOnData (2) cleared by
	 * setDataSource. Values are powers of two so they can be combined and masked.
	 */
	private enum SettingFlags
	{
		Working(1),
		IgnoreOnData(2);

		public final com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying mUnderlyingValue;

		SettingFlags(int value)
		{
			this.mUnderlyingValue = new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value);
		}

		/**
		 * Mutable int wrapper that carries SettingFlags values and their bitwise, arithmetic and
		 * comparison operators. The static operators return new objects; only assign, the
		 * increment and decrement helpers and copyFrom change an existing one.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int Working = 1;
			public static final int IgnoreOnData = 2;
			public int mValue;

			public Underlying() {
				this(0);
			}

			public Underlying(int val) {
				this.mValue = val;
			}

			/**
			 * Copies the enum constant's value, so changing this object never alters the shared
			 * constant's value.
			 */
			public Underlying(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags val) {
				this.copyFrom(val.mUnderlyingValue);
			}

			/**
			 * Copies the raw int from another object of this type; any other type fails the cast.
			 */
			@Override
			public com.belnevo.sfxnet.System.Object copyState(com.belnevo.sfxnet.System.Object object) {
				super.copyState(object);
				this.mValue = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.class.cast(object).mValue;
				return this;
			}

			public com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying copyFrom(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying underlying) {
				return com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.class.cast(this.copyState((com.belnevo.sfxnet.System.Object)underlying));
			}

			/**
			 * Shallow clone, so the copy's mValue can change without affecting this object.
			 */
			public com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying copy() {
				return com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.class.cast(this.memberwiseClone());
			}

			/**
			 * Overwrites value in place and returns a detached copy of the result, not value
			 * itself.
			 */
			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying assign(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				value.mValue = rhv.mValue;
				return value.copy();
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying and(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue & rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying or(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue | rhv.mValue);
			}

			/**
			 * Same bitwise AND as and. The code uses it with complementOf to clear bits, for
			 * example 3 & ~1 = 2.
			 */
			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying intersect(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue & rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying union(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue | rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying xor(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue ^ rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying add(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue + rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying subtract(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue - rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue == rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue != rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean lessOrEqual(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue <= rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue >= rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean less(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue < rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greater(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue > rhv.mValue);
			}

			/**
			 * Increments v in place and returns its old value. Example: v at 1 becomes 2 while the
			 * returned object holds 1.
			 */
			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying postIncrement(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying v) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(v.mValue++);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying preIncrement(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying v) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(++v.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying postDecrement(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying v) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(v.mValue--);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying preDecrement(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying v) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(--v.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying assign(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				value.mValue = rhv.mValue;
				return value.copy();
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying and(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue & rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying or(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue | rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying intersect(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue & rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying union(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue | rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying xor(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue ^ rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying add(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue + rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying subtract(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue - rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue == rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue != rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean lessOrEqual(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue <= rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue >= rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean less(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue < rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greater(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying value, com.belnevo.sfxnet.System.Int32 rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue > rhv.mValue);
			}

			/**
			 * Writes the flag bits into an Int32 in place and returns a copy of it.
			 */
			public static com.belnevo.sfxnet.System.Int32 assign(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				value.mValue = rhv.mValue;
				return value.copy();
			}

			public static com.belnevo.sfxnet.System.Int32 and(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Int32(value.mValue & rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Int32 or(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Int32(value.mValue | rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying intersect(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue & rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying union(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue | rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying xor(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue ^ rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying add(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue + rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying subtract(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(value.mValue - rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean equal(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue == rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean notEqual(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue != rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean lessOrEqual(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue <= rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue >= rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean less(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue < rhv.mValue);
			}

			public static com.belnevo.sfxnet.System.Boolean greater(com.belnevo.sfxnet.System.Int32 value, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying rhv) {
				return new com.belnevo.sfxnet.System.Boolean(value.mValue > rhv.mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying fromInt(com.belnevo.sfxnet.System.Int32 i) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(i.mValue);
			}

			public static com.belnevo.sfxnet.System.Int32 toInt(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying i) {
				return new com.belnevo.sfxnet.System.Int32(i.mValue);
			}

			/**
			 * Bitwise NOT of all 32 bits. Example: 1 becomes -2, which as a mask clears only bit
			 * 0.
			 */
			public com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying complement() {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(~mValue);
			}

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying complementOf(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying fl) {
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(~fl.mValue);
			}

			public boolean isNullable() { return false; }

			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying bitsOf(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags v) {
				return v.mUnderlyingValue;
			}

			/**
			 * ORs the values of every member of the set. An empty set gives 0, and {Working,
			 * IgnoreOnData} gives 3.
			 */
			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying combine(java.util.EnumSet<com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags> s) {
				int a = 0;
				for(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags c : s) {
					a |= c.mUnderlyingValue.mValue;
				}
				return new com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying(a);
			}

			/**
			 * Matches the exact value only. 1 and 2 give a constant, while combined values such as
			 * 3, and also 0, throw IllegalArgumentException.
			 */
			public static com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags toEnum(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying fl) {
				for(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags c : com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.values()) {
					if (c.mUnderlyingValue.mValue == fl.mValue) {
						return c;
					}
				}
				throw new java.lang.IllegalArgumentException();
			}

			/**
			 * Splits bits into constants in ordinal order, adding each constant whose bits are all
			 * present. Example: 3 gives {Working, IgnoreOnData}, 0 gives an empty set, and an
			 * unknown bit such as 4 is dropped.
			 */
			public static java.util.EnumSet<com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags> toEnumSet(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying fl) {
				com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags[] flags = com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.values();
				java.util.Arrays.sort(flags);
				java.util.EnumSet<com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags> result = java.util.EnumSet.noneOf(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.class);
				
				int r = fl.mValue;
				for(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags c : flags)
				{
					if((c.mUnderlyingValue.mValue & r) == c.mUnderlyingValue.mValue)
					{
						r -= c.mUnderlyingValue.mValue;
						result.add(c);
					}
				}
				
				return result;
			}

			public java.lang.Enum<?> asEnum() {
				return com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.toEnum(this);
			}

			public java.util.EnumSet<?> asEnumSet() {
				return com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.toEnumSet(this);
			}

			/**
			 * Equal only to another object of exactly this class with the same int. Subclasses and
			 * Int32 values compare unequal.
			 */
			protected com.belnevo.sfxnet.System.Boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
			{
				if (obj == null)
					return new com.belnevo.sfxnet.System.Boolean(false);
				else if (!((java.lang.Object)obj).getClass().equals(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.class))
					return new com.belnevo.sfxnet.System.Boolean(false);
				return new com.belnevo.sfxnet.System.Boolean(this.mValue == ((com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying)obj).mValue);
			}

			/**
			 * Hash is the class hash plus the value, so equal values hash alike, as equalsValue
			 * requires.
			 */
			protected com.belnevo.sfxnet.System.Int32 hashValue()
			{
				return new com.belnevo.sfxnet.System.Int32(com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying.class.hashCode() + this.mValue);
			}

			public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
			{
				return new PelvoRix_WinForms();
			}

			public com.belnevo.sfxnet.System.Enum asSystemEnum()
			{
				return this.copy();
			}

			public com.belnevo.sfxnet.internal.ValueType asValueType()
			{
				return this.copy();
			}
		}
	}

	/**
	 * Counts field maps by usage code: 1 into labelMode1, 2 into xColumns, 3 into yColumns, 4 into
	 * labelMode2, 5 into valueColumns. Usages 6 and 7 are not counted. dateAxis is set when a
	 * usage-1 or usage-3 field is bound to a date and time property.
	 */
	private static class ColumnCounts extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
	{
		public com.belnevo.sfxnet.System.Int32 xColumns = new com.belnevo.sfxnet.System.Int32(0);
		public com.belnevo.sfxnet.System.Int32 yColumns = new com.belnevo.sfxnet.System.Int32(0);
		public com.belnevo.sfxnet.System.Boolean dateAxis = new com.belnevo.sfxnet.System.Boolean(false);
		public com.belnevo.sfxnet.System.Int32 valueColumns = new com.belnevo.sfxnet.System.Int32(0);
		public com.belnevo.sfxnet.System.Int32 labelMode1 = new com.belnevo.sfxnet.System.Int32(0);
		public com.belnevo.sfxnet.System.Int32 labelMode2 = new com.belnevo.sfxnet.System.Int32(0);
		private static final long serialVersionUID = -1822451385L;

		public ColumnCounts(com.belnevo.pelvorix.desktop.internal.FieldMapCollection fieldMaps, com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection propertyDescriptorCollection)
		{
			super();
			com.belnevo.sfxnet.internal.Enumerator enumerator = ((com.belnevo.sfxnet.internal.Enumerable)fieldMaps).getEnumerator();
			try
			{
				while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
				{
					com.belnevo.pelvorix.desktop.internal.FieldMap fieldMap = (com.belnevo.pelvorix.desktop.internal.FieldMap)enumerator.getCurrent();
					com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);
					switch (fieldMap.getUsage().mValue)
					{
						case 1:
							com.belnevo.sfxnet.System.Int32.postIncrement(this.labelMode1);
							flag = new com.belnevo.sfxnet.System.Boolean(true);
							break;
						case 2:
							com.belnevo.sfxnet.System.Int32.postIncrement(this.xColumns);
							break;
						case 3:
							com.belnevo.sfxnet.System.Int32.postIncrement(this.yColumns);
							flag = new com.belnevo.sfxnet.System.Boolean(true);
							break;
						case 4:
							com.belnevo.sfxnet.System.Int32.postIncrement(this.labelMode2);
							break;
						case 5:
							com.belnevo.sfxnet.System.Int32.postIncrement(this.valueColumns);
							break;
					}
					// Descriptors are only looked up while dateAxis is still false, so the first
					// date field found settles it and later fields skip the lookup.
					if (flag.mValue && com.belnevo.sfxnet.System.Boolean.not(this.dateAxis).mValue)
					{
						com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor propertyDescriptor = propertyDescriptorCollection.find(fieldMap.getName(), new com.belnevo.sfxnet.System.Boolean(true));
						if (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor.refNotEquals(propertyDescriptor, (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor)null).mValue && com.belnevo.sfxnet.internal.TypeCode.Underlying.equal(com.belnevo.sfxnet.System.Type.getTypeCode(propertyDescriptor.getPropertyType()), com.belnevo.sfxnet.internal.TypeCode.DateTime.mUnderlyingValue).mValue)
							this.dateAxis = new com.belnevo.sfxnet.System.Boolean(true);
					}
				}
			}
			finally
			{
			}
		}

		/**
		 * Only a marker byte is written, and readObject reads just that byte, so the counts are
		 * not kept across Java serialization; they are rebuilt on each bind anyway.
		 */
		private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
		{
			stream.write((int)0);
		}

		private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException
		{
			int b = 0;
			b = stream.readByte();
		}

	}

	/**
	 * Out-parameter holder for prepareRead. rowCount holds the provider position to restore later,
	 * or -1 after a rewind.
	 */
	private static class FieldState extends java.lang.Object
	{
		public com.belnevo.pelvorix.desktop.internal.FieldMapCollection fieldMaps = (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)null;
		public com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection descriptors = (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection)null;
		public com.belnevo.sfxnet.System.Int32 rowCount = new com.belnevo.sfxnet.System.Int32(0);

		private FieldState(com.belnevo.pelvorix.desktop.internal.FieldMapCollection fieldMaps, com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection descriptors, com.belnevo.sfxnet.System.Int32 rowCount)
		{
			super();
			this.fieldMaps = fieldMaps;
			this.descriptors = descriptors;
			this.rowCount = rowCount;
		}

	}

	/**
	 * Out-parameter holder for computeRebindState. flag is the same Boolean object the caller
	 * passed until computeRebindState replaces it.
	 */
	private static class RebindState extends java.lang.Object
	{
		public com.belnevo.pelvorix.desktop.internal.DataValues gridState = (com.belnevo.pelvorix.desktop.internal.DataValues)null;
		public com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts counts = (com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts)null;
		public com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);

		private RebindState(com.belnevo.pelvorix.desktop.internal.DataValues gridState, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts counts, com.belnevo.sfxnet.System.Boolean flag)
		{
			super();
			this.gridState = gridState;
			this.counts = counts;
			this.flag = flag;
		}

	}

	/**
	 * Out-parameter holder for resolveSeries. series1 to series3 are the value, x-value and
	 * extra-value arrays, and the two label series are the point-label targets.
	 */
	private static class SeriesState extends java.lang.Object
	{
		public com.belnevo.pelvorix.desktop.internal.DataValues gridState = (com.belnevo.pelvorix.desktop.internal.DataValues)null;
		public com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts counts = (com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts)null;
		public com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean(false);
		public com.belnevo.pelvorix.desktop.internal.DataArray series1 = (com.belnevo.pelvorix.desktop.internal.DataArray)null;
		public com.belnevo.pelvorix.desktop.internal.DataArray series2 = (com.belnevo.pelvorix.desktop.internal.DataArray)null;
		public com.belnevo.pelvorix.desktop.internal.DataArray series3 = (com.belnevo.pelvorix.desktop.internal.DataArray)null;
		public com.belnevo.pelvorix.desktop.internal.AxisLabel labelSeries1 = (com.belnevo.pelvorix.desktop.internal.AxisLabel)null;
		public com.belnevo.pelvorix.desktop.internal.AxisLabel labelSeries2 = (com.belnevo.pelvorix.desktop.internal.AxisLabel)null;

		private SeriesState(com.belnevo.pelvorix.desktop.internal.DataValues gridState, com.belnevo.pelvorix.desktop.internal.DataSourceSettings.ColumnCounts counts, com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.desktop.internal.DataArray series1, com.belnevo.pelvorix.desktop.internal.DataArray series2, com.belnevo.pelvorix.desktop.internal.DataArray series3, com.belnevo.pelvorix.desktop.internal.AxisLabel labelSeries1, com.belnevo.pelvorix.desktop.internal.AxisLabel labelSeries2)
		{
			super();
			this.gridState = gridState;
			this.counts = counts;
			// Copies the flag's value into this holder's own Boolean instead of sharing the
			// caller's object, unlike RebindState.
			this.flag.set(flag);
			this.series1 = series1;
			this.series2 = series2;
			this.series3 = series3;
			this.labelSeries1 = labelSeries1;
			this.labelSeries2 = labelSeries2;
		}

	}

	/**
	 * Writes a marker byte, then the fields in a fixed order that readObject must match. chart is
	 * not written.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		stream.write((int)0);
		stream.writeObject(this.source);
		stream.writeObject(this.provider);
		stream.writeObject(this.changeHandler);
		stream.writeObject(this.settingFlags);
		stream.writeObject(this.fieldMaps);
		stream.writeObject(this.styles);
		stream.writeObject(this.labelSeparator);

	}

	/**
	 * Reads the marker byte, gives fresh flag and style objects, then reads the fields in the
	 * order writeObject wrote them. chart stays null until setChart is called.
	 */
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		int b = 0;
		b = stream.readByte();
		this.initFields();

		this.source = (com.belnevo.sfxnet.System.Object)stream.readObject();
		this.provider = (com.belnevo.pelvorix.desktop.internal.DataProvider)stream.readObject();
		this.changeHandler = (com.belnevo.pelvorix.desktop.internal.DataChangedHandler)stream.readObject();
		this.settingFlags = (com.belnevo.pelvorix.desktop.internal.DataSourceSettings.SettingFlags.Underlying)stream.readObject();
		this.fieldMaps = (com.belnevo.pelvorix.desktop.internal.FieldMapCollection)stream.readObject();
		this.styles = (com.belnevo.pelvorix.desktop.internal.DataSourceStyles.Underlying)stream.readObject();
		this.labelSeparator = (com.belnevo.sfxnet.System.String)stream.readObject();

	}

}
