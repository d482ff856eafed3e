/*
 * Holds one set of display settings, such as fill and background colors, line and border styles,
 * and marker, point-label, axis and gallery choices, as public fields whose defaults are set in
 * the constructor. Callers reach most settings by a numeric attribute code: getAttribute and
 * setAttribute switch on the code, and getMultiFlag maps the same code to a MultiFlag through a
 * static table built once at class load. Boolean options are packed as bits in attributesFlags
 * behind hasFlag and setFlag. copy, copyFrom and the custom serialization methods each walk the
 * fields, and writeObject and readObject must keep one shared order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryType;
import com.belnevo.pelvorix.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.pelvorix.desktop.internal.Internal.LineInfo;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.PointLabelAttributesBase;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Most value settings are mutable wrapper objects updated in place through assign. image, link,
 * axisX, axisY, text, font, tag and the two gallery type fields are plain references that are
 * replaced when set and shared by copyFrom. A new field must be added to copyFrom, writeObject and
 * readObject in matching positions, and to resetFields if it is a wrapper object.
 */
public final class SeriesAttributes extends com.belnevo.sfxnet.System.Object implements Serializable
{
	/**
	 * Static defaults that the constructor passes to assign on its own markerShape and
	 * borderEffect objects instead of storing these references.
	 */
	public static final MarkerShape.Underlying defaultMarkerShape = new MarkerShape.Underlying(5);
	public static final BorderEffect.Underlying defaultBorderEffect = new BorderEffect.Underlying(3);
	/**
	 * Bit set of boolean options, read and changed through hasFlag and setFlag; attribute codes
	 * 23, 24, 36 and 42 each map to one bit of it.
	 */
	public AttributesFlags.Underlying attributesFlags = new AttributesFlags.Underlying();
	public Int16 markerSize = new Int16((short)0);
	public BorderEffect.Underlying borderEffect = new BorderEffect.Underlying();
	public BarShape.Underlying barShape = new BarShape.Underlying();
	public Image image = (Image)null;
	public FillMode.Underlying fillMode = new FillMode.Underlying();
	public Color color = new Color();
	public Color backColor = new Color();
	public HatchStyle.Underlying hatchStyle = new HatchStyle.Underlying();
	public Link link = (Link)null;
	public Int16 tagIndex = new Int16((short)0);
	public LineInfo borderInfo = new LineInfo();
	public LineInfo lineInfo = new LineInfo();
	public Int16 markerLayer = new Int16((short)0);
	public MarkerShape.Underlying markerShape = new MarkerShape.Underlying();
	public PointLabelAttributesBase pointLabels = new PointLabelAttributesBase();
	public AxisX axisX = (AxisX)null;
	public AxisY axisY = (AxisY)null;
	public com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String)null;
	public Stacked.Underlying stacked = new Stacked.Underlying();
	public Gallery.Underlying gallery = new Gallery.Underlying();
	public Int16 patternIndex = new Int16((short)0);
	public Font font = (Font)null;
	public Int32 sortOrder = new Int32(0);
	public Int32 groupIndex = new Int32(0);
	public com.belnevo.sfxnet.System.Object tag = (com.belnevo.sfxnet.System.Object)null;
	/**
	 * copy clears this to 0 in the clone, while copyFrom carries the source's value across.
	 */
	public MultiFlag.Underlying changedFlags = new MultiFlag.Underlying();
	/**
	 * Null after construction; it must be set before getTypeIndex is called, because that method
	 * calls translateIndex on it without a null check.
	 */
	public IGalleryType galleryType;
	public IGalleryTypeEx galleryTypeEx;
	public Int32 typeIndex;
	public GalleryProp.Underlying galleryProps;
	/**
	 * Maps attribute code to MultiFlag; the static initializer fills it with 44 entries, one for
	 * each code 0 through 43 used by getAttribute and setAttribute.
	 */
	private static MultiFlag.Underlying[] multiFlags = (MultiFlag.Underlying[])null;
	/**
	 * Java serialization compares this value with the one in a stream, so changing it makes
	 * existing streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1302605166L;

	/**
	 * Overwrites several field initializers with the starting settings: line width 2, border width
	 * 1, no attribute flags, marker size 75, solid fill, empty colors, Chart.defaultGallery, no
	 * stacking, pattern 1, the static default marker shape and border effect, an empty text,
	 * rectangle bar shape and hatch style -1.
	 */
	public SeriesAttributes()
	{
		this.galleryType = (IGalleryType)null;
		this.galleryTypeEx = (IGalleryTypeEx)null;
		this.typeIndex = new Int32(0);
		this.galleryProps = new GalleryProp.Underlying();
		this.lineInfo.width = new Int16((short)2);
		this.borderInfo.width = new Int16((short)1);
		this.attributesFlags.assign(AttributesFlags.None.mUnderlyingValue);
		this.markerSize = new Int16((short)75);
		// Runs before the two alignment assignments, so Center and Far stay in place whatever
		// initDefaults sets.
		this.pointLabels.initDefaults();
		this.pointLabels.alignment.assign(StringAlignment.Center.mUnderlyingValue);
		this.pointLabels.lineAlignment.assign(StringAlignment.Far.mUnderlyingValue);
		this.fillMode.assign(FillMode.Solid.mUnderlyingValue);
		this.color.assign(Color.empty);
		this.backColor.assign(Color.empty);
		this.gallery.assign(Chart.defaultGallery);
		this.stacked.assign(Stacked.No.mUnderlyingValue);
		this.patternIndex = new Int16((short)1);
		this.markerShape.assign(defaultMarkerShape);
		this.markerLayer = new Int16((short)3);
		this.borderEffect.assign(defaultBorderEffect);
		this.text = com.belnevo.sfxnet.System.String.empty;
		this.barShape.assign(BarShape.Rectangle.mUnderlyingValue);
		this.hatchStyle = new HatchStyle.Underlying(-1);
	}

	/**
	 * Produces a clone through memberwiseClone, then clears the two per-instance values so the
	 * result has no tag and changedFlags 0. Use copyFrom instead when tag and changedFlags must
	 * come along.
	 */
	public final SeriesAttributes copy()
	{
		SeriesAttributes localSeriesAttributes = (SeriesAttributes)memberwiseClone();
		localSeriesAttributes.tag = ((com.belnevo.sfxnet.System.Object)null);
		localSeriesAttributes.changedFlags = new MultiFlag.Underlying(0L);
		return localSeriesAttributes;
	}

	/**
	 * Tests whether any bit of the mask is set by ANDing attributesFlags with the mask and
	 * comparing the result with 0. For example, flags 6 with mask 4 give 6 & 4 = 4, which is not
	 * 0, so the result is true; mask 1 gives 0 and false. A mask of 0 always yields false.
	 */
	public final com.belnevo.sfxnet.System.Boolean hasFlag(AttributesFlags.Underlying paramUnderlying)
	{
		return AttributesFlags.Underlying.opInequality(AttributesFlags.Underlying.opBitwiseAnd(this.attributesFlags, paramUnderlying), new AttributesFlags.Underlying(0)).mValue ? new com.belnevo.sfxnet.System.Boolean(true) : new com.belnevo.sfxnet.System.Boolean(false);
	}

	/**
	 * Sets the mask's bits with OR when the flag is true, and clears them with AND of the
	 * complement when it is false. With flags 6, setting 1 gives 7, and clearing 4 gives 6 & ~4 =
	 * 2; the result is stored back into attributesFlags.
	 */
	public final void setFlag(AttributesFlags.Underlying paramUnderlying, com.belnevo.sfxnet.System.Boolean paramBoolean)
	{
		if (paramBoolean.mValue)
			this.attributesFlags = AttributesFlags.Underlying.opBitwiseOr(this.attributesFlags, paramUnderlying);
		else
			this.attributesFlags = AttributesFlags.Underlying.opBitwiseAnd(this.attributesFlags, AttributesFlags.Underlying.opComplement(paramUnderlying));
	}

	/**
	 * Passes a copy of typeIndex through galleryType.translateIndex, so the answer depends on the
	 * gallery type object as well as on the stored index.
	 */
	public final Int32 getTypeIndex()
	{
		return this.galleryType.translateIndex(this.typeIndex.copyValue());
	}

	/**
	 * Returns the setting for an attribute code as a boxed object. Most codes return the field's
	 * own wrapper object, so a caller that assigns into the result changes this instance. Codes
	 * 22, 23, 24, 36 and 42 return values computed from fields, and codes 23, 24, 36 and 42 read
	 * single bits of attributesFlags. A code outside 0 to 43 falls out of the switch and throws
	 * InvalidArgumentException with the ErrAttrCode resource text.
	 */
	public final com.belnevo.sfxnet.System.Object getAttribute(AttributeCode.Underlying paramUnderlying)
	{
		switch (paramUnderlying.mValue)
		{
		case 0:
			return this.barShape;
		case 1:
			return this.markerShape;
		case 2:
			return this.markerLayer;
		case 3:
			return this.image;
		case 4:
			return this.markerSize;
		case 5:
			return this.lineInfo.width;
		case 6:
			return this.lineInfo.style;
		case 7:
			return this.borderInfo.width;
		case 8:
			return this.borderInfo.style;
		case 9:
			return this.borderInfo.color;
		case 10:
			return this.pointLabels.alignment;
		case 11:
			return this.pointLabels.angle;
		case 12:
			return this.fillMode;
		case 13:
			return this.borderEffect;
		case 14:
			return this.color;
		case 15:
			return this.backColor;
		case 16:
			return this.link;
		case 17:
			return this.patternIndex;
		case 18:
			return this.stacked;
		case 19:
			return this.axisY;
		case 20:
			return this.axisX;
		case 21:
			return this.gallery;
		case 22:
			// Converts the stored hatch style to Int32 and then to Int16, so a style of -1 comes
			// back as the Int16 -1; setAttribute code 22 does the reverse.
			return Int16.fromInt32(HatchStyle.Underlying.toInt32(this.hatchStyle));
		case 23:
			// Codes 23 and 24 box hasFlag's result, while 36 and 42 below return it directly.
			return com.belnevo.sfxnet.System.Boolean.box(hasFlag(AttributesFlags.HideSeries.mUnderlyingValue.cloneValue()));
		case 24:
			return com.belnevo.sfxnet.System.Boolean.box(hasFlag(AttributesFlags.NoBorders.mUnderlyingValue.cloneValue()));
		case 25:
			return this.pointLabels.visible;
		case 26:
			return this.tagIndex;
		case 27:
			return this.pointLabels.textColor;
		case 28:
			return this.pointLabels.backColor;
		case 29:
			return this.pointLabels.borderColor;
		case 30:
			return this.pointLabels.borderWidth;
		case 31:
			return this.pointLabels.font;
		case 32:
			return (com.belnevo.sfxnet.System.Object)null;
		case 33:
			return this.text;
		case 34:
			return this.lineInfo.startCap;
		case 35:
			return this.lineInfo.endCap;
		case 36:
			return hasFlag(AttributesFlags.InternalBorder.mUnderlyingValue.cloneValue());
		case 37:
			return this.font;
		case 38:
			return this.pointLabels.lineAlignment;
		case 39:
			return this.pointLabels.offset;
		case 40:
			return this.pointLabels.format;
		case 41:
			return this.pointLabels.allowOverlap;
		case 42:
			return hasFlag(AttributesFlags.UseBorderForLines.mUnderlyingValue.cloneValue());
		case 43:
			return new Int32(0);
		}throw new com.belnevo.sfxnet.internal.InvalidArgumentException(Chart.getResourceString(new com.belnevo.sfxnet.System.String("ErrAttrCode")));
	}

	/**
	 * Stores a value for an attribute code, using the same numbering as getAttribute. The value is
	 * cast to the type that code expects without a check, so a value of another type throws
	 * ClassCastException. Wrapper settings are assigned into the existing field object, reference
	 * settings such as image, link, the axes, text and fonts are replaced, and codes 23, 24, 36
	 * and 42 set or clear one bit through setFlag.
	 */
	public final void setAttribute(AttributeCode.Underlying paramUnderlying, com.belnevo.sfxnet.System.Object paramObject)
	{
		switch (paramUnderlying.mValue)
		{
		case 0:
			this.barShape.assign((BarShape.Underlying)paramObject);
			break;
		case 1:
			this.markerShape.assign((MarkerShape.Underlying)paramObject);
			break;
		case 2:
			this.markerLayer.assign((Int16)paramObject);
			break;
		case 3:
			this.image = ((Image)paramObject);
			break;
		case 4:
			this.markerSize.assign((Int16)paramObject);
			break;
		case 5:
			this.lineInfo.width.assign((Int16)paramObject);
			break;
		case 6:
			this.lineInfo.style.assign((DashStyle.Value)paramObject);
			break;
		case 7:
			this.borderInfo.width.assign((Int16)paramObject);
			break;
		case 8:
			this.borderInfo.style.assign((DashStyle.Value)paramObject);
			break;
		case 9:
			this.borderInfo.color.assign((Color)paramObject);
			break;
		case 10:
			this.pointLabels.alignment.assign((StringAlignment.Value)paramObject);
			break;
		case 11:
			this.pointLabels.angle.assign((Int16)paramObject);
			break;
		case 12:
			this.fillMode.assign((FillMode.Underlying)paramObject);
			break;
		case 13:
			this.borderEffect.assign((BorderEffect.Underlying)paramObject);
			break;
		case 14:
			this.color.assign((Color)paramObject);
			break;
		case 15:
			this.backColor.assign((Color)paramObject);
			break;
		case 16:
			this.link = ((Link)paramObject);
			break;
		case 17:
			this.patternIndex.assign((Int16)paramObject);
			break;
		case 18:
			this.stacked.assign((Stacked.Underlying)paramObject);
			break;
		case 19:
			this.axisY = ((AxisY)paramObject);
			break;
		case 20:
			this.axisX = ((AxisX)paramObject);
			break;
		case 21:
			this.gallery.assign((Gallery.Underlying)paramObject);
			break;
		case 22:
			// Widens the Int16 to Int32 and turns it into a hatch style, so the Int16 -1 stores
			// style -1, matching the conversion in getAttribute.
			this.hatchStyle.assign(HatchStyle.Underlying.fromInt32(Int32.fromInt16((Int16)paramObject)));
			break;
		case 23:
			setFlag(AttributesFlags.HideSeries.mUnderlyingValue.cloneValue(), com.belnevo.sfxnet.System.Boolean.box((com.belnevo.sfxnet.System.Boolean)paramObject).unbox());
			break;
		case 24:
			setFlag(AttributesFlags.NoBorders.mUnderlyingValue.cloneValue(), com.belnevo.sfxnet.System.Boolean.box((com.belnevo.sfxnet.System.Boolean)paramObject).unbox());
			break;
		case 25:
			this.pointLabels.visible.assign((com.belnevo.sfxnet.System.Boolean)paramObject);
			break;
		case 26:
			this.tagIndex.assign((Int16)paramObject);
			break;
		case 27:
			this.pointLabels.textColor.assign((Color)paramObject);
			break;
		case 28:
			this.pointLabels.backColor.assign((Color)paramObject);
			break;
		case 29:
			this.pointLabels.borderColor.assign((Color)paramObject);
			break;
		case 30:
			this.pointLabels.borderWidth.assign((Int16)paramObject);
			break;
		case 31:
			this.pointLabels.font = ((Font)paramObject);
			break;
		case 32:
			break;
		case 33:
			this.text = ((com.belnevo.sfxnet.System.String)paramObject);
			break;
		case 34:
			this.lineInfo.startCap.assign((LineCap.Underlying)paramObject);
			break;
		case 35:
			this.lineInfo.endCap.assign((LineCap.Underlying)paramObject);
			break;
		case 36:
			setFlag(AttributesFlags.InternalBorder.mUnderlyingValue.cloneValue(), ((com.belnevo.sfxnet.System.Boolean)paramObject).unbox());
			break;
		case 37:
			this.font = ((Font)paramObject);
			break;
		case 38:
			this.pointLabels.lineAlignment.assign((StringAlignment.Value)paramObject);
			break;
		case 39:
			this.pointLabels.offset.assign((com.belnevo.sfxnet.internal.PointD)paramObject);
			break;
		case 40:
			this.pointLabels.format = ((com.belnevo.sfxnet.System.String)paramObject);
			break;
		case 41:
			this.pointLabels.allowOverlap.assign((com.belnevo.sfxnet.System.Boolean)paramObject);
			break;
		case 42:
			setFlag(AttributesFlags.UseBorderForLines.mUnderlyingValue.cloneValue(), ((com.belnevo.sfxnet.System.Boolean)paramObject).unbox());
			break;
		case 43:
			break;
		// Reached for any code outside 0 to 43; the message comes from Chart's ErrAttrCode
		// resource.
		default:
			throw new com.belnevo.sfxnet.internal.InvalidArgumentException(Chart.getResourceString(new com.belnevo.sfxnet.System.String("ErrAttrCode")));
		}
	}

	/**
	 * Returns the MultiFlag for an attribute code from the static table. Several codes share one
	 * flag; for example, codes 5 and 7 both give BorderWidth. The array element itself is
	 * returned.
	 */
	public static MultiFlag.Underlying getMultiFlag(AttributeCode.Underlying paramUnderlying)
	{
		// A code below 0 or above 43 throws ArrayIndexOutOfBoundsException here, unlike the
		// InvalidArgumentException of getAttribute.
		return multiFlags[AttributeCode.Underlying.toInt32(paramUnderlying).mValue];
	}

	/**
	 * Copies every field from another SeriesAttributes into this one and returns this. Wrapper
	 * fields receive the source values through assign, so this instance keeps its own field
	 * objects. image, link, axisX, axisY, text, font, tag, galleryType and galleryTypeEx end up
	 * referring to the same objects as the source.
	 */
	@Override
	public final com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
	{
		// The argument is cast to SeriesAttributes before super.copyFrom runs, so any other type
		// throws ClassCastException before anything is copied.
		super.copyFrom((SeriesAttributes)paramObject);
		this.attributesFlags.assign(((SeriesAttributes)paramObject).attributesFlags);
		this.markerSize.assign(((SeriesAttributes)paramObject).markerSize);
		this.borderEffect.assign(((SeriesAttributes)paramObject).borderEffect);
		this.barShape.assign(((SeriesAttributes)paramObject).barShape);
		this.image = ((SeriesAttributes)paramObject).image;
		this.fillMode.assign(((SeriesAttributes)paramObject).fillMode);
		this.color.assign(((SeriesAttributes)paramObject).color);
		this.backColor.assign(((SeriesAttributes)paramObject).backColor);
		this.hatchStyle.assign(((SeriesAttributes)paramObject).hatchStyle);
		this.link = ((SeriesAttributes)paramObject).link;
		this.tagIndex.assign(((SeriesAttributes)paramObject).tagIndex);
		this.borderInfo.assign(((SeriesAttributes)paramObject).borderInfo);
		this.lineInfo.assign(((SeriesAttributes)paramObject).lineInfo);
		this.markerLayer.assign(((SeriesAttributes)paramObject).markerLayer);
		this.markerShape.assign(((SeriesAttributes)paramObject).markerShape);
		this.pointLabels.assign(((SeriesAttributes)paramObject).pointLabels);
		this.axisX = ((SeriesAttributes)paramObject).axisX;
		this.axisY = ((SeriesAttributes)paramObject).axisY;
		this.text = ((SeriesAttributes)paramObject).text;
		this.stacked.assign(((SeriesAttributes)paramObject).stacked);
		this.gallery.assign(((SeriesAttributes)paramObject).gallery);
		this.patternIndex.assign(((SeriesAttributes)paramObject).patternIndex);
		this.font = ((SeriesAttributes)paramObject).font;
		this.sortOrder.assign(((SeriesAttributes)paramObject).sortOrder);
		this.groupIndex.assign(((SeriesAttributes)paramObject).groupIndex);
		// Unlike copy, tag and changedFlags come from the source rather than being cleared.
		this.tag = ((SeriesAttributes)paramObject).tag;
		this.changedFlags.assign(((SeriesAttributes)paramObject).changedFlags);
		this.galleryType = ((SeriesAttributes)paramObject).galleryType;
		this.galleryTypeEx = ((SeriesAttributes)paramObject).galleryTypeEx;
		this.typeIndex.assign(((SeriesAttributes)paramObject).typeIndex);
		this.galleryProps.assign(((SeriesAttributes)paramObject).galleryProps);
		return this;
	}

	/**
	 * Runs the base initialization first, then gives every wrapper field a fresh object through
	 * resetFields.
	 */
	@Override
	public final void initialize()
	{
		super.initialize();
		resetFields();
	}

	/**
	 * Replaces each wrapper field with a newly constructed object. These take the wrapper types'
	 * own defaults, not the constructor's, so markerSize is not set back to 75 and pointLabels
	 * gets no initDefaults call. Reference fields such as image, link, the axes, text, font, tag
	 * and the gallery type objects keep their values.
	 */
	public void resetFields()
	{
		this.attributesFlags = new AttributesFlags.Underlying();
		this.markerSize = new Int16();
		this.borderEffect = new BorderEffect.Underlying();
		this.barShape = new BarShape.Underlying();
		this.fillMode = new FillMode.Underlying();
		this.color = new Color();
		this.backColor = new Color();
		this.hatchStyle = new HatchStyle.Underlying();
		this.tagIndex = new Int16();
		this.borderInfo = new LineInfo();
		this.lineInfo = new LineInfo();
		this.markerLayer = new Int16();
		this.markerShape = new MarkerShape.Underlying();
		this.pointLabels = new PointLabelAttributesBase();
		this.stacked = new Stacked.Underlying();
		this.gallery = new Gallery.Underlying();
		this.patternIndex = new Int16();
		this.sortOrder = new Int32();
		this.groupIndex = new Int32();
		this.changedFlags = new MultiFlag.Underlying();
		this.typeIndex = new Int32();
		this.galleryProps = new GalleryProp.Underlying();
	}

	/**
	 * Builds a new PelvoRix_WinForms assembly object on each call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	/**
	 * Writes one leading byte, then the fields as objects in the same order as copyFrom.
	 * readObject reads them back in exactly this order, so the two lists must change together.
	 * Static fields, including the multiFlags table, are not written.
	 */
	private void writeObject(ObjectOutputStream paramObjectOutputStream)
			throws IOException
	{
		// readObject consumes this 0 byte and ignores it.
		paramObjectOutputStream.write(0);
		paramObjectOutputStream.writeObject(this.attributesFlags);
		paramObjectOutputStream.writeObject(this.markerSize);
		paramObjectOutputStream.writeObject(this.borderEffect);
		paramObjectOutputStream.writeObject(this.barShape);
		paramObjectOutputStream.writeObject(this.image);
		paramObjectOutputStream.writeObject(this.fillMode);
		paramObjectOutputStream.writeObject(this.color);
		paramObjectOutputStream.writeObject(this.backColor);
		paramObjectOutputStream.writeObject(this.hatchStyle);
		paramObjectOutputStream.writeObject(this.link);
		paramObjectOutputStream.writeObject(this.tagIndex);
		paramObjectOutputStream.writeObject(this.borderInfo);
		paramObjectOutputStream.writeObject(this.lineInfo);
		paramObjectOutputStream.writeObject(this.markerLayer);
		paramObjectOutputStream.writeObject(this.markerShape);
		paramObjectOutputStream.writeObject(this.pointLabels);
		paramObjectOutputStream.writeObject(this.axisX);
		paramObjectOutputStream.writeObject(this.axisY);
		paramObjectOutputStream.writeObject(this.text);
		paramObjectOutputStream.writeObject(this.stacked);
		paramObjectOutputStream.writeObject(this.gallery);
		paramObjectOutputStream.writeObject(this.patternIndex);
		paramObjectOutputStream.writeObject(this.font);
		paramObjectOutputStream.writeObject(this.sortOrder);
		paramObjectOutputStream.writeObject(this.groupIndex);
		paramObjectOutputStream.writeObject(this.tag);
		paramObjectOutputStream.writeObject(this.changedFlags);
		paramObjectOutputStream.writeObject(this.galleryType);
		paramObjectOutputStream.writeObject(this.galleryTypeEx);
		paramObjectOutputStream.writeObject(this.typeIndex);
		paramObjectOutputStream.writeObject(this.galleryProps);
	}

	/**
	 * Restores the fields that writeObject wrote, reading them in the identical order and casting
	 * each one to its field type. A stream written in another order fails with ClassCastException.
	 */
	private void readObject(ObjectInputStream paramObjectInputStream)
			throws IOException, ClassNotFoundException
	{
		int i = 0;
		// Skips the leading byte that writeObject puts first.
		paramObjectInputStream.readByte();
		// Gives each wrapper field a fresh object first; the reads that follow then replace every
		// one of them.
		resetFields();
		this.attributesFlags = ((AttributesFlags.Underlying)paramObjectInputStream.readObject());
		this.markerSize = ((Int16)paramObjectInputStream.readObject());
		this.borderEffect = ((BorderEffect.Underlying)paramObjectInputStream.readObject());
		this.barShape = ((BarShape.Underlying)paramObjectInputStream.readObject());
		this.image = ((Image)paramObjectInputStream.readObject());
		this.fillMode = ((FillMode.Underlying)paramObjectInputStream.readObject());
		this.color = ((Color)paramObjectInputStream.readObject());
		this.backColor = ((Color)paramObjectInputStream.readObject());
		this.hatchStyle = ((HatchStyle.Underlying)paramObjectInputStream.readObject());
		this.link = ((Link)paramObjectInputStream.readObject());
		this.tagIndex = ((Int16)paramObjectInputStream.readObject());
		this.borderInfo = ((LineInfo)paramObjectInputStream.readObject());
		this.lineInfo = ((LineInfo)paramObjectInputStream.readObject());
		this.markerLayer = ((Int16)paramObjectInputStream.readObject());
		this.markerShape = ((MarkerShape.Underlying)paramObjectInputStream.readObject());
		this.pointLabels = ((PointLabelAttributesBase)paramObjectInputStream.readObject());
		this.axisX = ((AxisX)paramObjectInputStream.readObject());
		this.axisY = ((AxisY)paramObjectInputStream.readObject());
		this.text = ((com.belnevo.sfxnet.System.String)paramObjectInputStream.readObject());
		this.stacked = ((Stacked.Underlying)paramObjectInputStream.readObject());
		this.gallery = ((Gallery.Underlying)paramObjectInputStream.readObject());
		this.patternIndex = ((Int16)paramObjectInputStream.readObject());
		this.font = ((Font)paramObjectInputStream.readObject());
		this.sortOrder = ((Int32)paramObjectInputStream.readObject());
		this.groupIndex = ((Int32)paramObjectInputStream.readObject());
		this.tag = ((com.belnevo.sfxnet.System.Object)paramObjectInputStream.readObject());
		this.changedFlags = ((MultiFlag.Underlying)paramObjectInputStream.readObject());
		this.galleryType = ((IGalleryType)paramObjectInputStream.readObject());
		this.galleryTypeEx = ((IGalleryTypeEx)paramObjectInputStream.readObject());
		this.typeIndex = ((Int32)paramObjectInputStream.readObject());
		this.galleryProps = ((GalleryProp.Underlying)paramObjectInputStream.readObject());
	}

	/**
	 * Fills the code-to-MultiFlag table in a local array and stores it in multiFlags only after
	 * all 44 entries are set. Positions follow the attribute codes of getAttribute and
	 * setAttribute, so a new code needs a new entry here and a larger array.
	 */
	static
	{
		multiFlags = (MultiFlag.Underlying[])null;
		MultiFlag.Underlying[] arrayOfUnderlying = new MultiFlag.Underlying[44];
		arrayOfUnderlying[0] = MultiFlag.CylSides.mUnderlyingValue;
		arrayOfUnderlying[1] = MultiFlag.MarkerShape.mUnderlyingValue;
		arrayOfUnderlying[2] = MultiFlag.MarkerSize.mUnderlyingValue;
		arrayOfUnderlying[3] = MultiFlag.Picture.mUnderlyingValue;
		arrayOfUnderlying[4] = MultiFlag.Volume.mUnderlyingValue;
		arrayOfUnderlying[5] = MultiFlag.BorderWidth.mUnderlyingValue;
		arrayOfUnderlying[6] = MultiFlag.BorderStyle.mUnderlyingValue;
		// Codes 7 and 8 reuse the flags of codes 5 and 6. Other shared flags are LineCap for 34
		// and 35, PointLabelAlignment for 10, 38 and 39, PointLabels for 25, 40 and 41, and Border
		// for 24 and 42.
		arrayOfUnderlying[7] = MultiFlag.BorderWidth.mUnderlyingValue;
		arrayOfUnderlying[8] = MultiFlag.BorderStyle.mUnderlyingValue;
		arrayOfUnderlying[9] = MultiFlag.BorderColor.mUnderlyingValue;
		arrayOfUnderlying[10] = MultiFlag.PointLabelAlignment.mUnderlyingValue;
		arrayOfUnderlying[11] = MultiFlag.PointLabelAngle.mUnderlyingValue;
		arrayOfUnderlying[12] = MultiFlag.FillMode.mUnderlyingValue;
		arrayOfUnderlying[13] = MultiFlag.BorderEffect.mUnderlyingValue;
		arrayOfUnderlying[14] = MultiFlag.Color.mUnderlyingValue;
		arrayOfUnderlying[15] = MultiFlag.BkColor.mUnderlyingValue;
		arrayOfUnderlying[16] = MultiFlag.Link.mUnderlyingValue;
		arrayOfUnderlying[17] = MultiFlag.MarkerStep.mUnderlyingValue;
		arrayOfUnderlying[18] = MultiFlag.Stacked.mUnderlyingValue;
		arrayOfUnderlying[19] = MultiFlag.AxisY.mUnderlyingValue;
		arrayOfUnderlying[20] = MultiFlag.AxisX.mUnderlyingValue;
		arrayOfUnderlying[21] = MultiFlag.Gallery.mUnderlyingValue;
		arrayOfUnderlying[22] = MultiFlag.Pattern.mUnderlyingValue;
		arrayOfUnderlying[23] = MultiFlag.Visible.mUnderlyingValue;
		arrayOfUnderlying[24] = MultiFlag.Border.mUnderlyingValue;
		arrayOfUnderlying[25] = MultiFlag.PointLabels.mUnderlyingValue;
		arrayOfUnderlying[26] = MultiFlag.SeparateSlice.mUnderlyingValue;
		arrayOfUnderlying[27] = MultiFlag.PointLabelTextColor.mUnderlyingValue;
		arrayOfUnderlying[28] = MultiFlag.PointLabelBackColor.mUnderlyingValue;
		arrayOfUnderlying[29] = MultiFlag.PointLabelBorderColor.mUnderlyingValue;
		arrayOfUnderlying[30] = MultiFlag.PointLabelBorderWidth.mUnderlyingValue;
		arrayOfUnderlying[31] = MultiFlag.PointLabelFont.mUnderlyingValue;
		arrayOfUnderlying[32] = MultiFlag.Tag.mUnderlyingValue;
		arrayOfUnderlying[33] = MultiFlag.Text.mUnderlyingValue;
		arrayOfUnderlying[34] = MultiFlag.LineCap.mUnderlyingValue;
		arrayOfUnderlying[35] = MultiFlag.LineCap.mUnderlyingValue;
		arrayOfUnderlying[36] = MultiFlag.InternalBorder.mUnderlyingValue;
		arrayOfUnderlying[37] = MultiFlag.MarkerFont.mUnderlyingValue;
		arrayOfUnderlying[38] = MultiFlag.PointLabelAlignment.mUnderlyingValue;
		arrayOfUnderlying[39] = MultiFlag.PointLabelAlignment.mUnderlyingValue;
		arrayOfUnderlying[40] = MultiFlag.PointLabels.mUnderlyingValue;
		arrayOfUnderlying[41] = MultiFlag.PointLabels.mUnderlyingValue;
		arrayOfUnderlying[42] = MultiFlag.Border.mUnderlyingValue;
		// Code 43 maps to a MultiFlag of 0 rather than to a named flag.
		arrayOfUnderlying[43] = new MultiFlag.Underlying(0L);
		multiFlags = arrayOfUnderlying;
	}
}
