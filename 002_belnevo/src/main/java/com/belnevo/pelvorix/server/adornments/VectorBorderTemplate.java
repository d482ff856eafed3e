/*
 * Holds an internal vector-border template as the base class's internalValue and exposes it as a
 * template value typed by VectorBorderType. Templates can be built from a preset constant, from
 * text, as a copy of another template, or around an existing internal object; every one of these
 * paths ends in the constructor that passes the internal object to the base. Resolver converts
 * between this wrapper and the internal template, and the static block registers that type pair
 * when the class is initialized.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class VectorBorderTemplate extends com.belnevo.server.internal.fromapi.TemplateValue<com.belnevo.pelvorix.server.adornments.VectorBorderType> {
	public VectorBorderTemplate() {
		this(new com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate());
	}

	public VectorBorderTemplate(com.belnevo.pelvorix.server.adornments.VectorBorderType preset) {
		// A null preset fails here with NullPointerException from getUnderlyingValue.
		this(new com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate(preset.getUnderlyingValue()));
	}

	/**
	 * The source is unwrapped up to three times, once for each presetOf or templateOf read, and
	 * the result is always a new internal object, so the copy shares no internal state with the
	 * source. Because getNETObject maps a null source to null, a null source is handed on to
	 * presetOf.
	 */
	public VectorBorderTemplate(com.belnevo.pelvorix.server.adornments.VectorBorderTemplate source) {
		// Copying goes through the preset number: the source is unwrapped, and the result of
		// presetOf reaches the new internal template. A source given as template text (preset 0)
		// passes its text on instead.
		this(com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.presetOf((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)com.belnevo.pelvorix.server.adornments.VectorBorderTemplate.Resolver.getNETObject(source)) == 0 ? com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.ofTemplate(com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.templateOf((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)com.belnevo.pelvorix.server.adornments.VectorBorderTemplate.Resolver.getNETObject(source))) : new com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate(com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.presetOf((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)com.belnevo.pelvorix.server.adornments.VectorBorderTemplate.Resolver.getNETObject(source))));
	}

	public VectorBorderTemplate(String template) {
		// Text goes straight to the internal constructor here, while VectorBorder's text
		// constructor and setters go through ofTemplate.
		this(new com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate(template));
	}

	public VectorBorderTemplate(com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate managedObject) {
    	// The base class keeps managedObject as internalValue, and the casts in toString, equals
    	// and Resolver assume it is an internal vector-border template.
    	super(managedObject);
	}

	@Override
	public String toString() {
		return ((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)internalValue).ToString();
    }

	@Override
	public boolean equals(Object obj) {
		com.belnevo.pelvorix.server.adornments.VectorBorderTemplate lObj = obj instanceof com.belnevo.pelvorix.server.adornments.VectorBorderTemplate ? (com.belnevo.pelvorix.server.adornments.VectorBorderTemplate)obj : null;
		
		if (lObj == null) {
			return false;
		}
		
		// Equality is delegated to the internal template's Equals, and any argument that is not a
		// VectorBorderTemplate, null included, gives false.
		return ((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)internalValue).Equals(lObj.internalValue);
	}

    static {
        com.belnevo.pelvorix.server.adornments.VectorBorderTemplate.Resolver.init();
    }

    // Maps between this API object and its internal counterpart.
    public static class Resolver
        implements ObjectResolver
    {
        private static ObjectResolver resolverInstance = null;

		public static void init() {
			TypeRegistry.register(com.belnevo.pelvorix.server.adornments.VectorBorderTemplate.class, com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate.class);
		}

		/**
		 * Null maps to null and a wrapper maps to its internal template; any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object value){
			if (value == null) {
				return null;
			}
			if (value instanceof com.belnevo.pelvorix.server.adornments.VectorBorderTemplate) {
				return (com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)((com.belnevo.pelvorix.server.adornments.VectorBorderTemplate)value).internalValue;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value){
			if (value == null) {
				return null;
			}
			// The wrapper recorded on the internal template is returned when present, and
			// otherwise a new wrapper is built through the constructor that takes an internal
			// object.
			if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate && ((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)value).mApiObject != null) {
				return ((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)value).mApiObject;
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate) {
				return new com.belnevo.pelvorix.server.adornments.VectorBorderTemplate((com.belnevo.pelvorix.server.internal.Adornments.VectorBorderTemplate)value);
			}
			throw new IllegalArgumentException();
		}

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
