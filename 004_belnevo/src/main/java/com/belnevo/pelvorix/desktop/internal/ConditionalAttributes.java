package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 Defines attributes of a point, extended with conditionals. 
 */
public class ConditionalAttributes extends PointAttributes implements IndexNotifier, PointAttributesProvider, StateListener, Refreshable, Labeled, Serializable
{
	/**
	 Attributes collection this instance belongs to.
	 */
	private ItemSetter collection = null;

	/**
	 The index of the series where attributes are applied to. Use -1 to apply to all series. The index of the first series is 0.
	 The default is -1.
	 @see #getSeriesIndex
	*/
	private Int32 seriesIndex = new Int32(0);

	/**
	 The condition instance that determines the range (condition).
	 @see #getCondition
	*/
	private Condition condition = null;

	/**
	 Private member that is used to keep point index for 'Text' attribute.
	*/
	private Int32 textIndex = new Int32(0);

	/**
	 Creates a new instance of the object of the ConditionalAttributes class with the default values.
	 See superclass for more information.
	*/
	public ConditionalAttributes()
	{
		// The field initializer gives 0, but -1 is the default, which means all series.
		this.seriesIndex.assign(Int32.negate(new Int32(1)));
	}

	/**
	 Creates a new ConditionalAttributes instance with the specified range and color for a point.
	*/
	public ConditionalAttributes(Double fromValue, Double toValue, Color color)
	{
		this();
		// A condition created here has no owner, so its setters do not reach refresh. getCondition
		// attaches this instance only when it creates the condition itself.
		this.condition = new Condition(fromValue.copy(), toValue.copy());
		this.setColor(color);
	}

	public PointAttributes getPointAttributes()
	{
		return this;
	}

	public Condition getCondition()
	{
		// The condition is created lazily with this instance as owner, so later edits trigger
		// refresh.
		if (Condition.isEqual(this.condition, null).mValue)
		{
			this.condition = new Condition(this);
		}

		return this.condition;
	}

	public Int32 getSeriesIndex()
	{
		return this.seriesIndex;
	}

	/**
	 Sets the series index the Attributes objects is associated with.
	 @see #getSeriesIndex
	 */
	public void setSeriesIndex(Int32 value)
	{
		this.seriesIndex.assign(value);
		// The field is updated before the base class and the collection are told, so a rebuild
		// sees the new index.
		super.applySeriesIndex(value);
		notifyCollection();
	}

	/**
	 Persists or restores the series index and the condition; the common attributes are handled by the base class.
	*/
	/** The chart's serializers persist it the same way, through their context seen as a host. */
	@Override
	public void persist(Boolean storing, PersistenceContext context) { onStateChanged(storing, PersistenceContextHost.of(context)); }

	@Override
	public void onStateChanged(Boolean continueOnFailure, PersistenceHost host)
	{
		// Base attributes are handled first, then the series index and the condition.
		super.persistAttributes(continueOnFailure.copy(), host);

		PersistenceHost.Int32Entry entry0 = new PersistenceHost.Int32Entry(new String("Series"), this.seriesIndex, Int32.negate(new Int32(1)));
		host.tryWriteInt32(entry0).copy();
		this.seriesIndex.assign(entry0.first);

		// The result may be null when no condition was stored.
		this.condition = (Condition)host.readValue(new String("Condition"), this.condition, new String("Condition"), ObjFlags.None.mUnderlyingValue.copy());

		// The owner is reattached only when the flag is false and a condition exists.
		if (Boolean.not(continueOnFailure).mValue && Condition.isNotEqual(this.condition, null).mValue)
		{
			this.condition.owner = this;
		}
	}

	/**
	 For internal use. Do not call it in your code. Associates the attributes with their collection.
	 @param attrsGroup The collection of the attributes.
	*/
	public void apply(ItemSetter attrsGroup)
	{
		this.collection = attrsGroup;
	}

	/**
	 Notifies this Attributes instance that the underlying data has been changed and causes a component repaint.
	 */
	public void refresh()
	{
		// The collection is rebuilt only while an owner exists and is visible. The repaint request
		// below is made in every case.
		if (Object.isNotEqual(getOwner(), null).mValue && getOwner().isVisible().mValue)
		{
			notifyCollection();
		}

		requestRepaint(RepaintFlags.Invalidate.mUnderlyingValue.copy());
	}

	public void onIndexChanged(Int32 value)
	{
		this.textIndex.assign(value);
	}

	private void notifyCollection()
	{
		if (Object.isNotEqual(this.collection, null).mValue)
		{
			((ConditionalAttributesCollection)this.collection).rebuildAttributes();
		}
	}

	/**
	 Sets an attribute for this object to the value specified.
	 */
	@Override
	public Boolean setAttribute(AttributeCode.Underlying attribute, Object value)
	{
		// The Text attribute is also written into the collection at textIndex, which
		// onIndexChanged keeps current.
		if (AttributeCode.Underlying.isEqual(attribute, AttributeCode.Text.mUnderlyingValue).mValue && Object.isNotEqual(this.collection, null).mValue)
		{
			this.collection.setItem(this.textIndex.copy(), (String)value);
		}

		return super.setAttribute(attribute.copy(), value);
	}

	public Boolean matches(SeriesLayout seriesLayout, Int32 index, Int32 seriesIndex)
	{
		if (Condition.isNotEqual(this.condition, null).mValue)
		{
			// A series index of -1 skips the index comparison.
			if (new Boolean(Int32.isEqual(this.seriesIndex, Int32.negate(new Int32(1))).mValue || Int32.isEqual(this.seriesIndex, index).mValue).mValue)
			{
				if (this.condition.matches(seriesLayout, index.copy(), seriesIndex.copy()).mValue)
				{
					return new Boolean(true);
				}
			}
		}

		return new Boolean(false);
	}

	/**
	 Reinitializes the index fields.
	*/
	@Override
	public void reset()
	{
		// This resets to 0, not the constructor's -1.
		this.seriesIndex = new Int32();
		this.textIndex = new Int32();
	}

	@Override
	public String getName()
	{
		return this.getLabel();
	}

	@Override
	public Object copyFrom(Object other)
	{
		super.copyFrom((ConditionalAttributes)other);
		this.collection = ((ConditionalAttributes)other).collection;
		this.seriesIndex.assign(((ConditionalAttributes)other).seriesIndex);
		// The condition is shared by reference, and its owner stays the source instance.
		this.condition = ((ConditionalAttributes)other).condition;
		this.textIndex.assign(((ConditionalAttributes)other).textIndex);

		return this;
	}

	/**
	* This method continues to restore the object by restoring its complex properties after the primary internal attributes of the object were restored.
	* 
	*/
	@Override
	public void restoreState()
	{
		super.restoreState();
		reset();
	}

	/**
	 *
	 * Returns an assembly where the class is defined.
	 * @return Assembly
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private static final long serialVersionUID = 1988615386;
	private void writeObject(ObjectOutputStream stream) throws IOException
	{
		// A marker byte comes first and is consumed by readObject. The field order must match in
		// both methods.
		stream.write(0);
		stream.writeObject(this.collection);
		stream.writeObject(this.seriesIndex);
		stream.writeObject(this.condition);
		stream.writeObject(this.textIndex);
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		int version = stream.readByte();
		reset();
		this.collection = (ItemSetter)stream.readObject();
		this.seriesIndex = (Int32)stream.readObject();
		this.condition = (Condition)stream.readObject();
		this.textIndex = (Int32)stream.readObject();
	}
}
