package com.belnevo.pelvorix.server;

import com.belnevo.StringTrimming;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Font;

/** 
 The abstract base class that determines settings common to both series indices
 and values.
*/
public abstract class Axis extends AxisSectionBase implements ILegendBoxItem,ILegendBoxItemCollection
{
	/** 
	 Returns the value format which is used for data values along this axis
	*/
	public ValueFormat getDataFormat()
	{
		// Each accessor casts the inherited nativeObject to the internal Axis. The constructor
		// only accepts that type, so the cast holds.
		return (ValueFormat)ValueFormat.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getDataValueFormat());
	}

	/** 
	 Specifies a value unit to scale.
	*/
	public double getScaleUnit()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getScaleUnit();
	}

	public void setScaleUnit(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setScaleUnit(value);
	}

	/** 
	 Gets or sets a step, the distance, between labels along the axis.
	*/
	public double getStep()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getStep();
	}

	public void setStep(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setStep(value);
	}

	/** 
	 Gets or sets a minor step, the distance, between labels along the axis.
	*/
	public double getMinorStep()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getMinorStep();
	}

	public void setMinorStep(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setMinorStep(value);
	}

	/** 
	 Gets or sets a base for a logarithmic axis.
	*/
	public double getLogBase()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getLogBase();
	}

	public void setLogBase(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setLogBase(value);
	}

	/** 
	 Returns the font to labels of the axis.
	*/
	public Font getFont()
	{
		// Converts the bridged font to an AWT Font; setFont converts in the other direction.
		return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getFont());
	}

	public void setFont(Font value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
	}

	/** 
	 Returns how the axis is drawn.
	*/
	public java.util.EnumSet<AxisStyles> getStyle()
	{
		// The native style is a bit mask. It is decoded into a set here and encoded again in
		// setStyle.
		return AxisStyles.getEnumSetValue(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getStyle());
	}

	public void setStyle(java.util.EnumSet<AxisStyles> value)
	{
		// Null is rejected. An empty set is allowed and writes 0.
		if (value == null)
			throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setStyle(AxisStyles.getUnderlyingValue(value));
	}

	/** 
	 The number of pixels used by one unit along the axis.
	*/
	public double getPixelsPerUnit()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getPixelsPerUnit();
	}

	public void setPixelsPerUnit(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setPixelsPerUnit(value);
	}

	/** 
	 Gets or sets a value indicating whether the axis scrolls automatically.
	*/
	public boolean isAutoScroll()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).isAutoScrollEnabled();
	}

	public void setAutoScroll(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setAutoScroll(value);
	}

	/** 
	 Gets or sets the baseline of the axis.
	*/
	public double getLabelValue()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getLabelValue();
	}

	public void setLabelValue(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setLabelValue(value);
	}

	/** 
	 Returns the LabelCollection object that contains settings for the axis
	 labels.
	*/
	public LabelCollection getLabels()
	{
		// Both label getters wrap whatever the native side returns, and a null native collection
		// gives null.
		return (LabelCollection)LabelCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getActiveLabels());
	}

	/** 
	 Returns labels when the chart has keys.
	*/
	public LabelCollection getKeyLabels()
	{
		return (LabelCollection)LabelCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getKeyLabels());
	}

	/** 
	 Gets or sets the label angle.
	*/
	public short getLabelAngle()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getLabelAngle();
	}

	public void setLabelAngle(short value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setLabelAngle(value);
	}

	/** 
	 Gets a value indicating whether the axis scale is calculated automatically
	*/
	public boolean isAutoScale()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).isAutoScale();
	}

	public void setAutoScale(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setAutoScale(value);
	}

	/** 
	 Gets or sets whether changes of the axis are notified.
	*/
	public boolean isNotify()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getNotify();
	}

	public void setNotify(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setNotify(value);
	}

	/** 
	 Returns the number of the first series or value to display.
	*/
	public int getFirstLabel()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getFirstLabel();
	}

	public void setFirstLabel(int value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setFirstLabel(value);
	}

	/** 
	 Determines whether axis labels are staggered.
	*/
	public boolean isStaggered()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).isStaggered();
	}

	public void setStaggered(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setStaggered(value);
	}

	/** 
	 Indicates whether an axis range is inverted.
	*/
	public boolean isInverted()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getInverted();
	}

	public void setInverted(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setInverted(value);
	}

	/** 
	 Gets or sets the value specifying the separation between labels and axis.
	*/
	public int getSeparation()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getSeparation();
	}

	public void setSeparation(int value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setSeparation(value);
	}

	/** 
	 Gets the Line object that displays the axis.
	*/
	public Line getLine()
	{
		return (Line)Line.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getLine());
	}

	/** 
	 Gets or sets the scroll position of the axis.
	*/
	public int getScrollPosition()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getScrollPosition();
	}

	public void setScrollPosition(int value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setScrollPosition(value);
	}

	/** 
	 Gets the scroll size of the axis.
	*/
	public int getScrollSize()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getScrollSize();
	}

	/** 
	 Returns a value indicating whether the axis is horizontal.
	*/
	public boolean isHorizontal()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).isHorizontal();
	}

	/** 
	 Gets or sets custom step values.
	*/
	public double[] getCustomSteps()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getCustomSteps();
	}

	public void setCustomSteps(double[] value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setCustomSteps(value);
	}

	/** 
	 Gets or sets the space between axis lines.
	*/
	public double getLineSpacing()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getLineSpacing();
	}

	public void setLineSpacing(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setLineSpacing(value);
	}

	/** 
	 Defines the maximum size of the axis, in percentage of the chart size.
	*/
	public int getMaxSizePercentage()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getMaxSizePercentage();
	}

	public void setMaxSizePercentage(int value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setMaxSizePercentage(value);
	}

	/** 
	 Gets or sets the text trimming.
	*/
	public StringTrimming getLabelTrimming()
	{
		return StringTrimming.getEnumValue(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getLabelTrimming());
	}

	public void setLabelTrimming(StringTrimming value)
	{
		// Null is rejected before the conversion to the underlying integer.
		if (value == null)
			throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setLabelTrimming(StringTrimming.getUnderlyingValue(value));
	}

	/** 
	 Gets custom gridlines drawn on the axis.
	*/
	public CustomGridLineCollection getCustomGridLines()
	{
		return (CustomGridLineCollection)CustomGridLineCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getCustomGridLines());
	}

	/** 
	 Returns axis sections.
	*/
	public AxisSectionCollection getSections()
	{
		return (AxisSectionCollection)AxisSectionCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getSections());
	}

	/** 
	 Gets or sets the minimum value of the axis scale.
	*/
	public double getMin()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getMin();
	}

	public void setMin(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setMin(value);
	}

	/** 
	 Gets or sets the maximum value of the axis scale.
	*/
	public double getMax()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getMax();
	}

	public void setMax(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setMax(value);
	}

	/** 
	 Displays or hides the axis on the chart.
	*/
	public boolean isVisible()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).isVisibleFlag();
	}

	public void setVisible(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setVisible(value);
	}

	/** 
	 Gets the format that is used by the axis to format, display and parse values
	*/
	public ValueFormat getLabelsFormat()
	{
		return (ValueFormat)ValueFormat.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getFormat());
	}

	/** 
	 Gets or sets the Title object that displays the axis title.
	*/
	public Title getTitle()
	{
		return (Title)Title.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getTitleObject());
	}

	public void setTitle(Title value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setTitle((com.belnevo.pelvorix.server.internal.Title)Title.Resolver.getNETObject(value));
	}

	/** 
	 Indicates whether an axis includes zero in all cases.
	*/
	public boolean isForceZero()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).isForceZero();
	}

	public void setForceZero(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setForceZero(value);
	}

	/** 
	 Returns the axis position in the chart area.
	*/
	public AxisPosition getPosition()
	{
		return AxisPosition.getEnumValue(((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getPosition());
	}

	public void setPosition(AxisPosition value)
	{
		// Null is rejected before the conversion to the underlying integer.
		if (value == null)
			throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setPosition(AxisPosition.getUnderlyingValue(value));
	}

	/** 
	 Sets the Minimum and Maximum values of the axes scrolling range along an axis.
	*/
	public void setScrollView(double min, double max)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).setZoom(min, max);
	}

	/** 
	 Returns the minimum of the visible range when scrolling or zooming along
	 an axis.
	*/
	public double getScrollViewMin()
	{
		// A Range starting at 0,0 is handed to getScrollView, and min is then read from that same
		// object.
		GetScrollView_Double_r_Double_r minObj = new GetScrollView_Double_r_Double_r(0,0);
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getDisplayRange((com.belnevo.pelvorix.server.internal.Axis.Range)GetScrollView_Double_r_Double_r.Resolver.getNETObject(minObj));
		return minObj.nativeScrollView.min;
	}

	/** 
	 Returns the maximum of the visible range when scrolling or zooming
	 along an axis.
	*/
	public double getScrollViewMax()
	{
		// Uses the same exchange as getScrollViewMin, so reading both ends costs two native calls.
		GetScrollView_Double_r_Double_r maxObj = new GetScrollView_Double_r_Double_r(0,0);
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getDisplayRange((com.belnevo.pelvorix.server.internal.Axis.Range)GetScrollView_Double_r_Double_r.Resolver.getNETObject(maxObj));
		return maxObj.nativeScrollView.max;
	}

	/** 
	 Zoom in on a specific range.
	*/
	public void zoom(double newMin, double newMax)
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).zoom(newMin, newMax);
	}

	/** 
	 Restores the automatic scaling of the axis.
	*/
	public void zoomOff()
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).resetZoom();
	}

	/** 
	 Transforms a value from the axis scale to the pixel value based on a distance
	 from the beginning of the axis.
	*/
	public int valueToPixel(double value)
	{
		// The result is a pixel offset from the start of the axis; pixelToValue converts in the
		// opposite direction.
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).toPixelPosition(value);
	}

	/** 
	 Converts pixels from the beginning of the axis into the value on a scale of
	 this axis.
	*/
	public double pixelToValue(int pixel)
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).getValueAt(pixel);
	}

	/** 
	 Resets the axis scale range.
	*/
	public void resetScale()
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).resetMinMax();
	}

	/** 
	 Adjusts the axis scale range to data values.
	*/
	public void adjustScale()
	{
		((com.belnevo.pelvorix.server.internal.Axis)nativeObject).adjustMinMax();
	}

	/**
	 * Mutable holder that lets the native getScrollView write a min/max pair back to Java.
	 */
	public static class GetScrollView_Double_r_Double_r
	{
		public GetScrollView_Double_r_Double_r(double min, double max)
		{
			// Wraps a fresh Range, so each caller gets its own holder.
			this(new com.belnevo.pelvorix.server.internal.Axis.Range(min, max));
		}

		/**
		 * Axis reads this field directly after the native call, so the field must stay accessible
		 * to it.
		 */
		protected com.belnevo.pelvorix.server.internal.Axis.Range nativeScrollView = null;
		public GetScrollView_Double_r_Double_r(com.belnevo.pelvorix.server.internal.Axis.Range nativeScrollView)
		{
			this.nativeScrollView = nativeScrollView;
		}

		static
		{
			Resolver.init();
		}

		public static class Resolver
		{
			public static void init()
			{
				// Registers this holder as the API-side type for Axis.Range.
				TypeRegistry.register(GetScrollView_Double_r_Double_r.class, com.belnevo.pelvorix.server.internal.Axis.Range.class);
			}

			/**
			 * Null passes through, and anything other than this holder throws.
			 */
			public static Object getNETObject(Object apiObject)
			{
				if (apiObject == null)
					return null;
				if(apiObject instanceof GetScrollView_Double_r_Double_r) 
					return ((GetScrollView_Double_r_Double_r)apiObject).nativeScrollView;
				throw new IllegalArgumentException();
			}

			/**
			 * Builds a new holder around the given Range on every call.
			 */
			public static Object getAPIObject(Object netObject)
			{
				if (netObject == null)
					return null;
				if(netObject instanceof com.belnevo.pelvorix.server.internal.Axis.Range) 
					return new GetScrollView_Double_r_Double_r((com.belnevo.pelvorix.server.internal.Axis.Range)netObject);
				throw new IllegalArgumentException();
			}

		}


	}

	/**
	 * Stores the internal axis in the base class, where the getters cast it back.
	 */
	public Axis(com.belnevo.pelvorix.server.internal.Axis internalObject) {super(internalObject);}

	// The inherited nativeSection under the name the accessors above use; both are set by the constructor only.
	private final com.belnevo.pelvorix.server.internal.NativeAxisSectionBase nativeObject = nativeSection;

	static
	{
		// Runs on first use of Axis, so the mapping is registered before any lookup.
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(Axis.class, com.belnevo.pelvorix.server.internal.Axis.class);
		}

		/**
		 * Only AxisX and AxisY wrappers are accepted, and any other Axis subclass throws. Each
		 * subtype does its own unwrapping.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
				return null;
			if(apiObject instanceof AxisX) 
				return AxisX.Resolver.getNETObject(apiObject);
			if(apiObject instanceof AxisY) 
				return AxisY.Resolver.getNETObject(apiObject);
			throw new IllegalArgumentException();
		}

		/**
		 * Picks the wrapper by native subtype, checking X first. A native axis of neither type
		 * throws.
		 */
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
				return null;
			if(netObject instanceof com.belnevo.pelvorix.server.internal.AxisX) 
				return AxisX.Resolver.getAPIObject(netObject);
			if(netObject instanceof com.belnevo.pelvorix.server.internal.AxisY) 
				return AxisY.Resolver.getAPIObject(netObject);
			throw new IllegalArgumentException();
		}

	}

	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).toNetString().mValue;
	}

	@Override
	public boolean equals(Object value)
	{
		// Equality spans AxisX and AxisY wrappers alike; the native objects decide through
		// netEquals.
		Axis a = value instanceof Axis ? (Axis)value : null;
		if (a == null)
			return false;
		return ((com.belnevo.pelvorix.server.internal.Axis)nativeObject).netEquals(a.nativeObject).mValue;
	}

}
