/*
 * Java event for a hit test result: each getter reads the wrapped HitEventArgs3 on demand. The
 * series comes from its X value, the point from its Y value and the value from its distance. The
 * hit type goes through the HitType code lookup and the hit object through the general object
 * resolver. The nested Resolver, registered at class initialization, converts both ways and sends
 * highlighting objects to HighlightingEvent's resolver first.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.HitEventArgs3;
import com.belnevo.pelvorix.server.internal.LayerContainer;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Describes the result of a hit test on a chart.
 */
public class HitTestEvent extends EventObject {
	public int getSeries() {
		return Int32.toJava(this.netEvent.getX());
	}

	public int getPoint() {
		return Int32.toJava(this.netEvent.getY());
	}

	public HitType getHitType() {
		// A code outside 0 to 15 makes HitType.getEnumValue throw IllegalArgumentException.
		return HitType.getEnumValue(this.netEvent.getHitType().mValue);
	}

	public Object getObject() {
		return com.belnevo.sfxnet.System.Object.getAPIObject(this.netEvent.getSource());
	}

	public double getValue() {
		return com.belnevo.sfxnet.System.Double.toJava(this.netEvent.getDistance());
	}

	public HitTestEvent(Object source, HitEventArgs3 hitEventArgs) {
		// EventObject throws IllegalArgumentException for a null source.
		super(source);
		this.netEvent = hitEventArgs;
	}

	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(this.netEvent.netToString());
	}

	public boolean equals(Object obj) {
		HitTestEvent t = obj instanceof HitTestEvent ? (HitTestEvent) obj : (HitTestEvent) null;
		if (t == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(this.netEvent.netEquals(t.netEvent));
	}

	protected HitEventArgs3 netEvent = (HitEventArgs3) null;

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(HitTestEvent.class, HitEventArgs3.class);
		}

		public static Object getNETObject(Object objectAPI) {
			if (objectAPI == null) {
				return null;
			}
			if (objectAPI instanceof HighlightingEvent) {
				return HighlightingEvent.Resolver.getNETObject(objectAPI);
			}

			if (objectAPI instanceof HitTestEvent) {
				return ((HitTestEvent)objectAPI).netEvent;
			}

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object objectOwner, Object object) {
			if (object == null) {
				return null;
			}
			// Must come before the HitEventArgs3 test, since a LayerContainer is accepted as a
			// HitEventArgs3. Otherwise it would be wrapped as a plain HitTestEvent.
			if (object instanceof LayerContainer) {
				return HighlightingEvent.Resolver.getAPIObject(objectOwner, object);
			}

			if (object instanceof HitEventArgs3) {
				return new HitTestEvent(objectOwner, (HitEventArgs3)object);
			}

			throw new IllegalArgumentException();
		}
	}

	static {
		Resolver.init();
	}
}
