package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.ChartPropertyBag;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.PersistableContext;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.ServiceProvider;

/**
 * The maps code's persistence context (GalleryOptions, the version-7 property bag under 009's names)
 * over the core's ChartPropertyBag, which declares the same members in the same order: the flags are
 * the persist flags, the row count the count (file contents), the column count the index (build).
 * Each named holder is passed to the bag as its property holder and takes the value back, which is
 * the one read when reading. The bag keeps no parent (it holds render settings instead), so the
 * parent given is kept here.
 */
public class PropertyBagOptions implements GalleryOptions
{
	private final ChartPropertyBag bag;
	private ServiceProvider parent = null;

	public PropertyBagOptions(ChartPropertyBag bag) { this.bag = bag; }
	public ChartPropertyBag getBag() { return bag; }

	public PersFlags.Underlying getPersFlags() { return new PersFlags.Underlying(bag.getFlags()); }
	public void setPersFlags(PersFlags.Underlying flags) { bag.setFlags(flags.mValue); }
	public Int32 getCount() { return new Int32(bag.getRowCount()); }
	public void setCount(Int32 value) { bag.setRowCount(value.mValue); }
	public Int32 getIndex() { return new Int32(bag.getColumnCount()); }
	public void setIndex2(Int32 value) { bag.setColumnCount(value.mValue); }
	public CultureInfo getCulture() { return bag.getCulture(); }
	public void setCulture(CultureInfo value) { bag.setCulture(value); }
	public ServiceProvider getParent() { return parent; }
	public void setParent(ServiceProvider value) { parent = value; }

	public Boolean addFlag(PersistableContext.NamedFlag flag)
	{
		ChartPropertyBag.BooleanProperty p = new ChartPropertyBag.BooleanProperty(String.toJava(flag.name), flag.enabled.mValue, flag.readOnly.mValue);
		boolean found = bag.setBooleanProperty(p);
		flag.enabled = new Boolean(p.value);
		return new Boolean(found);
	}

	public Boolean addShortPair(PersistableContext.NamedShortPair pair)
	{
		ChartPropertyBag.ShortRangeProperty p = new ChartPropertyBag.ShortRangeProperty(String.toJava(pair.name), pair.minValue.mValue, pair.maxValue.mValue);
		boolean found = bag.setShortRangeProperty(p);
		pair.minValue = new Int16(p.value);
		return new Boolean(found);
	}

	public Boolean addIntPair(PersistableContext.NamedIntPair pair)
	{
		ChartPropertyBag.IntPairProperty p = new ChartPropertyBag.IntPairProperty(String.toJava(pair.name), pair.start.mValue, pair.end.mValue);
		boolean found = bag.setIntPairProperty(p);
		pair.start = new Int32(p.value);
		return new Boolean(found);
	}

	public Boolean addDoublePair(PersistableContext.NamedDoublePair pair)
	{
		ChartPropertyBag.DoubleRangeProperty p = new ChartPropertyBag.DoubleRangeProperty(String.toJava(pair.name), pair.start.mValue, pair.end.mValue);
		boolean found = bag.setDoubleRangeProperty(p);
		pair.start = new Double(p.value);
		return new Boolean(found);
	}

	public Boolean addAdornment(PersistableContext.NamedFloatPair pair)
	{
		ChartPropertyBag.FloatRangeProperty p = new ChartPropertyBag.FloatRangeProperty(String.toJava(pair.name), pair.start.mValue, pair.end.mValue);
		boolean found = bag.setFloatRangeProperty(p);
		pair.start = new Single(p.value);
		return new Boolean(found);
	}

	public Boolean addText(PersistableContext.NamedText text)
	{
		ChartPropertyBag.StringProperty p = new ChartPropertyBag.StringProperty(String.toJava(text.name), String.toJava(text.value));
		boolean found = bag.setStringProperty(p);
		text.value = String.fromJava(p.value);
		return new Boolean(found);
	}

	public Boolean addDockState(PersistableContext.NamedColor color)
	{
		ChartPropertyBag.ColorProperty p = new ChartPropertyBag.ColorProperty(String.toJava(color.name), color.color);
		boolean found = bag.setColorProperty(p);
		color.color = p.color;
		return new Boolean(found);
	}

	public Boolean addFont(PersistableContext.NamedFont font)
	{
		ChartPropertyBag.FontProperty p = new ChartPropertyBag.FontProperty(String.toJava(font.name), font.font);
		boolean found = bag.setFontProperty(p);
		font.font = p.font;
		return new Boolean(found);
	}

	public Boolean addImage(PersistableContext.NamedImage image)
	{
		ChartPropertyBag.ImageProperty p = new ChartPropertyBag.ImageProperty(String.toJava(image.name), image.image);
		boolean found = bag.setImageProperty(p);
		image.image = p.image;
		return new Boolean(found);
	}

	/** The bag's point holder has whole coordinates: the point goes through it rounded. */
	public Boolean addValue(PersistableContext.NamedValue value)
	{
		ChartPropertyBag.StreamProperty p = new ChartPropertyBag.StreamProperty(String.toJava(value.name),
			new com.belnevo.sfxnet.System.Drawing.Point(Math.round(value.value.getX().mValue), Math.round(value.value.getY().mValue)));
		boolean found = bag.setStreamProperty(p);
		value.value = new PointF(p.point.getX(), p.point.getY());
		return new Boolean(found);
	}

	public Enum resolveEnum(String name, Enum value, Enum type) { return bag.resolveEnum(String.toJava(name), value, type); }
	/** The type the maps code names (AnnotationBase, AttributesBase) is no core type: the bag reads the type it wrote. */
	public Object resolveObject(String name, Object value, String current, ObjFlags.Underlying flags) { return bag.resolveValue(String.toJava(name), value, null, flags.mValue); }
	public Boolean checkPersisted(Object o, String name, PersFlags.Underlying flags) { return new Boolean(bag.setPropertyValue(o, String.toJava(name), flags.mValue)); }
	public Boolean isSupported2(String name) { return new Boolean(bag.supportsProperty(String.toJava(name))); }
	public Boolean isSupported(String name) { return new Boolean(bag.isPropertyLocked(String.toJava(name))); }
	public void onInit() { bag.commitChanges(); }
}
