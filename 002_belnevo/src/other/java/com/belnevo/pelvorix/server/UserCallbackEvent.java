package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.RenderRequestEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
 * Provides data for special user events.
 * 
 */
public final  class UserCallbackEvent extends EventObject {
	
	static {
		// Maps this event to RenderRequestEventArgs as soon as the class loads.
		Resolver.init();
	}
	
	
	

	/**
	 * Has no single-argument getAPIObject, because building the event also needs a source.
	 */
	static public class Resolver {
		
		public static void init()
		{
			TypeRegistry.register(UserCallbackEvent.class, RenderRequestEventArgs.class);
		}
		
		public static Object getNETObject(Object arg) 
		{ 
			// Null maps to null; any other non-event argument throws IllegalArgumentException.
			if(arg == null)
				return null;
		
			if(arg instanceof UserCallbackEvent)
				return ((UserCallbackEvent)arg).netEvent;
		
			throw new IllegalArgumentException();
		}  

		public static Object getAPIObjectWithSource(Object source, Object arg) 
		{ 
			if(arg == null)
				return null;
		
			// An existing wrapper is returned as is, and the source passed here is then ignored.
			if(arg instanceof RenderRequestEventArgs && ((RenderRequestEventArgs)arg).mApiObject != null)
				return ((RenderRequestEventArgs)arg).mApiObject;
		
			// A new event links itself to the internal args, so later lookups reuse it.
			if(arg instanceof RenderRequestEventArgs)
				return new UserCallbackEvent(source, (RenderRequestEventArgs)arg);
		
			throw new IllegalArgumentException();
		}  
		
	}
	
	
	/** Return whether this event is equal to the given one.
	 * 
	 * @param obj The object to be compared to this one.
	 * @return <b>true</b>, if the given object is a UserCallbackEvent wrapping an equal event; otherwise, <b>false</b>.
	 */
	@Override
	public boolean equals(Object obj)
	{
		UserCallbackEvent o = obj instanceof UserCallbackEvent ? (UserCallbackEvent)obj : null;
		if (o == null)
			return false;
		// Compares the wrapped internal args rather than the event source.
		return netEvent.Equals(o.netEvent);
	}
	
	
	
	
	
	/**Gets the argument string of the callback.
	@return The callback argument.
	*/
	public  String getEventName() {
		// Returns the callback argument; the event carries no separate name.
		return netEvent.getArgument();
	}
	
	
	
	
	
	/**Gets a value indicating whether only the plot area needs to be rendered.
	@return <b>True</b> if only the plot area is rendered; otherwise, <b>false</b>.
	*/
	public  boolean isRenderPlotAreaOnly() {
		return netEvent.getRenderPlotAreaOnly();
	}
	
	
	
	
	
	/**Sets a value indicating whether only the plot area needs to be rendered.
	@param value <b>True</b> if only the plot area is rendered; otherwise, <b>false</b>.
	*/
	public  void setRenderPlotAreaOnly(boolean value) {
		netEvent.setRenderPlotAreaOnly(value);
	}
	
	
	
	
	
	/**Gets the result string of the callback.
	@return The callback result.
	*/
	public  String getResult() {
		return netEvent.getResult();
	}
	
	
	
	
	
	/**Sets the result string of the callback.
	@param value The callback result.
	*/
	public  void setResult(String value) {
		netEvent.setResult(value);
	}
	
	
	
	
	
	@Override
	public String toString()
	{
		return netEvent.ToString();
	}
	
	
	

	protected RenderRequestEventArgs netEvent = null;
	
	/**
	 * EventObject rejects a null source with IllegalArgumentException, before the internal args
	 * are linked.
	 */
	public UserCallbackEvent(Object source, RenderRequestEventArgs net)
	{
		super(source);
		netEvent = net;
		// The back-link makes later conversions of the same args return this event.
		netEvent.mApiObject = this;
	}
	
	
	
}
