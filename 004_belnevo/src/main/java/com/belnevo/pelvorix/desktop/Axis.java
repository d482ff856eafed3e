/*
 * Exposes an axis's settings and operations as plain Java types by forwarding each accessor and
 * operation to the internal Axis object held in netSection, converting values on the way in and
 * out. Doubles, ints, shorts and booleans go through the sfxnet box and unbox helpers, enums and
 * style sets through their enum and underlying-value pairs, fonts through AWT conversion, and
 * object properties through each type's Resolver. No property value is cached in this class: each
 * getter reads the internal object at call time and each setter writes straight through. The
 * nested Resolver maps internal AxisX and AxisY objects to their API wrappers and back, and the
 * static initializer registers the Axis pairing with TypeRegistry. Serialization writes and reads
 * only the internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;

/**
 * Abstract, and its Resolver handles only the AxisX and AxisY subclasses; the netSection field is
 * inherited from AxisSectionBase, and every member here casts that field to the internal Axis
 * type.
 */
public abstract class Axis extends com.belnevo.pelvorix.desktop.AxisSectionBase implements com.belnevo.pelvorix.desktop.ILegendBoxItem, com.belnevo.pelvorix.desktop.ILegendBoxItemCollection, java.io.Serializable {

	/**
	 * Wraps the internal data format through ValueFormat.Resolver on each call; this class offers
	 * no setter for it.
	 */
	public com.belnevo.pelvorix.desktop.ValueFormat getDataFormat()
	{
		return (com.belnevo.pelvorix.desktop.ValueFormat)(com.belnevo.pelvorix.desktop.ValueFormat.Resolver.getAPIObject((((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getDataFormat())));
		}

	/**
	 * Like the other double properties below, the scale unit crosses over as a boxed sfxnet
	 * Double: getters unbox the internal result and setters box the primitive before the internal
	 * call.
	 */
	public double getScaleUnit()
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getScaleUnit()));
		}

	/**
	 * No range check is made here, so zero or negative values reach the internal setter unchanged.
	 */
	public void setScaleUnit(double newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setScaleUnit(com.belnevo.sfxnet.System.Double.box(newValue)) ;
		}

	public double getStep()
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getStep()));
		}

	public void setStep(double newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setStep(com.belnevo.sfxnet.System.Double.box(newValue)) ;
		}

	public double getMinorStep()
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getMinorStep()));
		}

	public void setMinorStep(double newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setMinorStep(com.belnevo.sfxnet.System.Double.box(newValue)) ;
		}

	/**
	 * Nothing here checks the base, so setLogBase(0) is forwarded as a boxed 0.0 and any
	 * validation belongs to the internal setter.
	 */
	public double getLogBase()
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getLogBase()));
		}

	public void setLogBase(double newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setLogBase(com.belnevo.sfxnet.System.Double.box(newValue)) ;
		}

	/**
	 * Converted with Font.toAwtFont on read and Font.fromAwtFont on write, so callers only handle
	 * java.awt.Font.
	 */
	public java.awt.Font getFont()
	{
		return (java.awt.Font)(com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getFont()));
		}

	public void setFont(java.awt.Font newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setFont((com.belnevo.sfxnet.System.Drawing.Font)(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(newValue))) ;
		}

	/**
	 * The internal style is one value whose mValue is expanded by AxisStyles.getEnumSetValue into
	 * an EnumSet; setStyle reverses this with getUnderlyingValue and wraps the result in the
	 * internal AxisStyles.Underlying.
	 */
	public java.util.EnumSet<com.belnevo.pelvorix.desktop.AxisStyles> getStyle()
	{
		return (java.util.EnumSet<com.belnevo.pelvorix.desktop.AxisStyles>)(com.belnevo.pelvorix.desktop.AxisStyles.getEnumSetValue(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getStyle().mValue));
		}

	public void setStyle(java.util.EnumSet<com.belnevo.pelvorix.desktop.AxisStyles> newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setStyle(new com.belnevo.pelvorix.desktop.internal.AxisStyles.Underlying(com.belnevo.pelvorix.desktop.AxisStyles.getUnderlyingValue(newValue))) ;
		}

	public double getPixelsPerUnit()
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getPixelsPerUnit()));
		}

	public void setPixelsPerUnit(double newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setPixelsPerUnit(com.belnevo.sfxnet.System.Double.box(newValue)) ;
		}

	public boolean isAutoScroll()
	{
		return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getAutoScroll()));
		}

	public void setAutoScroll(boolean newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setAutoScroll(com.belnevo.sfxnet.System.Boolean.box(newValue)) ;
		}

	public double getLabelValue()
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getLabelValue()));
		}

	public void setLabelValue(double newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setLabelValue(com.belnevo.sfxnet.System.Double.box(newValue)) ;
		}

	/**
	 * Neither getLabels nor getKeyLabels has a setter in this class; each call wraps the internal
	 * collection through LabelCollection.Resolver.
	 */
	public com.belnevo.pelvorix.desktop.LabelCollection getLabels()
	{
		return (com.belnevo.pelvorix.desktop.LabelCollection)(com.belnevo.pelvorix.desktop.LabelCollection.Resolver.getAPIObject((((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getLabels())));
		}

	public com.belnevo.pelvorix.desktop.LabelCollection getKeyLabels()
	{
		return (com.belnevo.pelvorix.desktop.LabelCollection)(com.belnevo.pelvorix.desktop.LabelCollection.Resolver.getAPIObject((((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getKeyLabels())));
		}

	/**
	 * Boxed through Int16, so the angle on this side is limited to the short range -32768 to
	 * 32767.
	 */
	public short getLabelAngle()
	{
		return (short)(com.belnevo.sfxnet.System.Int16.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getLabelAngle()));
		}

	public void setLabelAngle(short newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setLabelAngle(com.belnevo.sfxnet.System.Int16.box(newValue)) ;
		}

	public boolean isAutoScale()
	{
		return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getAutoScale()));
		}

	public void setAutoScale(boolean newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setAutoScale(com.belnevo.sfxnet.System.Boolean.box(newValue)) ;
		}

	public boolean isNotify()
	{
		return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getNotify()));
		}

	public void setNotify(boolean newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setNotify(com.belnevo.sfxnet.System.Boolean.box(newValue)) ;
		}

	/**
	 * Int setters box through Integer.valueOf and then Int32.box, while getters unbox straight to
	 * int.
	 */
	public int getFirstLabel()
	{
		return (int)(com.belnevo.sfxnet.System.Int32.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getFirstLabel()));
		}

	public void setFirstLabel(int newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setFirstLabel(com.belnevo.sfxnet.System.Int32.box(Integer.valueOf(newValue))) ;
		}

	public boolean isStaggered()
	{
		return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getStaggered()));
		}

	public void setStaggered(boolean newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setStaggered(com.belnevo.sfxnet.System.Boolean.box(newValue)) ;
		}

	public boolean isInverted()
	{
		return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getInverted()));
		}

	public void setInverted(boolean newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setInverted(com.belnevo.sfxnet.System.Boolean.box(newValue)) ;
		}

	public int getSeparation()
	{
		return (int)(com.belnevo.sfxnet.System.Int32.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getSeparation()));
		}

	public void setSeparation(int newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setSeparation(com.belnevo.sfxnet.System.Int32.box(Integer.valueOf(newValue))) ;
		}

	/**
	 * Object-valued properties convert through the property type's Resolver: getAPIObject wraps
	 * the internal object on read and getNETObject unwraps the API object on write.
	 */
	public com.belnevo.pelvorix.desktop.Line getLine()
	{
		return (com.belnevo.pelvorix.desktop.Line)(com.belnevo.pelvorix.desktop.Line.Resolver.getAPIObject((((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getLine())));
		}

	public void setLine(com.belnevo.pelvorix.desktop.Line newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setLine((com.belnevo.pelvorix.desktop.internal.Line)(com.belnevo.pelvorix.desktop.Line.Resolver.getNETObject(newValue))) ;
		}

	public int getScrollPosition()
	{
		return (int)(com.belnevo.sfxnet.System.Int32.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getScrollPosition()));
		}

	public void setScrollPosition(int newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setScrollPosition(com.belnevo.sfxnet.System.Int32.box(Integer.valueOf(newValue))) ;
		}

	/**
	 * Read-only from this class, as is isHorizontal below.
	 */
	public int getScrollSize()
	{
		return (int)(com.belnevo.sfxnet.System.Int32.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getScrollSize()));
		}

	public boolean isHorizontal()
	{
		return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getHorizontal()));
		}

	/**
	 * Copies the internal array of boxed Doubles element by element into a fresh primitive array,
	 * so writing to the returned array does not touch the axis; for example internal {0.5, 2.0}
	 * yields new double[]{0.5, 2.0}.
	 */
	public double[] getCustomSteps()
	{
		com.belnevo.sfxnet.System.Double[] value=((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getCustomSteps(); 
		// A null internal array comes back as null, not as an empty array.
		if (value == null)
			return null;

		double[] result = new double[value.length];
		// The counter is an sfxnet Int32 whose mValue indexes both arrays, with the bound
		// value.length wrapped the same way.
		for(Int32 i = new Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(value.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(i))
		{
			result[i.mValue] = (double)(com.belnevo.sfxnet.System.Double.unbox(value[i.mValue]));
		}
		return result;
		}

	/**
	 * Builds a new boxed array of the same length and hands it to the internal setter; newValue
	 * must not be null because its length is read first, and an empty array is passed on as an
	 * empty boxed array.
	 */
	public void setCustomSteps(double[] newValue)
	{
		com.belnevo.sfxnet.System.Double[] value = new com.belnevo.sfxnet.System.Double[newValue.length];
		for(Int32 i = new Int32(0); com.belnevo.sfxnet.System.Int32.lessThan(i, new com.belnevo.sfxnet.System.Int32(newValue.length)).mValue; com.belnevo.sfxnet.System.Int32.increment(i))
		{
			// Order is kept: {1, 5, 10} becomes three boxed Doubles at indexes 0, 1 and 2.
			value[i.mValue] = com.belnevo.sfxnet.System.Double.box(newValue[i.mValue]);
		}
		((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setCustomSteps(value);
		}

	public double getLineSpacing()
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getLineSpacing()));
		}

	public void setLineSpacing(double newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setLineSpacing(com.belnevo.sfxnet.System.Double.box(newValue)) ;
		}

	public int getMaxSizePercentage()
	{
		return (int)(com.belnevo.sfxnet.System.Int32.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getMaxSizePercentage()));
		}

	public void setMaxSizePercentage(int newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setMaxSizePercentage(com.belnevo.sfxnet.System.Int32.box(Integer.valueOf(newValue))) ;
		}

	/**
	 * The API enum and the internal type differ: StringTrimming here maps to sfxnet's internal
	 * TextTrimming through getEnumValue and getUnderlyingValue on the value's mValue.
	 */
	public com.belnevo.StringTrimming getLabelTrimming()
	{
		return (com.belnevo.StringTrimming)(com.belnevo.StringTrimming.getEnumValue(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getLabelTrimming().mValue));
		}

	public void setLabelTrimming(com.belnevo.StringTrimming newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setLabelTrimming(new com.belnevo.sfxnet.internal.TextTrimming.Underlying(com.belnevo.StringTrimming.getUnderlyingValue(newValue))) ;
		}

	public com.belnevo.pelvorix.desktop.CustomGridLineCollection getCustomGridLines()
	{
		return (com.belnevo.pelvorix.desktop.CustomGridLineCollection)(com.belnevo.pelvorix.desktop.CustomGridLineCollection.Resolver.getAPIObject((((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getCustomGridLines())));
		}

	public void setCustomGridLines(com.belnevo.pelvorix.desktop.CustomGridLineCollection newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setCustomGridLines((com.belnevo.pelvorix.desktop.internal.CustomGridLineCollection)(com.belnevo.pelvorix.desktop.CustomGridLineCollection.Resolver.getNETObject(newValue))) ;
		}

	public com.belnevo.pelvorix.desktop.AxisSectionCollection getSections()
	{
		return (com.belnevo.pelvorix.desktop.AxisSectionCollection)(com.belnevo.pelvorix.desktop.AxisSectionCollection.Resolver.getAPIObject((((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getSections())));
		}

	public void setSections(com.belnevo.pelvorix.desktop.AxisSectionCollection newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setSections((com.belnevo.pelvorix.desktop.internal.AxisSectionCollection)(com.belnevo.pelvorix.desktop.AxisSectionCollection.Resolver.getNETObject(newValue))) ;
		}

	public double getMin()
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getMin()));
		}

	public void setMin(double newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setMin(com.belnevo.sfxnet.System.Double.box(newValue)) ;
		}

	public double getMax()
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getMax()));
		}

	public void setMax(double newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setMax(com.belnevo.sfxnet.System.Double.box(newValue)) ;
		}

	public boolean isVisible()
	{
		return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getVisible()));
		}

	public void setVisible(boolean newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setVisible(com.belnevo.sfxnet.System.Boolean.box(newValue)) ;
		}

	public com.belnevo.pelvorix.desktop.ValueFormat getLabelsFormat()
	{
		return (com.belnevo.pelvorix.desktop.ValueFormat)(com.belnevo.pelvorix.desktop.ValueFormat.Resolver.getAPIObject((((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getLabelsFormat())));
		}

	public void setLabelsFormat(com.belnevo.pelvorix.desktop.ValueFormat newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setLabelsFormat((com.belnevo.pelvorix.desktop.internal.ValueFormat)(com.belnevo.pelvorix.desktop.ValueFormat.Resolver.getNETObject(newValue))) ;
		}

	public com.belnevo.pelvorix.desktop.Title getTitle()
	{
		return (com.belnevo.pelvorix.desktop.Title)(com.belnevo.pelvorix.desktop.Title.Resolver.getAPIObject((((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getTitle())));
		}

	public void setTitle(com.belnevo.pelvorix.desktop.Title newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setTitle((com.belnevo.pelvorix.desktop.internal.Title)(com.belnevo.pelvorix.desktop.Title.Resolver.getNETObject(newValue))) ;
		}

	public boolean isForceZero()
	{
		return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getForceZero()));
		}

	public void setForceZero(boolean newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setForceZero(com.belnevo.sfxnet.System.Boolean.box(newValue)) ;
		}

	/**
	 * Enum conversion uses AxisPosition.getEnumValue on the internal mValue, and
	 * getUnderlyingValue wrapped in the internal AxisPosition.Underlying for writes.
	 */
	public com.belnevo.pelvorix.desktop.AxisPosition getPosition()
	{
		return (com.belnevo.pelvorix.desktop.AxisPosition)(com.belnevo.pelvorix.desktop.AxisPosition.getEnumValue(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getPosition().mValue));
		}

	public void setPosition(com.belnevo.pelvorix.desktop.AxisPosition newValue)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setPosition(new com.belnevo.pelvorix.desktop.internal.AxisPosition.Underlying(com.belnevo.pelvorix.desktop.AxisPosition.getUnderlyingValue(newValue))) ;
		}

	/**
	 * Begin and end are boxed and passed in that order; the matching getScrollView returns void
	 * and takes a holder instead of returning values.
	 */
	public void setScrollView(double begin, double end)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).setScrollView(com.belnevo.sfxnet.System.Double.box(begin),com.belnevo.sfxnet.System.Double.box(end)) ;
		}

	/**
	 * Unwraps the holder to its ScrollViewArgs, the same instance kept in the holder's scrollView
	 * field and not a copy, and passes it to the internal getScrollView, so anything that call
	 * stores in the args is visible through the holder afterwards; a null holder reaches the
	 * internal call as null.
	 */
	public void getScrollView(com.belnevo.pelvorix.desktop.Axis.GetScrollView_Double_r_Double_r scrollView)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).getScrollView((com.belnevo.pelvorix.desktop.internal.Axis.ScrollViewArgs)(com.belnevo.pelvorix.desktop.Axis.GetScrollView_Double_r_Double_r.Resolver.getNETObject(scrollView))) ;
		}

	/**
	 * Holder for a begin and end pair used by getScrollView; all of its state lives in the wrapped
	 * internal ScrollViewArgs.
	 */
	public  static class GetScrollView_Double_r_Double_r{
		/**
		 * Boxes both doubles into a new internal ScrollViewArgs and delegates to the wrapping
		 * constructor, so (0, 100) creates args carrying boxed 0.0 and 100.0.
		 */
		public GetScrollView_Double_r_Double_r(double begin, double end){
			this(new com.belnevo.pelvorix.desktop.internal.Axis.ScrollViewArgs(com.belnevo.sfxnet.System.Double.box(begin),com.belnevo.sfxnet.System.Double.box(end)));
		}

		public static class Resolver
		{
			// Registers the mapping between this API class and its internal counterpart.
			public static void init() {
				com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.desktop.Axis.GetScrollView_Double_r_Double_r.class, com.belnevo.pelvorix.desktop.internal.Axis.ScrollViewArgs.class);
				}
			/**
			 * Null maps to null, a holder maps to its own args, and anything else throws
			 * IllegalArgumentException.
			 */
			public static Object getNETObject(Object value)
			{
				if (value == null)
				{
					return null;
				}	
				else if (value instanceof com.belnevo.pelvorix.desktop.Axis.GetScrollView_Double_r_Double_r)
					return ((com.belnevo.pelvorix.desktop.Axis.GetScrollView_Double_r_Double_r)value).scrollView;
				else 
					throw new IllegalArgumentException();
			}	
			/**
			 * Builds a new holder on each call, so two calls with the same args give distinct
			 * holders sharing one ScrollViewArgs.
			 */
			public static Object getAPIObject(Object value)
			{
				if (value == null)
				{
					return null;
				}
				else if (value instanceof com.belnevo.pelvorix.desktop.internal.Axis.ScrollViewArgs)
					return new com.belnevo.pelvorix.desktop.Axis.GetScrollView_Double_r_Double_r((com.belnevo.pelvorix.desktop.internal.Axis.ScrollViewArgs)value);
				else 
					throw new IllegalArgumentException();
			}
			}
		/**
		 * The field initializer runs before the constructor body assigns it, so the constructor's
		 * value is what remains.
		 */
		protected com.belnevo.pelvorix.desktop.internal.Axis.ScrollViewArgs scrollView = (com.belnevo.pelvorix.desktop.internal.Axis.ScrollViewArgs)null; 
		public GetScrollView_Double_r_Double_r(com.belnevo.pelvorix.desktop.internal.Axis.ScrollViewArgs scrollView) {
			this.scrollView = scrollView;
		}
		static {

			// Resolver here is this holder's own nested Resolver, which shadows Axis.Resolver, so
			// the holder-to-args mapping is registered when the holder class is first initialized.
			Resolver.init();
		}}	

	/**
	 * Boxes begin and end and forwards them; nothing here checks that begin is below end.
	 */
	public void zoom(double begin, double end)
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).zoom(com.belnevo.sfxnet.System.Double.box(begin),com.belnevo.sfxnet.System.Double.box(end)) ;
		}

	public void zoomOff()
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).zoomOff() ;
		}

	/**
	 * The internal result arrives as an Int32 and is unboxed to int, so two values that fall
	 * within the same whole pixel return the same int and pixelToValue cannot tell them apart
	 * afterwards.
	 */
	public int valueToPixel(double value)
	{
		return (int)(com.belnevo.sfxnet.System.Int32.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).valueToPixel(com.belnevo.sfxnet.System.Double.box(value))));
		}

	public double pixelToValue(int pixel)
	{
		return (double)(com.belnevo.sfxnet.System.Double.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).pixelToValue(com.belnevo.sfxnet.System.Int32.box(Integer.valueOf(pixel)))));
		}

	public void resetScale()
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).resetScale() ;
		}

	public void adjustScale()
	{
		 ((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).adjustScale() ;
		}

	static {
		
		// Runs once when Axis is initialized; Resolver here is Axis.Resolver, which registers Axis
		// against the internal Axis in TypeRegistry.
		Resolver.init();
		}
	/**
	 * The casts in every accessor rely on netSection holding an internal Axis, which this
	 * constructor's parameter type and readObject's cast both require.
	 */
	public Axis(com.belnevo.pelvorix.desktop.internal.Axis netSection) {
		super(netSection);
		}
	@Override
	public String toString()
	{
		// Text comes from the internal toNetString, unboxed into a Java String.
		return (String)(com.belnevo.sfxnet.System.String.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).toNetString()));
		}
	@Override
	public boolean equals(Object other)
	{
		// Any non-Axis argument, including null, becomes null here and compares unequal; otherwise
		// the two netSection values decide equality through netEquals.
		com.belnevo.pelvorix.desktop.Axis otherObj = other instanceof com.belnevo.pelvorix.desktop.Axis ? (com.belnevo.pelvorix.desktop.Axis)other : (com.belnevo.pelvorix.desktop.Axis)null;
		if (otherObj == null)
			return (boolean)(false);
		else
			return (boolean)(com.belnevo.sfxnet.System.Boolean.unbox(((com.belnevo.pelvorix.desktop.internal.Axis)this.netSection).netEquals(otherObj.netSection)));

		}

	/**
	 * Dispatches on the concrete subclass because Axis itself is abstract; AxisEvent.getAxis
	 * relies on it to hand back the matching wrapper.
	 */
	public static class Resolver
	{
		// Registers the mapping between this API class and its internal counterpart.
		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.desktop.Axis.class, com.belnevo.pelvorix.desktop.internal.Axis.class);
			}
		/**
		 * Delegates to AxisX or AxisY's own Resolver; null passes through and any other object
		 * throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object value)
		{
			if (value == null)
			{
				return null;
			}	
			else if (value instanceof com.belnevo.pelvorix.desktop.AxisX)	
				return com.belnevo.pelvorix.desktop.AxisX.Resolver.getNETObject(value);
			else if (value instanceof com.belnevo.pelvorix.desktop.AxisY)	
				return com.belnevo.pelvorix.desktop.AxisY.Resolver.getNETObject(value);
			else 
				throw new IllegalArgumentException();
		}	
		/**
		 * Chooses the wrapper from the internal object's type: an internal AxisX gets an AxisX
		 * wrapper and an internal AxisY an AxisY wrapper, with null passing through and other
		 * types throwing IllegalArgumentException.
		 */
		public static Object getAPIObject(Object value)
		{
			if (value == null)
			{
				return null;
			}
			else if (value instanceof com.belnevo.pelvorix.desktop.internal.AxisX)
				return com.belnevo.pelvorix.desktop.AxisX.Resolver.getAPIObject(value);
			else if (value instanceof com.belnevo.pelvorix.desktop.internal.AxisY)
				return com.belnevo.pelvorix.desktop.AxisY.Resolver.getAPIObject(value);
			else 
				throw new IllegalArgumentException();
		}
	}
	/**
	 * Changing this value makes streams written with the current value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -329588269;
	/**
	 * Only the internal axis is written, so the stream holds exactly one object; that object must
	 * itself be serializable or ObjectOutputStream throws NotSerializableException.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {


		out.writeObject(this.netSection);

	}

	/**
	 * Reads back the single object written by writeObject and casts it, so a stream holding
	 * anything but an internal Axis fails with ClassCastException; the two methods must stay in
	 * step.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {


		this.netSection = (com.belnevo.pelvorix.desktop.internal.Axis)in.readObject();
	}
}
