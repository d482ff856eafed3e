/*
 * Exposes a point label's visibility, alignments, angle, colors, border, font, offset, format and
 * rich-text flag with Java types over an internal labels object. Alignments travel as integers
 * through StringAlignment, colors and fonts go through the sfxnet drawing converters, and the
 * offset goes through the sfxnet Point resolver. The nested Resolver returns a wrapper's stored
 * internal object, or wraps an internal object in a new wrapper. The static block registers the
 * pair with TypeRegistry when the class is initialized.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.System.Drawing.Point;

/**
 * Final wrapper over the internal PointLabelAttributes. Every property forwards to it, and the wrapper
 * keeps no property state.
 */
public final class PointLabelAttributes
{
static
{
PointLabelAttributes.Resolver.init();
}



public static class Resolver
{
	public static void init()
	{
		TypeRegistry.register(com.belnevo.pelvorix.server.PointLabelAttributes.class,com.belnevo.pelvorix.server.internal.PointLabelAttributes.class);
	}		
	
	/**
	 * Accepts only a PointLabelAttributes wrapper and returns its internal object as is; any other
	 * non-null value raises IllegalArgumentException.
	 */
	public static java.lang.Object getNETObject(java.lang.Object v)
	{
		if(v == null)return null;
		if(v instanceof PointLabelAttributes)
		{
			com.belnevo.pelvorix.server.PointLabelAttributes av = (com.belnevo.pelvorix.server.PointLabelAttributes)v;
			return av.netLabelAttributes;
		}

		throw new IllegalArgumentException();
	}

	public static java.lang.Object getAPIObject(java.lang.Object v)
	{
		if(v == null)return null;
		if(v instanceof com.belnevo.pelvorix.server.internal.PointLabelAttributes)
		{
			// A new wrapper is created on every call, so callers get distinct wrappers for one
			// internal object, and equals reports them as equal.
			java.lang.Object av = new PointLabelAttributes((com.belnevo.pelvorix.server.internal.PointLabelAttributes)v);
			return av;
		}

		throw new IllegalArgumentException();
	}
}


   public
 boolean isVisible()
   {
      return netLabelAttributes.isVisible();
   }

   public void setVisible( boolean value)
   {
      netLabelAttributes.setVisible(value);
   }

   public StringAlignment getAlignment()
   {
      int bv = netLabelAttributes.getAlignment();

	  return StringAlignment.getEnumValue(bv);
   }

   public void setAlignment(StringAlignment value)
   {
	  // A null alignment is refused with IllegalArgumentException before the internal value is
	  // touched; setLineAlignment follows the same rule.
	  if(value == null)throw new IllegalArgumentException();
	  int bv = StringAlignment.getUnderlyingValue(value);

      netLabelAttributes.setAlignment(bv);
   }

   public  StringAlignment getLineAlignment()
   {
      int bv = netLabelAttributes.getLineAlignment();

	  return StringAlignment.getEnumValue(bv);
   }

   public void setLineAlignment( StringAlignment value)
   {
	  if(value == null)throw new IllegalArgumentException();
	  int bv = StringAlignment.getUnderlyingValue(value);

      netLabelAttributes.setLineAlignment(bv);
   }

   public short getAngle()
   {
      return netLabelAttributes.getAngle();
   }

   public void setAngle(short value)
   {
      netLabelAttributes.setAngle(value);
   }

   public java.awt.Color getTextColor()
   {
      // The text color maps to the internal foreground color property.
      return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(netLabelAttributes.getForeColor());
   }

   public  void setTextColor(java.awt.Color value)
   {
      netLabelAttributes.setForeColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
   }

   public  java.awt.Color getBackColor()
   {
      return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(netLabelAttributes.getBackColor());
   }

   public void setBackColor( java.awt.Color value)
   {
      netLabelAttributes.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
   }

   public  java.awt.Color getBorderColor()
   {
      return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(netLabelAttributes.getBorderColor());
   }

   public  void setBorderColor( java.awt.Color value)
   {
      netLabelAttributes.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
   }

   public short getBorderWidth()
   {
      return netLabelAttributes.getBorderWidth();
   }

   public void setBorderWidth(short value)
   {
      netLabelAttributes.setBorderWidth(value);
   }

   public java.awt.Font getFont()
   {
      return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(netLabelAttributes.getFont());
   }

   public void setFont( java.awt.Font value)
   {
      netLabelAttributes.setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
   }

   public java.awt.Point getOffset()
   {
      // The offset is converted between java.awt.Point and the sfxnet Point type by that type's
      // resolver, in both directions.
      return Point.Resolver.getAPIObject(netLabelAttributes.getOffset());
   }

   public void setOffset(java.awt.Point value)
   {
      netLabelAttributes.setOffset(Point.Resolver.getNETObject(value));
   }

   public java.lang.String getFormat()
   {
      return netLabelAttributes.getFormat();
   }

   public void setFormat( java.lang.String value)
   {
      netLabelAttributes.setFormat(value);
   }

   public boolean isRichText()
   {
      return netLabelAttributes.isRichText();
   }

   public void setRichText( boolean value)
   {
      netLabelAttributes.setRichText(value);
   }

   public String toString() { return netLabelAttributes.toString(); }

    /**
     * Held by reference: this wrapper and any other holder of the internal object see the same
     * property values.
     */
    protected com.belnevo.pelvorix.server.internal.PointLabelAttributes netLabelAttributes = null;
 
    public PointLabelAttributes(com.belnevo.pelvorix.server.internal.PointLabelAttributes other)
	{
       // No copy is made, so the setters on this wrapper change the very object passed in.
       netLabelAttributes = other;
	}

	/**
	 * Equality defers to equals on the two internal objects, not to wrapper identity.
	 */
	public boolean equals(Object other)
	{
	    PointLabelAttributes n= (other instanceof PointLabelAttributes) ? (PointLabelAttributes)other : null;

		if(n == null)return false;

		return netLabelAttributes.equals(n.netLabelAttributes);
	}
}
