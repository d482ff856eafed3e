/*
 * Builds and holds a list of DataFieldBinding objects that link data fields and their property
 * descriptors to chart roles, each role given as an integer usage. There are three ways to fill
 * the list: mapChart walks the chart's series and X axes, fillMappings derives usages from each
 * visible field's settings or data type, and applyFieldMap follows a name-to-usage map. Every
 * binding enters through createMapping, where assignIndex gives it a slot from a per-usage counter
 * in the shared LayoutSettings counts, and callers may then overwrite that slot. mapChart and
 * fillMappings end by adding usage 6 bindings, through addDescriptors, for fields that no binding
 * uses yet.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.AxisX;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.DataFieldBinding;
import com.belnevo.pelvorix.server.internal.DataFieldUtils;
import com.belnevo.pelvorix.server.internal.FieldMapCollection;
import com.belnevo.pelvorix.server.internal.LayoutSettings;
import com.belnevo.pelvorix.server.internal.NamedUsage;
import com.belnevo.pelvorix.server.internal.SeriesAttributes;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Data.StringDataField;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ComparisonDelegate;

public final class DataFieldMappingCollection extends com.belnevo.sfxnet.System.Object implements IEnumerable<DataFieldBinding>
{
	private int getSeriesCount()
	{
		return this.seriesCount;
	}
	private void setSeriesCount(int value)
	{
		this.seriesCount = value;
	}
	/**
	 * Stride between the slots that addSpacedMappings gives to one field's successive descriptors.
	 * mapChart sets it to the number of plotted series that have data bindings and a Y field, and
	 * applyFieldMap uses whatever value it already holds.
	 */
	private int seriesCount = 0;

	/**
	 * Returns the live counters object rather than a copy. resetCounts later swaps in a new
	 * instance, so a reference taken here then stops tracking this collection.
	 */
	public LayoutSettings getCounts()
	{
		return this.counts;
	}
	/**
	 * Writes otherCounts into the existing counts instance through copyFrom, so references handed
	 * out earlier by getCounts see the result.
	 */
	public void mergeCounts(LayoutSettings otherCounts)
	{
		this.counts.copyFrom(otherCounts);
	}
	/**
	 * Orders bindings by ascending slot. mapChart refers to this method by class and method name
	 * strings, so those strings and this signature must stay in step.
	 */
	public static int FillFromBindings_b__0(DataFieldBinding db1, DataFieldBinding db2) // IComparer<DataFieldBinding>
	{
		return Int32.valueOf(db1.getSlot()).compareTo(db2.getSlot());
	}

	private static ComparisonDelegate<DataFieldBinding> comparer = null;
	/**
	 * Holds bindings in creation order until mapChart sorts them by slot; fillMappings clears it
	 * first, while mapChart and applyFieldMap only append.
	 */
	private List<DataFieldBinding> mappings = null;
	/**
	 * Next-slot counters that assignIndex advances: right for usage 1, spacing for 2, bottom for
	 * 3, top for 4 and left for 5, plus the enabled flag. Clearing the list leaves them untouched;
	 * only resetCounts, reached also through _initializeValueTypeFields, replaces them.
	 */
	private LayoutSettings counts = new LayoutSettings();
	/**
	 * Adds a usage 6 binding for each descriptor of every field that no existing binding refers
	 * to. Usage 6 falls to the default case in assignIndex, so these bindings get no slot and move
	 * no counter.
	 */
	private void addDescriptors(DataFieldCollection fields)
	{
		// Gathered first so that membership can be tested while the field collection is walked;
		// bindings created without a field add null here.
		List<DataField> usedFields = new List<DataField>();

		IEnumerator<DataFieldBinding> enumerator = IEnumerator.fromEnumerator(this.mappings.getEnumerator());
		try
		{
			while (enumerator.moveNext())
			{
				DataFieldBinding binding = enumerator.getCurrent();
				usedFields.add(binding.getDataField());
			}
		}
		finally
		{}

		IEnumerator<DataField> enumerator0 = ((IEnumerable)fields).getEnumerator();
		try
		{
			while (enumerator0.moveNext())
			{
				DataField field = enumerator0.getCurrent();
				if (usedFields.contains(field).mValue) continue;
				IDataFieldEx dataEx = field;
				if (dataEx == null || !dataEx.hasDescriptors()) continue;
				PropertyDescriptor[] descriptors = dataEx.getDescriptors();
				for (int i = 0; i < descriptors.length; i++)
				{
					PropertyDescriptor descriptor = descriptors[i];
					createMapping(field, descriptor, 6);
				}
			}
		}
		finally
		{}
	}

	/**
	 * Maps only the field's first descriptor. assignIndex still advances that usage's counter
	 * before the caller's slot overwrites the binding's slot, so counts keep growing even when
	 * slots repeat, as with the axis index in mapChart or slot 0 in applyFieldMap.
	 */
	private void addFieldMapping(DataField dataField, int usage, int slot)
	{
		if (((IDataFieldEx)dataField).getDescriptors() != null)
		{
			DataFieldBinding binding = this.createMapping(dataField, ((IDataFieldEx)dataField).getDescriptors()[0], usage);
			binding.setSlot(slot);
		}
	}

	/**
	 * Creates one binding per descriptor and, except for usage 7, places them seriesCount apart
	 * from slot. With slot 1, seriesCount 3 and three descriptors the slots are 1, 4 and 7; with
	 * seriesCount 0 all of them share slot 1. Usage 7 bindings keep the slot, if any, that
	 * assignIndex gave them.
	 */
	private void addSpacedMappings(final DataField dataField, int usage, int slot)
	{
		if (((IDataFieldEx)dataField).getDescriptors() != null)
		{
			int nextSlot = slot;
			PropertyDescriptor[] descriptors = ((IDataFieldEx)dataField).getDescriptors();
			for (int i = 0; i < descriptors.length; i++)
			{
				PropertyDescriptor descriptor = descriptors[i];
				DataFieldBinding mapping = this.createMapping(dataField, descriptor, usage);
				if (usage != 7)
				{
					mapping.setSlot(nextSlot);
					nextSlot += this.getSeriesCount();
				}
			}
		}
	}

	/**
	 * The only place where bindings are added to the list. assignIndex runs before the add, so a
	 * binding already carries its counter-based slot when it is stored.
	 */
	private DataFieldBinding createMapping(DataField dataField, PropertyDescriptor descriptor, int usage)
	{
		DataFieldBinding binding = new DataFieldBinding(dataField, descriptor, usage);

		this.assignIndex(binding);
		this.mappings.add(binding);
		return binding;
	}

	/**
	 * Numeric value fields get 2 and other numerics 7. Date-time fields get 1 when chartType has
	 * bit 0x800 set and 3 otherwise, so 0x800 gives 1 and 0 gives 3. Strings get 1 and any other
	 * type 7. The result is never 0, which lets callers use it to replace an unset usage.
	 */
	public static int resolveUsage(final DataField dataField, int chartType)
	{
		Type dataType = dataField.getDataType();
		int usage;
		if (NumericDataField.isNumericType(dataType))
		{
			usage = dataField.isValueField() ? 2 : 7;
		}
		else if (DateTimeDataField.isDateTimeType(dataType))
		{
			usage = ((chartType & 0x800) != ((int)0)) ? 1 : 3;
		}
		else if (StringDataField.isStringType(dataType))
		{
			usage = 1;
		}
		else
		{
			usage = 7;
		}
		return usage;
	}

	/**
	 * Maps in a fixed order: the combined series from getAllSeries, then each plotted series with
	 * a running slot index, then X-axis label and tick fields, then leftover fields as usage 6.
	 * Only bindings created before the sort are ordered by slot; axis and usage 6 bindings are
	 * appended after it.
	 */
	public void mapChart(Chart chart, DataFieldCollection fields)
	{
		// This first pass runs before seriesCount is recounted below, so any spacing it applies
		// uses the value left by earlier calls, which is 0 for a new collection.
		MappingState state = new MappingState(chart.getAllSeries(), fields, 0);

		this.addSeriesMappings(state);

		// Starts at 0, so the slot index reached by the first pass is not carried into the
		// per-series pass.
		int index = 0;

		IEnumerable plotSeries = chart.getSeries();
		if (plotSeries != null)
		{
			// Counted before the mapping loop because addSpacedMappings reads it as the stride; a
			// series counts only if it has data bindings and a Y field.
			this.setSeriesCount(0);
			IEnumerator enumerator = plotSeries.getEnumerator();
			try
			{
				while (enumerator.moveNext())
				{
					SeriesAttributes attributes = (SeriesAttributes)enumerator.getCurrent();
					if (attributes.hasDataBindings() && attributes.getBindings().getYField() != null)
					{
						this.setSeriesCount(this.getSeriesCount() + 1);
					}
				}
			}
			finally
			{}
			// Series numbers run 0, 1, 2 in enumeration order across every series, including
			// series that add no binding.
			int s = 0;
			IEnumerator enumerator0 = plotSeries.getEnumerator();
			try
			{
				while (enumerator0.moveNext())
				{
					SeriesAttributes attributes = (SeriesAttributes)enumerator0.getCurrent();
					state = new MappingState(attributes, fields, index);
					this.addSeriesMappings(state);
					index = state.getIndex();
					attributes.setSeries(s++);
				}
			}
			finally
			{}

			// Runs only when the chart has plotted series. Bindings with equal slots, such as the
			// Y, from and X fields of one series, end up next to each other.
			this.mappings.sort(new ComparisonDelegate("com.belnevo.pelvorix.server.internal.Internal.DataFieldMappingCollection", "FillFromBindings_b__0"));
		}
		for (int axisIdx = 0; axisIdx < chart.getAxesX().getCount(); axisIdx++)
		{
			AxisX axis = (AxisX)chart.getAxesX().getItem(axisIdx);

			// Rebinding against fields comes before the null and visibility checks below, which
			// read the rebound fields.
			axis.getDataBindings().rebind(fields);
			if (axis.getDataBindings().getLabelField() != null && axis.getDataBindings().getLabelField().isVisible())
			{
				// The axis position becomes the slot, so label fields on axes 0 and 1 get slots 0
				// and 1 whatever counts.right holds.
				this.addFieldMapping(axis.getDataBindings().getLabelField(), 1, axisIdx);
			}
			if (axis.getDataBindings().getTickField() != null && axis.getDataBindings().getTickField().isVisible())
			{
				this.addFieldMapping(axis.getDataBindings().getTickField(), 4, axisIdx);
			}
		}
		this.addDescriptors(fields);
	}

	/**
	 * static_ss counts usage 1 and 4 mappings and supplies usage 3 slots; spaced_ss supplies usage
	 * 2 slots. Names not found in fields add nothing; usage 0 entries take the usage for their field
	 * type. seriesCount is not
	 * reset here, so the stride is whatever value it already holds.
	 */
	public void applyFieldMap(DataFieldCollection fields, FieldMapCollection fieldMap)
	{
		int static_ss = 0;
		int spaced_ss = 0;

		com.belnevo.sfxnet.internal.Enumerator enumerator0 = ((com.belnevo.sfxnet.internal.Enumerable)fieldMap).getEnumerator();
		try
		{
			while (enumerator0.moveNext().mValue)
			{
				NamedUsage usage = (NamedUsage)enumerator0.getCurrent();
				DataField field = fields.getByName(usage.getName());
				if (field != null)
				{
					int usageValue = usage.getUsage();
					if (usageValue == 0)
					{
						usageValue = fieldMap.getUsageForType(Type.getTypeCode(field.getDataType()).mValue);
					}

					// Values without a case, such as 6 or 7, add nothing, the same as case 0.
					switch (usageValue)
					{
					case 0:
						break;
					case 1:
						this.addFieldMapping(field, 1, 0);
						static_ss++;
						break;
					case 2:
						this.addSpacedMappings(field, 2, spaced_ss++);
						break;
					case 3:
						this.addSpacedMappings(field, 3, static_ss++);
						break;
					case 4:
						this.addFieldMapping(field, 4, 0);
						static_ss++;
						break;
					// Reuses spaced_ss without advancing it, so a usage 5 entry shares its slot
					// with the next usage 2 entry: map entries with usages 2, 5, 2 get slots 0, 1,
					// 1.
					case 5:
						this.addSpacedMappings(field, 5, spaced_ss);
						break;
					}
				}
			}
		}
		finally
		{}
	}

	/**
	 * Rebuilds the list from the descriptors of visible fields, with flags bit 0x200 or 0x400
	 * turning alternate value descriptors into usage 3 or 5. The list is cleared but counts is
	 * not, so the slot counters and the skip checks below start from whatever earlier fills left;
	 * calling resetCounts first starts them from a new LayoutSettings.
	 */
	public void fillMappings(DataFieldCollection fields, int flags)
	{
		this.mappings.Clear();
		// Advances only for usage 2 descriptors, across all fields. With flag 0x200 and two
		// numeric value fields of one descriptor each, the first (index 0) becomes usage 3 and the
		// second (index 1) stays usage 2.
		int groupingIndex = 0;
		IEnumerator<DataField> enumerator = ((IEnumerable)fields).getEnumerator();
		try
		{
			while (enumerator.moveNext())
			{
				DataField dataField = enumerator.getCurrent();

				if (dataField.isVisible())
				{
					IDataFieldEx dataEx = dataField;

					int usage;
					PropertyDescriptor[] descriptors;

					if (dataEx.getDescriptors() != null)
					{
						usage = DataFieldUtils.getChartSettings(dataField).getUsage();
						if (usage == 0)
						{
							// No explicit usage: derive it from the field's data type
							usage = DataFieldMappingCollection.resolveUsage(dataField, flags);
						}

						descriptors = dataEx.getDescriptors();
						for (int i = 0; i < descriptors.length; i++)
						{
							PropertyDescriptor descriptor = descriptors[i];

							// Categorical usages are skipped once one is mapped
							if (usage == 3)
							{
								if (this.counts.bottom > 0)
								{
									continue;
								}
							}
							else if (usage == 1)
							{
								if (this.counts.right > 0)
								{
									continue;
								}
							}
							else if (usage == 2)
							{

								// When both bits are set, 0x200 is checked first and wins.
								if ((flags & 0x200) != ((int)0))
								{
									if ((groupingIndex & ((int)0x1)) == 0)
									{
										// Even positions become usage 3, odd ones stay usage 2
										usage = 3;
									}
								}
								else if ((flags & 0x400) != ((int)0))
								{
									if ((groupingIndex & ((int)0x1)) == 0)
									{
										// Even positions become usage 5, odd ones stay usage 2
										usage = 5;
									}
								}
								groupingIndex++;
							}
							this.createMapping(dataField, descriptor, usage);
						}
					}
				}
			}
		}
		finally
		{}

		// Clearing here drops the bindings but not the counters that were advanced while creating
		// them.
		if (this.counts.spacing == 0 && (this.counts.right > 0 || this.counts.bottom > 0))
		{
			// Labeled field, but no series defined
			this.mappings.Clear();
		}
		else if (this.counts.right > 0 && this.counts.bottom > 0)
		{
			// Both categorical kinds present: usage 1 mappings become usage 7
			IEnumerator<DataFieldBinding> enumerator2 = this.getEnumerator();
			try
			{
				while (enumerator2.moveNext())
				{
					DataFieldBinding binding = enumerator2.getCurrent();
					if (binding.getUsage() == 1)
					{
						// Only the usage changes; the slot and counts.right keep the values they
						// were given as usage 1.
						binding.setUsage(7);
					}
				}
			}
			finally
			{}
		}
		// If the first branch above cleared the list, no field counts as used, so this adds every
		// field that has descriptors as usage 6.
		this.addDescriptors(fields);
	}

	/**
	 * Adds one series' bindings and advances state.index by at most one. A series without data
	 * bindings but with a visible study gets a usage 2 placeholder with no field, carrying the
	 * series text. Otherwise the visible Y, from and X fields, as usages 2, 5 and 3, all start at
	 * the same slot: from index 2 with Y and X visible, both start at slot 2 and the index becomes
	 * 3.
	 */
	private void addSeriesMappings(MappingState state)
	{
		if(!state.attributes.hasDataBindings())
		{
			if(state.attributes.isVisibleInPane() && state.attributes.getStudy().getType() != 0)
			{
				// createMapping still advances counts.spacing for this placeholder, because its
				// usage is 2.
				DataFieldBinding binding = this.createMapping(null, null, 2);
				binding.setText(state.attributes.getText());
				binding.setSlot(state.index);

				state.index++;
			}
		}
		else
		{
			int slot = state.index;

			SeriesAttributes.SeriesBindings bindings = state.attributes.getBindings();

			// Fields are resolved against the collection before the null and visibility checks
			// read them.
			bindings.resolveFields(state.fieldCollection);

			if(bindings.getYField() != null && bindings.getYField().isVisible())
			{
				this.addSpacedMappings(bindings.getYField(), 2, slot);
				state.index = slot + 1;
			}

			if(bindings.getYFromField() != null && bindings.getYFromField().isVisible())
			{
				this.addSpacedMappings(bindings.getYFromField(), 5, slot);
				state.index = slot + 1;
			}

			if(bindings.getXField() != null && bindings.getXField().isVisible())
			{
				this.addSpacedMappings(bindings.getXField(), 3, slot);
				state.index = slot + 1;
			}
		}
	}

	/**
	 * True for a null collection, a null list or a list with no bindings.
	 */
	public static boolean isNullOrEmpty(DataFieldMappingCollection mappings)
	{
		return (mappings == null || mappings.mappings == null || mappings.mappings.getCount().mValue == 0);
	}

	public IEnumerator<DataFieldBinding> getEnumerator()
	{
		return IEnumerator.fromEnumerator(this.mappings.getEnumerator());
	}

	/**
	 * Returns the list's own enumerator without the generic wrapper that getEnumerator adds.
	 */
	public com.belnevo.sfxnet.internal.Enumerator getNonGenericEnumerator()
	{
		return this.mappings.getEnumerator();
	}


	public DataFieldMappingCollection()
	{
		this.mappings = new List<DataFieldBinding>();
	}

	private void assignIndex(DataFieldBinding m)
	{
		boolean categoricalType = false;
		switch (m.getUsage())
		{
			case 1:
			{
				m.setSlot(this.counts.right);
				this.counts.right = this.counts.right + 1;
				categoricalType = true;
				break;
			}
			case 2:
			{
				m.setSlot(this.counts.spacing);
				this.counts.spacing = this.counts.spacing + 1;
				break;
			}
			case 3:
			{
				m.setSlot(this.counts.bottom);
				this.counts.bottom = this.counts.bottom + 1;
				categoricalType = true;
				break;
			}
			case 4:
			{
				m.setSlot(this.counts.top);
				this.counts.top = this.counts.top + 1;
				break;
			}
			case 5:
			{
				m.setSlot(this.counts.left);
				this.counts.left = this.counts.left + 1;
				break;
			}
			default:
			{
				break;
			}
		}

		if (categoricalType)
		{
			if (!this.counts.enabled)
			{
				if (m.getDescriptor() != null && DateTimeDataField.isDateTimeType(m.getDescriptor().getPropertyType()))
				{
					this.counts.enabled = true;
				}
			}
		}
	}


	/**
	 * Carries one series, the field collection and the running slot index into addSeriesMappings;
	 * mapChart reads index back afterwards to seed the next series.
	 */
	static class MappingState
	{
		private MappingState(SeriesAttributes attributes, DataFieldCollection fields, int index)
		{
			this.attributes = attributes;
			this.fieldCollection = fields;
			this.index = index;
		}

		public int getIndex()
		{
			return this.index;
		}

		public SeriesAttributes attributes = null;
		public DataFieldCollection fieldCollection = null;
		public int index = 0;
	}



	/**
	 * After the copy both objects reference the same mappings list, so adds or clears through
	 * either one show in both. The counts values are copied into this object's own instance
	 * instead.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object rhs)
	{
		super._shallowCopyFrom((DataFieldMappingCollection)rhs);

		this.seriesCount = ((DataFieldMappingCollection)rhs).seriesCount;
		this.mappings = ((DataFieldMappingCollection)rhs).mappings;
		this.counts.copyFrom(((DataFieldMappingCollection)rhs).counts);

		return this;
	}
	
	@Override
	public void  _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();

		this.resetCounts();
	}
		
	/**
	 * Replaces counts with a new LayoutSettings rather than clearing it, so objects returned
	 * earlier by getCounts keep their old values.
	 */
	public void 		  resetCounts()
	{
		this.counts =  new LayoutSettings();
	}

	/**
	 * Returns a new PelvoRix_WebForms_8 on each call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}  // GetAssembly(). 
}  // class: DataFieldMappingCollection.
