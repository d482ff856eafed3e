package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.RandomFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Front for a DataValues object that forwards the data source name, row and column counts and
 * seed, and asks it to regenerate. A styles bit set decides whether regeneration happens: while
 * Disabled is set, invalidate returns early. The count setters store nothing here and only request
 * a regeneration with one count given and the other 0. dataValues must be set through the
 * constructor or attachDataValues before any forwarding member is called.
 */
public class RandomData extends com.belnevo.sfxnet.System.Object implements Updatable
{
	/**
	 * Null until the constructor or attachDataValues sets it, and the forwarding members
	 * dereference it without a check.
	 */
	private DataValues dataValues = (DataValues) null;
	private RandomDataStyles.Underlying styles = new RandomDataStyles.Underlying();

	public RandomData()
	{
	}

	public RandomData(DataValues dataValues)
	{
		this.dataValues = dataValues;
	}

	private Boolean isEnabled()
	{
		return this.dataValues.getState().isEnabled();
	}

	public String getDataSourceName()
	{
		return dataValues.getDataSourceName();
	}

	public void setDataSourceName(String value)
	{
		dataValues.setDataSourceName(value);
	}

	public Int32 getRowCount()
	{
		return dataValues.getRowCount();
	}

	public void setRowCount(Int32 value)
	{
		// The row count is passed to regenerate with column count 0, and nothing is passed at all
		// while Disabled is set.
		this.invalidate(value.copy(), new Int32(0), RandomFlags.Invalidate.mUnderlyingValue.copy());
	}

	public Int32 getColumnCount()
	{
		return dataValues.getColumnCount();
	}

	public void setColumnCount(Int32 value)
	{
		this.invalidate(new Int32(0), value.copy(), RandomFlags.Invalidate.mUnderlyingValue.copy());
	}

	public RandomDataStyles.Underlying getStyles()
	{
		return styles;
	}

	public void setStyles(RandomDataStyles.Underlying value)
	{
		RandomDataStyles.Underlying newState = value;
		// The old value is copied before assign so the XOR can find which bits changed.
		RandomDataStyles.Underlying oldState = styles.copy();

		styles.assign(value);
		RandomDataStyles.Underlying changed = RandomDataStyles.Underlying.xor(newState, oldState);
		// When the only bit that changed is Disabled, no regeneration is requested.
		if (RandomDataStyles.Underlying.areEqual(changed, RandomDataStyles.Disabled.mUnderlyingValue).mValue)
			return;

		this.invalidate(new Int32(0), new Int32(0), RandomFlags.Invalidate.mUnderlyingValue.copy());
	}

	public Double getSeed()
	{
		return dataValues.getSeed();
	}

	public void setSeed(Double value)
	{
		// Changing the seed is forwarded without asking for a regeneration.
		this.dataValues.setSeed(value);
	}

	public void refreshAll()
	{
		this.invalidate(new Int32(0), new Int32(0), RandomFlags.Invalidate.mUnderlyingValue.copy());
	}

	private void invalidate(Int32 rowCount, Int32 colCount, RandomFlags.Underlying flags)
	{
		// Any set Disabled bit makes the AND non-zero and skips regeneration.
		if (RandomDataStyles.Underlying.notEqual(RandomDataStyles.Underlying.and(styles, RandomDataStyles.Disabled.mUnderlyingValue), new RandomDataStyles.Underlying(0)).mValue)
			return;

		this.dataValues.regenerate(rowCount.copy(), colCount.copy(), flags.copy());
	}

	public void attachDataValues(DataValues dataValues)
	{
		this.dataValues = dataValues;
	}

	@Override
	public String getDescription()
	{
		return new String("Data Settings");
	}

	public void resetDefaults()
	{
		// Styles are reset first, so the Disabled check inside invalidate sees the new styles when
		// the default counts are requested.
		styles.assign(RandomDataStyles.None.mUnderlyingValue);

		invalidate(DataValues.defaultRowCount.copy(), DataValues.defaultColumnCount.copy(), RandomFlags.Invalidate.mUnderlyingValue.copy());
	}

	public void serializeSettings(Boolean flag, PersistableContext persistContext)
	{
		// Only styles pass through the context, under the name RandomDataStyles with None as the
		// default.
		styles.assign((RandomDataStyles.Underlying) persistContext.resolveEnum(new String("RandomDataStyles"), styles.copy(), RandomDataStyles.None.mUnderlyingValue.copy()));
	}

	@Override
	public Object copyFrom(Object value)
	{
		super.copyFrom((RandomData) value);

		// The DataValues object is shared with the source, while styles is assigned into this
		// instance's own object.
		this.dataValues = ((RandomData) value).dataValues;
		this.styles.assign(((RandomData) value).styles);

		return this;
	}

	@Override
	public void initFields()
	{
		super.initFields();
		styles = new RandomDataStyles.Underlying();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
