/*
 * Wraps an EmptyEventArgs3 object as a java.util.EventObject for selection-deletion notifications.
 * The static block calls Resolver.init when the class loads, so TypeRegistry knows the pairing
 * before any conversion. Resolver unwraps and rewraps the arguments, and toString and equals
 * forward to them.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.pelvorix.desktop.internal.EmptyEventArgs3;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public class SelectionDeletedEvent extends EventObject
{
	static { Resolver.init(); /* Register the API class with its internal counterpart. */ }
	public static class Resolver
	{
		public static void init() // Register the API class with its internal counterpart.
		{
			TypeRegistry.register(SelectionDeletedEvent.class, EmptyEventArgs3.class);
			
		}
	
		/**
		 * Hands back the stored arguments. A null input yields null, and a foreign type raises
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObject) {
			if (apiObject == null) return null;
			if (apiObject instanceof SelectionDeletedEvent) return ((SelectionDeletedEvent) apiObject).netArgs;
	
			throw new IllegalArgumentException();
		}
	
		/**
		 * The host object passed in is used as the event source.
		 */
		public static Object getAPIObject(Object dotNetHost, Object dotNetObject) {
			if (dotNetObject == null) return null;
			if (dotNetObject instanceof EmptyEventArgs3) return new SelectionDeletedEvent(dotNetHost, (EmptyEventArgs3) dotNetObject);
	
			throw new IllegalArgumentException();
		}
	}

	protected EmptyEventArgs3 netArgs = null;
	
	public SelectionDeletedEvent(Object source, EmptyEventArgs3 sender) {
		super(source);
		netArgs = sender;
	}
	
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(this.netArgs.toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		// Null and other types give false. Two deletion events are equal when netEquals reports
		// their wrapped arguments equal.
		SelectionDeletedEvent target = (obj instanceof SelectionDeletedEvent ? (SelectionDeletedEvent)obj : null);
		if (target == null) 
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(this.netArgs.netEquals(target.netArgs));
	}
	

	
}
