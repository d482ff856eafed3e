/*
 * Connects a chart to a data source of many possible kinds. createProvider wraps the source as a
 * DataViewSource, and refreshChart walks its records, writing each field into the chart's value
 * arrays and labels according to its FieldMap usage. setDataSource rebuilds the provider, moves
 * the data-change subscription to it, and then either loads at once or asks the chart to update.
 * OnDataChanged later requests the same update unless a load is running. Style bits and provider
 * flag bits decide whether records are rewound, whether rows or columns become series, and which
 * labels are written.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.DataProviders.DataTableProvider;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Data.DataView;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.internal.DataSetSource;
import com.belnevo.sfxnet.internal.InternalDataTable;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.DataReader;
import com.belnevo.sfxnet.internal.DbNull;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.CloneableValue;

import java.util.Arrays;
import java.util.EnumSet;

public final class DataSourceSettings extends com.belnevo.sfxnet.System.Object implements ChangeListener {
	private com.belnevo.sfxnet.System.Object dataSource = null;
	private DataViewSource provider = null;
	private Chart chart = null;
	private MethodWrapper dataChangedListener = null;
	/**
	 * Bit 1 (Working) is set only while refreshChart runs, and OnDataChanged ignores events while
	 * it is set. setDataSource clears bit 2 (IgnoreOnData).
	 */
	private int suppressFlags = 0;
	private FieldMapCollection fieldMaps = null;
	/**
	 * Bit field read by the load steps: 0x8 skips the data model's endUpdate, 0x10 asks for row
	 * layout, 0x40 and 0x80 suppress axis and key labels, and 0x1000 rewinds the provider before
	 * reading.
	 */
	private int style = 0;
	/**
	 * A null value here means getLabelSeparator falls back to DEFAULT_LABEL_SEPARATOR. An empty
	 * string is kept as it is.
	 */
	private String labelSeparator = null;
	private static final String DEFAULT_LABEL_SEPARATOR = " - ";

	public DataSourceSettings() {
		// The listener names OnDataChanged by a string. It is the object that subscribeDataChanged
		// adds to and unsubscribeDataChanged removes from each provider.
		this.dataChangedListener = new MethodWrapper(this,
				"OnDataChanged"); //$NON-NLS-1$

		// 4096 is 0x1000, so by default prepareData rewinds to the first record. handleChange uses
		// the same value as the default for "Flags".
		this.style = 4096;
	}

	public DataSourceSettings(Chart chart) {
		// Runs the default constructor first, so the listener and default style exist before the
		// chart is stored.
		this();
		this.chart = chart;
	}

	public void setProvider(DataViewSource value) {
		this.provider = value;
	}

	public DataViewSource getProvider() {
		return this.provider;
	}

	public FieldMapCollection getFieldMaps() {
		// The collection is created on first request and bound to this instance. Later calls
		// return that same collection.
		if (this.fieldMaps == null) {
			this.fieldMaps = new FieldMapCollection(this);
		}
		return this.fieldMaps;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int value) {
		style = value;
	}

	// The version-8 names FieldMapCollection.assignUsages calls: the data source, reading it afresh, and its fields (one per property of the active provider).
	public com.belnevo.sfxnet.System.Object getDataSource() { return dataSource; }
	/**
	 * The provider is rebuilt first, so the next getDataFields reads descriptors from the new
	 * provider instead of the old one.
	 */
	public void refreshFields() { refreshProvider(); dataFields = null; }
	// The fields are held, as version 8's data consumer holds them (changes to them last), and read anew when the source changes or is refreshed.
	private com.belnevo.server.internal.Data.DataFieldCollection dataFields;
	private com.belnevo.sfxnet.System.Object fieldsSource;
	/**
	 * The cache is rebuilt when it is empty or when the data source is no longer the same object,
	 * compared by identity. With no active provider, fromDescriptors receives null.
	 */
	public com.belnevo.server.internal.Data.DataFieldCollection getDataFields() { if (dataFields == null || fieldsSource != dataSource) { fieldsSource = dataSource; dataFields = com.belnevo.server.internal.Data.DataFieldCollection.fromDescriptors(getActiveProvider() == null ? null : getActiveProvider().getDescriptors()); } return dataFields; }

	public IMarker getDataSourceHolder() {
		// Returns null for any source that is not an IMarker, including sources set through
		// setDataSourceObject with other types.
		return dataSource instanceof IMarker ? (IMarker) dataSource : null;
	}

	public void setDataSource(IMarker value) {
		com.belnevo.sfxnet.System.Object oldDataSource = this.dataSource;

		// A new source always starts with the IgnoreOnData bit cleared, whatever it was before.
		suppressFlags &= ~SettingFlags.Underlying.IgnoreOnData;
		boolean reload = false;
		dataSource = (com.belnevo.sfxnet.System.Object) value;

		// refreshProvider removes the listener from the old provider before replacing it, so
		// change events from the previous source stop reaching this instance.
		refreshProvider();
		if (this.provider != null
				&& (provider.getFlags() & 2) == 0) {
			reload = true;
		}

		if (reload) {
			refreshChart();
		} else {
			if (chart.isDataBound()) {
				chart.getRandomData().regenerate();
			} else {
				chart.applyFlags(16416);
			}
		}
	}

	public String getLabelSeparator() {
		return labelSeparator == null ? DEFAULT_LABEL_SEPARATOR
				: labelSeparator;
	}

	public void setLabelSeparator(String value) {
		labelSeparator = value;
	}

	public void handleChange(boolean force, ChartPropertyBag bag) {
		ChartPropertyBag.StringProperty labelSeparatorProperty = new ChartPropertyBag.StringProperty(
				"LabelSeparator", labelSeparator); //$NON-NLS-1$
		bag.setStringProperty(labelSeparatorProperty);
		// Each property goes into the bag with its current value, and the value the bag returns is
		// stored back, so one call works as a round trip through the bag.
		labelSeparator = labelSeparatorProperty.value;

		style = DataSourceStyles.Underlying.enumToInt(
				bag.resolveEnum("Flags", DataSourceStyles.Underlying.of(style), //$NON-NLS-1$
						DataSourceStyles.Underlying.of(4096)));

		// The field maps are exchanged by type name and the argument 4. Whatever the bag returns,
		// including null, replaces the current collection.
		fieldMaps = (FieldMapCollection) bag.resolveValue("Fields", //$NON-NLS-1$
				fieldMaps, "FieldMapCollection", 4); //$NON-NLS-1$
	}

	public void setChart(Chart chart) {
		this.chart = chart;
	}

	public DataViewSource getActiveProvider() {
		// When no provider is stored, a fresh one is built from the source on each call. It is
		// neither kept nor subscribed.
		DataViewSource local = this.provider;
		if (this.provider == null) {
			local = createProvider(dataSource, chart);
		}
		SeriesAttributes2 sa = local instanceof SeriesAttributes2 ? (SeriesAttributes2) local
				: null;
		// A provider that has an owner is replaced by that owner, so callers see the outer
		// provider.
		if (sa != null && sa.getOwner() != null) {
			return sa.getOwner();
		}
		return local;
	}

	/** A source other than the previous one schedules the update a data change does. */
	public void sourceChanged(com.belnevo.sfxnet.System.Object oldSource) { if (oldSource != dataSource) OnDataChanged(this, null); }

	public void refreshProvider() {
		unsubscribeDataChanged();
		this.provider = createProvider(dataSource, chart);
		subscribeDataChanged();
	}

	/**
	 * The checks run in a fixed order and the first match wins. For example, a source that is both
	 * a DataViewSource and an Enumerable is returned as is, not wrapped.
	 */
	public static DataViewSource createProvider(com.belnevo.sfxnet.System.Object source, Chart chart) {
		if (source == null) {
			return null;
		}
		DataViewSource provider = source instanceof DataViewSource ? (DataViewSource) source
				: null;
		if (provider != null) {
			return provider;
		}
		DataColumnSource columns = source instanceof DataColumnSource ? (DataColumnSource) source : null;
		if (columns != null) {
			return new DataColumnSourceView(columns);
		}
		DataReader rows = source instanceof DataReader ? (DataReader) source : null;
		if (rows != null) {
			return new DataRowsWrapper(rows);
		}
		InternalDataTable table = (Object) source instanceof InternalDataTable ? (InternalDataTable) (Object) source
				: null;
		if (table != null) {
			return new DataTableProvider(table);
		}
		DataView view = (Object) source instanceof DataView ? (DataView) (Object) source
				: null;
		if (view != null) {
			return new DataViewAdapter(view);
		}
		DataSetSource autoDataSource = (Object) source instanceof DataSetSource ? (DataSetSource) (Object) source
				: null;
		if (autoDataSource != null) {
			// A data set is read through its first table only. The other tables are ignored.
			return new DataTableProvider(
					autoDataSource.getTables().get(0));
		}
		Enumerable hierarchical = source instanceof Enumerable ? (Enumerable) source
				: null;
		// The exact runtime type name of the source selects the XML path, and the XML provider is
		// created by reflection. If that yields no DataViewSource, the enumerable falls through to
		// the generic adapter below.
		if (com.belnevo.sfxnet.System.String.areEqual(source.getNetType().getFullName(),
				"System.Web.UI.WebControls.XmlDataSourceView+XmlDataSourceNodeDescriptorEnumeration").mValue) { //$NON-NLS-1$
			provider = createXmlProvider(hierarchical);
			if (provider != null) {
				return provider;
			}
		}
		if (hierarchical != null) {
			return new DataViewAdapter(hierarchical);
		}
		return null;
	}

	public static DataViewSource createXmlProvider(Enumerable hierarchical) {
		// The assembly and class are looked up by name at run time, so no compile-time reference
		// to the XML provider is needed.
		Assembly assembly = Assembly.load("PelvoRix.WebForms.Data"); //$NON-NLS-1$
		com.belnevo.sfxnet.System.Object xmlProvider = assembly
				.createInstance(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.server.internal.DataProviders.XmlDataProvider")); //$NON-NLS-1$
		com.belnevo.sfxnet.System.Object[] args = { (com.belnevo.sfxnet.System.Object) hierarchical };
		// Calls the provider's "Load" member with the enumerable as its only argument. The result
		// counts only if it implements DataViewSource, otherwise null is returned.
		xmlProvider.getNetType().invokeMember("Load", //$NON-NLS-1$
				256, null,
				xmlProvider, args);
		DataViewSource provider = xmlProvider instanceof DataViewSource ? (DataViewSource) xmlProvider
				: null;
		return provider;
	}

	private double convertToDouble(int propertyType, com.belnevo.sfxnet.System.Object value) {
		// The switch is on type codes from Type.getTypeCode. Numbers and booleans become doubles,
		// true giving 1. Code 16 values are cast to DateTime and turned into an OA date. Code 18
		// values are parsed as text using the chart's culture. Any other code gives 0.
		switch (propertyType) {
		case 3:
			return com.belnevo.sfxnet.System.Boolean.unbox(value) ? 1 : 0;
		case 4:
			return Char.unbox(value);
		case 5:
			return com.belnevo.sfxnet.System.Byte.unbox(value);
		case 6:
			return com.belnevo.sfxnet.System.Byte.unbox(value);
		case 7:
			return Int16.unbox(value);
		case 8:
			return UInt16.unbox(value);
		case 9:
			return Int32.unbox(value);
		case 10:
			return UInt32.unbox(value);
		case 11:
			return Int64.unbox(value);
		case 12:
			return UInt64.unbox(value);
		case 13:
			return Single.unbox(value);
		case 14:
			return com.belnevo.sfxnet.System.Double.unbox(value);
		case 15:
			return Decimal.toDouble(Decimal.unbox(value));
		case 16: {
			DateTime date = (DateTime) value;
			return ChartRenderHelper.toOaDate(date.toLocalTime().toLocalTime());
		}
		case 18: {
			return com.belnevo.sfxnet.System.Double.parse(
					com.belnevo.sfxnet.System.String.wrap(com.belnevo.sfxnet.System.String.fromObject(value)), chart
					.getCultureInfo()).mValue;
		}
		default:
			return 0.0D;
		}
	}

	private static String formatValue(int propertyType, com.belnevo.sfxnet.System.Object value, Axis axis) {
		// Code 18 values are used as text. Code 16 dates use the axis custom format when the
		// format type is 5 or more, otherwise the date's display string. Every other value uses
		// ToString.
		if (propertyType == 18) {
			return com.belnevo.sfxnet.System.String.fromObject(value);
		} else if (propertyType == 16) {
			DateTime date = (DateTime) value;
			date = date.toLocalTime();
			ValueFormat format = axis.getFormat();
			if (format.getFormatType() >= 5) {
				return format.format(date.toLocalTime(), format.getCustomFormat());
			} else {
				return date.toDisplayString();
			}
		} else {
			return value.ToString();
		}
	}

	public void OnDataChanged(com.belnevo.sfxnet.System.Object sender, ChartEventArgs args) {
		// During refreshChart the Working bit suppresses the request, so changes caused by the
		// load itself do not trigger another update.
		if ((suppressFlags & 1) == 0) {
			chart.applyFlags(16416);
		}
	}

	public void unsubscribeDataChanged() {
		// Subscription happens only for providers with flag bit 8, and the same test guards
		// removal so that add and remove stay paired.
		if (this.provider != null
				&& ((provider.getFlags() & 8) != 0)) {
			provider.removeDataChanged(dataChangedListener);
		}
	}

	public void subscribeDataChanged() {
		if (this.provider != null
				&& ((provider.getFlags() & 8) != 0)) {
			provider.addDataChanged(dataChangedListener);
		}
	}

	public void refreshChart() {
		// The begin/end pair and the Working bit are undone in finally, so an exception in
		// applyData leaves neither the chart update open nor data-change events blocked.
		chart.beginUpdate2();
		suppressFlags |= SettingFlags.Underlying.Working;
		try {
			applyData();
		} finally {
			suppressFlags &= ~SettingFlags.Underlying.Working;
			chart.endUpdate2();
		}
	}

	private void applyData() {
		// Without a provider nothing changes, and the chart keeps its previous data.
		if (provider == null) {
			return;
		}

		ChartDataSource previousState = ((ChartStateHandler) chart)
				.getPreviousState();

		// retrieve value fields to map into the series and labels
		ValueSelection selection = new ValueSelection(null, null, 0);
		// prepareData leaves the provider on the first record. The do-while in buildSeriesValues
		// therefore reads that record before calling moveNext again.
		boolean hasData = prepareData(selection);
		FieldMapCollection maps = selection.fieldMaps;
		PropertyDescriptorCollection properties = selection.properties;
		int startPosition = selection.position;

		if (!hasData) {
			// no data found
			previousState.Clear();
			ChartDataSource state = ((ChartStateHandler) chart).getState();
			if (previousState != state) {
				state.Clear();
			}
			SeriesAttributes2 sa = provider instanceof SeriesAttributes2 ? (SeriesAttributes2) provider
					: null;
			if (chart.isDataBound()
					|| (sa != null && sa.isSelected())) {
				chart.getRandomData().regenerate();
			}
			return;
		}

		// count the fields by usage
		SeriesSummary summary = new SeriesSummary(maps, properties);

		if ((style & 8) == 0) {
			((ChartDataModel) chart).endUpdate();
		}

		// set the axis parameters
		configureAxis(summary);

		if (chart.ShouldSerializeConditionalAttributes()) {
			chart.getConditionalAttributes().suspend();
		}

		// configure the series
		SeriesPass seriesPass = new SeriesPass(previousState, summary, false);
		// configureSeries must run before the value pass, because it decides byRow and sizes the
		// store that buildSeriesValues writes into.
		configureSeries(seriesPass);

		// configure the values we're extracting
		boolean byRow = seriesPass.byRow;
		buildSeriesValues(previousState, maps, properties, summary, byRow);
		buildLabels(previousState, maps, properties, byRow);

		// The state is committed only after both values and labels have been written. The
		// conditional attributes, suspended above, are then resumed and applied to the complete
		// data.
		previousState.commit();

		if (chart.ShouldSerializeConditionalAttributes()) {
			chart.getConditionalAttributes().resume();
			chart.getConditionalAttributes().applyConditions();
		}

		// restore the start position
		provider.setPosition(startPosition);
	}

	private boolean prepareData(ValueSelection selection) {
		selection.fieldMaps = fieldMaps;
		selection.properties = null;

		SeriesAttributes2 sa = provider instanceof SeriesAttributes2 ? (SeriesAttributes2) provider
				: null;
		if (sa != null) {
			selection.fieldMaps = sa.mapFields(fieldMaps);
		}

		// move to the first record
		selection.position = -1;
		// With bit 0x1000 set, the provider is rewound to -1 and the saved position is -1. Without
		// it, reading continues from the current record, and that position is restored at the end.
		if ((style & 0x1000) != 0) {
			provider.setPosition(-1);
		} else {
			selection.position = provider.getPosition();
		}
		if (!provider.moveNext()) {
			// no data
			return false;
		}

		// get the property descriptors
		selection.properties = provider.getDescriptors();

		// if there are no field maps, create a default set
		if (selection.fieldMaps == null || selection.fieldMaps.getCount() == 0) {
			// When no maps were supplied, or the provider mapped them to an empty set, a default
			// map is added for every descriptor of the provider.
			selection.fieldMaps = new FieldMapCollection(this);
			selection.fieldMaps.addFrom(selection.properties);
		}

		return true;
	}

	private void configureSeries(SeriesPass pass) {
		// Style bit 0x10 asks for row layout, but exactly one usage-3 field with more than one
		// usage-2 field forces column layout.
		pass.byRow = (style & 0x10) != 0;

		if (pass.summary.seriesFieldCount == 1 && pass.summary.pointFieldCount > 1) {
			pass.byRow = false;
		}

		int seriesCount = 0;
		int pointCount = 0;
		int providerCount = provider.getCount();
		if (pass.byRow) {
			// In row layout each record is a series holding one point per usage-2 field. In column
			// layout each usage-2 field is a series holding one point per record. A count of -1
			// gives 1 series in row layout and 0 points in column layout.
			seriesCount = providerCount == -1 ? 1 : providerCount;
			pointCount = pass.summary.pointFieldCount;
		} else {
			seriesCount = pass.summary.pointFieldCount;
			pointCount = providerCount == -1 ? 0 : provider.getCount();
		}

		// apply series and points to the provider if needed
		SeriesAttributes2 sa = provider instanceof SeriesAttributes2 ? (SeriesAttributes2) provider
				: null;
		// The provider is told the sizes only when it is a SeriesAttributes2 and its flag bit 0x10
		// is set.
		if (sa != null && (provider.getFlags() & 0x10) != 0) {
			sa.setSeries(seriesCount);
			sa.setPoints(pointCount);
		}

		// and size the data store
		pass.store.Clear();
		pass.store.setSeries(seriesCount);
		pass.store.setPoints(pointCount);
	}

	private void configureAxis(SeriesSummary summary) {
		Axis axis = chart.getGlobalAttributes().getAxisX();
		// A date field among the usage-1 or usage-3 maps switches the X axis to format type 5, and
		// the lack of one switches a date format back to 0. A format that already matches is left
		// alone.
		if (summary.hasDateField && !axis.getFormat().isDateFormat()) {
			axis.getFormat().setFormatType(5);
		} else if (!summary.hasDateField && axis.getFormat().isDateFormat()) {
			axis.getFormat().setFormatType(0);
		}
	}

	private void buildSeriesValues(ChartDataSource series,
			FieldMapCollection maps, PropertyDescriptorCollection properties,
			SeriesSummary summary, boolean byRow) {
		AxisX xAxis = chart.getGlobalAttributes().getAxisX();
		SeriesAttributes2 s = provider instanceof SeriesAttributes2 ? (SeriesAttributes2) provider
				: null;
		// vs is true when the provider is not a SeriesAttributes2 or is visible. When it is false,
		// the per-field counters do not advance, so all usage-2 or usage-3 values of a record go
		// to the same slot.
		boolean vs = s == null || s.isVisible();
		// A value counts as null when it is a Java null or has the same type code as DbNull.VALUE.
		int nullTypeCode = Type.getTypeCode(DbNull.VALUE.getNetType()).mValue;

		ColumnPass columnPass = new ColumnPass(series, summary, byRow, null,
				null, null, null, null);
		initSeriesValues(columnPass);
		DoubleData valuesA = columnPass.valuesA;
		DoubleData valuesB = columnPass.valuesB;
		DoubleData valuesC = columnPass.valuesC;
		LabelList labelsA = columnPass.labelsA;
		LabelList labelsB = columnPass.labelsB;
		TextBuilder sb1 = new TextBuilder(512);
		TextBuilder sb4 = new TextBuilder(512);
		int index = 0;
		int index2 = 0;

		int seriesIndex = 0;
		int c1 = 0;
		int c2 = 0;

		// Example in column layout with two usage-2 fields over three records: record 0 writes
		// (0,0) and (1,0), record 1 writes (0,1) and (1,1), and so on. The first index follows the
		// field and the second follows the record.
		do {
			com.belnevo.sfxnet.System.Object source = provider.getSource();

			// extract the field values
			for (Enumerator fme = ((Enumerable) maps).getEnumerator(); fme.moveNext().mValue;) {
				FieldMap map = (FieldMap) fme.getCurrent();
				PropertyDescriptor descriptor = properties.find(
						map.getName(), true);
				if (descriptor == null) {
					continue;
				}
				int pt = Type.getTypeCode(descriptor.getPropertyType()).mValue;

				if (s != null) {
					s.setCurrentUsage(map.getUsage());
				}
				// Usage 1 and 4 build labels, usage 2 and 3 fill valuesA and valuesB, and usage 5
				// fills valuesC at the current usage-2 slot. Usage 6 and 7 take the value itself
				// as the point or series index for the fields that follow.
				com.belnevo.sfxnet.System.Object data = descriptor.getValue(source);
				boolean isNull = data == null
						|| Type.getTypeCode(data.getNetType()).mValue == nullTypeCode;

				switch (map.getUsage()) {
				case 1: {
					if (!isNull && labelsA != null) {
						String formatted = formatValue(pt, data, xAxis);
						// A single usage-1 field in column layout labels the series directly.
						// Otherwise the values are joined, for example "x" and "y" with the
						// default separator give "x - y", and the text is written once the record
						// is done.
						if (summary.usage1Count == 1 && !byRow) {
							labelsA.setLabel(seriesIndex, formatted);
						} else {
							if (sb1.getLength().mValue != 0) {
								sb1.append(getLabelSeparator());
							}
							sb1.append(formatted);
						}
					}
					break;
				}

				case 2: {
					valuesA.setValue(index,
							c1,
							isNull ? 1E108
									: convertToDouble(pt, data));
					if (vs) {
						if (byRow) {
							c1++;
						} else {
							index++;
						}
					}
					break;
				}

				case 3: {
					valuesB.setValue(index2,
							c2,
							isNull ? 1E108
									: convertToDouble(pt, data));
					if (vs) {
						if (byRow) {
							c2++;
						} else {
							index2++;
						}
					}
					break;
				}

				case 4: {
					if (!isNull && labelsB != null) {
						String formatted = formatValue(pt, data, xAxis);
						if (summary.usage4Count == 1 && !byRow) {
							labelsB.setLabel(seriesIndex, formatted);
						} else {
							if (sb4.getLength().mValue != 0) {
								sb4.append(getLabelSeparator());
							}
							sb4.append(formatted);
						}
					}
					break;
				}

				case 5: {
					valuesC.setValue(index,
							c1,
							isNull ? 0 : convertToDouble(pt, data));
					break;
				}
				case 6: {
					// The value is truncated to an int and moves both the usage-2 and usage-3
					// point counters. It affects only the fields after it in map order.
					index = index2 = (int) convertToDouble(pt, data);
					break;
				}
				case 7: {
					seriesIndex = c1 = c2 = (int) convertToDouble(pt,
							data);
					break;
				}
				}
			}

			if (byRow) {
				attachElement(series);
			}

			if (labelsA != null
					&& (summary.usage1Count > 1 || summary.usage1Count == 1
							&& byRow)) {
				labelsA.setLabel(seriesIndex, sb1.toText().mValue);
				sb1.setLength(0);
			}

			if (labelsB != null
					&& (summary.usage4Count > 1 || summary.usage4Count == 1
							&& byRow)) {
				labelsB.setLabel(seriesIndex, sb4.toText().mValue);
				sb4.setLength(0);
			}

			// next point or series, depending on layout
			if (byRow) {
				index++;
				index2++;
				seriesIndex++;
				c1 = 0;
				c2 = 0;
			} else {
				index = 0;
				index2 = 0;
				seriesIndex++;
				c1++;
				c2++;
			}

		} while ((provider.moveNext()));
	}

	private void initSeriesValues(ColumnPass pass) {
		pass.valuesA = pass.store.getValues();
		// Series values are shared only when exactly one usage-3 field exists, and are null when
		// there are none. valuesC is null unless some usage-5 field exists.
		if (pass.summary.seriesFieldCount > 0) {
			pass.valuesB = pass.store.getSeriesValues();
			pass.valuesB
					.setShared(pass.summary.seriesFieldCount == 1);
		} else {
			pass.valuesB = null;
		}
		if (pass.summary.usage5Count > 0) {
			pass.valuesC = pass.store.getExtraValues();
		} else {
			pass.valuesC = null;
		}
		pass.labelsA = null;
		pass.labelsB = null;

		// Style bit 0x80 turns off label collection. labelsA and labelsB then stay null, and
		// buildSeriesValues skips usage-1 and usage-4 text.
		if ((style & 0x80) == 0) {
			// In row layout both lists are the series' texts, so usage 1 and usage 4 text for a
			// row land in the same slot and the usage 4 write, made later, wins.
			pass.labelsA = pass.byRow ? pass.store.getSeriesAttributes()
					: pass.store.getKeyLabels(false);
			pass.labelsA.clear();

			pass.labelsB = pass.byRow ? pass.store.getSeriesAttributes()
					: pass.store.getKeyLabels(true);
			pass.labelsB.clear();
		}
	}

	private void buildLabels(ChartDataSource series, FieldMapCollection maps,
			PropertyDescriptorCollection properties, boolean byRow) {
		int flags = provider.getFlags();

		// only when the style allows it and the provider supplies labels
		if (!((style & 0x40) == 0 && (flags & 1) != 0)) {
			return;
		}

		SeriesAttributes2 sa = provider instanceof SeriesAttributes2 ? (SeriesAttributes2) provider
				: null;

		attachElement(series);

		// create a new set of labels to fill
		LabelList labels = byRow ? series.getKeyLabels(false) : series
				.getSeriesAttributes();
		labels.clear();

		// find labels to fill the series with
		PropertyDescriptorCollection propertyDescriptors = null;
		if (sa != null) {
			// When the provider supplies a second descriptor set, every descriptor's display name
			// becomes a label in order, and the field maps are skipped.
			propertyDescriptors = sa.getDescriptors2();
			if (propertyDescriptors != null) {
				// build a set of labels from the property descriptors
				int index = 0;
				for (Enumerator e = ((Enumerable) propertyDescriptors).getEnumerator(); e
						.moveNext().mValue;) {
					PropertyDescriptor pd = (PropertyDescriptor) e.getCurrent();
					labels.setLabel(index++, com.belnevo.sfxnet.System.String.unbox(pd.getDisplayName()));
				}
				// the field maps are not used once the descriptors supplied the labels
				maps = null;
			}
		}

		// --- else use the field maps ---

		if (maps != null) {
			// Only usage-2 maps produce labels, so the index counts usage-2 maps alone and stays
			// continuous across maps of other usages.
			int index = 0;
			for (Enumerator e = ((Enumerable) maps).getEnumerator(); e.moveNext().mValue;) {
				FieldMap map = (FieldMap) e.getCurrent();
				Object data = null;

				if (map.getUsage() == 2) {
					String displayName = map.getDisplayName();
					if (propertyDescriptors != null) {
						PropertyDescriptor pd = propertyDescriptors
								.find(map.getName(), true);
						if (pd != null) {
							displayName = com.belnevo.sfxnet.System.String.unbox(pd.getDisplayName());
						}
					}
					labels.setLabel(index++, displayName);
				}
			}
		}

	}

	/** The labels just written are measured anew (the label collection's commitChanges empties it). */
	private static void attachElement(ChartSeriesSource series) {
		series.getLabels().resetMeasurements();
	}

	public void reload() {
		refreshChart();
	}

	public void setDataSourceObject(com.belnevo.sfxnet.System.Object dataSourceObject) {
		this.dataSource = dataSourceObject;
		// Sets the source and provider directly. Unlike setDataSource, it neither changes the
		// data-change subscription nor refreshes the chart.
		provider = createProvider(dataSource, chart);
	}
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from) {
		// Each field is assigned from the other instance, so the provider, field maps, chart and
		// listener objects are shared with it. The cached data fields and the transformer list are
		// not copied.
		super.copyFrom((DataSourceSettings) from);
		this.dataSource = ((DataSourceSettings) from).dataSource;
		this.provider = ((DataSourceSettings) from).provider;
		this.chart = ((DataSourceSettings) from).chart;
		this.dataChangedListener = ((DataSourceSettings) from).dataChangedListener;
		this.suppressFlags = ((DataSourceSettings) from).suppressFlags;
		this.fieldMaps = ((DataSourceSettings) from).fieldMaps;
		this.style = ((DataSourceSettings) from).style;
		this.labelSeparator = ((DataSourceSettings) from).labelSeparator;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}

	/**
	 * Carries configureSeries' input and its byRow result back to applyData.
	 */
	private static class SeriesPass {
		public ChartDataSource store = null;
		public SeriesSummary summary = null;
		public boolean byRow = false;

		private SeriesPass(ChartDataSource store, SeriesSummary summary,
				boolean byRow) {
			this.store = store;
			this.summary = summary;
			this.byRow = byRow;
		}
	}

	/**
	 * Carries prepareData's three results: the maps to use, the descriptors and the position to
	 * restore.
	 */
	private static class ValueSelection {
		public FieldMapCollection fieldMaps = null;
		public PropertyDescriptorCollection properties = null;
		public int position = 0;

		private ValueSelection(FieldMapCollection fieldMaps,
				PropertyDescriptorCollection properties, int position) {
			this.fieldMaps = fieldMaps;
			this.properties = properties;
			this.position = position;
		}
	}

	/**
	 * Holds the arrays and label lists that initSeriesValues picks for buildSeriesValues. The
	 * constructor receives nulls and initSeriesValues fills them in.
	 */
	private static class ColumnPass {
		public ChartDataSource store = null;
		public SeriesSummary summary = null;
		public boolean byRow = false;
		public DoubleData valuesA = null;
		public DoubleData valuesB = null;
		public DoubleData valuesC = null;
		public LabelList labelsA = null;
		public LabelList labelsB = null;

		private ColumnPass(ChartDataSource store, SeriesSummary summary,
				boolean byRow, DoubleData valuesA, DoubleData valuesB,
				DoubleData valuesC, LabelList labelsA, LabelList labelsB) {
			this.store = store;
			this.summary = summary;
			this.byRow = byRow;
			this.valuesA = valuesA;
			this.valuesB = valuesB;
			this.valuesC = valuesC;
			this.labelsA = labelsA;
			this.labelsB = labelsB;
		}
	}

	/**
	 * Built in one pass over the maps. Only usage-1 and usage-3 fields are checked for a date
	 * type, and the check stops once a date has been found.
	 */
	private static class SeriesSummary extends com.belnevo.sfxnet.System.Object {

		public int pointFieldCount = 0;

		public int seriesFieldCount = 0;

		// used to determine the X axis format
		public boolean hasDateField = false;

		public int usage5Count = 0;

		public int usage1Count = 0;

		public int usage4Count = 0;

		public SeriesSummary(FieldMapCollection maps,
				PropertyDescriptorCollection properties) {
			for (Enumerator e = ((Enumerable) maps).getEnumerator(); e.moveNext().mValue;) {
				FieldMap map = (FieldMap) e.getCurrent();
				boolean named = false;
				switch (map.getUsage()) {
				case 2: {
					pointFieldCount++;
					break;
				}
				case 3: {
					seriesFieldCount++;
					named = true;
					break;
				}
				case 4: {
					usage4Count++;
					break;
				}
				case 5: {
					usage5Count++;
					break;
				}
				case 1: {
					usage1Count++;
					named = true;
					break;
				}
				}
				if (named && !hasDateField) {
					PropertyDescriptor descriptor = properties.find(
							map.getName(), true);
					if (descriptor != null) {
						int type = Type.getTypeCode(descriptor.getPropertyType()).mValue;
						if (type == 16) {
							hasDateField = true;
						}
					}
				}
			}
		}
	}

	private enum SettingFlags {
		Working(1),
		IgnoreOnData(2);

		public final Underlying mUnderlyingValue;

		SettingFlags(int value) {
			mUnderlyingValue = new Underlying(value);
		}

		public static class Underlying extends com.belnevo.sfxnet.System.Enum {
			public static final int Working = 1;
			public static final int IgnoreOnData = 2;

			public int mValue;

			public Underlying() {
				this(0);
			}

			public Underlying(final int value) {
				mValue = value;
			}

			public Underlying(final SettingFlags e) {
				this.assignFrom(e.mUnderlyingValue);
			}

			@Override
			public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
				super.copyFrom(value);
				this.mValue = ((Underlying) value).mValue;
				return this;
			}

			public Underlying assignFrom(final Underlying value) {
				return (Underlying) this
						.copyFrom((com.belnevo.sfxnet.System.Object) value);
			}

			public Underlying cloneValue() {
				return (Underlying) memberwiseClone();
			}

			public static Underlying of(final int value) {
				return new Underlying(value);
			}

			public static int toInt(final Underlying e) {
				return e.mValue;
			}

			public static int enumToInt(final com.belnevo.sfxnet.System.Enum e) {
				return toInt((Underlying) e);
			}

			public static int objectToInt(final com.belnevo.sfxnet.System.Object e) {
				return toInt((Underlying) e);
			}

			public boolean isFlagged() {
				return false;
			}

			public static Underlying fromEnum(final SettingFlags e) {
				return e.mUnderlyingValue;
			}

			/**
			 * ORs each flag's bits, so {Working, IgnoreOnData} gives 3.
			 */
			public static Underlying fromFlags(
					final EnumSet<SettingFlags> value) {
				int temp = 0;
				for (SettingFlags v : value) {
					temp |= v.mUnderlyingValue.mValue;
				}
				return new Underlying(temp);
			}

			/**
			 * Matches exact values only, so 0 or 3 throws IllegalArgumentException.
			 */
			public static SettingFlags toEnum(final Underlying e) {
				for (SettingFlags v : SettingFlags.values()) {
					if (v.mUnderlyingValue.mValue == e.mValue) {
						return v;
					}
				}
				throw new IllegalArgumentException();
			}

			public static EnumSet<SettingFlags> toFlags(
					final Underlying value) {
				SettingFlags[] values = SettingFlags.values();
				Arrays.sort(values);
				EnumSet<SettingFlags> ret = EnumSet
						.noneOf(SettingFlags.class);
				int temp = value.mValue;
				// Adds each flag whose bits are all present. For example, 3 gives both flags and 2
				// gives IgnoreOnData alone.
				for (SettingFlags v : values) {
					if ((v.mUnderlyingValue.mValue & temp) == v.mUnderlyingValue.mValue) {
						temp -= v.mUnderlyingValue.mValue;
						ret.add(v);
					}
				}
				return ret;
			}

			public Enum<?> asEnum() {
				return Underlying.toEnum(this);
			}

			public EnumSet<?> asFlagSet() {
				return Underlying.toFlags(this);
			}

			protected boolean valueEquals(com.belnevo.sfxnet.System.Object object) {
				if (object == null) {
					return false;
				}
				// Equality needs the exact Underlying class and the same int value, and
				// hashCodeValue is built from that same value.
				if (!object.getClass().equals(Underlying.class)) {
					return false;
				}

				return this.mValue == ((Underlying) object).mValue;
			}

			protected int hashCodeValue() {
				return Underlying.class.hashCode() + mValue;
			}

			public static Assembly GetAssembly() {
				return new PelvoRix_WebForms();
			}

			public com.belnevo.sfxnet.System.Enum asLibraryEnum() {
				return this.cloneValue();
			}

			public CloneableValue asLibraryValue() {
				return this.cloneValue();
			}
		}

	}

	/** The data source as version 8's data source provider, null when it is none. */
	public com.belnevo.server.internal.Data.IDataSourceProvider getDataSourceProvider() { return dataSource instanceof com.belnevo.server.internal.Data.IDataSourceProvider ? (com.belnevo.server.internal.Data.IDataSourceProvider) dataSource : null; }

	/**
	 * Version 8's data transformers, the cross tab a data-analysis view applying itself puts here. The
	 * version-7 data path (field maps over the provider) reads none of them; the list holds them for
	 * the views and callers that read them back.
	 */
	private final com.belnevo.server.internal.Internal.TraceableCollection<com.belnevo.server.internal.Data.IDataAnalysisTransformer> transformers = new com.belnevo.server.internal.Internal.TraceableCollection<com.belnevo.server.internal.Data.IDataAnalysisTransformer>();
	/**
	 * Returns the live list, so inserts made here also change what getTransformer and
	 * getDataLayout see.
	 */
	public com.belnevo.server.internal.Internal.TraceableCollection<com.belnevo.server.internal.Data.IDataAnalysisTransformer> getTransformers() { return transformers; }

	/** The transformer the data-analysis dialogs work on: the first of the transformers, null when there is none. */
	public com.belnevo.server.internal.Data.IDataAnalysisTransformer getTransformer() { return transformers.getCount() == 0 ? null : transformers.getItem(0); }

	/**
	 * True only when the current source itself implements the provider interface.
	 */
	public boolean hasDataSourceProvider() { return getDataSourceProvider() != null; }

	/** Version 8: the data-analysis view applied to the chart (the current one of the chart's views). */
	public DataAnalysisView getCurrentView() { return chart.getDataAnalysisViews().getCurrent(); }

	/**
	 * Version 8's data layout (its data transformer): the group, pivot and sort fields of the first transformer.
	 * When the first is no AnalysisDataTransformer, a new empty one is put first.
	 */
	public com.belnevo.server.internal.Data.AnalysisDataTransformer getDataLayout() { if (!(getTransformer() instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer)) transformers.insert(0, new com.belnevo.server.internal.Data.AnalysisDataTransformer()); return (com.belnevo.server.internal.Data.AnalysisDataTransformer) getTransformer(); }

	/** The data layout under the names the grouping and pivoting forms call it by. */
	public com.belnevo.server.internal.Data.AnalysisDataTransformer getGrouping() { return getDataLayout(); }

	/**
	 * Returns the same object as getGrouping and getDataLayout, so changes made through any of the
	 * three are shared.
	 */
	public com.belnevo.server.internal.Data.AnalysisDataTransformer getCrosstab() { return getDataLayout(); }
}
