/*
 * Exposes an internal GlobalAttributes through the SeriesAttributes API: each property casts the
 * inherited netAttributes to the internal type and forwards the call. Values are translated on the
 * way: enums to and from integer codes, java.awt.Color through the bridge Color type, and linked
 * axes, panes and links through their Resolvers. The static block registers the type pair when the
 * class loads, and the Resolver wraps and unwraps instances so that other wrappers can pass them
 * across.
 */
package com.belnevo.pelvorix.server;

public final class GlobalAttributes extends SeriesAttributes {

	static
	{
		GlobalAttributes.Resolver.init();
	}

	public boolean isHorizontal()
	{
		// The cast depends on netAttributes holding the object given to the constructor, and the
		// constructor accepts only the internal GlobalAttributes type.
		return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).isHorizontal();
	}

	public void setHorizontal(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setHorizontal(value);
	}

	public Stacked getStacked()
	{
		return Stacked.getEnumValue(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getStacked());
	}

	public void setStacked(Stacked value)
	{
		// Null is refused with IllegalArgumentException before any conversion to an integer code;
		// setGallery and setPattern do the same.
		if (value == null)
			throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setStacked(Stacked.getUnderlyingValue(value));
	}

	@Override
	public Gallery getGallery()
	{
		// A stored code of 11 comes back as RADAR, because Gallery.getEnumValue returns the first
		// declared constant with that code, and an unknown code throws IllegalArgumentException.
		return Gallery.getEnumValue(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getGallery());
	}

	@Override
	public void setGallery(Gallery value)
	{
		if (value == null)
			throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setGallery(Gallery.getUnderlyingValue(value));
	}

	public boolean isMultipleColors()
	{
		return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).isMultipleColors();
	}

	public void setMultipleColors(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setMultipleColors(value);
	}

	@Override
	public Link getLink()
	{
		// The link is read through the internal getSeriesLink and wrapped by Link.Resolver.
		return (Link) Link.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getSeriesLink());
	}

	public PointLabelOrganizer getPointLabelOrganizer()
	{
		return (PointLabelOrganizer) PointLabelOrganizer.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getPointLabelOrganizer());
	}

	@Override
	public java.awt.Color getColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getColor());
	}

	@Override
	public void setColor(java.awt.Color value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	@Override
	public java.awt.Color getAlternateColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getAlternateColor());
	}

	@Override
	public void setAlternateColor(java.awt.Color value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	@Override
	public com.belnevo.HatchStyle getPattern()
	{
		return com.belnevo.HatchStyle.getEnumValue(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getPattern());
	}

	@Override
	public void setPattern(com.belnevo.HatchStyle value)
	{
		if (value == null)
			throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setPattern(com.belnevo.HatchStyle.getUnderlyingValue(value));
	}

	@Override
	public AxisX getAxisX()
	{
		return (AxisX) AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getAxisX());
	}

	@Override
	public void setAxisX(AxisX value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setAxisX((com.belnevo.pelvorix.server.internal.AxisX) AxisX.Resolver.getNETObject(value));
	}

	@Override
	public AxisY getAxisY()
	{
		return (AxisY) AxisY.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getAxisY());
	}

	@Override
	public void setAxisY(AxisY value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setAxisY((com.belnevo.pelvorix.server.internal.AxisY) AxisY.Resolver.getNETObject(value));
	}

	@Override
	public Pane getPane()
	{
		return (Pane) Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getPane());
	}

	@Override
	public void setPane(Pane value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setPane((com.belnevo.pelvorix.server.internal.Pane) Pane.Resolver.getNETObject(value));
	}

	@Override
	public boolean isVisible()
	{
		return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).isVisible();
	}

	@Override
	public void setVisible(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).setVisible(value);
	}

	@Override
	public String toString() {
		// This returns the internal object's name, not a listing of the wrapper's properties.
		return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).getName();
	}

	public GlobalAttributes(com.belnevo.pelvorix.server.internal.GlobalAttributes value) {
		super( value);
	}

	@Override
	public boolean equals(Object value) {
		// The internal objects are compared, so wrappers built separately around one internal
		// instance are equal.
		GlobalAttributes target = (value instanceof GlobalAttributes) ? (GlobalAttributes) value : null;
		if (target == null)
			return false;
		return ((com.belnevo.pelvorix.server.internal.GlobalAttributes) netAttributes).equals(target.netAttributes);
	}


	public static class Resolver {

		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry.register(GlobalAttributes.class, com.belnevo.pelvorix.server.internal.GlobalAttributes.class);
		}

		/**
		 * Null maps to null, and any argument other than a GlobalAttributes throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObject) {
			if (apiObject == null)
				return null;
			if (apiObject instanceof GlobalAttributes)
				return (com.belnevo.pelvorix.server.internal.GlobalAttributes) ((GlobalAttributes) apiObject).netAttributes;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject) {
			if (netObject == null)
				return null;
			if (netObject instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes) {
				// Every call creates a new wrapper, so repeated lookups of one internal object
				// give wrappers that are distinct but equal.
				GlobalAttributes ret = new GlobalAttributes((com.belnevo.pelvorix.server.internal.GlobalAttributes) netObject);
				return ret;
			}
			throw new IllegalArgumentException();
		}
	}
}
