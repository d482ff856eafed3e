/*
 * Gives Java listeners a view of a native command UI argument object, built by
 * Resolver.getAPIObject from a sender and the native args. Getters convert native Int32, Boolean
 * and enum values to Java types on each call. setHandled stores its flag on the wrapped native
 * object, not on this wrapper.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.CommandUIArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Event wrapper around a CommandUIArgs. The sender becomes the EventObject source, and every
 * getter reads the invocation on each call.
 */
public final class CommandUIEvent
extends EventObject {
	static {
		// Registers this wrapper against CommandUIArgs in TypeRegistry when the class first loads.
		Resolver.init();
	}

	public boolean isHandled() {
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeEvent.getHandled());
	}

	public void setHandled(boolean value) {
		nativeEvent.setHandled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public int getCommandId() {
		return Int32.toJava(nativeEvent.getCommandId());
	}

	public int getSubCommandId() {
		return Int32.toJava(nativeEvent.getSubCommandId());
	}

	public HitType getHitType() {
		// The native hit type's raw int is mapped through HitType.getEnumValue.
		return HitType.getEnumValue(nativeEvent.getHitType().mValue);
	}

	public Object getObject() {
		// Converts the native object through the sfxnet Object mapping instead of returning it
		// raw.
		return com.belnevo.sfxnet.System.Object.getAPIObject(nativeEvent.getObject());
	}

	public int getSeries() {
		return Int32.toJava(nativeEvent.getSeries());
	}

	public int getPoint() {
		return Int32.toJava(nativeEvent.getPoint());
	}

	protected CommandUIArgs nativeEvent = (CommandUIArgs) null;

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(nativeEvent.toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		// Equality compares only the wrapped native args through netEquals; the EventObject source
		// plays no part.
		CommandUIEvent eventObj = (obj instanceof CommandUIEvent) ? (CommandUIEvent) obj : (CommandUIEvent) null;
		if (eventObj == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeEvent.netEquals(eventObj.nativeEvent));
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(CommandUIEvent.class, CommandUIArgs.class);
		}

		public static Object getNETObject(Object value) {
			if (value != null) {
				if ((value instanceof CommandUIEvent)) {
					return ((CommandUIEvent) value).nativeEvent;
				}
				throw new IllegalArgumentException();
			}
			return (CommandUIArgs) null;
		}

		/**
		 * value1 becomes the event source and value2 must be a CommandUIArgs; a null value2 gives
		 * null whatever value1 is, and any other type throws IllegalArgumentException.
		 */
		public static Object getAPIObject(Object value1, Object value2) {
			if (value2 != null) {
				if ((value2 instanceof CommandUIArgs)) {
					return new CommandUIEvent(value1, (CommandUIArgs) value2);
				}
				throw new IllegalArgumentException();
			}
			return (CommandUIEvent) null;
		}
	}

	public CommandUIEvent(Object sender, CommandUIArgs nativeEvent) {
		// EventObject rejects a null sender with IllegalArgumentException, so a source is
		// required.
		super(sender);
		this.nativeEvent = nativeEvent;
	}
}
