package com.belnevo.pelvorix.server.writer.svg;

import com.belnevo.pelvorix.server.internal.SvgContentPositionEventArgs;
import com.belnevo.sfxnet.internal.WriterAdapter;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Writer;
import java.util.EventObject;

/**
 * The SvgContentEvent class represents an event's data of the svg writer.
 */
public final class SvgContentEvent extends EventObject {
	/**
	 * Gets a position of the svg source relative to the main tag.
	 */
	public SvgContentPosition getPosition() {
		// The inner position number is mapped back by exact match; a number outside 0 to 4 throws
		// IllegalArgumentException.
		return SvgContentPosition.getEnumValue(this.innerEvent.getPosition().mValue);
	}

	/**
	 * Gets the SvgWriter's content source stream.
	 */
	public Writer getWriter() {
		// Returns an adapter over the inner event's content source rather than the source itself.
		return WriterAdapter.toWriter(this.innerEvent.getContentSource());
	}

	/**
	 * The accessors, equals and toString all read this field, so it must be non-null.
	 */
	protected SvgContentPositionEventArgs innerEvent = (SvgContentPositionEventArgs) null;

	/**
	 * Returns the string form of the wrapped event data.
	 * 
	 * @return the string form of the wrapped event data.
	 */
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(this.innerEvent.ToString());
	}

	/**
	 * The source becomes the EventObject source, which rejects null with IllegalArgumentException.
	 */
	public SvgContentEvent(Object sourceAPI, SvgContentPositionEventArgs value) {
		super(sourceAPI);
		this.innerEvent = value;

	}

	/**
	 * Determines whether the specified Object is equal to the current Object
	 * 
	 * @param valueAPI
	 *            The Object to compare with the current Object.
	 * @return true if the specified Object is equal to the current Object;
	 *         Otherwise, false;
	 */
	public boolean equals(Object valueAPI) {
		// Only the wrapped event args are compared; the event source plays no part.
		SvgContentEvent castValue05 = valueAPI instanceof SvgContentEvent ? (SvgContentEvent) valueAPI
				: (SvgContentEvent) null;
		if (castValue05 == null) {
			com.belnevo.sfxnet.System.Boolean returnValue08 = new com.belnevo.sfxnet.System.Boolean(false);
			return com.belnevo.sfxnet.System.Boolean.toJava(returnValue08);
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(this.innerEvent.Equals(castValue05.innerEvent));
	}

	static {
		// Registers the wrapper and inner type pair when this class is first initialized.
		Resolver.init();
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(
					SvgContentEvent.class, SvgContentPositionEventArgs.class);
		}

		public static Object getNETObject(Object objectApi) {
			if (objectApi == null)
				return null;
			else if (objectApi instanceof SvgContentEvent)
				return ((SvgContentEvent) objectApi).innerEvent;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Null args give a null event, and any other type throws IllegalArgumentException.
		 */
		public static Object getAPIObject(Object sourceAPI, Object objectNET) {
			if (objectNET == null)
				return null;
			else if (objectNET instanceof SvgContentPositionEventArgs)
				return new SvgContentEvent(sourceAPI,
						(SvgContentPositionEventArgs) objectNET);
			else
				throw new IllegalArgumentException();
		}
	}

}
