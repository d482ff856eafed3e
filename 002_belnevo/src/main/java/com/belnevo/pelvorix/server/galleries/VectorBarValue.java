package com.belnevo.pelvorix.server.galleries;

import com.belnevo.server.internal.fromapi.TemplateValue;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The template value of the vector bar gallery.
 */
public class VectorBarValue extends TemplateValue<VectorBarTemplate> {

	//static constructor
	static {
		// Registers the wrapper and internal class pair as soon as this class loads.
		Resolver.init();
	}

	/**
	 * Initializes a new instance of the VectorBarValue class.
	 */
	public VectorBarValue() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue());
	}

	/**
	 * Initializes a new instance of the VectorBarValue with the specified preset.
	 */
	public VectorBarValue(VectorBarTemplate preset) {
		// Passes only the preset's integer code; a null preset throws NullPointerException.
		this(new com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue(preset.getUnderlyingValue()));
	}

	/**
	 * Initializes a new instance of the VectorBarValue as a copy of the specified VectorBarValue object.
	 */
	public VectorBarValue(VectorBarValue vectorBarValue) {
		// The copy is built from a new internal object that receives only the preset read by
		// getPresetValue from the source. The two wrappers never share an internal object. A
		// source given as template text (preset 0) passes its text on instead.
		this(com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.getPresetValue((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue) Resolver.getNETObject(vectorBarValue)) == 0 ? com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.ofTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.getTemplateName((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue) Resolver.getNETObject(vectorBarValue))) : new com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue(com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.getPresetValue((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue) Resolver.getNETObject(vectorBarValue))));
	}

	/**
	 * Initializes a new instance of the VectorBarValue with the specified key.
	 */
	public VectorBarValue(String key) {
		// The key is handed to the internal constructor as given.
		this(new com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue(key));
	}

	//constructor to create API Wrapper for internal object. Allows client classes initialized internal object and control
	//all properties through API Object
	public VectorBarValue(com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue netObj) {
		// All constructors end here, so the stored internal value is always an internal
		// VectorBarValue. The casts in toString, equals and the resolver rely on that.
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
		String result = ((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue)this.internalValue).ToString();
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
		// Null or a different type yields false; otherwise the internal Equals decides.
		VectorBarValue realObj = obj instanceof VectorBarValue ? (VectorBarValue)obj : null;
		if (realObj == null) {
			return false;
		}
		return ((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue)this.internalValue).Equals(realObj.internalValue);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static void init() {
			TypeRegistry.register(VectorBarValue.class, com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue.class);
		}

		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			// Returns the same internal object that this wrapper holds. Any other type throws
			// IllegalArgumentException.
			if (api instanceof VectorBarValue)
				return ((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue)((VectorBarValue)api).internalValue);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj) {
			if (netObj == null)
				return null;
			// Reuses the wrapper already linked to the internal object, or wraps the internal
			// object in a new VectorBarValue when there is none.
			if (netObj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue && 
				((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue)netObj).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue)
				return new VectorBarValue((com.belnevo.pelvorix.server.internal.Galleries.VectorBarValue)netObj);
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
			// Lazily created on first call, then reused.
			if (instance == null)
				instance = new Resolver();
			return instance;
		}
	}
}
