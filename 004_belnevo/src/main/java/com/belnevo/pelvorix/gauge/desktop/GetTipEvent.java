/*
 * Carries the data of a GetTip event to Java listeners by wrapping an internal event object. The
 * accessors convert its selected target and its found targets into API types through their
 * resolvers, and toString and equals forward to the internal event. The nested Resolver wraps and
 * unwraps events and is registered in TypeRegistry when the class is initialized.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.GetTipEventImpl;
import com.belnevo.pelvorix.gauge.desktop.internal.TipTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.TipTargetCollection;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Event data for the GetTip event.
 */
public final class GetTipEvent extends EventObject {

	/**
	 * Gets the tip target that was selected. This property may be null.
	 */
	public TipTarget getSelectedTarget() {
		// A null selected target on the internal event comes back as null, because the resolver
		// passes null through.
		return (TipTarget) TipTarget.Resolver.getAPIObject(internalEvent
				.getSelectedTarget());
	}

	/**
	 * Gets the collection of all found tip targets.
	 */
	public TipTargetCollection getFoundTargets() {
		return (TipTargetCollection) TipTargetCollection.Resolver
				.getAPIObject(internalEvent.getFoundTargets());
	}

	protected GetTipEventImpl internalEvent =
			(GetTipEventImpl) null;

	/**
	 * EventObject rejects a null source with IllegalArgumentException, so every event needs a
	 * non-null sender.
	 */
	public GetTipEvent(Object source, GetTipEventImpl internalEvent) {
		super(source);
		this.internalEvent = internalEvent;
	}

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalEvent.toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		GetTipEvent item = obj instanceof GetTipEvent ? (GetTipEvent) obj
				: (GetTipEvent) null;
		// Non-GetTipEvent arguments, null included, are unequal. Otherwise the internal events
		// decide.
		if (item == null)
			return com.belnevo.sfxnet.System.Boolean
					.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean
				.toBoolean(internalEvent.netEquals(item.internalEvent));
	}

	static {
		Resolver.init();
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(GetTipEvent.class,
					GetTipEventImpl.class);
		}

		public static Object getNETObject(Object value) {
			if (value == null)
				return null;
			if (value instanceof GetTipEvent)
				return ((GetTipEvent) value).internalEvent;
			throw new IllegalArgumentException();
		}

		/**
		 * Unlike the other resolvers, this one also takes the sender, which becomes the event
		 * source. Each call builds a new wrapper around the internal event.
		 */
		public static Object getAPIObject(Object sender, Object value) {
			if (value == null)
				return null;
			if (value instanceof GetTipEventImpl)
				return new GetTipEvent(sender, (GetTipEventImpl) value);
			throw new IllegalArgumentException();
		}
	}
}
