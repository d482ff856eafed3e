package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.FrameElement;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
Event raised when chart elements are highlighted.
*/
public class HighlightingEvent extends HitTestEvent {
	
	/**
	Creates an initialized instance of a HighlightingEvent object.
	@param sender The source.
	@param frameElement The internal highlighting event data.
	*/
	public HighlightingEvent(Object sender, FrameElement frameElement) {
		super(sender, frameElement);
	}

	static {
		// Registers HighlightingEvent against FrameElement when the class is first initialized.
		Resolver.init();
	}

	/**
	Maps between API wrappers and internal objects.
	*/
	public static class Resolver {

		public static void init() {
			TypeRegistry.register(HighlightingEvent.class, FrameElement.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null) return null;
			if (value instanceof HighlightingEvent) return (FrameElement)((HitTestEvent)value).innerEvent;
			throw new IllegalArgumentException();
		}

		/**
		 * The sender is supplied by the caller, not derived from the FrameElement; each call
		 * builds a new event.
		 */
		public static Object getAPIObject(Object sender, Object value) {
			if (value == null) return null;
			if (value instanceof FrameElement) return new HighlightingEvent(sender, (FrameElement)value);
			throw new IllegalArgumentException();
		}

	}

	public String toString() {
		return ((FrameElement)innerEvent).getName();
	}

	/**
	 * Only the inner FrameElement is compared; the sender plays no part in equality.
	 */
	public boolean equals(Object obj) {
		HighlightingEvent api = obj instanceof HighlightingEvent ? (HighlightingEvent)obj : null;
		if (api == null) return false;
		else return ((FrameElement)innerEvent).isEqual(api.innerEvent);
	}

}
