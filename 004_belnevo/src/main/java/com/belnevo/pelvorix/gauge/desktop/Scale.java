package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.IRangedScale;
import com.belnevo.pelvorix.gauge.desktop.internal.IScaleMember;
import com.belnevo.pelvorix.gauge.desktop.internal.IScaleOwner;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleBase;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents a scale of the full-scale value for the Gauge control.
 * <i>Abstract</i>
 * 
 */
public abstract class Scale extends ScaleBase implements IScaleOwner, IScaleMember, IRangedScale, java.io.Serializable
{
	/**
	 * Fixed serialization version; changing it makes previously serialized scales unreadable.
	 */
	private static final long serialVersionUID = -2040713121;

	static
	{
		Scale.Resolver.init();
	}

	/** 
	 Gets a collection of indicator pointers on the scale.

	 <seealso cref="IndicatorCollection"/>
	 <seealso cref="Indicator"/>
	*/
	public IndicatorCollection getIndicators()
	{
		// The internal collection is wrapped on each call, so successive calls return distinct but
		// equal wrappers.
		return (IndicatorCollection)IndicatorCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).getIndicators());
	}

	/** 
	 Sets a collection of indicator pointers on the scale.

	 <seealso cref="IndicatorCollection"/>
	 <seealso cref="Indicator"/>
	*/
	public void setIndicators(IndicatorCollection indicators)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).setIndicators((com.belnevo.pelvorix.gauge.desktop.internal.IndicatorCollection)IndicatorCollection.Resolver.getNETObject(indicators));
	}

	/** 
	 Gets whether the scale is marked as the main scale of the gauge.

	*/
	public boolean isMain()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).isMain());
	}

	/** 
	 Sets whether the scale is marked as the main scale of the gauge.

	*/
	public void setMain(boolean value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).setMain(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}

	/** 
	 Gets the gauge control containing a scale.

	*/
	public BaseGauge getParentGauge()
	{
		// Returns null when the internal scale has no parent gauge, since the resolver maps null
		// to null.
		return (BaseGauge)BaseGauge.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).getParentGauge());
	}

	/** 
	 Sets the gauge control containing a scale.

	*/
	public void setParentGauge(BaseGauge value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).setParentGauge((com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge)BaseGauge.Resolver.getNETObject(value));
	}

	/** 
	 Gets an object which represents the scale bar of the scale.

	 <seealso cref="ScaleBar"/>
	*/
	public ScaleBar getBar()
	{
		return (ScaleBar)ScaleBar.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).getBar());
	}

	/** 
	 Gets the bar thickness on the scale.

	*/
	public float getThickness()
	{
		// Internal Single values are converted to float, and float is boxed on the way back.
		return Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).getThickness());
	}

	/** 
	 Sets the bar thickness on the scale.

	*/
	public void setThickness(float value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).setThickness(Single.fromFloat(Float.valueOf(value)));
	}

	/** 
	 Gets a collection of sections on the scale.

	 <seealso cref="Section"/>
	 <seealso cref="SectionCollection"/>
	*/
	public SectionCollection getSections()
	{
		return (SectionCollection)SectionCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).getSections());
	}

	/** 
	 Sets a collection of sections on the scale.

	 <seealso cref="Section"/>
	 <seealso cref="SectionCollection"/>
	*/
	public void setSections(SectionCollection value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).setSections((com.belnevo.pelvorix.gauge.desktop.internal.SectionCollection)SectionCollection.Resolver.getNETObject(value));
	}

	/** 
	 Gets the minimum value of the scale.

	*/
	@Override
	public double getMin()
	{
		return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).getMin());
	}

	/** 
	 Sets the minimum value of the scale.

	*/
	@Override
	public void setMin(double value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).setMin(com.belnevo.sfxnet.System.Double.fromDouble(value));
	}

	/** 
	 Gets the maximum value of the scale.

	*/
	@Override
	public double getMax()
	{
		return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).getMax());
	}

	/** 
	 Sets the maximum value of the scale.

	*/
	@Override
	public void setMax(double value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).setMax(com.belnevo.sfxnet.System.Double.fromDouble(value));
	}

	/** 
	 Gets a collection of custom labels on the scale.

	 <seealso cref="CustomLabelHash"/>
	 <seealso cref="CustomLabel"/>
	 <seealso cref="CustomLabelElement"/>
	*/
	public CustomLabelHash getCustomLabels()
	{
		return (CustomLabelHash)CustomLabelHash.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).getCustomLabels());
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).toNetString());
	}

	public void updateMainStatus()
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).updateMainStatus();
	}

	/** 
	 Indicates whether the indicator outliners property should be persisted.

	 @return True if the property should be persisted; otherwise, false.
	*/
	public boolean shouldSerializeIndicatorOutliners()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).ShouldSerializeIndicatorOutliners());
	}

	/**
	 * Wraps an existing internal scale. Concrete subclasses are expected to pass an internal
	 * object of their matching scale type.
	 */
	public Scale(com.belnevo.pelvorix.gauge.desktop.internal.Scale nativeObject)
	{
		super(nativeObject);
	}

	/** 
	 Indicates whether this instance is equal to another object.

	 @param obj An object to compare with this instance.
	 @return True if obj is a Scale equal to this instance; otherwise, false.
	*/
	@Override
	public boolean equals(Object obj)
	{
		Scale scale;
		if (obj instanceof Scale)
		{
			scale = (Scale)obj;
		}
		else
		{
			scale = (Scale)null;
		}
		// Anything that is not a Scale, null included, is unequal; otherwise the internal scales
		// decide.
		if (scale == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject).netEquals(scale.nativeObject));
	}

	public static class Resolver
	{
		/**
		 * Initializes resolver for the specific classes.
		 */
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.gauge.desktop.Scale.class, com.belnevo.pelvorix.gauge.desktop.internal.Scale.class);
		}

		/**
		 * Returns corresponding object from the internal namespace.
		 */
		public static Object getNETObject(Object obj)
		{
			// Scale is abstract: each concrete scale type is tried in turn and the first match is returned.
			if (obj == null)
				return null;
			// If a lookup throws, netObj stays null, the finally block does not return, and the
			// exception propagates without trying the next type.
			Object netObj = (Object)null;
			try
			{
				// LinearScale is tried before RadialScale; a wrapper that could match both
				// resolves as linear.
				netObj = (Object)ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.LinearScale", obj);
			}
			finally
			{
				if (netObj != null)
					return (Object)netObj;
			}
			try
			{
				netObj = (Object)ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.RadialScale", obj);
			}
			finally
			{
				if (netObj != null)
					return (Object)netObj;
			}
			// Reached only when neither concrete type produced an internal object.
			throw new java.lang.IllegalArgumentException();
		}
		/**
		 * Returns corresponding object from the public namespace.
		 */
		public static Object getAPIObject(Object obj)
		{
			// Scale is abstract: each concrete scale type is tried in turn and the first match is returned.
			if (obj == null)
				return null;
			Object apiObj;
			apiObj = (Object)null;
			try
			{
				// Each attempt names both the wrapper and the internal class, so the wrapper is
				// built only for an internal object of that exact kind.
				apiObj = (Object)ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.LinearScale", "com.belnevo.pelvorix.gauge.desktop.internal.LinearScale", obj);
			}
			finally
			{
				if (apiObj != null)
					return (Object)apiObj;
			}
			// As in getNETObject, an exception from the first attempt skips this one, because
			// apiObj is still null in the finally block.
			try
			{
				apiObj = (Object)ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.RadialScale", "com.belnevo.pelvorix.gauge.desktop.internal.RadialScale", obj);
			}
			finally
			{
				if (apiObj != null)
					return (Object)apiObj;
			}
			throw new java.lang.IllegalArgumentException();
		}
	}

	/**
	 * Only the internal scale is serialized; readObject must read back exactly one object of the
	 * same type.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		stream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Scale)nativeObject);
	}

	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.Scale)stream.readObject();
	}
}
