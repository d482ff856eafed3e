/*
 * Wraps an internal vector-border object in a public API type and passes each color and template
 * read or write through to it, converting values with the matching resolvers. Every public
 * constructor builds a new internal border and hands it to the wrapping constructor, which records
 * this wrapper on the internal object as mApiObject. Resolver relies on that back-link to turn an
 * internal border back into the same wrapper. A template can be set as a template object, a preset
 * constant or text, and it can be read back as a template object, a preset constant or text.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class VectorBorder implements com.belnevo.pelvorix.server.adornments.IBorderAdornment {
	public VectorBorder() {
		this(new com.belnevo.pelvorix.server.internal.Adornments.VectorBorder());
	}

	public VectorBorder(com.belnevo.pelvorix.server.adornments.VectorBorderTemplate template) {
		// The template is unwrapped through its resolver, so a null template reaches the internal
		// constructor as null, and any other type fails there with IllegalArgumentException.
		this(new com.belnevo.pelvorix.server.internal.Adornments.VectorBorder((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)com.belnevo.pelvorix.server.adornments.VectorBorderTemplate.Resolver.getNETObject(template)));
	}

	public VectorBorder(String template) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.VectorBorder(com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.ofTemplate(template)));
	}

	public VectorBorder(com.belnevo.pelvorix.server.adornments.VectorBorderType preset) {
		// A null preset fails here with NullPointerException from getUnderlyingValue.
		this(new com.belnevo.pelvorix.server.internal.Adornments.VectorBorder(preset.getUnderlyingValue()));
	}

	public java.awt.Color getColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(internalVectorBorder.getColor());
	}
	public void setColor(java.awt.Color value) {
		internalVectorBorder.setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	/**
	 * The resolver returns the wrapper already recorded on the internal template if there is one,
	 * and otherwise wraps it in a new one.
	 */
	public com.belnevo.pelvorix.server.adornments.VectorBorderTemplate getTemplate() {
		return (com.belnevo.pelvorix.server.adornments.VectorBorderTemplate)com.belnevo.pelvorix.server.adornments.VectorBorderTemplate.Resolver.getAPIObject(internalVectorBorder.getBorderTemplate());
	}
	public void setTemplate(com.belnevo.pelvorix.server.adornments.VectorBorderTemplate value) {
		internalVectorBorder.setBorderTemplate((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)com.belnevo.pelvorix.server.adornments.VectorBorderTemplate.Resolver.getNETObject(value));
	}

	/**
	 * The preset number is mapped to a constant by matching underlying values: 3 gives ROUND and 0
	 * gives CUSTOM. A number that no constant has throws IllegalArgumentException.
	 */
	public com.belnevo.pelvorix.server.adornments.VectorBorderType getTemplateVectorBorderType() {
		return com.belnevo.pelvorix.server.adornments.VectorBorderType.Resolver.getEnumValue(com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.presetOf(internalVectorBorder.getBorderTemplate()));
	}

	public String getTemplateString() {
		return com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.templateOf(internalVectorBorder.getBorderTemplate());
	}

	/**
	 * Because setTemplate has three reference-typed overloads, a bare setTemplate(null) does not
	 * compile, and callers must cast null to pick one.
	 */
	public void setTemplate(com.belnevo.pelvorix.server.adornments.VectorBorderType value) {
		// The explicit check rejects null before getUnderlyingValue would dereference it.
		if (value == null) {
			throw new IllegalArgumentException();
		}
		internalVectorBorder.setBorderTemplate(com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.ofPreset(value.getUnderlyingValue()));
	}

	public void setTemplate(String value) {
		internalVectorBorder.setBorderTemplate(com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.ofTemplate(value));
	}

	public void resetColor() {
		internalVectorBorder.resetColor();
	}

   @Override
   public String toString() {
       return internalVectorBorder.ToString();
   }

    /**
     * This field starts as null and is set only by the wrapping constructor; every accessor
     * dereferences it.
     */
    protected com.belnevo.pelvorix.server.internal.Adornments.VectorBorder internalVectorBorder = null;
    
    static {
        com.belnevo.pelvorix.server.adornments.VectorBorder.Resolver.init();
    }

    /**
     * Wrapping a second time over the same internal object replaces its back-link, so the resolver
     * then returns the newer wrapper. A null argument fails at the back-link assignment.
     */
    public VectorBorder(com.belnevo.pelvorix.server.internal.Adornments.VectorBorder ManagedObject) {
        this.internalVectorBorder = ManagedObject;
        this.internalVectorBorder.mApiObject = this;
    }

    @Override
    public boolean equals(Object obj) {
        com.belnevo.pelvorix.server.adornments.VectorBorder lEqualzObj = obj instanceof com.belnevo.pelvorix.server.adornments.VectorBorder ? (com.belnevo.pelvorix.server.adornments.VectorBorder)obj : null;                

        if (lEqualzObj == null) {
            return false;
        }
        
        // Equality is decided entirely by the internal objects, so two wrappers are equal when
        // their internal borders compare equal with Equals.
        return internalVectorBorder.Equals(lEqualzObj.internalVectorBorder);
    }

    @Override
    public int hashCode() {
        return internalVectorBorder.hashCode();
    }

    // Maps between this API object and its internal counterpart.
    public static class Resolver
        implements ObjectResolver
    {
        private static ObjectResolver resolverInstance = null;

		public static void init() {
			TypeRegistry.register(com.belnevo.pelvorix.server.adornments.VectorBorder.class, com.belnevo.pelvorix.server.internal.Adornments.VectorBorder.class);
		}

		/**
		 * Null maps to null and a wrapper maps to its internal border; any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object value){
			if (value == null) {
				return null;
			}
			if (value instanceof com.belnevo.pelvorix.server.adornments.VectorBorder) {
				return ((com.belnevo.pelvorix.server.adornments.VectorBorder)value).internalVectorBorder;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value){
			if (value == null) {
				return null;
			}
			// The back-link is checked first, so repeated conversions of one internal border yield
			// the same wrapper.
			if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.VectorBorder && ((com.belnevo.pelvorix.server.internal.Adornments.VectorBorder)value).mApiObject != null) {
				return ((com.belnevo.pelvorix.server.internal.Adornments.VectorBorder)value).mApiObject;
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.VectorBorder) {
				// The new wrapper links itself through the wrapping constructor, so later calls
				// take the back-link branch above.
				return new com.belnevo.pelvorix.server.adornments.VectorBorder((com.belnevo.pelvorix.server.internal.Adornments.VectorBorder)value);
			}
			throw new IllegalArgumentException();
		}

		/**
		 * These instance forms delegate to the static converters to satisfy ObjectResolver.
		 */
		public Object getNetObject(Object value){
			return getNETObject(value);
		}

		public Object getApiObject(Object value){
			return getAPIObject(value);
		}

        /**
         * The single instance is created on first request and reused afterwards.
         */
        public static ObjectResolver getResolver() {
            if (resolverInstance == null) {
                resolverInstance = new Resolver();
            }
            return resolverInstance;
		}

	}
}
