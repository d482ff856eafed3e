/*
 * Wraps an internal point-attribute object and exposes its properties with Java types. Every
 * accessor reads or writes the object held in netAttributes, converting enums through their
 * integer values, colors and images through the sfxnet drawing helpers, and child objects through
 * their own Resolver classes. The nested Resolver converts between wrapper and internal objects in
 * both directions. It first hands three specialised attribute kinds to their own resolvers, then
 * tries a name-based lookup, and only then treats the value as a plain PointAttributes. The static
 * block registers the wrapper/internal pair with TypeRegistry when the class is initialized.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.HatchStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public  class PointAttributes {
static
{
PointAttributes.Resolver.init();
}



public static class Resolver
{
	public static void init()
	{
		// Registration pairs this wrapper class with the internal class of the same simple name in
		// the internal package.
		TypeRegistry.register(com.belnevo.pelvorix.server.PointAttributes.class,com.belnevo.pelvorix.server.internal.PointAttributes.class);
	}		
	
	/**
	 * Converts a wrapper into the internal object that is passed to the internal layer. Null maps
	 * to null, and a value that matches no case ends in IllegalArgumentException.
	 */
	public static java.lang.Object getNETObject(java.lang.Object v)
	{
		if(v == null)return null;
		// These three kinds are tested before the plain PointAttributes case below, so their own
		// resolvers produce the result.
		if(v instanceof com.belnevo.pelvorix.server.ConditionalAttributes)return com.belnevo.pelvorix.server.ConditionalAttributes.Resolver.getNETObject(v);
		if(v instanceof com.belnevo.pelvorix.server.GlobalAttributes)return com.belnevo.pelvorix.server.GlobalAttributes.Resolver.getNETObject(v);
		if(v instanceof com.belnevo.pelvorix.server.SeriesAttributes)return com.belnevo.pelvorix.server.SeriesAttributes.Resolver.getNETObject(v);
		java.lang.Object netObject = null;
		// If the lookup throws, netObject is still null, so the finally block does not return and
		// the exception reaches the caller.
		try {
				netObject = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.maps.DefaultAttributes", v);
		}finally{
				// a type resolved by name takes precedence; otherwise fall through to the plain type
				if(netObject != null)return netObject;
		}
		
		// Reached only when the name lookup gave null; it returns the wrapped internal object
		// itself rather than a new one.
		if(v instanceof com.belnevo.pelvorix.server.PointAttributes)return ((com.belnevo.pelvorix.server.PointAttributes)v).netAttributes;
		
		throw new IllegalArgumentException();
	}

	/**
	 * The inverse of getNETObject: it maps an internal object to a wrapper, with the same null and
	 * IllegalArgumentException rules.
	 */
	public static java.lang.Object getAPIObject(java.lang.Object v)
	{
		if(v == null)return null;
		if(v instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributes)return com.belnevo.pelvorix.server.ConditionalAttributes.Resolver.getAPIObject(v);
		if(v instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes)return com.belnevo.pelvorix.server.GlobalAttributes.Resolver.getAPIObject(v);
		if(v instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes)return com.belnevo.pelvorix.server.SeriesAttributes.Resolver.getAPIObject(v);
		java.lang.Object apiObject = null;
		try {
				// Unlike getNETObject, this lookup is given both the API-side and the
				// internal-side type names.
				apiObject = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.maps.DefaultAttributes", "com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes", v);
		}finally{
				// a type resolved by name takes precedence; otherwise fall through to the plain type
				if(apiObject != null)return apiObject;
		}
		
		if(v instanceof com.belnevo.pelvorix.server.internal.PointAttributes)
		{
			com.belnevo.pelvorix.server.internal.PointAttributes netv = (com.belnevo.pelvorix.server.internal.PointAttributes)v;
			
			// Builds a new wrapper on every call, so two calls on one internal object give
			// distinct wrappers that equals reports as equal.
			java.lang.Object av = new com.belnevo.pelvorix.server.PointAttributes(netv);
			return av;
		}

		throw new IllegalArgumentException();
	}
}


   public PointAttributes()
   {
      // Starts from a freshly created internal object, so every getter reports that object's
      // defaults until a setter changes them.
      this(new com.belnevo.pelvorix.server.internal.PointAttributes());
   }

   public

  BorderAttributes getBorder()
   {
      // The border wrapper is built from the internal outline property, while getLine below uses
      // the internal border property.
      return (BorderAttributes)BorderAttributes.Resolver.getAPIObject(netAttributes.getOutline());
   }

   public LineAttributes getLine()
   {
      return (LineAttributes)LineAttributes.Resolver.getAPIObject(netAttributes.getBorder());
   }

   public BarShape getBarShape()
   {
      int bv = netAttributes.getBarShape();

	  // The internal layer stores the shape as an int, and getEnumValue turns it back into the
	  // matching BarShape constant.
	  return BarShape.getEnumValue(bv);
   }

   public void setBarShape(BarShape value)
   {
	  // A null value is refused with IllegalArgumentException before any conversion, so the
	  // internal value stays unchanged; the other enum setters follow the same rule.
	  if(value == null)throw new IllegalArgumentException();
	  int bv = BarShape.getUnderlyingValue(value);

      netAttributes.setBarShape(bv);
   }

   public FillMode getFillMode()
   {
      int bv = netAttributes.getFillMode();

	  return FillMode.getEnumValue(bv);
   }

   public void setFillMode(FillMode value)
   {
	  if(value == null)throw new IllegalArgumentException();
	  int bv = FillMode.getUnderlyingValue(value);

      netAttributes.setFillMode(bv);
   }

   public MarkerShape getMarkerShape()
   {
      int bv = netAttributes.getMarkerShape();

	  return MarkerShape.getEnumValue(bv);
   }

   public void setMarkerShape(MarkerShape value)
   {
	  if(value == null)throw new IllegalArgumentException();
	  int bv = MarkerShape.getUnderlyingValue(value);

      netAttributes.setMarkerShape(bv);
   }

   public short getMarkerSize()
   {
      return netAttributes.getMarkerSize();
   }

   public void setMarkerSize(short value)
   {
      netAttributes.setMarkerSize(value);
   }

   /** Gets or sets the character used for the marker shape. */
   public int getMarkerShapeCharacter() { return netAttributes.getMarkerShapeCharacter(); }
   public void setMarkerShapeCharacter(int value) { netAttributes.setMarkerShapeCharacter(value); }
   /** Gets or sets the style of the marker. */
   public MarkerStyle getMarkerStyle() { return MarkerStyle.Resolver.getEnumValue(netAttributes.getMarkerStyle()); }
   /**
    * Here the integer comes from the instance method getUnderlyingValue rather than a static
    * helper; null still gets IllegalArgumentException.
    */
   public void setMarkerStyle(MarkerStyle value) { if(value == null)throw new IllegalArgumentException(); netAttributes.setMarkerStyle(value.getUnderlyingValue()); }
   /** Gets or sets the name of the shape used as a marker. */
   public String getMarkerTemplate() { return netAttributes.getMarkerTemplate(); }
   public void setMarkerTemplate(String value) { netAttributes.setMarkerTemplate(value); }
   /** Gets or sets the width of the marker. */
   public int getMarkerWidth() { return netAttributes.getMarkerWidth(); }
   public void setMarkerWidth(int value) { netAttributes.setMarkerWidth(value); }
   /** The effects applied to the point: a live view of the internal list, each item through AttributeEffect's resolver. */
   public java.util.List<AttributeEffect> getEffects() { final com.belnevo.sfxnet.System.Collections.ObjectModel.Collection<com.belnevo.pelvorix.server.internal.AttributeEffect> net = netAttributes.getEffects(); return new java.util.AbstractList<AttributeEffect>() {
      // Each read resolves the current internal item through AttributeEffect's resolver, so
      // changes to the internal list show up at once.
      public AttributeEffect get(int i) { return (AttributeEffect) AttributeEffect.Resolver.getAPIObject(net.get(i)); }
      // The count is read from the internal collection on every call, taken from its Int32 value.
      public int size() { return net.getCount().mValue; }
      // AbstractList.add(e) routes here with i equal to size(), so appending to a two-item list
      // inserts at index 2. set is not overridden, so AbstractList makes it throw
      // UnsupportedOperationException.
      public void add(int i, AttributeEffect e) { net.insert(new com.belnevo.sfxnet.System.Int32(i), (com.belnevo.pelvorix.server.internal.AttributeEffect) AttributeEffect.Resolver.getNETObject(e)); }
      // The wrapper is fetched before removeAt so that it can still be returned once the item is
      // gone.
      public AttributeEffect remove(int i) { AttributeEffect e = get(i); net.removeAt(new com.belnevo.sfxnet.System.Int32(i)); return e; } }; }

   public short getVolume()
   {
      return netAttributes.getVolume();
   }

   public void setVolume(short value)
   {
      netAttributes.setVolume(value);
   }

   public  java.awt.Image getPicture()
   {
      return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage(netAttributes.getImage());
   }

   public void setPicture(java.awt.Image value)
   {
      netAttributes.setImage(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(value));
   }

   public  java.awt.Color getColor()
   {
      return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(netAttributes.getColor());
   }

   public void setColor(java.awt.Color value)
   {
      netAttributes.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
   }

   public  java.awt.Color getAlternateColor()
   {
      return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(netAttributes.getAlternateColor());
   }

   public void setAlternateColor(java.awt.Color value)
   {
      netAttributes.setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
   }

   public HatchStyle getPattern()
   {
      int bv = netAttributes.getPattern();

	  return HatchStyle.getEnumValue(bv);
   }

   public void setPattern(HatchStyle value)
   {
	  if(value == null)throw new IllegalArgumentException();
	  int bv = HatchStyle.getUnderlyingValue(value);

      netAttributes.setPattern(bv);
   }

   public  Link getLink()
   {
      return (Link)Link.Resolver.getAPIObject(netAttributes.getLink());
   }

   public short getSeparateSlice()
   {
      return netAttributes.getSeparateSlice();
   }

   public void setSeparateSlice(short value)
   {
      netAttributes.setSeparateSlice(value);
   }

   public  java.lang.String getText()
   {
      return netAttributes.getText();
   }

   public void setText( java.lang.String value)
   {
      netAttributes.setText(value);
   }

   public  java.lang.Object getTag()
   {
      return com.belnevo.sfxnet.System.Object.getAPIObject(netAttributes.getCustomData());
   }

   public void setTag( java.lang.Object value)
   {
      netAttributes.setCustomData(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
   }

   /**
    * Each call goes through a resolver that builds a new PointLabelAttributes over the same
    * internal labels object. Edits through any of these wrappers reach the point, and they should
    * be compared with equals, not ==.
    */
   public PointLabelAttributes getPointLabels()
   {
      return (PointLabelAttributes)PointLabelAttributes.Resolver.getAPIObject(netAttributes.getPointLabels());
   }

    /**
     * This is the only state. Every getter and setter forwards to this object, and
     * Resolver.getNETObject hands it out directly.
     */
    protected com.belnevo.pelvorix.server.internal.PointAttributes netAttributes = null;
 
    /**
     * Stores the given reference without copying it, so wrappers built over the same internal
     * object share every change.
     */
    public PointAttributes(com.belnevo.pelvorix.server.internal.PointAttributes other)
	{
       netAttributes = other;
	}

	public java.lang.String toString() { return netAttributes.toString(); }

	/**
	 * Any argument that is not a PointAttributes, null included, gives false; otherwise the result
	 * is equals on the two internal objects.
	 */
	public boolean equals(Object other)
	{
	    PointAttributes n= (other instanceof PointAttributes) ? (PointAttributes)other : null;

		if(n == null)return false;

		return netAttributes.equals(n.netAttributes);
	}
}
