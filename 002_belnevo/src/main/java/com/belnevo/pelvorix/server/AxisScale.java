/*
 * Wraps an internal ScaleSection and forwards every get, set, reset, equals and toString call to
 * it, converting values between API types and internal types on the way. From, To, Step, MinorStep
 * and LabelValue are stored internally as ChartDateValue, and each is offered as DataUnit, double,
 * Date and TimeSpan through ChartDateValue helpers and the DataUnit, DateTime and TimeSpan
 * resolvers. The constructor links the wrapper and the internal object both ways through
 * mApiObject, so the nested Resolver hands back the existing wrapper instead of building a new
 * one. The static initializer registers the API/internal type pair with TypeRegistry when the
 * class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.TimeSpan;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Date;

/** 
 Discription of scale
*/
public abstract class AxisScale
{
	/** 
	 Axis reference
	*/
	public Axis getAxis()
	{
		// The internal scale returns its internal axis, and Axis.Resolver maps it to the API Axis,
		// reusing a linked wrapper where that resolver does so.
		return (com.belnevo.pelvorix.server.Axis)Axis.Resolver.getAPIObject(this.underlyingScale.getAxis());
	}

	/** 
	 Array of custom axis steps.
	*/
	public double[] getCustomSteps()
	{
		return this.underlyingScale.getCustomSteps();
	}

	public void setCustomSteps(double[] value)
	{
		this.underlyingScale.setCustomSteps(value);
	}

	/** 
	 Index of the first label
	*/
	public int getFirstLabel()
	{
		return this.underlyingScale.getFirstLabel();
	}

	public void setFirstLabel(int value)
	{
		this.underlyingScale.setFirstLabel(value);
	}

	/** 
	 The axis view's scale range
	*/
	public DataUnit getFrom()
	{
		// Passes the stored ChartDateValue to DataUnit.Resolver so callers receive the API
		// DataUnit rather than the internal value.
		return (DataUnit)DataUnit.Resolver.getAPIObject(this.underlyingScale.getFrom());
	}

	public void setFrom(DataUnit value)
	{
		// The DataUnit is unwrapped to its internal object, which must be a ChartDateValue or the
		// cast throws ClassCastException.
		this.underlyingScale.setFrom((ChartDateValue)DataUnit.Resolver.getNETObject(value));
	}

	public double getFromDouble()
	{
		// The double, Date and TimeSpan getters all read the same stored From value and only
		// convert it, so they are views of one setting, not separate settings.
		return ChartDateValue.toDouble(this.underlyingScale.getFrom());
	}

	public Date getFromDateTime()
	{
		// ChartDateValue yields an internal DateTime, which the DateTime resolver turns into a
		// java.util.Date.
		return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(this.underlyingScale.getFrom()));
	}

	public TimeSpan getFromTimeSpan()
	{
		return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(this.underlyingScale.getFrom()));
	}

	public void setFrom(double value)
	{
		// Each setFrom overload replaces the one stored value, so setting a double after a Date
		// discards the Date.
		this.underlyingScale.setFrom(ChartDateValue.of(value));
	}

	public void setFrom(Date value)
	{
		// The Date is first mapped to the internal DateTime by its resolver and only then wrapped
		// as a ChartDateValue.
		this.underlyingScale.setFrom(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
	}

	public void setFrom(TimeSpan value)
	{
		// The API TimeSpan is mapped to the internal TimeSpan type before ChartDateValue wraps it.
		this.underlyingScale.setFrom(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
	}

	/** 
	 Indicates whether the minor step is calculated automatically
	*/
	public boolean isAutoMinorStep()
	{
		return this.underlyingScale.isAutoMinorStep();
	}

	/** 
	 Indicates whether the step is calculated automatically
	*/
	public boolean isAutoStep()
	{
		return this.underlyingScale.isAutoStep();
	}

	/** 
	 Independent value of the axis label
	*/
	public DataUnit getLabelValue()
	{
		// Unlike getFrom, the stored value is first reduced to a double and rewrapped with
		// ChartDateValue.of, so the returned DataUnit carries only the numeric form of the label
		// value.
		return (DataUnit)DataUnit.Resolver.getAPIObject(ChartDateValue.of(ChartDateValue.toDouble(this.underlyingScale.getLabelValue())));
	}

	public void setLabelValue(DataUnit value)
	{
		this.underlyingScale.setLabelValue((ChartDateValue)DataUnit.Resolver.getNETObject(value));
	}

	public double getLabelValueDouble()
	{
		return ChartDateValue.toDouble(this.underlyingScale.getLabelValue());
	}

	public Date getLabelValueDateTime()
	{
		return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(this.underlyingScale.getLabelValue()));
	}

	public TimeSpan getLabelValueTimeSpan()
	{
		return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(this.underlyingScale.getLabelValue()));
	}

	public void setLabelValue(double value)
	{
		this.underlyingScale.setLabelValue(ChartDateValue.of(value));
	}

	public void setLabelValue(Date value)
	{
		this.underlyingScale.setLabelValue(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
	}

	public void setLabelValue(TimeSpan value)
	{
		this.underlyingScale.setLabelValue(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
	}

	/** 
	 Minor step in data units
	*/
	public DataUnit getMinorStep()
	{
		// Follows the same pattern as getFrom: the stored ChartDateValue goes through
		// DataUnit.Resolver unchanged.
		return (DataUnit)DataUnit.Resolver.getAPIObject(this.underlyingScale.getMinorStep());
	}

	public void setMinorStep(DataUnit value)
	{
		this.underlyingScale.setMinorStep((ChartDateValue)DataUnit.Resolver.getNETObject(value));
	}

	public double getMinorStepDouble()
	{
		return ChartDateValue.toDouble(this.underlyingScale.getMinorStep());
	}

	public Date getMinorStepDateTime()
	{
		return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(this.underlyingScale.getMinorStep()));
	}

	public TimeSpan getMinorStepTimeSpan()
	{
		return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(this.underlyingScale.getMinorStep()));
	}

	public void setMinorStep(double value)
	{
		this.underlyingScale.setMinorStep(ChartDateValue.of(value));
	}

	public void setMinorStep(Date value)
	{
		this.underlyingScale.setMinorStep(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
	}

	public void setMinorStep(TimeSpan value)
	{
		this.underlyingScale.setMinorStep(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
	}

	/** 
	 The proportion of the axis view relative to the axis
	*/
	public double getProportion()
	{
		return this.underlyingScale.getProportion();
	}

	public void setProportion(double value)
	{
		this.underlyingScale.setProportion(value);
	}

	/** 
	 The unit of scale calculation
	*/
	public double getScaleUnit()
	{
		return this.underlyingScale.getScaleUnit();
	}

	public void setScaleUnit(double value)
	{
		this.underlyingScale.setScaleUnit(value);
	}

	/** 
	 Step in data units
	*/
	public DataUnit getStep()
	{
		// Step uses the same four-way conversion as From; setting any overload overwrites the
		// single stored step.
		return (DataUnit)DataUnit.Resolver.getAPIObject(this.underlyingScale.getStep());
	}

	public void setStep(DataUnit value)
	{
		this.underlyingScale.setStep((ChartDateValue)DataUnit.Resolver.getNETObject(value));
	}

	public double getStepDouble()
	{
		return ChartDateValue.toDouble(this.underlyingScale.getStep());
	}

	public Date getStepDateTime()
	{
		return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(this.underlyingScale.getStep()));
	}

	public TimeSpan getStepTimeSpan()
	{
		return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(this.underlyingScale.getStep()));
	}

	public void setStep(double value)
	{
		this.underlyingScale.setStep(ChartDateValue.of(value));
	}

	public void setStep(Date value)
	{
		this.underlyingScale.setStep(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
	}

	public void setStep(TimeSpan value)
	{
		this.underlyingScale.setStep(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
	}

	/** 
	 The axis view's scale range
	<seealso cref="P:AxisScale.From"/>
	*/
	public DataUnit getTo()
	{
		// To mirrors From, so the pair of them gives the range the axis view shows.
		return (DataUnit)DataUnit.Resolver.getAPIObject(this.underlyingScale.getTo());
	}

	public void setTo(DataUnit value)
	{
		this.underlyingScale.setTo((ChartDateValue)DataUnit.Resolver.getNETObject(value));
	}

	public double getToDouble()
	{
		return ChartDateValue.toDouble(this.underlyingScale.getTo());
	}

	public Date getToDateTime()
	{
		return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(this.underlyingScale.getTo()));
	}

	public TimeSpan getToTimeSpan()
	{
		return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(this.underlyingScale.getTo()));
	}

	public void setTo(double value)
	{
		this.underlyingScale.setTo(ChartDateValue.of(value));
	}

	public void setTo(Date value)
	{
		this.underlyingScale.setTo(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
	}

	public void setTo(TimeSpan value)
	{
		this.underlyingScale.setTo(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
	}

	/** 
	 It determines if the assigned object is wrapper and underlying 
	 objects are equal.
	 
	 @param obj The object to be compared
	 @return true if equal, otherwise false
	*/
	@Override
	public boolean equals(Object obj)
	{
		// obj is converted with the generic Object resolver and the comparison itself is decided
		// by the internal scale's Equals.
		return this.underlyingScale.Equals(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
	}

	/** 
	 Resets
	*/
	public void resetCustomSteps()
	{
		// Each reset method hands the choice of default to the internal scale; this class keeps no
		// defaults of its own.
		this.underlyingScale.resetCustomSteps();
	}

	/** 
	 Resets
	*/
	public void resetFirstLabel()
	{
		this.underlyingScale.resetFirstLabel();
	}

	/** 
	 Resets
	*/
	public void resetFrom()
	{
		this.underlyingScale.resetFrom();
	}

	/** 
	 Resets
	*/
	public void resetLabelValue()
	{
		this.underlyingScale.resetLabelValue();
	}

	/** 
	 Resets
	*/
	public void resetMinorStep()
	{
		this.underlyingScale.resetMinorStep();
	}

	/** 
	 Resets
	*/
	public void resetProportion()
	{
		this.underlyingScale.resetProportion();
	}

	/** 
	 Resets
	*/
	public void resetScaleUnit()
	{
		this.underlyingScale.resetScaleUnit();
	}

	/** 
	 Resets
	*/
	public void resetStep()
	{
		this.underlyingScale.resetStep();
	}

	/** 
	 Resets
	*/
	public void resetTo()
	{
		this.underlyingScale.resetTo();
	}

	/** 
	 Specific scaling object
	*/
	protected com.belnevo.pelvorix.server.internal.ScaleSection underlyingScale = null;

	/** 
	 It overloads the default method
	 
	 @return The result string
	*/
	@Override
	public String toString()
	{
		// The text comes entirely from the internal scale's ToString.
		return this.underlyingScale.ToString();
	}

	/**
	 * val must not be null, because its mApiObject field is written straight away and a null would
	 * throw NullPointerException.
	 */
	public AxisScale(com.belnevo.pelvorix.server.internal.ScaleSection val)
	{
		this.underlyingScale = val;
		// Storing this wrapper on the internal object lets Resolver.getAPIObject return this same
		// instance later; a second wrapper built on the same val replaces the link.
		val.mApiObject = this;
	}

	static
	{
		// Registration runs once, when the class is initialized, before any instance is built.
		Resolver.init();
	}


	/**
	 * Converts between AxisScale wrappers and internal ScaleSection objects by delegating to the
	 * resolver of the concrete subclass.
	 */
	public static class Resolver implements ObjectResolver
	{

		/** 
		 Initializes type mapping between API and bridges
		*/
		public static void init()
		{
			TypeRegistry.register(AxisScale.class, com.belnevo.pelvorix.server.internal.ScaleSection.class);
		}

		/** 
		 Converts API type to underlying
		 
		 @param apiObject Object to convert
		 @return Underlying type
		*/
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			// Subclasses are tested in this order and the first match wins; an AxisScale of any
			// other subclass reaches the exception below.
			if (apiObject instanceof LinearAxisScale)
			{
				return LinearAxisScale.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof LinearizableAxisScale)
			{
				return LinearizableAxisScale.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof LogarithmicAxisScale)
			{
				return LogarithmicAxisScale.Resolver.getNETObject(apiObject);
			}

			// Thrown for any non-null object that is not one of the three handled scale types.
			throw new IllegalArgumentException();
		}

		/** 
		 Converts underlying type to API
		 
		 @param netObject Object to convert
		 @return API type
		*/
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			// A non-ScaleSection yields null here, skips the cache check and falls through to the
			// type tests.
			com.belnevo.pelvorix.server.internal.ScaleSection netValue = netObject instanceof com.belnevo.pelvorix.server.internal.ScaleSection ? (com.belnevo.pelvorix.server.internal.ScaleSection)netObject : null;
			if (netValue != null)
			{
				// If a wrapper is already linked, it is returned, so one internal scale maps to
				// one API object.
				Object apiRet = netValue.mApiObject;
				if (apiRet != null)
				{
					return apiRet;
				}
			}

			// With no linked wrapper, the internal type picks the subclass resolver that builds
			// the matching wrapper; any other type throws below.
			if (netObject instanceof com.belnevo.pelvorix.server.internal.LinearAxisScale)
			{
				return LinearAxisScale.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.LinearizableAxisScale)
			{
				return LinearizableAxisScale.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.LogarithmicAxisScale)
			{
				return LogarithmicAxisScale.Resolver.getAPIObject(netObject);
			}

			throw new IllegalArgumentException();
		}

		/**
		 * The instance methods satisfy ObjectResolver by calling the static conversions, so both
		 * paths give the same result.
		 */
		public Object getNetObject(Object apiObject)
		{
			return getNETObject(apiObject);
		}

		public Object getApiObject(Object netObject)
		{
			return getAPIObject(netObject);
		}

		private static ObjectResolver resolver = null;

		/** 
		 Gets instance of reolver class
		 
		 @return Resolver instance
		*/
		public static ObjectResolver getResolver()
		{
			// The resolver instance is created on the first call and the same one is returned
			// afterward.
			if (resolver == null)
			{
				resolver = new AxisScale.Resolver();
			}

			return resolver;
		}
	}
}
