package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.pelvorix.server.ILegendBoxItemCollection;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Wraps a native Bubble gallery and is also declared an ILegendBoxItemCollection. The native
 * object points back to this wrapper.
 */
public final class Bubble implements IExtension, IGallery, ILegendBoxItemCollection
{

	protected com.belnevo.pelvorix.server.internal.Galleries.Bubble nativeBubble = null;

	static 	{
		// Registers the Bubble pairing with TypeRegistry once, when the class is initialized.
		Resolver.init();
	}

	public Bubble(com.belnevo.pelvorix.server.internal.Galleries.Bubble value)
	{
		nativeBubble = value;
		// Links the native object back to this wrapper so getAPIObject returns it again. A null
		// value throws NullPointerException.
		nativeBubble.mApiObject = this;
	}

	@Override
	public boolean equals(Object val)	{
		Bubble casted = (val instanceof Bubble) ? (Bubble)val : null;
		if (casted == null)
			return false;
        // Delegates to the native Equals. A null or non-Bubble argument gives false.
        return this.nativeBubble.Equals(casted.nativeBubble);
    }

	///
	/** Initializes a new instance of the <see cref="Bubble"/> class.
	///
	*/public Bubble()
	{
			this(new com.belnevo.pelvorix.server.internal.Galleries.Bubble());
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(this.nativeBubble);
	}
	/** Gets or sets the maximum size of a bubble.
	///
	*/public int getMaximumBubbleSize()	{
			return nativeBubble.getMaximumBubbleSize();
	}
	/** Gets or sets the maximum size of a bubble.
	///
	*/public void setMaximumBubbleSize(int value)	{	
		nativeBubble.setMaximumBubbleSize(value);
    }
	/** Gets a value that indicates whether to use a vector-emulated or raster representation.
	///
	*/public VectorBubbleValue getTemplate()	{
		return (VectorBubbleValue)VectorBubbleValue.Resolver.getAPIObject(nativeBubble.getTemplate());
	}
	/** Sets a value that indicates whether to use a vector-emulated or raster representation.
	///
	*/public void setTemplate(VectorBubbleValue value)	{
		// A null value is handed to the native setter as null.
		nativeBubble.setTemplate((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue)VectorBubbleValue.Resolver.getNETObject(value));
    }
	/** Gets a value that indicates whether to use a vector-emulated or raster representation.
	///
	*/public VectorBubbleTemplate getTemplateVectorBubbleTemplate()	{
		return VectorBubbleTemplate.Resolver.getEnumValue(com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.getPresetValue(nativeBubble.getTemplate()));
	}
	/** Gets the name of the custom template.
	///
	*/public String getTemplateString()	{
		return com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.getTemplateName(nativeBubble.getTemplate());
	}
	/** Sets the name of the template to apply to the bubble gallery.
	///
	*/public void setTemplate(VectorBubbleTemplate templateName)	{
		// Null throws IllegalArgumentException. The String overload below performs no such check.
		if (templateName == null)
			throw new IllegalArgumentException();
		nativeBubble.setTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.ofPreset(templateName.getUnderlyingValue()));
	}
	/** Sets the name of the template to apply to the bubble gallery.
	///
	*/public void setTemplate(String templateName){
		nativeBubble.setTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.ofTemplate(templateName));
	}
	/** Gets or sets a value that indicates if the area or diameter of the bubble should indicate the Z value.
	///
	*/public boolean isUseArea()	{
		return nativeBubble.getUseArea();
	}
	/** Gets or sets a value that indicates if the area or diameter of the bubble should indicate the Z value.
	///
	*/public void setUseArea(boolean value)	{	
		nativeBubble.setUseArea(value);
    }
	/** Resets the MaximumBubbleSize property.
	///
	*/
	public void resetMaximumBubbleSize(){
		nativeBubble.resetMaximumBubbleSize();
	}
	/** Resets the UseArea property.
	///
	*/
	public void resetUseArea(){
		nativeBubble.resetUseArea();
	}
	/** Returns a string that represents the current Object.
	///
	/// <returns>A string that represents the current Object.</returns>
	*/
	@Override
	public String toString(){
		return nativeBubble.ToString();
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;

		public static void init()
		{
			TypeRegistry.register(Bubble.class, com.belnevo.pelvorix.server.internal.Galleries.Bubble.class);
		}

		public static Object getNETObject(Object value)		
		{
			if (value == null)
				return null;
			if (value instanceof Bubble)
				return ((Bubble)value).nativeBubble;
    		throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)		
		{
    		// Null maps to null. A type other than the native Bubble throws
    		// IllegalArgumentException.
    		if (value == null)
				return null;
			// Reuses the linked wrapper so one native Bubble never yields two wrappers through
			// this path.
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Bubble && (((com.belnevo.pelvorix.server.internal.Galleries.Bubble)value).mApiObject != null))
				return ((com.belnevo.pelvorix.server.internal.Galleries.Bubble)value).mApiObject;
			// A fresh wrapper registers itself in mApiObject through its constructor.
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Bubble)
				return new Bubble((com.belnevo.pelvorix.server.internal.Galleries.Bubble)value);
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
    		// Lazily created once and shared afterwards.
    		if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}

}
