/*
 * Exposes a chart axis as a Java API object that forwards its properties and operations to an
 * internal axis held in the inherited internalSection field. Each accessor casts that field to the
 * internal Axis type and converts values across the boundary: primitives through the sfxnet
 * Double, Int16, Int32 and Boolean wrappers, enums and EnumSets through their int codes, and child
 * objects through each type's Resolver. Loading the class runs a static block that registers the
 * API/internal pairing with TypeRegistry. The nested Resolver hands conversions to the AxisX or
 * AxisY resolvers, and GetScrollView_Double_r_Double_r wraps an internal range pair the same way.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.StringTrimming;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.InternalStringTrimming;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Font;
import java.util.EnumSet;

/**
 * Abstract, and the Resolver converts only AxisX and AxisY instances, so any other subclass makes
 * getNETObject throw IllegalArgumentException.
 */
public abstract class Axis extends AxisSectionBase implements ILegendBoxItem, ILegendBoxItemCollection
{
	/**
	 * Runs once at class initialisation, so the TypeRegistry entry exists before any Axis instance
	 * is created.
	 */
	static
	{
		Resolver.init();
	}
	// Maps between the public API wrappers and the internal axis objects
	public static class Resolver
	{
		/**
		 * Pairs this API class with the internal Axis class in TypeRegistry; the static block
		 * above calls it.
		 */
		public static void init()
		{
			TypeRegistry.register(Axis.class, com.belnevo.pelvorix.server.internal.Axis.class);
		}
		/**
		 * Unwraps an API axis through the matching subclass resolver. Null maps to null, and an
		 * object that is neither AxisX nor AxisY throws IllegalArgumentException instead of
		 * yielding null.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null) return null;
			else if (obj instanceof AxisX) return AxisX.Resolver.getNETObject(obj);
			else if (obj instanceof AxisY) return AxisY.Resolver.getNETObject(obj);
			else throw new IllegalArgumentException();
		}
		/**
		 * Inverse of getNETObject: wraps an internal AxisX or AxisY through the matching subclass
		 * resolver; any other type throws.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null) return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.AxisX) return AxisX.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.AxisY) return AxisY.Resolver.getAPIObject(obj);
			else throw new IllegalArgumentException();
		}
	}
	@Override
	public String toString()
	{
		// Takes the internal axis's toStringValue and converts the sfxnet String into a Java
		// String.
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Axis)internalSection).toStringValue());
	}
	@Override
	public boolean equals(Object obj)
	{
		// A null or non-Axis argument becomes null here and yields false; otherwise the result
		// comes from the internal axis call made with the other wrapper's internalSection.
		Axis val = (obj instanceof Axis ? (Axis)obj : (Axis)null);
		if (val == null) return Boolean.toPrimitive(new Boolean(false));
		else return Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).updateScaleOffsets(val.internalSection));
	}
	/**
	 * Every accessor below casts internalSection to the internal Axis type, so they depend on the
	 * base class keeping this internal object in that field.
	 */
	public Axis(com.belnevo.pelvorix.server.internal.Axis internalObj)
	{
		super(internalObj);
	}
	public ValueFormat getDataFormat()
	{
		// A null internal format is passed to ValueFormat.Resolver, which decides the result for
		// it.
		return (ValueFormat)ValueFormat.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getValueFormat());
	}
	public double getScaleUnit()
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getDisplayScale());
	}
	public void setScaleUnit(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setDisplayScale(Double.fromPrimitive(value));
	}
	public double getStep()
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getOffset2());
	}
	public void setStep(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setOffset2(Double.fromPrimitive(value));
	}
	public double getMinorStep()
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getMargin());
	}
	public void setMinorStep(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setMargin(Double.fromPrimitive(value));
	}
	public double getLogBase()
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getLabelSpacing());
	}
	public void setLogBase(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setLabelSpacing(Double.fromPrimitive(value));
	}
	public Font getFont()
	{
		return com.belnevo.sfxnet.System.Drawing.Font.toAwt(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getFont());
	}
	public void setFont(Font value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwt(value));
	}
	public EnumSet<AxisStyles> getStyle()
	{
		// Reads the int held in mValue of the internal styles and expands it into an EnumSet with
		// AxisStyles.getEnumSetValue.
		return AxisStyles.getEnumSetValue(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getStyles().mValue);
	}
	public void setStyle(EnumSet<AxisStyles> value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).applyLabelLayout(new com.belnevo.pelvorix.server.internal.AxisStyles.Underlying(AxisStyles.getUnderlyingValue(value)));
	}
	public double getPixelsPerUnit()
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getLabelPadding());
	}
	public void setPixelsPerUnit(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setCustomWidth(Double.fromPrimitive(value));
	}
	public boolean isAutoScroll()
	{
		return Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).hasCustomWidth());
	}
	public void setAutoScroll(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setCustomWidthEnabled(Boolean.fromPrimitive(value));
	}
	public double getLabelValue()
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getUnitScale());
	}
	public void setLabelValue(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setUnitScale(Double.fromPrimitive(value));
	}
	public LabelCollection getLabels()
	{
		return (LabelCollection)LabelCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getSecondaryLabels());
	}
	public LabelCollection getKeyLabels()
	{
		return (LabelCollection)LabelCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getPrimaryLabels());
	}
	public short getLabelAngle()
	{
		// The value crosses the boundary as a 16-bit Int16, which is why the API type is short
		// rather than int.
		return Int16.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getLabelLayout());
	}
	public void setLabelAngle(short value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setLabelLayout(Int16.fromPrimitive(value));
	}
	public boolean isAutoScale()
	{
		return Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).isAutoScale());
	}
	public void setAutoScale(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setAutoScale(Boolean.fromPrimitive(value));
	}
	public boolean isNotify()
	{
		return Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).isNotify());
	}
	public void setNotify(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setNotify(Boolean.fromPrimitive(value));
	}
	public int getFirstLabel()
	{
		return Int32.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getLevelCount());
	}
	public void setFirstLabel(int value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setLevelCount(Int32.fromInteger(Integer.valueOf(value)));
	}
	public boolean isStaggered()
	{
		return Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).isShow2Levels());
	}
	public void setStaggered(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setShow2Levels(Boolean.fromPrimitive(value));
	}
	public boolean isInverted()
	{
		return Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).isInverted());
	}
	public void setInverted(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).updateScaleState(Boolean.fromPrimitive(value));
	}
	public int getSeparation()
	{
		return Int32.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getOffset());
	}
	public void setSeparation(int value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setOffset(Int32.fromInteger(Integer.valueOf(value)));
	}
	public Line getLine()
	{
		return (Line)Line.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getAxisLine());
	}
	public int getScrollPosition()
	{
		return Int32.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getSize());
	}
	public void setScrollPosition(int value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setSize(Int32.fromInteger(Integer.valueOf(value)));
	}
	public int getScrollSize()
	{
		return Int32.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getScrollOffset());
	}
	public boolean isHorizontal()
	{
		return Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).isScrollable());
	}
	/**
	 * Copies the internal Double[] element by element into a new primitive array, so writes to the
	 * result do not reach the axis. An empty internal array gives an empty result; a null one
	 * throws NullPointerException at arr.length.
	 */
	public double[] getCustomSteps()
	{
		Double[] arr = ((com.belnevo.pelvorix.server.internal.Axis)internalSection).getCustomValues();
		double[] r = new double[arr.length];
		{
			// The counter is an sfxnet Int32 whose mValue is the plain index. The loop ends only
			// because Int32.increment changes i in place, since its return value is not kept.
			Int32 i = new Int32((int)0);
			for (; Int32.lessThan(i, new Int32((int)arr.length)).mValue; Int32.increment(i))
			{
				r[i.mValue] = Double.toPrimitive(arr[i.mValue]);
			}
		}
		return r;
	}
	/**
	 * Builds a new Double[] of the same length and passes it to setCustomValues. An empty input
	 * sends an empty array; a null input throws NullPointerException before the internal axis is
	 * touched.
	 */
	public void setCustomSteps(double[] value)
	{
		Double[] arr = new Double[value.length];
		{
			Int32 i = new Int32((int)0);
			// arr.length equals value.length here, so bounding on either array visits the same
			// indices.
			for (; Int32.lessThan(i, new Int32((int)arr.length)).mValue; Int32.increment(i))
			{
				arr[i.mValue] = Double.fromPrimitive(value[i.mValue]);
			}
		}
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setCustomValues(arr);
	}
	public double getLineSpacing()
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getScale());
	}
	public void setLineSpacing(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setScale(Double.fromPrimitive(value));
	}
	public int getMaxSizePercentage()
	{
		return Int32.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getSpacing());
	}
	public void setMaxSizePercentage(int value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setSpacing(Int32.fromInteger(Integer.valueOf(value)));
	}
	public StringTrimming getLabelTrimming()
	{
		return StringTrimming.getEnumValue(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getGridStyle().mValue);
	}
	public void setLabelTrimming(StringTrimming value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setGridStyle(new InternalStringTrimming.Underlying(StringTrimming.getUnderlyingValue(value)));
	}
	public CustomGridLineCollection getCustomGridLines()
	{
		return (CustomGridLineCollection)CustomGridLineCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getCustomGridLines());
	}
	public AxisSectionCollection getSections()
	{
		return (AxisSectionCollection)AxisSectionCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getSections());
	}
	public double getMin()
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getMinValue());
	}
	public void setMin(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setMinValue(Double.fromPrimitive(value));
	}
	public double getMax()
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getMaxValue());
	}
	public void setMax(double value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setMaxValue(Double.fromPrimitive(value));
	}
	public boolean isVisible()
	{
		return Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).isHidden2());
	}
	public void setVisible(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setHidden(Boolean.fromPrimitive(value));
	}
	public ValueFormat getLabelsFormat()
	{
		// Reads getValueFormat2, a different internal accessor from the getValueFormat behind
		// getDataFormat.
		return (ValueFormat)ValueFormat.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getValueFormat2());
	}
	public Title getTitle()
	{
		return (Title)Title.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getTitle());
	}
	public void setTitle(Title value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setTitle((com.belnevo.pelvorix.server.internal.Title)Title.Resolver.getNETObject(value));
	}
	public boolean isForceZero()
	{
		return Boolean.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).isForceZero());
	}
	public void setForceZero(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setForceZero(Boolean.fromPrimitive(value));
	}
	public AxisPosition getPosition()
	{
		return AxisPosition.getEnumValue(((com.belnevo.pelvorix.server.internal.Axis)internalSection).getPosition().mValue);
	}
	public void setPosition(AxisPosition value)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setPosition(new com.belnevo.pelvorix.server.internal.AxisPosition.Underlying(AxisPosition.getUnderlyingValue(value)));
	}
	public void setScrollView(double min, double max)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setRange(Double.fromPrimitive(min), Double.fromPrimitive(max));
	}
	public double getScrollViewMin()
	{
		// The zeroed Range is only an output holder: range.min is read after
		// calculateRange(range), so that call is expected to fill it, and the zeros are
		// placeholders.
		com.belnevo.pelvorix.server.internal.Axis.Range range = new com.belnevo.pelvorix.server.internal.Axis.Range(new com.belnevo.sfxnet.System.Double(0), new com.belnevo.sfxnet.System.Double(0));
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).calculateRange(range);
		return range.min.mValue;
	}
	public double getScrollViewMax()
	{
		// Same holder pattern as getScrollViewMin but returns the end field. The two getters share
		// no cached range, so reading both runs calculateRange twice.
		com.belnevo.pelvorix.server.internal.Axis.Range range = new com.belnevo.pelvorix.server.internal.Axis.Range(new com.belnevo.sfxnet.System.Double(0), new com.belnevo.sfxnet.System.Double(0));
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).calculateRange(range);
		return range.end.mValue;
	}
	public void zoom(double min, double max)
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).setViewRange(Double.fromPrimitive(min), Double.fromPrimitive(max));
	}
	public void zoomOff()
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).resumeScaling();
	}
	public int valueToPixel(double value)
	{
		// Maps a data value to an int position through valueToPosition; pixelToValue below makes
		// the reverse call, positionToValue.
		return Int32.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).valueToPosition(Double.fromPrimitive(value)));
	}
	public double pixelToValue(int position)
	{
		return Double.toPrimitive(((com.belnevo.pelvorix.server.internal.Axis)internalSection).positionToValue(Int32.fromInteger(Integer.valueOf(position))));
	}
	public void resetScale()
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).resetAutoScale();
	}
	public void adjustScale()
	{
		((com.belnevo.pelvorix.server.internal.Axis)internalSection).updateScale();
	}
	/**
	 * Wraps an internal Axis.Range so the two bounds cross the API boundary as one object. Its own
	 * static block and Resolver register and convert it in the same way the outer Axis does.
	 */
	public static class GetScrollView_Double_r_Double_r
	{
		static
		{
			Resolver.init();
		}
		public static class Resolver
		{
			public static void init()
			{
				TypeRegistry.register(GetScrollView_Double_r_Double_r.class, com.belnevo.pelvorix.server.internal.Axis.Range.class);
			}
			public static Object getNETObject(Object obj)
			{
				if (obj == null) return null;
				else if (obj instanceof GetScrollView_Double_r_Double_r) return ((GetScrollView_Double_r_Double_r)obj).scrollView;
				else throw new IllegalArgumentException();
			}
			public static Object getAPIObject(Object obj)
			{
				if (obj == null) return null;
				else if (obj instanceof com.belnevo.pelvorix.server.internal.Axis.Range) return new GetScrollView_Double_r_Double_r((com.belnevo.pelvorix.server.internal.Axis.Range)obj);
				else throw new IllegalArgumentException();
			}
		}
		public GetScrollView_Double_r_Double_r(double min, double max)
		{
			// Boxes both doubles into sfxnet Double, builds a new internal Range, and hands it to
			// the second constructor to store.
			this(new com.belnevo.pelvorix.server.internal.Axis.Range(Double.fromPrimitive(min), Double.fromPrimitive(max)));
		}
		/**
		 * Starts null and is assigned only in the constructor; the nested Resolver reads it
		 * directly.
		 */
		protected com.belnevo.pelvorix.server.internal.Axis.Range scrollView = (com.belnevo.pelvorix.server.internal.Axis.Range)null;
		public GetScrollView_Double_r_Double_r(com.belnevo.pelvorix.server.internal.Axis.Range obj)
		{
			scrollView = obj;
		}
	}
}
