package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps a native Area gallery. The native object points back to its one wrapper through
 * mApiObject.
 */
public final class Area implements IExtension, IGallery
{

	protected com.belnevo.pelvorix.server.internal.Galleries.Area nativeArea = null;

	static 	{
		// Registers the wrapper-to-native class pair with TypeRegistry once, when this class
		// is first initialized.
		Resolver.init();
	}

	public Area(com.belnevo.pelvorix.server.internal.Galleries.Area value)
	{
		nativeArea = value;
		// This back reference lets Resolver.getAPIObject return this same wrapper instead of
		// building a second one. A null value throws NullPointerException here.
		nativeArea.mApiObject = this;
	}

	@Override
	public boolean equals(Object val)	{
		Area casted = (val instanceof Area) ? (Area)val : null;
		if (casted == null)
			return false;
        // Equality is decided by the native objects. A null or non-Area argument gives false.
        return this.nativeArea.Equals(casted.nativeArea);
    }

	///
	/** Initializes a new instance of the <see cref="Area"/> class.
	///
	*/public Area()
	{
			this(new com.belnevo.pelvorix.server.internal.Galleries.Area());
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeArea);
	}
	/** Gets a value indicating whether to use vector instead of raster representation.
	///
	*/public VectorAreaValue getTemplate()	{
		return (VectorAreaValue)VectorAreaValue.Resolver.getAPIObject(nativeArea.getTemplate());
	}
	/** Sets a value indicating whether to use vector instead of raster representation.
	///
	*/public void setTemplate(VectorAreaValue value)	{
		// A null value reaches the native setter as null, because getNETObject maps null to null.
		nativeArea.setTemplate((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue)VectorAreaValue.Resolver.getNETObject(value));
    }
	/** Gets a value indicating whether to use vector instead of raster representation.
	///
	*/public VectorAreaTemplate getTemplateVectorAreaTemplate()	{
		return VectorAreaTemplate.Resolver.getEnumValue(com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.getPresetValue(nativeArea.getTemplate()));
	}
	/** Gets the name of the custom template.
	///
	*/public String getTemplateString()	{
		return com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.getTemplateName(nativeArea.getTemplate());
	}
	/** Sets the name of the template to apply to the Area gallery.
	///
	*/public void setTemplate(VectorAreaTemplate templateName)	{
		// Unlike the String overload, a null preset is rejected with IllegalArgumentException.
		if (templateName == null)
			throw new IllegalArgumentException();
		nativeArea.setTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.ofPreset(templateName.getUnderlyingValue()));
	}
	/** Sets the name of the template to apply to the Area gallery.
	///
	*/public void setTemplate(String templateName){
		nativeArea.setTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.ofTemplate(templateName));
	}
	/** Returns a string that represents the current Object.
	///
	/// <returns>A string that represents the current Object.</returns>
	*/
	@Override
	public String toString(){
		return nativeArea.ToString();
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;

		public static void init()
		{
			TypeRegistry.register(Area.class, com.belnevo.pelvorix.server.internal.Galleries.Area.class);
		}

		public static Object getNETObject(Object value)		
		{
			if (value == null)
				return null;
			if (value instanceof Area)
				return ((Area)value).nativeArea;
    		throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)		
		{
    		// Null maps to null. Any type other than the native Area throws
    		// IllegalArgumentException.
    		if (value == null)
				return null;
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Area && (((com.belnevo.pelvorix.server.internal.Galleries.Area)value).mApiObject != null))
				return ((com.belnevo.pelvorix.server.internal.Galleries.Area)value).mApiObject;
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Area)
				return new Area((com.belnevo.pelvorix.server.internal.Galleries.Area)value);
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
    		// Created on the first call and reused after that.
    		if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}

}
