package com.belnevo.pelvorix.server.galleries;

import com.belnevo.server.internal.fromapi.TemplateValue;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The template value of the vector area gallery.
 */
public class VectorAreaValue extends TemplateValue<VectorAreaTemplate> {

	//static constructor
	static {
		// Registers the wrapper and internal class pair when the class loads, before any
		// conversion through the registry.
		Resolver.init();
	}

	/**
	 * Initializes a new instance of the VectorAreaValue class.
	 */
	public VectorAreaValue() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue());
	}

	/**
	 * Initializes a new instance of the VectorAreaValue with the specified preset.
	 */
	public VectorAreaValue(VectorAreaTemplate preset) {
		// Only the preset's integer code reaches the internal constructor; a null preset throws
		// NullPointerException.
		this(new com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue(preset.getUnderlyingValue()));
	}

	/**
	 * Initializes a new instance of the VectorAreaValue as a copy of the specified VectorAreaValue object.
	 */
	public VectorAreaValue(VectorAreaValue vectorAreaValue) {
		// The copy gets a new internal object built only from the preset that getPresetValue reads
		// from the source's internal value. The two wrappers do not share an internal object. A
		// source given as template text (preset 0) passes its text on instead.
		this(com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.getPresetValue((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue) Resolver.getNETObject(vectorAreaValue)) == 0 ? com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.ofTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.getTemplateName((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue) Resolver.getNETObject(vectorAreaValue))) : new com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue(com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.getPresetValue((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue) Resolver.getNETObject(vectorAreaValue))));
	}

	/**
	 * Initializes a new instance of the VectorAreaValue with the specified key.
	 */
	public VectorAreaValue(String key) {
		// The key string is passed through unchanged; it is read on the internal side.
		this(new com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue(key));
	}

	//constructor to create API Wrapper for internal object. Allows client classes initialized internal object and control
	//all properties through API Object
	public VectorAreaValue(com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue netObj) {
		// Every other constructor ends here, so the internal object handed to the superclass
		// always belongs to this class.
		super(netObj);
	}

	//ToString Method. Virtual method which gives public access to internal ToString methods
	/**
	 * Returns a String that represents the current object.
	 *
	 * @return 
	 * A String that represents the current object.
	 */
	public String toString() {
		// The cast holds because every constructor stores an internal VectorAreaValue.
		String result = ((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue)this.internalValue).ToString();
		return result;
	}

	//Equals Method. Gives public access to the internal Equals method
	/**
	 * Determines whether the specified object is equal to the current object.
	 *
	 * @param obj 
	 * System.Object
	 * true if the specifed object is equal to the current object; otherwise, false
	 */
	public boolean equals(Object obj) {
		// Null or any non-VectorAreaValue compares unequal; otherwise the internal objects decide.
		VectorAreaValue realObj = obj instanceof VectorAreaValue ? (VectorAreaValue)obj : null;
		if (realObj == null) {
			return false;
		}
		return ((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue)this.internalValue).Equals(realObj.internalValue);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static void init() {
			TypeRegistry.register(VectorAreaValue.class, com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue.class);
		}

		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			// Hands back the wrapped internal object itself, not a copy. Any type other than
			// VectorAreaValue throws IllegalArgumentException.
			if (api instanceof VectorAreaValue)
				return ((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue)((VectorAreaValue)api).internalValue);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj) {
			if (netObj == null)
				return null;
			// Returns the wrapper already linked to the internal object when there is one;
			// otherwise it wraps the internal object in a new VectorAreaValue.
			if (netObj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue && 
				((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue)netObj).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue)
				return new VectorAreaValue((com.belnevo.pelvorix.server.internal.Galleries.VectorAreaValue)netObj);
			throw new IllegalArgumentException();
		}

		@Override
		public Object getNetObject(Object api) {
			return getNETObject(api);
		}

		@Override
		public Object getApiObject(Object netObj) {
			return getAPIObject(netObj);
		}

		public static ObjectResolver getResolver() {
			// Built on first request and reused for later calls.
			if (instance == null)
				instance = new Resolver();
			return instance;
		}
	}
}
