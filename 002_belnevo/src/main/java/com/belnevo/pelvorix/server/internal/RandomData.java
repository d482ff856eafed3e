package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

/** 
 The random data object allow you to configure the settings of
 a randomly generated series.
 <p/>*/
public class RandomData extends com.belnevo.sfxnet.System.Object implements IPersistable, IPropertyManagerContainer
{
	/**
	 * Indexes of the properties handled by the property manager.
	 */
	static final class RandomDataKeys extends com.belnevo.sfxnet.System.Object
	{
		public static final int Style = 0;
	
	
		private RandomDataKeys()
		{
		}
	
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
	
	
	/** 
	 Initializes a new instance of the  <b>RandomData</b>  class.
	 
	*/
	public RandomData()
	{
		// dataValues stays null until setOwner is called. Until then, every accessor that goes
		// through it throws NullPointerException, and so does notifyChanged unless Disabled is
		// set.
		propertyManager.initialize(RandomData.propertyNames, new int[0]);
	}
	
	
	public RandomData(DataValues assets)
	{
		super();
		propertyManager.initialize(RandomData.propertyNames, new int[0]);
		this.dataValues = assets;
	}
	
	
	private DataValues dataValues = null;
	
	
	/** 
	 Gets the compression range applied to the randomly generated values.
	 
	 */
	public ChartDateValue getRange() 
	{
		ChartDateValue ret;
		ret = ChartDateValue.of(this.dataValues.getCompactedBy());
		return ret;
	}
	
	
	/** 
	 Sets the compression range applied to the randomly generated values.
	 
	 */
	public void setRange(ChartDateValue value)
	{
		this.dataValues.setCompactedBy(ChartDateValue.toDouble(value));
	}
	
	
	public double getCompactedBy() { return ChartDateValue.toDouble(getRange()); }

	public void setCompactedBy(double value) { setRange(ChartDateValue.of(value)); }

	private boolean isCompacted()
	{
		return this.dataValues.isCompacted();
	}
	
	
	/** 
	 Gets the name of the source file for the series and settings.
	 
	 */
	public String getFile() 
	{
		String ret;
		ret = this.dataValues.getExpression();
		return ret;
	}
	
	
	/** 
	 Sets the name of the source file for the series and settings.
	 
	 @param value A string describing the file name.*/
	public void setFile(String value)
	{
		this.dataValues.setExpression(value);
	}
	
	
	/** 
	 Gets the points constructed by this random data component.
	 
	 */
	public int getPoints() 
	{
		int ret;
		ret = this.dataValues.getPoints();
		return ret;
	}
	
	
	/** 
	 Sets the points constructed by this random data component.
	 
	 @param value The number of points.*/
	public void setPoints(int value)
	{
		// When there are no series yet, 3 series are requested together with the new point count;
		// otherwise 0 is passed for the series. Nothing is regenerated while the Disabled flag
		// (16) is set.
		notifyChanged(this.getSeries() == 0? 3: 0, value, false);
	}
	
	
	/** 
	 Gets the number of series constructed by this random data component.
	 
	 */
	public int getSeries() 
	{
		int ret;
		ret = this.dataValues.getSeries();
		return ret;
	}
	
	
	/** 
	 Sets the number of series constructed by this random data component.
	 
	 @param value The number of series.*/
	public void setSeries(int value)
	{
		// When there are no points yet, 10 points are requested together with the new series
		// count; otherwise 0 is passed for the points. This mirrors setPoints.
		this.notifyChanged(value, this.getPoints() == 0? 10: 0, false);
	}
	
	private int style = 0;
	
	public int getStyle() 
	{
		return style;
	}
	
	/**
	 * Sets the style; the data is regenerated unless only the Disabled flag changed.
	 */
	public void setStyle(int intValue)
	{
		int olds;
		olds = this.style;
		// The field keeps the value returned by the property manager rather than intValue, so both
		// stay in step.
		this.style = ((Integer)this.propertyManager.setProperty(Integer.valueOf(intValue), RandomDataKeys.Style)).intValue();
		// The XOR holds the bits that changed. A result of exactly 16 means only Disabled toggled,
		// and the data is left alone: old 17 to new 1 gives 16, so there is no regeneration. Old
		// 16 to new 24 gives 8, so notifyChanged is called, but it still skips because the new
		// style keeps bit 16.
		if ((this.style ^ olds) != 16)
		{
			this.notifyChanged(0, 0, false);
		}
	}
	
	
	private PropertyManager.PropertyState buildPersistState()
	{
		PropertyManager.PropertyState ret;
		ret = null;
		return ret;
	}
	
	
	protected void loadState(IPersistReader reader)
	{
		this.propertyManager.beginRead(reader);
		boolean forced;
		forced = (reader.getStyle() & 2) != 0;
		boolean reset;
		// Bit 1 of the reader style being clear means a Style missing from the input reverts to
		// its default.
		reset = (reader.getStyle() & 1) == 0;
		boolean found;
		found = false;
		long longValue;
		longValue = 0;
		if (this.propertyManager.shouldRead(reader, RandomDataKeys.Style))
		{
			IPersistReader.EnumProperty property;
			property = new IPersistReader.EnumProperty("Style", Type.typeOf(RandomDataStyles.Underlying.class), found);
			longValue = reader.readEnum(property);
			found = property.found;
			if (found)
			{
				this.style = ((Integer)this.propertyManager.setProperty(Integer.valueOf((int) longValue), RandomDataKeys.Style)).intValue();
			}
		}
		// found stays false when shouldRead declines the property, so a resetting read also
		// restores the default in that case.
		if (reset && !found)
		{
			this.resetStyle();
		}
	}
	
	
	protected void clearValues()
	{
		this.propertyManager.reset();
	}
	
	
	public void setOwner(DataValues assets)
	{
		this.dataValues = assets;
	}
	
	
	/** 
	 Resets the properties of the  <b>RandomData</b>  to their default values.
	 
	*/
	public void resetDefaults()
	{
		this.style = 0;
		// style is cleared first so that notifyChanged no longer sees Disabled. The defaults of 3
		// series and 10 points are then always applied.
		this.notifyChanged(3, 10, true);
	}
	
	
	protected void releaseValues()
	{
		this.propertyManager.store();
	}
	
	
	/** 
	 Resets the style to its default value.
	 
	*/
	public void resetStyle()
	{
		// The default style is 0, with no flags set, which leaves generation enabled.
		this.style = ((Integer)this.propertyManager.resetProperty(RandomDataKeys.Style, Integer.valueOf(0))).intValue();
	}
	
	
	protected void applyState(RandomDataState state)
	{
		this.propertyManager.visit(state.source, state.level, state.index);
		state.defaulted = this.propertyManager.isModified();
		state.changed = this.propertyManager.isRemoved();
	}
	
	
	protected void applyToSeries(ChartItem series, int level, int index, boolean isCustom)
	{
		this.propertyManager.apply(series, level, index);
	}
	
	
	protected void writeState(IPersistWriter writer)
	{
		this.propertyManager.beginWrite(writer);
		boolean forced;
		forced = (writer.getStyle() & 2) != 0;
		if (this.propertyManager.shouldWrite(writer, RandomDataKeys.Style))
		{
			writer.writeEnum("Style", style, Type.typeOf(RandomDataStyles.Underlying.class));
		}
	}
	
	private boolean ShouldSerializeCompactedBy()
	{
		return this.dataValues.isCompacted();
	}
	
	
	private boolean ShouldSerializeStyle()
	{
		return this.propertyManager.shouldSerialize(RandomDataKeys.Style);
	}


	public void read(IPersistReader reader) { readFrom(reader); }

	public void write(IPersistWriter writer) { writeTo(writer); }

	public void readFrom(IPersistReader reader)
	{
		this.loadState(reader);
	}


	public void writeTo(IPersistWriter writer)
	{
		this.writeState(writer);
	}


	public void resetValues()
	{
		this.clearValues();
	}


	public void releaseResources()
	{
		this.releaseValues();
	}


	public void onLoad() { resetValues(); }

	public void onSave() { releaseResources(); }


	public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args)
	{
		RandomDataState state;
		// Only defaulted and changed are copied back to args. Changes to the other state fields
		// are not returned to the caller.
		state = new RandomDataState(args.node, args.level, args.index, args.recursive, args.modified, args.complete);
		this.applyState(state);
		args.modified = state.defaulted;
		args.complete = state.changed;
	}


	public void loadData(ChartItem item, int level, int index, boolean recursive) { applyAt(item, level, index, recursive); }

	public void applyAt(ChartItem series, int level, int index, boolean isCustom)
	{
		this.applyToSeries(series, level, index, isCustom);
	}
	
	
	/** 
	  Returns the string identifying this object.
	 
	 @return A string identifying the object.*/
	@Override
	public String ToString()
	{
		return "Data Settings";
	}
	
	
	/** 
	 Refreshes the random data.
	 
	*/
	public void refresh()
	{
		this.notifyChanged(0, 0, false);
	}

	public void regenerate() { refresh(); }

	public void refreshView() { resetDefaults(); }

	public void reset() { resetDefaults(); }
	
	private static String[] propertyNames = null;
	
	// Regenerates the data unless the Disabled style flag is set.
	private void notifyChanged(int series, int points, boolean custom)
	{
		// Bit 16 is RandomDataStyles.Disabled. While it is set, no size change reaches dataValues.
		if ((this.style & 16) == 0)
		{
			this.dataValues.setSize(series, points, custom ? 1 : 0);
		}
	}
	
	
	private PropertyManager propertyManager = new PropertyManager();

	static 
	{
		// The order must match RandomDataKeys: Style is index 0.
		RandomData.propertyNames = new String[] 
		{
			"Style"
		};
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	{
	super._shallowCopyFrom((RandomData)value);
		// The owner reference is shared with the source, not duplicated.
		this.dataValues = ((RandomData)value).dataValues;
		this.style = ((RandomData)value).style;
		this.propertyManager.copyFrom(((RandomData)value).propertyManager);
		return this;
	}
	@Override
	public void _initializeValueTypeFields()
	{
	super._initializeValueTypeFields();
	this.initCache();
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
	
	public static class RandomDataState 
	{
		public DataItem source = null;
		
		public int level = 0;
		
		public int index = 0;
		
		public boolean dirty = false;
		
		public boolean defaulted = false;
		
		public boolean changed = false;
	
		public RandomDataState(
				DataItem inSource, 
				int inLevel, 
				int inIndex, 
				boolean inDirty, 
				boolean inDefaulted, 
				boolean inChanged
		)
		{
			super();
			source = inSource;
			level = inLevel;
			index = inIndex;
			dirty = inDirty;
			defaulted = inDefaulted;
			changed = inChanged;
		}
		
		/**
		 * Indicates if the properties managed by this structure are default property values.  
		 * @return A boolean indicator of default.
		 */
		
		public boolean isDefaulted()
		{
			boolean ret;
			ret = defaulted;
			return ret;
		}
		
		
		/**
		 * Indicates if properties managed by this structure have changed from their default values.  
		 * @return A boolean indicator of change.
		 */

		public boolean isChanged()
		{
			boolean ret;
			ret = this.changed;
			return ret;
		}
	}

	public void initCache()
	{
		this.propertyManager = new PropertyManager();
	}
} // RandomData
