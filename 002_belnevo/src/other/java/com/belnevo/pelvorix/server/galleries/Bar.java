package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps a native Bar gallery. The native object points back to its wrapper through mApiObject.
 */
public final class Bar implements IExtension, IGallery
{

	protected com.belnevo.pelvorix.server.internal.Galleries.Bar nativeBar = null;

	static 	{
		// Registers the Bar pairing with TypeRegistry once, on class initialization.
		Resolver.init();
	}

	public Bar(com.belnevo.pelvorix.server.internal.Galleries.Bar value)
	{
		nativeBar = value;
		// Lets getAPIObject return this wrapper for the same native object rather than a new one.
		// A null value throws NullPointerException here.
		nativeBar.mApiObject = this;
	}

	@Override
	public boolean equals(Object val)	{
		Bar casted = (val instanceof Bar) ? (Bar)val : null;
		if (casted == null)
			return false;
        // Delegates to the native Equals. A null or non-Bar argument gives false.
        return this.nativeBar.Equals(casted.nativeBar);
    }

	///
	/** Initializes a new instance of the <see cref="Bar"/> class.
	///
	*/public Bar()
	{
			this(new com.belnevo.pelvorix.server.internal.Galleries.Bar());
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeBar);
	}
	/** Initializes a new instance of the <see cref="Bar"/> class.
	///
	/// <param name="templ">The template.</param>
	*/public Bar(VectorBarTemplate templ)
	{
			// A null templ throws NullPointerException before any native Bar is created.
			this(new com.belnevo.pelvorix.server.internal.Galleries.Bar(templ.getUnderlyingValue()));
	}
	/** Gets or sets the gap between adjacent bars in the same series.
	///
	*/public short getIntraSeriesGap()	{
			return nativeBar.getIntraSeriesGap();
	}
	/** Gets or sets the gap between adjacent bars in the same series.
	///
	*/public void setIntraSeriesGap(short value)	{	
		nativeBar.setIntraSeriesGap(value);
    }
	/** Specifies whether bars on adjacent series overlap each other or not.
	///
	*/public boolean isOverlap()	{
		return nativeBar.getOverlap();
	}
	/** Specifies whether bars on adjacent series overlap each other or not.
	///
	*/public void setOverlap(boolean value)	{	
		nativeBar.setOverlap(value);
    }
	/** Gets or sets whether to display markers or not.
	///
	*/public boolean isShowMarkers()	{
		return nativeBar.getShowMarkers();
	}
	/** Gets or sets whether to display markers or not.
	///
	*/public void setShowMarkers(boolean value)	{	
		nativeBar.setShowMarkers(value);
    }
	/** Gets a value indicating whether to use vector-emulated or raster representation.
	///
	*/public VectorBarValue getTemplate()	{
		return (VectorBarValue)VectorBarValue.Resolver.getAPIObject(nativeBar.getBarValue());
	}
	/** Sets a value indicating whether to use vector-emulated or raster representation.
	///
	*/public void setTemplate(VectorBarValue value)	{
		// Null is passed on to the native setter as null.
		nativeBar.setBarValue((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue)VectorBarValue.Resolver.getNETObject(value));
    }
	/** Gets a value indicating whether to use vector-emulated or raster representation.
	///
	*/public VectorBarTemplate getTemplateVectorBarTemplate()	{
		return VectorBarTemplate.Resolver.getEnumValue(com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.getPresetValue(nativeBar.getBarValue()));
	}
	/** Gets the name of the custom template.
	///
	*/public String getTemplateString()	{
		return com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.getTemplateName(nativeBar.getBarValue());
	}
	/** Sets the name of the template to apply to the bar gallery.
	///
	*/public void setTemplate(VectorBarTemplate templateName)	{
		// Null is rejected here, while the String overload passes its argument on unchecked.
		if (templateName == null)
			throw new IllegalArgumentException();
		nativeBar.setBarValue(com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.ofPreset(templateName.getUnderlyingValue()));
	}
	/** Sets the name of the template to apply to the bar gallery.
	///
	*/public void setTemplate(String templateName){
		nativeBar.setBarValue(com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.ofTemplate(templateName));
	}
	/** Resets the IntraSeriesGap property.
	///
	*/
	public void resetIntraSeriesGap(){
		nativeBar.resetIntraSeriesGap();
	}
	/** Resets the Overlap property.
	///
	*/
	public void resetOverlap(){
		nativeBar.resetOverlap();
	}
	/** Resets the ShowMarkers property.
	///
	*/
	public void resetShowMarkers(){
		nativeBar.resetShowMarkers();
	}
	/** Returns a string that represents the current Object.
	///
	/// <returns>A string that represents the current Object.</returns>
	*/
	@Override
	public String toString(){
		return nativeBar.ToString();
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;

		public static void init()
		{
			TypeRegistry.register(Bar.class, com.belnevo.pelvorix.server.internal.Galleries.Bar.class);
		}

		public static Object getNETObject(Object value)		
		{
			// Null maps to null. Anything other than a Bar wrapper throws
			// IllegalArgumentException.
			if (value == null)
				return null;
			if (value instanceof Bar)
				return ((Bar)value).nativeBar;
    		throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)		
		{
    		if (value == null)
				return null;
			// Returns the wrapper already linked to this native object, so repeated lookups give
			// the same Bar.
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Bar && (((com.belnevo.pelvorix.server.internal.Galleries.Bar)value).mApiObject != null))
				return ((com.belnevo.pelvorix.server.internal.Galleries.Bar)value).mApiObject;
			// The new wrapper links itself to the native object in its constructor, so later
			// lookups reuse it.
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Bar)
				return new Bar((com.belnevo.pelvorix.server.internal.Galleries.Bar)value);
    		throw new IllegalArgumentException();
		}

		@Override public Object getNetObject(Object value) {
			return getNETObject(value);
		}

		@Override public Object getApiObject(Object value) {
			return getAPIObject(value);
		}

		static public ObjectResolver getResolver()
		{
    		// Created lazily on the first call and reused after that.
    		if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}

}
