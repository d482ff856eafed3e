/*
 * Connects a chart to a data source and, in the other direction, exposes the chart's points as a
 * bindable data provider. rebuildData drives a refresh: it creates fields, may resync series and X
 * axes, builds a mapping from fields to usage codes, sizes the chart data in applyMappingInfo,
 * then fillSeriesData routes each record's values into Y, X and from-value arrays, labels or key
 * labels. Three persisted properties (LabelSeparator, Style, HasDataSource) live in a
 * PropertyManager under slots 0, 1 and 2, and reading, writing and change tracking all go through
 * those slots. Most members dereference the chart, so setChart (or the chart constructor) must run
 * first. SettingsDataProvider wraps the chart data as PointRow objects whose descriptors read
 * either from source records or from series arrays.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.DataFieldMappingCollection;
import com.belnevo.pelvorix.server.internal.Internal.IDataAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.pelvorix.server.internal.Internal.IDataEx;
import com.belnevo.pelvorix.server.internal.Internal.IDualData;
import com.belnevo.pelvorix.server.internal.Internal.ILabelCollection;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Data.AnalysisDataTransformer;
import com.belnevo.server.internal.Data.CountDataField;
import com.belnevo.server.internal.Data.DataConsumer;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IAssignDataProvider;
import com.belnevo.server.internal.Data.Internal.IDataBoundPropertyDescriptor;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IMultiViewDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.Internal.IRequireStringAmbient;
import com.belnevo.server.internal.Internal.MonitoredCollection;
import com.belnevo.server.internal.data.DescriptorCache;
import com.belnevo.server.internal.data.SimplePropertyDescriptor;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.ComponentModel.EventDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Nullable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.Delegates;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.EventBinding;
import com.belnevo.sfxnet.internal.EventDescriptor;
import com.belnevo.sfxnet.internal.ICustomTypeDescriptor;
import com.belnevo.sfxnet.internal.Interlocked;
import com.belnevo.sfxnet.internal.InvalidResourceException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.MethodInvocationException;
import com.belnevo.sfxnet.internal.MethodInvokerBase;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.PropertyAccessException;
import com.belnevo.sfxnet.internal.SizeValue;

import java.lang.reflect.Method;

public final class DataSourceSettings extends DataConsumer implements IPropertyManagerContainer
{
	/**
	 * Multicast handler invoked by OnDataChanged; addDataChangedHandler and
	 * removeDataChangedHandler replace it with compare-and-swap retry loops instead of a plain
	 * assignment.
	 */
	private EventHandler dataChangedHandler = null;
	private static final String DEFAULT_LABEL_SEPARATOR = " - ";
	/**
	 * Owning chart, null until setChart runs; only OnDataChanged and
	 * OnTransformersCollectionChanged check for null before using it.
	 */
	private Chart chart = null;
	/**
	 * Created lazily by getFieldMapCollection; when it holds any entries, buildFieldMappings uses
	 * it instead of deriving mappings from the chart.
	 */
	private FieldMapCollection fieldMap = null;
	private boolean hasDataSource = false;
	/**
	 * Null means "use the default"; getLabelSeparator then returns " - ".
	 */
	private String labelSeparator = null;
	/**
	 * Bit flags read in this class: 8 keeps existing chart data in rebuildData, 16 asks for
	 * stacked layout, 64 disables display-name labels, 128 skips all X-axis label handling.
	 */
	private int style = 0;
	/**
	 * Each setter stores whatever setValue returns for its slot, so the manager can change the
	 * value before it lands in the field.
	 */
	private PropertyManager propertyManager = new PropertyManager();
	private static String[] propertyNames;
	
	/**
	 * The order of these names fixes the slot numbers used elsewhere: 0 LabelSeparator, 1 Style, 2
	 * HasDataSource.
	 */
	static
	{
		DataSourceSettings.propertyNames = null;
		DataSourceSettings.propertyNames = new String[] { "LabelSeparator", "Style", "HasDataSource" };
	}
	
	public DataSourceSettings()
	{
		super();
		// Slots must be registered before any setValue, shouldRead or shouldWrite call refers to
		// them by index.
		this.propertyManager.register(DataSourceSettings.propertyNames, new int[0]);
		// Style starts with no flags set; the transformer collection is then watched, and
		// OnTransformersCollectionChanged is bound by name, so renaming that method breaks the
		// binding.
		this.style = 0;
		((MonitoredCollection)super.getTransformers()).addChangedHandler(new EventBinding(this, "OnTransformersCollectionChanged"));
	}
	
	public DataSourceSettings(Chart chart)
	{
		// Chains to the default constructor so slot registration and the transformer listener are
		// in place before the chart is attached.
		this();
		this.setChart(chart);
	}
	
	protected String getDataMember()
	{
		// Throws if no chart has been attached yet.
		return this.chart.getDataMember();
	}
	
	@Override
	public IDataProvider getDataProvider()
	{
		return super.getDataProvider();
	}
	
	@Override
	public IDataSourceProvider getDataSourceProvider()
	{
		return super.getDataSourceProvider();
	}
	
	@Override
	public void setDataSourceProvider(IDataSourceProvider dp)
	{
		// The previous provider is captured but not consulted; the base setter performs the actual
		// replacement.
		com.belnevo.sfxnet.System.Object dsb = (com.belnevo.sfxnet.System.Object)super.getDataSourceProvider();
		super.setDataSourceProvider(dp);
		// Only a chart without series is flagged for update here.
		if (!this.chart.isSeriesPresent())
		{
			this.chart.updateFlags(16416);
		}
		// Mirrors whether a provider is now present, so passing null also clears HasDataSource
		// through the property manager.
		this.setHasDataSource(this.getDataSourceProvider() != null);
	}
	
	public FieldMapCollection getFieldMapCollection()
	{
		// Lazy creation means the collection exists only once a caller asks for it;
		// buildFieldMappings treats a null map the same as an empty one.
		if (this.fieldMap == null)
		{
			this.fieldMap = new FieldMapCollection(this);
		}
		return this.fieldMap;
	}
	
	public boolean isDataSourceAssigned()
	{
		// Tests for a data transformer, not a provider, so it can differ from getHasDataSource.
		return (super.getDataTransformer() != null);
	}
	
	public boolean getHasDataSource()
	{
		return this.hasDataSource;
	}
	
	public void setHasDataSource(boolean value)
	{
		// Slot 2 is HasDataSource.
		this.hasDataSource = (Boolean)this.propertyManager.setValue(Boolean.valueOf(value), 2);
	}
	
	public String getLabelSeparator()
	{
		return (this.labelSeparator == null) ? " - " : this.labelSeparator;
	}
	
	public void setLabelSeparator(String value)
	{
		// Slot 0; a null value is stored as null and read back as the default separator.
		this.labelSeparator = (String)this.propertyManager.setValue(value, 0);
	}
	
	public boolean isDataMapped()
	{
		return super.hasFieldMapping();
	}
	
	/**
	 * Returns false with no transformer, true for any transformer that is not an
	 * AnalysisDataTransformer, and otherwise whatever that transformer's isActive reports.
	 */
	public boolean hasActiveTransformer()
	{
		boolean retVal = false;
		if (super.getDataTransformer() != null)
		{
			boolean ok = true;
			com.belnevo.sfxnet.System.Object dsb = (com.belnevo.sfxnet.System.Object)super.getDataTransformer();
			AnalysisDataTransformer dt = ((Object)dsb instanceof AnalysisDataTransformer) ? ((AnalysisDataTransformer)(Object)dsb) : null;
			if (dt != null)
			{
				ok = dt.isActive();
			}
			retVal = ok;
		}
		return retVal;
	}
	
	public int getStyle()
	{
		return this.style;
	}
	
	public void setStyle(int value)
	{
		// Slot 1 is Style.
		this.style = (Integer)this.propertyManager.setValue(Integer.valueOf(value), 1);
	}
	
	/**
	 * Brings the first X axis format in line with the mapping: format 5 when date labels are
	 * wanted and the axis is not a date, format 0 in the reverse case. When the two already agree
	 * nothing changes, so a non-date custom format survives while date labels are off.
	 */
	private void updateAxisMode(LayoutSettings options)
	{
		Axis ax = this.chart.getGlobalAttributes().getAxisX();
		if (options.dateLabels && !ax.getDataFormat().isDate())
		{
			ax.getDataFormat().setFormat(5);
		}
		else if (!options.dateLabels && ax.getDataFormat().isDate())
		{
			ax.getDataFormat().setFormat(0);
		}
	}
	
	private void refreshSeriesAttributes()
	{
		// Does nothing when the chart has no active series collection.
		SeriesAttributesCollection sac = this.chart.getActiveSeries();
		if (sac != null)
		{
			sac.update(((IDualData)this.chart).getSecondaryDataEx());
		}
	}
	
	/**
	 * Style bit 64 turns this off. Each value binding (usage 2) with a non-empty display name
	 * labels the slot at its binding index. For example, names "A", "" and "C" give labels 0 = "A"
	 * and 2 = "C". When stacked the names go to point labels, otherwise to series labels.
	 */
	private void applyDisplayNames(IDataEx data, DataFieldMappingCollection map, boolean stacked)
	{
		if ((this.getStyle() & 64) == 0)
		{
			com.belnevo.sfxnet.System.Object dsb = (com.belnevo.sfxnet.System.Object)this.getDataProvider();
			IFieldMapTransformer mapper = (dsb instanceof IFieldMapTransformer) ? ((IFieldMapTransformer)dsb) : null;
			// Series attributes are refreshed before labels are written.
			this.refreshSeriesAttributes();
			ILabelCollection labels = stacked ? data.getLabels(false) : data.getSeriesLabels();
			// Reset first so names from an earlier pass don't linger; slots with empty names or
			// non-value bindings stay in their reset state.
			labels.reset();
			if (map != null)
			{
				int i = 0;
				IEnumerator enumerator = ((IEnumerable)map).getEnumerator();
				while (enumerator.moveNext())
				{
					DataFieldBinding binding = (DataFieldBinding)enumerator.getCurrent();
					if (binding.getUsage() == 2)
					{
						String name = binding.getDisplayName();
						if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(name))
						{
							labels.setItem(binding.getIndex(), name);
						}
					}
				}
			}
		}
	}
	
	@Override
	protected void onSuspend()
	{
		// The base suspension runs first, then chart layout is suspended as well.
		super.onSuspend();
		this.chart.suspendLayout();
	}
	
	/**
	 * Rebuilds series from the current data fields. If any existing series attribute is
	 * user-defined, the method returns at once, which skips the clearing, the series reset and the
	 * whole field loop below. Otherwise it clears the attributes, sets the series count to 0 and
	 * applies usage for each qualifying field.
	 */
	public void syncSeriesFromFields()
	{
		if (this.chart.getSeriesAttributes() != null)
		{
			IEnumerator enumerator = ((IEnumerable)this.chart.getSeriesAttributes()).getEnumerator();
			while (enumerator.moveNext())
			{
				// series defined by the user are left untouched
				if (((SeriesAttributes)enumerator.getCurrent()).isUserDefined())
				{
					return;
				}
			}
			this.chart.getSeriesAttributes().Clear();
		}
		this.chart.getData().setSeries(0);
		IEnumerator fields = ((IEnumerable)super.getDataFields()).getEnumerator();
		while (fields.moveNext())
		{
			DataField field = (DataField)fields.getCurrent();
			// A field qualifies when it is visible and either no transformer is assigned or the
			// field is not among the transformer's group fields.
			if (field.isVisible() && (!this.chart.getDataSourceSettings().isDataSourceAssigned() || !this.chart.getDataSourceSettings().getDataTransformer().getGroupFields().contains(field)))
			{
				DataFieldUtils.applyUsage(field, this.chart);
			}
		}
	}
	
	@Override
	public IDataProvider createProvider(com.belnevo.sfxnet.System.Object dataSource)
	{
		return super.createProvider(dataSource);
	}
	
	@Override
	protected void onInvalidate()
	{
		// The overlay flag is cleared before the base invalidation runs.
		this.chart.clearOverlayFlags(16384);
		super.onInvalidate();
	}
	
	@Override
	public void refresh()
	{
		super.refresh();
	}
	
	public IRandomAccessDataProvider createDataProvider()
	{
		// A new provider is created on every call, so each one builds and caches its own
		// descriptors.
		return new SettingsDataProvider(this);
	}
	
	/**
	 * Fills the context's elements and label arrays from the chart data and the mapping counts;
	 * fillSeriesData treats a null element or label array as "skip that usage".
	 */
	private void initMappingContext(FieldMappingContext context)
	{
		context.valueElement = context.data.getValues();
		if (context.options.xValueCount > 0)
		{
			context.secondaryElement = context.data.getXValues();
			// X values are marked shared only when exactly one X field is mapped.
			context.secondaryElement.setShared(context.options.xValueCount == 1);
		}
		else
		{
			context.secondaryElement = null;
		}
		if (context.options.fromValueCount > 0)
		{
			context.tertiaryElement = context.data.getFromValues();
		}
		else
		{
			context.tertiaryElement = null;
		}
		if ((this.getStyle() & 128) == 0)
		{
			// Arrays are sized to the X axis count. rebuildData calls applyMappingInfo first,
			// which keeps at least one axis while bit 128 is clear, so the single-axis branch
			// below fills slot 0.
			int axisCount = this.chart.getAxesX().getCount();
			context.primaryLabels = new ILabelCollection[axisCount];
			context.secondaryLabels = new ILabelCollection[axisCount];
			if (axisCount > 1)
			{
				for (int i = 0; i < axisCount; ++i)
				{
					// With several axes, binding index i writes into the labels and key labels of
					// axis i.
					context.primaryLabels[i] = (ILabelCollection)((AxisX)this.chart.getAxesX().get(i)).getLabels();
					context.primaryLabels[i].reset();
					context.secondaryLabels[i] = (ILabelCollection)((AxisX)this.chart.getAxesX().get(i)).getKeyLabels();
					context.secondaryLabels[i].reset();
				}
			}
			else if ((this.getStyle() & 128) == 0)
			{
				// When stacked, points and series swap places, so both primary and secondary slot
				// 0 point at the one series-label collection and labels and key labels write into
				// it alike.
				context.primaryLabels[0] = context.stacked ? context.data.getSeriesLabels() : context.data.getLabels(false);
				context.primaryLabels[0].reset();
				context.secondaryLabels[0] = context.stacked ? context.data.getSeriesLabels() : context.data.getLabels(true);
				context.secondaryLabels[0].reset();
			}
		}
		else
		{
			// Bit 128 set: both arrays are null, so label and key-label bindings are ignored while
			// filling.
			context.secondaryLabels = null;
			context.primaryLabels = null;
		}
	}
	
	/**
	 * Picks mappings in three steps: a non-empty explicit field map wins; otherwise mappings come
	 * from the chart; if that yields nothing, defaults are generated from the fields and the Style
	 * flags and handed to the provider when it implements IFieldMapTransformer.
	 */
	private DataFieldMappingCollection buildFieldMappings(DataFieldCollection dfc)
	{
		com.belnevo.sfxnet.System.Object dsb = (com.belnevo.sfxnet.System.Object)this.getDataProvider();
		IFieldMapTransformer mapper = (dsb instanceof IFieldMapTransformer) ? ((IFieldMapTransformer)dsb) : null;
		DataFieldMappingCollection map = new DataFieldMappingCollection();
		if (this.fieldMap != null && this.fieldMap.getCount() > 0)
		{
			map.applyFieldMap(dfc, this.fieldMap);
		}
		else
		{
			map.mapChart(this.chart, dfc);
			if (DataFieldMappingCollection.isNullOrEmpty(map))
			{
				map.fillMappings(dfc, this.style);
				if (mapper != null)
				{
					mapper.setMapping(map);
				}
			}
		}
		return map;
	}
	
	public com.belnevo.sfxnet.System.Object getPointObject(int pointIndex)
	{
		// A view index of -1 is passed through to getDataItem.
		return this.getDataItem(pointIndex, -1);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object getDataItem(int index, int viewIndex)
	{
		return super.getDataItem(index, viewIndex);
	}
	
	private PropertyManager.PropertyState findStateStub()
	{
		return null;
	}
	
	/**
	 * Reads the three slots in the same order writeProperties writes them. When reader style bit 1
	 * is clear, a property missing from the stream is reset to its default; when it is set, a
	 * missing property keeps its current value. Each property is read only if shouldRead allows
	 * its slot.
	 */
	@Override
	protected void readProperties(IPersistReader reader)
	{
		super.readProperties(reader);
		this.propertyManager.beginRead(reader);
		boolean isReading = (reader.getStyle() & 0x2) != 0x0;
		boolean read = ((reader.getStyle() & 0x1) == 0x0);
		boolean labelRead;
		labelRead = false;
		if (this.propertyManager.shouldRead(reader, 0))
		{
			IPersistReader.StringProperty sp = new IPersistReader.StringProperty("LabelSeparator", null);
			// readString reports whether the name was present; only then does the manager receive
			// the value.
			labelRead = reader.readString(sp);
			String value = sp.value;
			if (labelRead)
			{
				this.labelSeparator = (String)this.propertyManager.setValue(value, 0);
			}
		}
		if (read && !labelRead)
		{
			this.resetLabelSeparator();
		}
		boolean isRead;
		isRead = false;
		if (this.propertyManager.shouldRead(reader, 1))
		{
			// The stored Style is read as an enum of the underlying type and then narrowed from
			// long to int.
			IPersistReader.EnumProperty ep = new IPersistReader.EnumProperty("Style", Type.fromClass(DataSourceStyles.Underlying.class), isRead);
			long rawStyle = reader.readEnum(ep);
			isRead = ep.found;
			int value2 = (int)rawStyle;
			if (isRead)
			{
				this.style = (Integer)this.propertyManager.setValue(Integer.valueOf(value2), 1);
			}
		}
		if (read && !isRead)
		{
			this.resetStyle();
		}
		// Cleared again so a Style found in the stream does not suppress the HasDataSource reset.
		isRead = false;
		if (this.propertyManager.shouldRead(reader, 2))
		{
			IPersistReader.BooleanProperty bp = new IPersistReader.BooleanProperty("HasDataSource", false);
			isRead = reader.readBoolean(bp);
			boolean value3 = bp.value;
			if (isRead)
			{
				this.hasDataSource = (Boolean)this.propertyManager.setValue(Boolean.valueOf(value3), 2);
			}
		}
		if (read && !isRead)
		{
			this.resetHasDataSource();
		}
	}
	
	/**
	 * Returns when the chart has no X axes or when any axis already has bindings. Otherwise, if
	 * the transformer has fields, it rebuilds the axes so that each visible field gets an axis of
	 * its own.
	 */
	private void syncAxisFields()
	{
		if (this.chart.getAxisXCollection().getCount() == 0)
		{
			return;
		}
		IEnumerator axes = ((IEnumerable)this.chart.getAxisXCollection()).getEnumerator();
		while (axes.moveNext())
		{
			// axes that already carry field bindings are left untouched
			if (((AxisX)axes.getCurrent()).getBindings().hasItems())
			{
				return;
			}
		}
		if (super.getDataTransformer() != null && super.getDataTransformer().getFields().getCount() > 0)
		{
			((AxisX)this.chart.getAxisXCollection().get(0)).getBindings().Clear();
			// First-axis bindings are cleared before all axes are removed, and fresh axes are
			// added below.
			this.chart.getAxisXCollection().Clear();
			int count = 0;
			IEnumerator fields = ((IEnumerable)super.getDataTransformer().getFields()).getEnumerator();
			while (fields.moveNext())
			{
				if (((DataField)fields.getCurrent()).isVisible())
				{
					++count;
				}
			}
			// Fields go to axes in reverse order: visible fields A, B, C create three axes, with A
			// on axis 2, B on axis 1 and C on axis 0. With no visible fields this is -1, no axis
			// is added and the collection stays empty.
			int axisCount = count - 1;
			while (this.chart.getAxisXCollection().getCount() < axisCount + 1)
			{
				this.chart.getAxisXCollection().add(new AxisX());
			}
			IEnumerator fields2 = ((IEnumerable)super.getDataTransformer().getFields()).getEnumerator();
			while (fields2.moveNext())
			{
				DataField df2 = (DataField)fields2.getCurrent();
				if (df2.isVisible())
				{
					((AxisX)this.chart.getAxisXCollection().get(axisCount)).getBindings().add(df2);
					((AxisX)this.chart.getAxisXCollection().get(axisCount)).setPosition(0);
					--axisCount;
				}
			}
		}
	}
	
	/**
	 * Walks every record and, within it, every binding that has a descriptor and a usage other
	 * than 7, routing the value by usage code: 1 labels, 2 Y values, 3 X values, 4 key labels, 5
	 * from values, 6 stored back into the data field. The record ordinal jnd is the point index,
	 * or the series index when stacked. Returns true when at least one record was seen.
	 */
	private boolean fillSeriesData(IDataEx data, com.belnevo.sfxnet.System.Collections.IEnumerable ie, DataFieldMappingCollection map, boolean stacked)
	{
		boolean hasData = false;
		IList axes = this.chart.getAxesX();
		// The counts are cloned, and the context copies them again, so filling never alters the
		// mapping's own counts.
		LayoutSettings options = map.getCounts().clone();
		FieldMappingContext mappingContext = new FieldMappingContext(data, options, stacked, null, null, null, null, null);
		this.initMappingContext(mappingContext);
		IDataElement pvDataElement = mappingContext.valueElement;
		IDataElement svDataElement = mappingContext.secondaryElement;
		IDataElement tvDataElement = mappingContext.tertiaryElement;
		ILabelCollection[] primaryLabels = mappingContext.primaryLabels;
		ILabelCollection[] secondaryLabels = mappingContext.secondaryLabels;
		CultureInfo culture = this.chart.getCulture();
		com.belnevo.sfxnet.System.Object dsb = (com.belnevo.sfxnet.System.Object)this.getDataProvider();
		IFieldMapTransformer mapper = (dsb instanceof IFieldMapTransformer) ? ((IFieldMapTransformer)dsb) : null;
		int jnd = 0;
		com.belnevo.sfxnet.System.Collections.IEnumerator rows = ie.getObjectEnumerator();
		while (rows.moveNext())
		{
			com.belnevo.sfxnet.System.Object dataObject = rows.getCurrentObject();
			hasData = true;
			IEnumerator bindings = ((IEnumerable)map).getEnumerator();
			while (bindings.moveNext())
			{
				DataFieldBinding binding = (DataFieldBinding)bindings.getCurrent();
				if (binding.getDescriptor() != null && binding.getUsage() != 7)
				{
					com.belnevo.sfxnet.System.Object value9 = binding.getValue(dataObject);
					// A null value from a count field becomes 1, so each record counts once.
					if (com.belnevo.sfxnet.System.Object.op_Equality(value9, null) && ((Object)binding.getDataField() instanceof CountDataField))
					{
						value9 = Int32.valueOf(1);
					}
					switch (binding.getUsage())
					{
						case 1:
						{
							if (primaryLabels != null)
							{
								String name = null;
								IDataGroup group = (dataObject instanceof IDataGroup) ? ((IDataGroup)dataObject) : null;
								if (group != null)
								{
									// A grouped record's own label for the field takes precedence;
									// the formatted raw value is used only when that label is null
									// or empty.
									name = group.getGroupLabel(binding.getDataField());
								}
								if (com.belnevo.sfxnet.System.String.isNullOrEmpty(name))
								{
									name = binding.getDataField().formatValue(value9);
								}
								primaryLabels[binding.getIndex()].setItem(jnd, name);
							}
							break;
						}
						case 3:
						{
							// The converter's result is passed on as nullable; setSeriesValue
							// stores NaN when it holds no value.
							DataSourceSettings.setSeriesValue(binding.getNumberConverter().convert(value9, culture).toNullable(), svDataElement, binding.getIndex(), jnd, stacked);
							break;
						}
						case 2:
						{
							DataSourceSettings.setSeriesValue(binding.getNumberConverter().convert(value9, culture).toNullable(), pvDataElement, binding.getIndex(), jnd, stacked);
							break;
						}
						case 4:
						{
							if (secondaryLabels != null)
							{
								// Key labels are formatted with the data format of the X axis at
								// the binding's index, taken from chart.getAxesX.
								secondaryLabels[binding.getIndex()].setItem(jnd, binding.getLabelFormatter().format(value9, ((AxisX)axes.get(binding.getIndex())).getDataFormat(), culture));
							}
							break;
						}
						case 5:
						{
							DataSourceSettings.setSeriesValue(binding.getNumberConverter().convert(value9, culture).toNullable(), tvDataElement, binding.getIndex(), jnd, stacked);
							break;
						}
						case 6:
						{
							IDataFieldEx info = binding.getDataField();
							if (info != null)
							{
								info.setValue(value9);
								break;
							}
							break;
						}
					}
				}
			}
			// When stacked, series attributes are refreshed after every record, because each
			// record adds a series.
			if (stacked)
			{
				this.refreshSeriesAttributes();
			}
			++jnd;
		}
		return hasData;
	}
	
	@Override
	protected void beginInit()
	{
		// The manager's init bracket opens after the base one; endInit closes them in the reverse
		// order.
		super.beginInit();
		this.propertyManager.beginInit();
	}
	
	/**
	 * Ignored while updates are suspended; otherwise the chart is flagged, if present, and
	 * handlers receive this object and EventArgs.Empty.
	 */
	public void OnDataChanged(com.belnevo.sfxnet.System.Object sender, SizeValue e)
	{
		if (!super.isUpdateSuspended())
		{
			if (this.chart != null)
			{
				this.chart.updateFlags(16416);
			}
			if (this.dataChangedHandler != null)
			{
				this.dataChangedHandler.Invoke(new Object[] { this, EventArgs.Empty });
			}
		}
	}
	
	protected void rebuildData()
	{
		// Fields are created with the flag true when the chart already has series or no
		// transformer is assigned.
		DataFieldCollection dfc = super.createFields(this.chart.isSeriesPresent() || !this.isDataSourceAssigned());
		if (this.isDataSourceAssigned())
		{
			// Series and axes are resynced only when a transformer exists, and axes only when it
			// has fields.
			this.syncSeriesFromFields();
			if (super.getDataTransformer().getFields().getCount() > 0)
			{
				this.syncAxisFields();
			}
		}
		// Records are fetched before the mapping is built; both use the same field collection.
		com.belnevo.sfxnet.System.Collections.IEnumerable ie = super.getRecords(dfc);
		DataFieldMappingCollection map = this.buildFieldMappings(dfc);
		IDataEx data = ((IDualData)this.chart).getSecondaryDataEx();
		// Style bit 8 keeps the chart's existing data instead of clearing it.
		if ((this.getStyle() & 8) == 0)
		{
			((IDataAmbient)this.chart).clearData();
		}
		this.updateAxisMode(map.getCounts().clone());
		if (this.chart.getDataView() != null)
		{
			this.chart.getDataView().beginUpdate();
		}
		// applyMappingInfo decides the stacked flag and sizes the data; the fill must use that
		// same flag so values land on the axes the data was sized for.
		FieldMappingState mappingState = new FieldMappingState(data, map.getCounts(), false);
		this.applyMappingInfo(mappingState);
		boolean stacked = mappingState.stacked;
		boolean hasData = this.fillSeriesData(data, ie, map, stacked);
		// With no records, the secondary data is cleared, and the primary data too when it is a
		// separate object.
		if (hasData)
		{
			this.applyDisplayNames(data, map, stacked);
			data.endUpdate();
			if (this.chart.getDataView() != null)
			{
				this.chart.getDataView().refresh();
				this.chart.getDataView().invalidate();
			}
		}
		else
		{
			data.Clear();
			IDataEx secondaryData = ((IDualData)this.chart).getDataEx();
			if (data != secondaryData)
			{
				secondaryData.Clear();
			}
		}
	}
	
	public void OnTransformersCollectionChanged(com.belnevo.sfxnet.System.Object sender, SizeValue e)
	{
		// Reacts only when a transformer is assigned, a chart is attached and the chart's 80000
		// flag is clear.
		if (this.isDataSourceAssigned() && this.chart != null && !this.chart.hasFlag80000())
		{
			this.chart.updateFlags(16416);
		}
	}
	
	/**
	 * Writes one value into a data element. When stacked, series and point swap, so series 2,
	 * point 5 is stored at series 5, point 2; a missing value is stored as NaN.
	 */
	private static void setSeriesValue(Nullable<Double> pv, IDataElement de, int series, int point, boolean stacked)
	{
		if (stacked)
		{
			Utils.IntPair idx = new Utils.IntPair(series, point);
			Utils.swapInts(idx);
			series = idx.first;
			point = idx.second;
		}
		de.setValueAt(series, point, pv.hasValue() ? ((Double)pv.getValue()).doubleValue() : Double.NaN);
	}
	
	/**
	 * The provider is assigned only for the duration of readData and cleared again afterwards.
	 */
	public void assignData(IDataProvider dataProvider)
	{
		((IAssignDataProvider)this).setAssignedProvider(dataProvider);
		super.readData();
		((IAssignDataProvider)this).setAssignedProvider(null);
	}
	
	@Override
	protected void endInit()
	{
		super.endInit();
		this.propertyManager.endInit();
	}
	
	public void resetHasDataSource()
	{
		// Each reset stores whatever resetValue returns for the slot, passing the default: false
		// here, " - " and 0 below.
		this.hasDataSource = (Boolean)this.propertyManager.resetValue(2, Boolean.valueOf(false));
	}
	
	public void resetLabelSeparator()
	{
		this.labelSeparator = (String)this.propertyManager.resetValue(0, " - ");
	}
	
	public void resetStyle()
	{
		this.style = (Integer)this.propertyManager.resetValue(1, Integer.valueOf(0));
	}
	
	/**
	 * The manager tracks its own slots at the store's level, while the base collections are
	 * collected one level deeper at index 0. Their flags are copied back and then OR-ed with the
	 * manager's, so a change at either level marks the store changed.
	 */
	@Override
	protected void collectChanges(DataConsumer.ChangeStore store)
	{
		this.propertyManager.track(store.item, store.level, store.index);
		DataConsumer.ChangeStore storeCollections = new DataConsumer.ChangeStore(store.item, store.level + 1, 0, store.options, store.hasChanges, store.hasPendingChanges);
		super.collectChanges(storeCollections);
		store.hasChanges = storeCollections.hasChanges;
		store.hasPendingChanges = storeCollections.hasPendingChanges;
		store.hasChanges = (this.propertyManager.hasChanges() || store.hasChanges);
		store.hasPendingChanges = (this.propertyManager.hasPendingChanges() || store.hasPendingChanges);
	}
	
	@Override
	protected void resetChanges(ChartItem obj, int level, int index, boolean removeChanges)
	{
		// Uses the same level layout as collectChanges: own slots at this level, base collections
		// at level + 1, index 0.
		this.propertyManager.track(obj, level, index);
		super.resetChanges(obj, level + 1, 0, removeChanges);
	}
	
	@Override
	protected void writeProperties(IPersistWriter writer)
	{
		// Base properties are written first, then the three slots in the order readProperties
		// expects.
		super.writeProperties(writer);
		this.propertyManager.beginWrite(writer);
		boolean isWriting = (writer.getStyle() & 0x2) != 0x0;
		if (this.propertyManager.shouldWrite(writer, 0))
		{
			// Writes the raw field, which may be null, not the getter's default.
			writer.writeString("LabelSeparator", this.labelSeparator);
		}
		if (this.propertyManager.shouldWrite(writer, 1))
		{
			writer.writeEnum("Style", this.style, Type.fromClass(DataSourceStyles.Underlying.class));
		}
		if (this.propertyManager.shouldWrite(writer, 2))
		{
			writer.writeBoolean("HasDataSource", this.hasDataSource);
		}
	}
	
	public void setChart(Chart chart)
	{
		// The chart also becomes the string ambient of this object.
		this.chart = chart;
		((IRequireStringAmbient)this).setStringAmbient(this.chart);
	}
	
	/**
	 * Decides stacking and sizes the data. Stacking comes from Style bit 16 but is forced off when
	 * there is exactly one X field and more than one value field. For example, with 3 value fields
	 * and 10 records, unstacked gives 3 series of 10 points and stacked gives 10 series of 3
	 * points.
	 */
	private void applyMappingInfo(FieldMappingState mappingState)
	{
		mappingState.stacked = ((this.getStyle() & 16) != 0x0);
		if (mappingState.options.xValueCount == 1 && mappingState.options.valueCount > 1)
		{
			mappingState.stacked = false;
		}
		int recordCount = super.getRecordCount();
		int seriesCount;
		int pointCount;
		if (mappingState.stacked)
		{
			// An unknown record count (-1) becomes one series when stacked and zero points
			// otherwise.
			seriesCount = ((recordCount == -1) ? 1 : recordCount);
			pointCount = mappingState.options.valueCount;
		}
		else
		{
			seriesCount = mappingState.options.valueCount;
			pointCount = ((recordCount == -1) ? 0 : recordCount);
		}
		mappingState.data.Clear();
		mappingState.data.setSeries(seriesCount);
		mappingState.data.setPoints(pointCount);
		if ((this.getStyle() & 128) == 0)
		{
			// At least one axis is kept, more when the label or key-label count is higher.
			int requestedAxisCount = MathHelper.max(MathHelper.max(mappingState.options.labelCount, mappingState.options.keyLabelCount), 1);
			while (this.chart.getAxesX().getCount() < requestedAxisCount)
			{
				this.chart.getAxesX().add(new AxisX(false));
			}
			int i = 0;
			// Removes auto-created axes, never axis 0, while the count exceeds the target; each
			// axis that is kept raises the target by one. With 4 axes, a target of 1 and axes 1
			// and 3 auto-created: axis 0 is kept (target 2), axis 1 is removed, old axis 2 is kept
			// (target 3), and the loop ends at count 3 with old axis 3 still present.
			while (i < this.chart.getAxesX().getCount() && this.chart.getAxesX().getCount() > requestedAxisCount)
			{
				if (i != 0 && ((AxisX)this.chart.getAxesX().get(i)).isAutoCreated())
				{
					this.chart.getAxesX().removeAt(i);
					continue;
				}
				++requestedAxisCount;
				++i;
			}
		}
	}
	
	private boolean shouldSerializeHasDataSource()
	{
		// True only when the manager reports the slot as set; the other two methods do the same
		// for their slots.
		return this.propertyManager.isSet(2);
	}
	
	private boolean shouldSerializeLabelSeparator()
	{
		return this.propertyManager.isSet(0);
	}
	
	private boolean ShouldSerializeStyle()
	{
		return this.propertyManager.isSet(1);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// Copies references, so the handler, chart and field map are shared with the source;
		// property state is copied into this object's own manager with copyFrom.
		super._shallowCopyFrom((DataSourceSettings)obj);
		this.dataChangedHandler = ((DataSourceSettings)obj).dataChangedHandler;
		this.chart = ((DataSourceSettings)obj).chart;
		this.fieldMap = ((DataSourceSettings)obj).fieldMap;
		this.hasDataSource = ((DataSourceSettings)obj).hasDataSource;
		this.labelSeparator = ((DataSourceSettings)obj).labelSeparator;
		this.style = ((DataSourceSettings)obj).style;
		this.propertyManager.copyFrom(((DataSourceSettings)obj).propertyManager);
		return this;
	}
	
	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		// The new PropertyManager replaces the old one; the constructor's slot registration is not
		// repeated here.
		this.resetPropertyManager();
	}
	
	public void resetPropertyManager()
	{
		this.propertyManager = new PropertyManager();
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
	
	public void addDataChangedHandler(EventHandler value)
	{
		EventHandler expected = null;
		EventHandler combined = null;
		// The retry loop combines the handler read at the start of each attempt with the new one,
		// and repeats if compareExchange shows another thread changed the field in between; the
		// result is written back from the exchange location.
		EventHandler current = this.dataChangedHandler;
		do
		{
			expected = current;
			combined = (EventHandler)Delegates.Combine(expected, value);
			Interlocked.ExchangeState exchange = new Interlocked.ExchangeState(this.dataChangedHandler, combined, expected);
			current = (EventHandler)Interlocked.compareExchange(exchange);
			this.dataChangedHandler = (EventHandler)exchange.location;
		}
		while (current != expected);
	}
	
	public void removeDataChangedHandler(EventHandler value)
	{
		EventHandler expected = null;
		EventHandler remaining = null;
		EventHandler current = this.dataChangedHandler;
		do
		{
			expected = current;
			// Same retry scheme as addDataChangedHandler, removing the handler instead of
			// combining it.
			remaining = (EventHandler)Delegates.Remove(expected, value);
			Interlocked.ExchangeState exchange = new Interlocked.ExchangeState(this.dataChangedHandler, remaining, expected);
			current = (EventHandler)Interlocked.compareExchange(exchange);
			this.dataChangedHandler = (EventHandler)exchange.location;
		}
		while (current != expected);
	}
	
	/**
	 * The constants hold the same slot indexes as propertyNames: label separator 0, style 1,
	 * has-data-source 2.
	 */
	static final class StyleFlags extends com.belnevo.sfxnet.System.Object
	{
		public static final int HAS_DATA_SOURCE_INDEX = 2;
		public static final int LABEL_SEPARATOR_INDEX = 0;
		public static final int Style = 1;
		
		private StyleFlags()
		{
			super();
		}
		
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
	
	/**
	 * Serves the chart's data as rows. Descriptors are built on first use from the active fields
	 * (or from the series arrays when there are none) and cached until clearDescriptors.
	 */
	public static class SettingsDataProvider extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IMultiViewDataProvider, IRandomAccessDataProvider, IIndexableEnumerable, com.belnevo.sfxnet.System.Collections.IEnumerable
	{
		private DataSourceSettings settings = null;
		private DescriptorCache dataCache = null;
		private PropertyDescriptor[] descriptors = null;
		
		public SettingsDataProvider(DataSourceSettings dataSettings)
		{
			super();
			this.settings = dataSettings;
		}
		
		public int getCount()
		{
			// If the chart has no points but a data source provider exists, data is read first so
			// the count reflects the source.
			this.settings.chart.axesState();
			if ((this.settings.chart.getData().getPoints() == 0) && this.settings.getDataSourceProvider() != null)
			{
				this.settings.readData();
			}
			return this.settings.chart.getData().getPoints();
		}
		
		public com.belnevo.sfxnet.System.Object getItemObject(int index)
		{
			if (this.descriptors == null)
			{
				// Descriptors are built once in mode 0 and then shared by every row.
				this.buildDescriptors(this.settings.chart.getData(), this.settings.getActiveFields(), 0);
			}
			return new PointRow(this.descriptors, index, this.settings.getPointObject(index));
		}
		
		/**
		 * With fields, adds one WrappedDescriptor per visible field that has a descriptor. Without
		 * fields, adds one descriptor per series for Y, then for X and YFrom if those arrays are
		 * used, then Label and KeyLabel if those collections are non-empty. Modes 1 and 3 also add
		 * selected-value columns when chart selection is enabled.
		 */
		private void buildDescriptors(IDataEx de, DataFieldCollection dfc, int mode)
		{
			this.settings.chart.axesState();
			List properties = new List();
			if (dfc != null)
			{
				IEnumerator enumerator = ((IEnumerable)dfc).getEnumerator();
				while (enumerator.moveNext())
				{
					DataField df = (DataField)enumerator.getCurrent();
					if (df.isVisible())
					{
						IDataFieldEx field = df;
						if (field.getPropertyDescriptor() != null)
						{
							properties.add(new PointRow.WrappedDescriptor(field.getPropertyDescriptor()));
						}
					}
				}
			}
			else
			{
				int series = de.getSeries();
				ILabelCollection labels = de.getLabels(false);
				ILabelCollection keys = de.getLabels(true);
				ILabelCollection seriesNames = de.getSeriesLabels();
				for (int i = 0; i < series; ++i)
				{
					// Series 0 named "North" gives property name "Series1_Y" and display name
					// "North (Y)".
					properties.add(new PointRow.SeriesValueDescriptor(de.getValues(), "Y", seriesNames.getItem(i), Type.fromClass(com.belnevo.sfxnet.System.Double.class), i));
				}
				if (de.getXValues().isUsed())
				{
					for (int i = 0; i < series; ++i)
					{
						properties.add(new PointRow.SeriesValueDescriptor(de.getXValues(), "X", seriesNames.getItem(i), Type.fromClass(com.belnevo.sfxnet.System.Double.class), i));
					}
				}
				if (de.getFromValues().isUsed())
				{
					for (int i = 0; i < series; ++i)
					{
						properties.add(new PointRow.SeriesValueDescriptor(de.getFromValues(), "YFrom", seriesNames.getItem(i), Type.fromClass(com.belnevo.sfxnet.System.Double.class), i));
					}
				}
				if (!labels.isEmpty())
				{
					properties.add(new PointRow.LabelDescriptor(labels, "Label"));
				}
				if (!keys.isEmpty())
				{
					properties.add(new PointRow.LabelDescriptor(keys, "KeyLabel"));
				}
			}
			if (mode == 1 || mode == 3)
			{
				// The owner is cast to Chart, so these modes require the settings to be owned by a
				// chart.
				Chart chart = (Chart)this.settings.getOwner();
				if (chart.getSelection().isEnabled())
				{
					if (de.getValues().isUsed())
					{
						properties.add(new PointRow.SelectedValueDescriptor(chart, mode, "{Y}", Type.fromClass(com.belnevo.sfxnet.System.Double.class)));
					}
					if (de.getXValues().isUsed())
					{
						properties.add(new PointRow.SelectedValueDescriptor(chart, mode, "{X}", Type.fromClass(com.belnevo.sfxnet.System.Double.class)));
					}
					if (de.getFromValues().isUsed())
					{
						properties.add(new PointRow.SelectedValueDescriptor(chart, mode, "{YFrom}", Type.fromClass(com.belnevo.sfxnet.System.Double.class)));
					}
				}
			}
			// The cache is built from the same array the rows use, so the two stay in step until
			// clearDescriptors drops both.
			this.descriptors = (PropertyDescriptor[])properties.toArray();
			this.dataCache = new DescriptorCache(this.descriptors);
		}
		
		public void clearDescriptors()
		{
			this.dataCache = null;
			this.descriptors = null;
		}
		
		public DescriptorCache getDescriptorCache()
		{
			if (this.dataCache == null)
			{
				this.buildDescriptors(this.settings.chart.getData(), this.settings.getActiveFields(), 0);
			}
			return this.dataCache;
		}
		
		public DescriptorCache getDescriptorCacheForMode(int mode)
		{
			// The mode is used only when nothing is cached yet; a cache built earlier in another
			// mode is returned unchanged.
			if (this.dataCache == null)
			{
				this.buildDescriptors(this.settings.chart.getData(), this.settings.getActiveFields(), mode);
			}
			return this.dataCache;
		}
		
		public com.belnevo.sfxnet.System.Collections.IEnumerator getObjectEnumerator()
		{
			// Each call returns a fresh enumerator starting in state 0.
			PointEnumerator pointEnumerator = new PointEnumerator(0);
			pointEnumerator.owner = this;
			return pointEnumerator;
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom((SettingsDataProvider)obj);
			this.settings = ((SettingsDataProvider)obj).settings;
			this.dataCache = ((SettingsDataProvider)obj).dataCache;
			this.descriptors = ((SettingsDataProvider)obj).descriptors;
			return this;
		}
		
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
		
		// Yields one row per record of the data source, or one per chart point when no data source is bound.
		static final class PointEnumerator extends com.belnevo.sfxnet.System.Object implements IEnumerator<com.belnevo.sfxnet.System.Object>, com.belnevo.sfxnet.System.Collections.IEnumerator, Disposable
		{
			/**
			 * State codes: 0 not started, 1 walking records, 2 a record row was returned, 3 a
			 * chart point row was returned, -1 finished.
			 */
			private int state = 0;
			private com.belnevo.sfxnet.System.Object current = null;
			public SettingsDataProvider owner = null;
			public com.belnevo.sfxnet.System.Collections.IEnumerator inner = null;
			public Disposable disposable = null;
			public int seriesIndex = 0;
			public int pointIndex = 0;
			public com.belnevo.sfxnet.System.Object value = null;
			public com.belnevo.sfxnet.System.Collections.IEnumerable enumerable = null;
			
			public PointEnumerator(int initialState)
			{
				super();
				this.state = initialState;
			}
			
			public com.belnevo.sfxnet.System.Object current()
			{
				return this.current;
			}
			
			public com.belnevo.sfxnet.System.Object getCurrentObject()
			{
				return this.current;
			}
			
			/**
			 * Marks the enumerator finished before disposing the inner enumerator, so later
			 * moveNext calls return false.
			 */
			private void disposeInner()
			{
				this.state = -1;
				this.disposable = ((this.inner instanceof Disposable) ? ((Disposable)this.inner) : null);
				if (this.disposable != null)
				{
					this.disposable.dispose();
				}
			}
			
			public boolean moveNext()
			{
				try
				{
					chartPoints:
					{
						// State 0 chooses the mode: with records, state 1 falls through to the
						// inner moveNext; without records, the chart-point block below runs from
						// point 0. State 2 advances the record ordinal, state 3 the point ordinal.
						switch (this.state)
						{
							case 0:
							{
								this.state = -1;
								this.enumerable = this.owner.settings.getRecords(this.owner.settings.getActiveFields());
								if (this.enumerable != null)
								{
									this.seriesIndex = 0;
									this.inner = this.enumerable.getObjectEnumerator();
									this.state = 1;
									break;
								}
								this.pointIndex = 0;
								break chartPoints;
							}
							case 2:
							{
								this.state = 1;
								++this.seriesIndex;
								break;
							}
							case 3:
							{
								this.state = -1;
								++this.pointIndex;
								break chartPoints;
							}
							default:
							{
								return false;
							}
						}
						if (!this.inner.moveNext())
						{
							this.disposeInner();
							return false;
						}
						this.value = this.inner.getCurrentObject();
						// Record rows use the ordinal seriesIndex as their index and carry the
						// record as their source object.
						this.current = new PointRow(this.owner.descriptors, this.seriesIndex, this.value);
						this.state = 2;
						return true;
					}
					if (this.pointIndex >= this.owner.settings.chart.getData().getPoints())
					{
						return false;
					}
					// Chart-point rows carry no source object; their descriptors read from the
					// chart data by point index.
					this.current = new PointRow(this.owner.descriptors, this.pointIndex, null);
					this.state = 3;
					return true;
				}
				catch (InvalidResourceException ex)
				{
					// Disposes before rethrowing so the inner enumerator is not left open.
					this.dispose();
					throw ex;
				}
			}
			
			public void reset()
			{
				// Enumeration cannot restart; call getObjectEnumerator again instead.
				throw new NotSupportedException();
			}
			
			public void dispose()
			{
				// Only states 1 and 2 hold an inner enumerator that needs disposing.
				switch (this.state)
				{
					case 1:
					case 2:
					{
						this.disposeInner();
						break;
					}
				}
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
			{
				super._shallowCopyFrom((PointEnumerator)obj);
				this.state = ((PointEnumerator)obj).state;
				this.current = ((PointEnumerator)obj).current;
				this.owner = ((PointEnumerator)obj).owner;
				this.inner = ((PointEnumerator)obj).inner;
				this.disposable = ((PointEnumerator)obj).disposable;
				this.seriesIndex = ((PointEnumerator)obj).seriesIndex;
				this.pointIndex = ((PointEnumerator)obj).pointIndex;
				this.value = ((PointEnumerator)obj).value;
				this.enumerable = ((PointEnumerator)obj).enumerable;
				return this;
			}
			
			public Object getCurrent()
			{
				return this.current();
			}
		}
		
		/**
		 * A row exposed as a custom type descriptor: its properties are the descriptors it was
		 * built with, and it has no attributes, events, converter or editor. getPropertyOwner
		 * returns the row itself, so descriptors get the row and read its index or its source
		 * object.
		 */
		static class PointRow extends com.belnevo.sfxnet.System.Object implements ICustomTypeDescriptor
		{
			private int index = 0;
			private com.belnevo.sfxnet.System.Object sourceObject = null;
			private PropertyDescriptorCollection descriptors = null;
			
			public PointRow(PropertyDescriptor[] properties, int index, com.belnevo.sfxnet.System.Object sourceObject)
			{
				super();
				// Each row wraps the shared descriptor array in a collection of its own.
				this.descriptors = new PropertyDescriptorCollection(properties);
				this.setIndex(index);
				this.setSourceObject(sourceObject);
			}
			
			public int getIndex()
			{
				return this.index;
			}
			
			private void setIndex(int value)
			{
				this.index = value;
			}
			
			public com.belnevo.sfxnet.System.Object getDataObject()
			{
				return this.sourceObject;
			}
			
			private void setSourceObject(com.belnevo.sfxnet.System.Object value)
			{
				this.sourceObject = value;
			}
			
			public AttributeCollection getAttributes()
			{
				Attribute[] attributes = new Attribute[0];
				return new AttributeCollection(attributes);
			}
			
			public String getClassName()
			{
				return Type.fromClass(PointRow.class).getName();
			}
			
			public String getComponentName()
			{
				return null;
			}
			
			public TypeConverter getConverter()
			{
				return null;
			}
			
			public EventDescriptor getDefaultEvent()
			{
				return null;
			}
			
			public PropertyDescriptor getDefaultProperty()
			{
				return null;
			}
			
			public com.belnevo.sfxnet.System.Object getEditor(Type editorBaseType)
			{
				return null;
			}
			
			public EventDescriptorCollection getEvents()
			{
				EventDescriptor[] events = new EventDescriptor[0];
				return new EventDescriptorCollection(events);
			}
			
			public EventDescriptorCollection getEvents(Attribute[] attributes)
			{
				EventDescriptor[] events = new EventDescriptor[0];
				return new EventDescriptorCollection(events);
			}
			
			public PropertyDescriptorCollection getProperties()
			{
				return this.descriptors;
			}
			
			public PropertyDescriptorCollection getProperties(Attribute[] attributes)
			{
				return this.descriptors;
			}
			
			public com.belnevo.sfxnet.System.Object getPropertyOwner(PropertyDescriptor pd)
			{
				return this;
			}
			
			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
			{
				super._shallowCopyFrom((PointRow)obj);
				this.index = ((PointRow)obj).index;
				this.sourceObject = ((PointRow)obj).sourceObject;
				this.descriptors = ((PointRow)obj).descriptors;
				return this;
			}
			
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}
			
			/**
			 * Reads one series value at the row's index. Its name is "Series" plus the one-based
			 * series number, "_" and the axis tag.
			 */
			public static class SeriesValueDescriptor extends SimplePropertyDescriptor
			{
				private int seriesIndex = 0;
				private IDataElement element = null;
				private String displayName = null;
				
				public SeriesValueDescriptor(IDataElement de, String xOrY, String seriesName, Type type, int series)
				{
					super(com.belnevo.sfxnet.System.String.concat("Series", Int32.valueOf(series + 1).ToString(), "_", xOrY), type);
					this.element = de;
					this.seriesIndex = series;
					this.displayName = com.belnevo.sfxnet.System.String.format("{0} ({1})", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.fromString(seriesName), com.belnevo.sfxnet.System.String.fromString(xOrY) });
				}
				
				@Override
				public String getDisplayName()
				{
					return this.displayName;
				}
				
				public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component)
				{
					PointRow wrapper = (component instanceof PointRow) ? ((PointRow)component) : null;
					com.belnevo.sfxnet.System.Object value = null;
					if (wrapper == null)
					{
						value = null;
					}
					else
					{
						// Element access uses the descriptor's series and the row's index as the
						// point.
						double v = this.element.getValue(this.seriesIndex, wrapper.getIndex());
						if (this.getPropertyType() == Type.fromClass(DateTime.class))
						{
							// DateTime conversion happens only when the property type is DateTime;
							// the calls in this file pass Double, so they return a Double.
							value = ChartDateValue.toDateTime(v);
						}
						else
						{
							value = com.belnevo.sfxnet.System.Double.valueOf(v);
						}
					}
					return value;
				}
				
				@Override
				public String ToString()
				{
					return this.getDisplayName();
				}
				
				@Override
				public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
				{
					super._shallowCopyFrom((SeriesValueDescriptor)obj);
					this.seriesIndex = ((SeriesValueDescriptor)obj).seriesIndex;
					this.element = ((SeriesValueDescriptor)obj).element;
					this.displayName = ((SeriesValueDescriptor)obj).displayName;
					return this;
				}
				
				public static Assembly GetAssembly()
				{
					return new PelvoRix_WebForms_8();
				}
			}
			
			/**
			 * Reads the label at the row's index from the collection it was given; a component
			 * that is not a PointRow yields null.
			 */
			public static class LabelDescriptor extends SimplePropertyDescriptor
			{
				private ILabelCollection labels = null;
				
				public LabelDescriptor(ILabelCollection lc, String name)
				{
					super(name, Type.fromClass(com.belnevo.sfxnet.System.String.class));
					this.labels = lc;
				}
				
				public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component)
				{
					PointRow wrapper = (component instanceof PointRow) ? ((PointRow)component) : null;
					com.belnevo.sfxnet.System.String value = null;
					if (wrapper == null)
					{
						value = null;
					}
					else
					{
						value = com.belnevo.sfxnet.System.String.fromString(this.labels.getItem(wrapper.getIndex()));
					}
					return value;
				}
				
				@Override
				public String ToString()
				{
					return this.getName();
				}
				
				@Override
				public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
				{
					super._shallowCopyFrom((LabelDescriptor)obj);
					this.labels = ((LabelDescriptor)obj).labels;
					return this;
				}
				
				public static Assembly GetAssembly()
				{
					return new PelvoRix_WebForms_8();
				}
			}
			
			/**
			 * Reads a value of the chart's current selection; the property name is the expression
			 * without braces, so "{Y}" becomes "Y".
			 */
			public static class SelectedValueDescriptor extends SimplePropertyDescriptor
			{
				private Chart chart = null;
				private String expression = null;
				private int mode = 0;
				
				public SelectedValueDescriptor(Chart c, int mode, String expr, Type type)
				{
					super(com.belnevo.sfxnet.System.String.trim(expr, new char[] { '{', '}' }), type);
					this.chart = c;
					this.mode = mode;
					this.expression = expr;
				}
				
				public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component)
				{
					int series = -1;
					int point = -1;
					if (this.mode == 1)
					{
						// Mode 1 takes series and point from the selection; any other mode takes
						// them from getLayoutHeight and getLayoutWidthValue.
						series = this.chart.getSelection().getSelectedSeries();
						point = this.chart.getSelection().getSelectedPoint();
					}
					else
					{
						series = this.chart.getLayoutHeight();
						point = this.chart.getLayoutWidthValue();
					}
					com.belnevo.sfxnet.System.Double value = null;
					// A negative series or point yields null; otherwise the value text from
					// getValueText is parsed as a double.
					if (series >= 0 && point >= 0)
					{
						value = com.belnevo.sfxnet.System.Double.valueOf(com.belnevo.sfxnet.System.Double.parse(this.chart.getValueText(this.expression, series, point, false)));
					}
					return value;
				}
				
				@Override
				public String ToString()
				{
					return this.getDisplayName();
				}
				
				@Override
				public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
				{
					super._shallowCopyFrom((SelectedValueDescriptor)obj);
					this.chart = ((SelectedValueDescriptor)obj).chart;
					this.expression = ((SelectedValueDescriptor)obj).expression;
					this.mode = ((SelectedValueDescriptor)obj).mode;
					return this;
				}
				
				public static Assembly GetAssembly()
				{
					return new PelvoRix_WebForms_8();
				}
			}
			
			/**
			 * Forwards to a field's own property descriptor; bindable and filterable default to
			 * true when the inner descriptor does not implement IDataBoundPropertyDescriptor.
			 */
			public static class WrappedDescriptor extends SimplePropertyDescriptor implements IDataBoundPropertyDescriptor
			{
				private IDataBoundPropertyDescriptor boundDescriptor = null;
				private PropertyDescriptor descriptor = null;
				
				public WrappedDescriptor(PropertyDescriptor propertyDescriptor)
				{
					super(propertyDescriptor.getName(), propertyDescriptor.getPropertyType());
					this.descriptor = propertyDescriptor;
					this.boundDescriptor = ((propertyDescriptor instanceof IDataBoundPropertyDescriptor) ? ((IDataBoundPropertyDescriptor)propertyDescriptor) : null);
				}
				
				public boolean isBindable()
				{
					return this.boundDescriptor == null || this.boundDescriptor.isBindable();
				}
				
				public boolean isFilterable()
				{
					return this.boundDescriptor == null || this.boundDescriptor.isFilterable();
				}
				
				public com.belnevo.sfxnet.System.Object getInnerDescriptor()
				{
					return this.descriptor;
				}
				
				public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component)
				{
					com.belnevo.sfxnet.System.Object pointObject = component;
					// A PointRow is unwrapped to its source object; any other component is passed
					// to the inner descriptor as is.
					PointRow wrapper = (component instanceof PointRow) ? ((PointRow)component) : null;
					if (wrapper != null)
					{
						pointObject = wrapper.getDataObject();
					}
					com.belnevo.sfxnet.System.Object value = null;
					try
					{
						value = this.descriptor.getValue(pointObject);
					}
					catch (PropertyAccessException exception)
					{
						value = null;
					}
					return value;
				}
				
				@Override
				public String ToString()
				{
					return this.getDisplayName();
				}
				
				@Override
				public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
				{
					super._shallowCopyFrom((WrappedDescriptor)obj);
					this.boundDescriptor = ((WrappedDescriptor)obj).boundDescriptor;
					this.descriptor = ((WrappedDescriptor)obj).descriptor;
					return this;
				}
				
				public static Assembly GetAssembly()
				{
					return new PelvoRix_WebForms_8();
				}
			}
		}
	}
	
	/**
	 * Reflective invoker bound to a target (or type name) and a method name with a single int
	 * parameter signature.
	 */
	public static class MethodInvoker extends MethodInvokerBase
	{
		protected MethodInvoker(MethodInvoker source)
		{
			super(source);
		}
		
		public MethodInvoker(Object target, String methodName)
		{
			super(target, methodName, new Class[] { Integer.TYPE });
		}
		
		public MethodInvoker(String typeName, String methodName)
		{
			super(typeName, methodName, new Class[] { Integer.TYPE });
		}
		
		public com.belnevo.sfxnet.System.Object invokeMethod(Object... args) throws MethodInvocationException
		{
			// Arguments are validated before the reflective call.
			this.validateArguments(args);
			return this.invokeTarget(args);
		}
		
		private com.belnevo.sfxnet.System.Object invokeTarget(Object[] args) throws MethodInvocationException
		{
			return this.invokeReflective(this.target, this.method, args);
		}
		
		private com.belnevo.sfxnet.System.Object invokeReflective(Object target, Method method, Object[] args) throws MethodInvocationException
		{
			// A method that could not be resolved fails here with a MethodInvocationException
			// rather than a NullPointerException.
			if (method == null)
			{
				throw new MethodInvocationException("Trying to call non-existant method on " + target);
			}
			com.belnevo.sfxnet.System.Object result = null;
			try
			{
				result = (com.belnevo.sfxnet.System.Object)method.invoke(target, args);
			}
			catch (Exception x)
			{
				throw new MethodInvocationException(x);
			}
			return result;
		}
		
		public com.belnevo.sfxnet.System.Object Clone()
		{
			// The copy constructor is used, so the clone invokes the same target and method.
			return new MethodInvoker(this);
		}
	}
	
	/**
	 * Working set for one fill pass: the data, a private copy of the counts, the stacked flag, and
	 * the elements and label arrays that initMappingContext sets and fillSeriesData reads.
	 */
	static class FieldMappingContext
	{
		public IDataEx data = null;
		public LayoutSettings options = new LayoutSettings();
		public boolean stacked = false;
		public IDataElement valueElement = null;
		public IDataElement secondaryElement = null;
		public IDataElement tertiaryElement = null;
		public ILabelCollection[] primaryLabels = null;
		public ILabelCollection[] secondaryLabels = null;
		
		private FieldMappingContext(IDataEx dataEx, LayoutSettings sourceOptions, boolean isStacked, IDataElement pvDataElement, IDataElement svDataElement, IDataElement tvDataElement, ILabelCollection[] primary, ILabelCollection[] secondary)
		{
			super();
			this.data = dataEx;
			// Counts are copied into a fresh LayoutSettings so changes to the source don't reach
			// the context.
			this.options.copyFrom(sourceOptions);
			this.stacked = isStacked;
			this.valueElement = pvDataElement;
			this.secondaryElement = svDataElement;
			this.tertiaryElement = tvDataElement;
			this.primaryLabels = primary;
			this.secondaryLabels = secondary;
		}
		
		public IDataElement getValueElement()
		{
			return this.valueElement;
		}
		
		public IDataElement getSecondaryElement()
		{
			return this.secondaryElement;
		}
		
		public IDataElement getTertiaryElement()
		{
			return this.tertiaryElement;
		}
		
		public ILabelCollection[] getPrimaryLabels()
		{
			return this.primaryLabels;
		}
		
		public ILabelCollection[] getSecondaryLabels()
		{
			return this.secondaryLabels;
		}
	}
	
	/**
	 * Input and output of applyMappingInfo: the data and a copy of the counts go in, and the
	 * stacked decision comes out.
	 */
	static class FieldMappingState
	{
		public IDataEx data = null;
		public LayoutSettings options = new LayoutSettings();
		public boolean stacked = false;
		
		private FieldMappingState(IDataEx dataEx, LayoutSettings sourceOptions, boolean isStacked)
		{
			super();
			this.data = dataEx;
			this.options.copyFrom(sourceOptions);
			this.stacked = isStacked;
		}
		
		public boolean isStacked()
		{
			return this.stacked;
		}
	}
}
