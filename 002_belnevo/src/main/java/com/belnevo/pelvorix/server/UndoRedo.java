package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Offers methods to enable Undo\Redo.
 * 
 */
public final  class UndoRedo {
	
	static {
		// Registers the pairing with the internal type when the class loads, so conversions can
		// find it before any UndoRedo is built.
		Resolver.init();
	}
	
	/** Return whether this UndoRedo is equal to the given one.
	 * 
	 * @param obj The object to be compared to this one. 
	 * @return <b>true</b>, if the given object is a UndoRedo type and has the same value; otherwise, <b>false</b>.
	 */
	@Override
	public boolean equals(Object obj)
	{
		UndoRedo o = obj instanceof UndoRedo ? (UndoRedo)obj : null;
		if (o == null)
			return false;
		// Equality is decided by the wrapped internal objects, not by wrapper identity.
		return netUndoRedo.Equals(o.netUndoRedo);
	}
	
	
	
	
	
	/**Gets a value indicating whether the redo operation is available.
	@return <b>True</b> if the redo operation is available; otherwise, <b>false</b>
	*/
	public  boolean isCanRedo() {
		return netUndoRedo.canRedo();
	}
	
	
	
	
	
	/**Gets a value indicating whether the undo operation is available.
	@return <b>True</b> if undo operation is available; otherwise, <b>false</b>.
	*/
	public  boolean isCanUndo() {
		return netUndoRedo.canUndo();
	}
	
	
	
	
	
	/**Gets a value indicating whether undoing is enabled.
	@return <b>True</b> if undoing is enabled; otherwise, <b>false</b>.
	*/
	public  boolean isEnabled() {
		return netUndoRedo.isEnabled();
	}
	
	
	
	
	
	/**Sets a value indicating whether undoing is enabled.
	@param value  <b>True</b> if undoing is enabled; otherwise, <b>false</b>.
	*/
	public  void setEnabled(boolean value) {
		netUndoRedo.setEnabled(value);
	}
	
	
	
	
	
	/**Begins a user action that supports the Undo\Redo functionality.
	@return <b>true</b> if the undo\redo tracking was activated; otherwise, <b>false</b>.
	*/
	public  boolean beginOperation() {
		// Calls between this and endOperation or cancelOperation form one user action.
		return netUndoRedo.beginAction();
	}
	
	
	
	
	
	/**Aborts the tracking of a user action that supports the undo\redo functionality.
	@return <b>true</b> if the undo\redo tracking was canceled; otherwise, <b>false</b>.
	*/
	public  boolean cancelOperation() {
		return netUndoRedo.rollbackAction();
	}
	
	
	
	
	
	/**Clears out the chart's stored undo\redo operations.
	*/
	public  void clearHistory() {
		netUndoRedo.clear();
	}
	
	
	
	
	
	/**Ends a user action that supports the Undo\Redo functionality.
	@param operationName The name of the operation that is being finished.
	@return <b>true</b> if the operation was recorded; otherwise, <b>false</b>.
	*/
	public  boolean endOperation(String operationName) {
		// The name is passed to the internal object as is; null and empty strings are not checked
		// here.
		return netUndoRedo.commitAction(operationName);
	}
	
	
	
	
	
	/**Redoes the last undo operation.
	*/
	public  void redo() {
		netUndoRedo.redo();
	}
	
	
	
	
	
	/**Resets the undo\redo enable state to its default.
	*/
	public  void resetEnabled() {
		netUndoRedo.enableUndo();
	}
	
	
	
	
	
	/**Performs an undo operation on the last action.
	*/
	public  void undo() {
		netUndoRedo.undo();
	}
	
	
	
	
	
	@Override
	public String toString()
	{
		return netUndoRedo.ToString();
	}
	
	
	

	/**
	 * This is set once by the constructor and linked back to this wrapper.
	 */
	protected com.belnevo.pelvorix.server.internal.UndoRedo netUndoRedo = null;
	
	/**
	 * Wraps an existing internal object; a null argument throws NullPointerException on the next
	 * line.
	 */
	public UndoRedo(com.belnevo.pelvorix.server.internal.UndoRedo net)
	{
		netUndoRedo = net;
		// The back-link lets Resolver.getAPIObject return this same wrapper later, so each
		// internal object keeps a single wrapper.
		netUndoRedo.mApiObject = this;
	}
	
	
	

	/**
	 * Converts between UndoRedo wrappers and internal UndoRedo objects, in both directions.
	 */
	static public class Resolver implements ObjectResolver {
		
		public static void init()
		{
			TypeRegistry.register(UndoRedo.class, com.belnevo.pelvorix.server.internal.UndoRedo.class);
		}
		
		public static Object getNETObject(Object arg) 
		{ 
			// Null maps to null; any other type that is not an UndoRedo throws
			// IllegalArgumentException.
			if(arg == null)
				return null;
		
			if(arg instanceof UndoRedo)
				return ((UndoRedo)arg).netUndoRedo;
		
			throw new IllegalArgumentException();
		}  

		public static Object getAPIObject(Object arg) 
		{ 
			if(arg == null)
				return null;
		
			// Reuses the wrapper already linked to this internal object.
			if(arg instanceof com.belnevo.pelvorix.server.internal.UndoRedo && ((com.belnevo.pelvorix.server.internal.UndoRedo)arg).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.UndoRedo)arg).mApiObject;
		
			// A new wrapper links itself in its constructor, so the next call takes the branch
			// above.
			if(arg instanceof com.belnevo.pelvorix.server.internal.UndoRedo)
				return new UndoRedo((com.belnevo.pelvorix.server.internal.UndoRedo)arg);
		
			throw new IllegalArgumentException();
		}  
		
		/**
		 * Instance forms of the static converters, for callers holding an ObjectResolver.
		 */
		public Object getNetObject(Object arg) 
		{
			return getNETObject(arg);
		}
		
		public Object getApiObject(Object arg) 
		{
			return getAPIObject(arg);
		}
		
		private static ObjectResolver instance = null;
		public static ObjectResolver getResolver()
		{
			// Created on first use and kept for later calls.
			if(instance == null)
				instance = new Resolver();
		
			return instance;
		}
	}
}
