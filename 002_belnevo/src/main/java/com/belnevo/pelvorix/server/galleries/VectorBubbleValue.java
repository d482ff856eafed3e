package com.belnevo.pelvorix.server.galleries;

import com.belnevo.server.internal.fromapi.TemplateValue;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The template value of the vector bubble gallery.
 */
public class VectorBubbleValue extends TemplateValue<VectorBubbleTemplate> {

	//static constructor
	static {
		// Registers the wrapper and internal class pair when the class is loaded.
		Resolver.init();
	}

	/**
	 * Initializes a new instance of the VectorBubbleValue class.
	 */
	public VectorBubbleValue() {
		this(new com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue());
	}

	/**
	 * Initializes a new instance of the VectorBubbleValue with the specified preset.
	 */
	public VectorBubbleValue(VectorBubbleTemplate preset) {
		// Only the preset's integer code is passed on; a null preset throws NullPointerException.
		this(new com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue(preset.getUnderlyingValue()));
	}

	/**
	 * Initializes a new instance of the VectorBubbleValue as a copy of the specified VectorBubbleValue object.
	 */
	public VectorBubbleValue(VectorBubbleValue vectorBubbleValue) {
		// The copy gets its own new internal object built from the preset that presetOf reads from
		// the source's internal value. A source given as template text (preset 0) passes its text
		// on instead. No internal object is shared between the two wrappers.
		this(com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.presetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue) Resolver.getNETObject(vectorBubbleValue)) == 0 ? com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.ofTemplate(com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.templateOf((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue) Resolver.getNETObject(vectorBubbleValue))) : new com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue(com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.presetOf((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue) Resolver.getNETObject(vectorBubbleValue))));
	}

	/**
	 * Initializes a new instance of the VectorBubbleValue with the specified key.
	 */
	public VectorBubbleValue(String key) {
		// The key reaches the internal constructor unchanged.
		this(new com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue(key));
	}

	//constructor to create API Wrapper for internal object. Allows client classes initialized internal object and control
	//all properties through API Object
	public VectorBubbleValue(com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue netObj) {
		// Every constructor finishes here, so the stored value is always an internal
		// VectorBubbleValue. The casts in toString, equals and the resolver depend on that.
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
		// The cast cannot fail because every constructor stores an internal VectorBubbleValue.
		String result = ((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue)this.internalValue).ToString();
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
		// Null or any other type compares unequal; otherwise the internal objects are compared.
		VectorBubbleValue realObj = obj instanceof VectorBubbleValue ? (VectorBubbleValue)obj : null;
		if (realObj == null) {
			return false;
		}
		return ((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue)this.internalValue).Equals(realObj.internalValue);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		public static void init() {
			TypeRegistry.register(VectorBubbleValue.class, com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue.class);
		}

		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			// Returns the wrapped internal object itself. Any other type throws
			// IllegalArgumentException.
			if (api instanceof VectorBubbleValue)
				return ((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue)((VectorBubbleValue)api).internalValue);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObj) {
			if (netObj == null)
				return null;
			// Returns the wrapper already linked to this internal object, or wraps the internal
			// object in a new VectorBubbleValue when there is none.
			if (netObj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue && 
				((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue)netObj).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue)
				return new VectorBubbleValue((com.belnevo.pelvorix.server.internal.Galleries.VectorBubbleValue)netObj);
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
			// Created on first request, then reused.
			if (instance == null)
				instance = new Resolver();
			return instance;
		}
	}
}
