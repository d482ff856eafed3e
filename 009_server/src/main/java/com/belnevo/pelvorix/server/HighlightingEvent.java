/*
 * Wraps a LayerContainer hit result as a HighlightingEvent, the HitTestEvent subtype raised for
 * highlighting. Its Resolver registers the pair with TypeRegistry when the class initializes and
 * converts both ways. A LayerContainer becomes a new HighlightingEvent with the given owner as its
 * source, and a HighlightingEvent yields back the container it holds.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.LayerContainer;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * A hit test event raised for highlighting.
 */
public class HighlightingEvent extends HitTestEvent {
	/**
	 * The container is handed to the HitTestEvent constructor, which passes the source on to
	 * EventObject, so a null source is rejected there.
	 */
	public HighlightingEvent(Object source, LayerContainer container) {
		super(source, container);
	}

	public String toString() {
		// The casts here rely on innerEvent being set by this constructor.
		return com.belnevo.sfxnet.System.String.toJava(((LayerContainer) this.innerEvent).toNetString());
	}

	public boolean equals(Object obj) {
		// A null argument or any other type gives false; otherwise the wrapped objects decide
		// through netEquals.
		HighlightingEvent t = obj instanceof HighlightingEvent ? (HighlightingEvent) obj : (HighlightingEvent) null;
		if (t == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(((LayerContainer) this.innerEvent).netEquals(t.innerEvent));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(HighlightingEvent.class, LayerContainer.class);
		}

		public static Object getNETObject(Object objectAPI) {
			if (objectAPI == null) {
				return null;
			}
			if (objectAPI instanceof HighlightingEvent) {
				return (LayerContainer) ((HighlightingEvent)objectAPI)
					.innerEvent;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object objectOwner, Object object) {
			if (object == null) {
				return null;
			}
			if (object instanceof LayerContainer) {
				return new HighlightingEvent(objectOwner, (LayerContainer)object);
			}

			throw new IllegalArgumentException();
		}
	}

	static {
		Resolver.init();
	}
}
