/*
 * Wraps an internal annotation object and forwards every property and action to it, converting
 * between Java types (AWT Color and Rectangle, int, boolean, EnumSet) and the internal wrapper
 * types on each call. The wrapper stores nothing but internalObject, so each getter reads live
 * internal state. The nested Resolver converts between wrapper and internal objects by testing the
 * concrete subtype and handing off to that subclass's own Resolver. Loading the class registers
 * the wrapper/internal pair with TypeRegistry. Subclasses pass their internal object up through
 * the constructor, and serialization writes and reads only that internal object.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.AnchorStyles;
import com.belnevo.HatchStyle;
import com.belnevo.StringAlignment;
import com.belnevo.pelvorix.desktop.Line;
import com.belnevo.pelvorix.desktop.Link;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.AnchorStyle;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumSet;

/**
 * Abstract base for the annotation wrappers; subclasses add type-specific accessors by casting
 * internalObject to their own internal type.
 */
public abstract class AnnotationObject
	implements Serializable
{
	static
	{
		// Runs when the class loads, so the pairing exists before any wrapper is created or
		// resolved.
		Resolver.init();
	}

	public static class Resolver
		extends Object
	{
		public static void init()
		{
			TypeRegistry.register(AnnotationObject.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject.class);
		}

		/**
		 * Returns null for null. Otherwise the first matching subtype test hands off to that
		 * subclass's Resolver. Any other AnnotationObject subclass throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiobject)
		{
			if(apiobject == null)
				return null;
			if((apiobject instanceof AnnotationArc))
				return AnnotationArc.Resolver.getNETObject(apiobject);
			if((apiobject instanceof AnnotationArrow))
				return AnnotationArrow.Resolver.getNETObject(apiobject);
			if((apiobject instanceof AnnotationBalloon))
				return AnnotationBalloon.Resolver.getNETObject(apiobject);
			if((apiobject instanceof AnnotationCircle))
				return AnnotationCircle.Resolver.getNETObject(apiobject);
			if((apiobject instanceof AnnotationGroup))
				return AnnotationGroup.Resolver.getNETObject(apiobject);
			if((apiobject instanceof AnnotationPath))
				return AnnotationPath.Resolver.getNETObject(apiobject);
			if((apiobject instanceof AnnotationPicture))
				return AnnotationPicture.Resolver.getNETObject(apiobject);
			if((apiobject instanceof AnnotationPolygon))
				return AnnotationPolygon.Resolver.getNETObject(apiobject);
			if((apiobject instanceof AnnotationRectangle))
				return AnnotationRectangle.Resolver.getNETObject(apiobject);
			if((apiobject instanceof AnnotationText))
				return AnnotationText.Resolver.getNETObject(apiobject);
			throw new IllegalArgumentException();
		}

		/**
		 * Mirrors getNETObject for internal objects. For the subclasses shown, the handed-off
		 * Resolver builds a new wrapper on every call, so two lookups give distinct wrappers
		 * around the same internal object.
		 */
		public static Object getAPIObject(Object netobject)
		{
			if(netobject == null)
				return null;
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArc))
				return AnnotationArc.Resolver.getAPIObject(netobject);
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationArrow))
				return AnnotationArrow.Resolver.getAPIObject(netobject);
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon))
				return AnnotationBalloon.Resolver.getAPIObject(netobject);
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationCircle))
				return AnnotationCircle.Resolver.getAPIObject(netobject);
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationGroup))
				return AnnotationGroup.Resolver.getAPIObject(netobject);
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPath))
				return AnnotationPath.Resolver.getAPIObject(netobject);
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPicture))
				return AnnotationPicture.Resolver.getAPIObject(netobject);
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationPolygon))
				return AnnotationPolygon.Resolver.getAPIObject(netobject);
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationRectangle))
				return AnnotationRectangle.Resolver.getAPIObject(netobject);
			if((netobject instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText))
				return AnnotationText.Resolver.getAPIObject(netobject);
			throw new IllegalArgumentException();
		}
	}

	/**
	 * The given object becomes the whole state of the wrapper. There is no null check, so a null
	 * here makes later accessor calls throw NullPointerException.
	 */
	public AnnotationObject(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject netobject)
	{
		super();
		internalObject = null;
		internalObject = netobject;
	}

	public Line getBorder()
	{
		// The border is converted through Line.Resolver on each call rather than cached, so it
		// reflects the current internal border.
		return (Line)Line.Resolver.getAPIObject(internalObject.getBorder());
	}

	public void setBorder(Line paramLine)
	{
		internalObject.setBorder((com.belnevo.pelvorix.desktop.internal.Line)Line.Resolver.getNETObject(paramLine));
	}

	public Color getColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalObject.getColor());
	}

	public void setColor(Color paramColor)
	{
		internalObject.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(paramColor));
	}

	public int getLeft()
	{
		// Left and top map to the internal X and Y; for example, setLeft(10) stores 10 as X, and
		// getLeft then reads 10 back.
		return Int32.toInt(internalObject.getX());
	}

	public void setLeft(int paramInt)
	{
		internalObject.setX(Int32.valueOf(Integer.valueOf(paramInt)));
	}

	public int getTop()
	{
		return Int32.toInt(internalObject.getY());
	}

	public void setTop(int paramInt)
	{
		internalObject.setY(Int32.valueOf(Integer.valueOf(paramInt)));
	}

	public int getWidth()
	{
		return Int32.toInt(internalObject.getWidth());
	}

	public void setWidth(int paramInt)
	{
		internalObject.setWidth(Int32.valueOf(Integer.valueOf(paramInt)));
	}

	public int getHeight()
	{
		return Int32.toInt(internalObject.getHeight());
	}

	public void setHeight(int paramInt)
	{
		internalObject.setHeight(Int32.valueOf(Integer.valueOf(paramInt)));
	}

	public Object getTag()
	{
		// The tag passes through the sfxnet Object conversion in both directions, so setTag and
		// getTag go through the same pair of conversions.
		return com.belnevo.sfxnet.System.Object.getAPIObject(internalObject.getTag());
	}

	public void setTag(Object paramObject)
	{
		internalObject.setTag(com.belnevo.sfxnet.System.Object.toNetObject(paramObject));
	}

	public boolean isAllowMove()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalObject.isMoveEnabled());
	}

	public void setAllowMove(boolean paramBoolean)
	{
		internalObject.setMoveEnabled(com.belnevo.sfxnet.System.Boolean.valueOf(paramBoolean));
	}

	public boolean isAllowModify()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalObject.isModifyEnabled());
	}

	public void setAllowModify(boolean paramBoolean)
	{
		internalObject.setModifyEnabled(com.belnevo.sfxnet.System.Boolean.valueOf(paramBoolean));
	}

	public HatchStyle getPattern()
	{
		// Reads the raw mValue of the internal hatch style and maps it to the API enum; setPattern
		// builds the internal value from that enum's underlying value.
		return HatchStyle.getEnumValue(internalObject.getHatchStyle().mValue);
	}

	public void setPattern(HatchStyle paramHatchStyle)
	{
		internalObject.setHatchStyle(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(HatchStyle.getUnderlyingValue(paramHatchStyle)));
	}

	public boolean isVisible()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalObject.getVisible());
	}

	public void setVisible(boolean paramBoolean)
	{
		internalObject.setVisible(com.belnevo.sfxnet.System.Boolean.valueOf(paramBoolean));
	}

	public Link getLink()
	{
		// Read-only here; no setter for the link is defined on the wrapper.
		return (Link)Link.Resolver.getAPIObject(internalObject.getLink());
	}

	public boolean isPlotAreaOnly()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalObject.getPlotAreaOnly());
	}

	public void setPlotAreaOnly(boolean paramBoolean)
	{
		internalObject.setPlotAreaOnly(com.belnevo.sfxnet.System.Boolean.valueOf(paramBoolean));
	}

	public EnumSet<AnchorStyles> getAnchor()
	{
		// The anchor flags are packed into one underlying value on set and unpacked into an
		// EnumSet on get.
		return AnchorStyles.getEnumSetValue(internalObject.getAnchor().mValue);
	}

	public void setAnchor(EnumSet<AnchorStyles> paramEnumSet)
	{
		internalObject.setAnchor(new AnchorStyle.Underlying(AnchorStyles.getUnderlyingValue(paramEnumSet)));
	}

	public Rectangle getObjectBounds()
	{
		// The API bounds map to the internal logical bounds via the Bounds conversions.
		return Bounds.toRectangle(internalObject.getLogicalBounds());
	}

	public void setObjectBounds(Rectangle paramRectangle)
	{
		internalObject.setLogicalBounds(Bounds.fromRectangle(paramRectangle));
	}

	public boolean isPaintBefore()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalObject.getPaintBefore());
	}

	public void setPaintBefore(boolean paramBoolean)
	{
		internalObject.setPaintBefore(com.belnevo.sfxnet.System.Boolean.valueOf(paramBoolean));
	}

	public void rotate(boolean paramBoolean)
	{
		// Only forwards the flag to resetAttachOrigin; nothing else changes on the Java side.
		internalObject.resetAttachOrigin(com.belnevo.sfxnet.System.Boolean.valueOf(paramBoolean));
	}

	public void flip(boolean paramBoolean)
	{
		internalObject.resetAttachUnit(com.belnevo.sfxnet.System.Boolean.valueOf(paramBoolean));
	}

	public void detach()
	{
		internalObject.refreshAttachValues();
	}

	public void attach(StringAlignment paramStringAlignment, double paramDouble1, StringAlignment paramStringAlignment1, double paramDouble2)
	{
		// Of the three attach overloads, this one takes an alignment and an offset for each axis
		// and passes them to setAttachAlignment. The two-double overload goes to setAttachPoint
		// and the four-double overload goes to setAttachElastic.
		internalObject.setAttachAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(paramStringAlignment)), com.belnevo.sfxnet.System.Double.valueOf(paramDouble1), new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(paramStringAlignment1)), com.belnevo.sfxnet.System.Double.valueOf(paramDouble2));
	}

	public void attach(double paramDouble1, double paramDouble2)
	{
		internalObject.setAttachPoint(com.belnevo.sfxnet.System.Double.valueOf(paramDouble1), com.belnevo.sfxnet.System.Double.valueOf(paramDouble2));
	}

	public void attach(double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4)
	{
		internalObject.setAttachElastic(com.belnevo.sfxnet.System.Double.valueOf(paramDouble1), com.belnevo.sfxnet.System.Double.valueOf(paramDouble2), com.belnevo.sfxnet.System.Double.valueOf(paramDouble3), com.belnevo.sfxnet.System.Double.valueOf(paramDouble4));
	}

	public void refresh()
	{
		internalObject.normalizeAttach();
	}

	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalObject.toNetString());
	}

	public boolean equals(Object obj)
	{
		// A null or non-AnnotationObject argument yields false. Otherwise the two internal objects
		// are compared with netEquals.
		AnnotationObject object = (obj instanceof AnnotationObject ? (AnnotationObject)obj : null);
		if(object == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(internalObject.netEquals(object.internalObject));
	}

	public void dispose()
	{
		internalObject.dispose();
	}

	private void writeObject(ObjectOutputStream s)
		throws IOException
	{
		// Writes only the internal object; readObject must read it back in the same position.
		s.writeObject(internalObject);
	}

	private void readObject(ObjectInputStream s)
		throws IOException, ClassNotFoundException
	{
		// The cast throws ClassCastException if the stream holds an object that is not an internal
		// AnnotationObject.
		internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject)s.readObject();
	}

	/**
	 * Protected so subclasses can cast it to their specific internal type.
	 */
	protected com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject internalObject;
	private static final long serialVersionUID = 726594851L;
}
