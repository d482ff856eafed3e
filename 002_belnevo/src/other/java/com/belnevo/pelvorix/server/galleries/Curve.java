package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps a native Curve gallery. The native object keeps a back reference to this wrapper.
 */
public final class Curve implements IExtension, IGallery
{

	protected com.belnevo.pelvorix.server.internal.Galleries.Curve nativeCurve = null;

	static 	{
		// Registers the Curve pairing with TypeRegistry once, on class initialization.
		Resolver.init();
	}

	public Curve(com.belnevo.pelvorix.server.internal.Galleries.Curve value)
	{
		nativeCurve = value;
		// Lets getAPIObject find this wrapper again for the same native Curve. A null value throws
		// NullPointerException.
		nativeCurve.mApiObject = this;
	}

	@Override
	public boolean equals(Object val)	{
		Curve casted = (val instanceof Curve) ? (Curve)val : null;
		if (casted == null)
			return false;
        // Delegates to the native Equals. A null or non-Curve argument gives false.
        return this.nativeCurve.Equals(casted.nativeCurve);
    }

	///
	/** Initializes a new instance of the <see cref="Curve"/> class.
	///
	*/public Curve()
	{
			this(new com.belnevo.pelvorix.server.internal.Galleries.Curve());
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeCurve);
	}
	/** Gets or sets whether to draw the curve using native rendering.
	///
	*/public boolean isNative()	{
			// The value comes from supportsSegments on the native curve, not from a getter
			// matching setNative.
			return nativeCurve.supportsSegments();
	}
	/** Gets or sets whether to draw the curve using native rendering.
	///
	*/public void setNative(boolean value)	{	
		nativeCurve.setNative(value);
    }
	/** Gets a value indicating whether to use vector-emulated or raster representation.
	///
	*/public VectorCurveValue getTemplate()	{
		return (VectorCurveValue)VectorCurveValue.Resolver.getAPIObject(nativeCurve.getTemplateValue());
	}
	/** Sets a value indicating whether to use vector-emulated or raster representation.
	///
	*/public void setTemplate(VectorCurveValue value)	{
		// Null is handed to the native setter as null.
		nativeCurve.setTemplateValue((com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue)VectorCurveValue.Resolver.getNETObject(value));
    }
	/** Gets a value indicating whether to use vector-emulated or raster representation.
	///
	*/public VectorCurveTemplate getTemplateVectorCurveTemplate()	{
		return VectorCurveTemplate.Resolver.getEnumValue(com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.getPresetValue(nativeCurve.getTemplateValue()));
	}
	/** Gets the name of the custom template.
	///
	*/public String getTemplateString()	{
		return com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.getTemplateName(nativeCurve.getTemplateValue());
	}
	/** Sets the name of the template to apply to the Curve gallery.
	///
	*/public void setTemplate(VectorCurveTemplate templateName)	{
		// Null throws IllegalArgumentException. The String overload passes its argument unchecked.
		if (templateName == null)
			throw new IllegalArgumentException();
		nativeCurve.setTemplateValue(com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.ofPreset(templateName.getUnderlyingValue()));
	}
	/** Sets the name of the template to apply to the Curve gallery.
	///
	*/public void setTemplate(String templateName){
		nativeCurve.setTemplateValue(com.belnevo.pelvorix.server.internal.Galleries.VectorCurveValue.ofTemplate(templateName));
	}
	/** Gets or sets the tension (the amount of curving of segments of the splined curve).
	///
	*/public float getTension()	{
			// The float is returned exactly as the native curve stores it.
			return nativeCurve.getTension();
	}
	/** Gets or sets the tension (the amount of curving of segments of the splined curve).
	///
	*/public void setTension(float value)	{	
		nativeCurve.setTension(value);
    }
	/** Resets the Template property.
	///
	*/
	public void resetTemplate(){
		// Acts on the native template value read by getTemplate and the other template getters.
		nativeCurve.resetTemplate();
	}
	/** Resets the Tension property.
	///
	*/
	public void resetTension(){
		nativeCurve.resetTension();
	}
	/** Returns a string that represents the current Object.
	///
	/// <returns>A string that represents the current Object.</returns>
	*/
	@Override
	public String toString(){
		return nativeCurve.ToString();
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;

		public static void init()
		{
			TypeRegistry.register(Curve.class, com.belnevo.pelvorix.server.internal.Galleries.Curve.class);
		}

		public static Object getNETObject(Object value)		
		{
			if (value == null)
				return null;
			if (value instanceof Curve)
				return ((Curve)value).nativeCurve;
    		throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)		
		{
    		if (value == null)
				return null;
			// Returns the already linked wrapper, so repeated lookups give the same Curve.
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Curve && (((com.belnevo.pelvorix.server.internal.Galleries.Curve)value).mApiObject != null))
				return ((com.belnevo.pelvorix.server.internal.Galleries.Curve)value).mApiObject;
			// A new wrapper links itself in its constructor, so later lookups reuse it.
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Curve)
				return new Curve((com.belnevo.pelvorix.server.internal.Galleries.Curve)value);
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
