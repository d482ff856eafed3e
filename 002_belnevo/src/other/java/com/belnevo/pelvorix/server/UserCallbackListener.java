/*
 * Bridges UserCallbackListener and the internal RenderRequestEventHandler in both directions.
 * DelegateImpl presents a Java listener as an internal handler, and ListenerImpl presents an
 * internal handler as a Java listener. Each wrapper stores the other side in mApiObject, so a
 * later conversion can return the existing object instead of wrapping again. Resolver chooses the
 * wrapper, and it can cache delegates in a ListenerMap passed as the key.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.RenderRequestEventArgs;
import com.belnevo.pelvorix.server.internal.RenderRequestEventHandler;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ListenerMap;

import java.util.EventListener;

/**Represents the method that will be invoked upon handling a user callback event.
*/
public interface UserCallbackListener extends EventListener {
	
	/**Handles user callback events.
	@param e The UserCallbackEvent object.
	*/
	public  void userCallbackEventHandler(UserCallbackEvent e);
	
	
	
	
	
	static class DelegateImpl extends RenderRequestEventHandler {
		
		private DelegateImpl(UserCallbackListener handler)
		{
			// the handler method is looked up by this name
			super(null, "forward2Listener");
			// Pointing target at this delegate makes the internal handler invoke forward2Listener
			// on it, and mApiObject keeps the Java listener that getListener casts back.
			target = this;
			mApiObject = handler;
		}
		
		private UserCallbackListener getListener()
		{
			return (UserCallbackListener)mApiObject;
		}
		
		public  void forward2Listener(com.belnevo.sfxnet.System.Object sender, RenderRequestEventArgs e)
		{
			// The sender becomes the event source, and an args object that already carries a
			// UserCallbackEvent reuses that event rather than building a new one.
			getListener().userCallbackEventHandler((UserCallbackEvent)UserCallbackEvent.Resolver.getAPIObjectWithSource(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), e));
		}
	}
	
	
	
	
	static class ListenerImpl implements UserCallbackListener {
		
		private ListenerImpl(RenderRequestEventHandler listener)
		{
			netListener = listener;
			// This back-reference lets Resolver.getAPIObject return this same wrapper for the
			// handler next time.
			netListener.mApiObject = this;
		}
		
		public  void userCallbackEventHandler(UserCallbackEvent e)
		{
			// Reverses the conversion, unwrapping the event's source and its underlying args
			// before invoking the internal handler.
			netListener.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()), (RenderRequestEventArgs)UserCallbackEvent.Resolver.getNETObject(e));
		}
		
		
		private RenderRequestEventHandler netListener = null;
	}
	
	
	

	static public class Resolver implements ObjectResolver {
		
		public static Object getNETObject(Object arg) 
		{ 
			return getNETObject(null, arg);
		}  

		public static Object getNETObject(Object key, Object arg) 
		{ 
			if(arg == null)
				return null;
		
			// A ListenerImpl already wraps an internal handler, so it is unwrapped instead of
			// being wrapped in a DelegateImpl.
			if(arg instanceof ListenerImpl)
				return ((ListenerImpl)arg).netListener;
		
			ListenerMap table = (ListenerMap)key;
			RenderRequestEventHandler value = null;
		
			// With a map, the same listener passed twice yields the same DelegateImpl; with a null
			// key, each call creates a new one.
			if(table != null)		
				value = (RenderRequestEventHandler)table.get(arg);
		
			if(value == null)
				value = new DelegateImpl((UserCallbackListener)arg);
		
			if(table != null)
				table.put(arg, value);
		
			return value;
		}  

		public static Object getAPIObject(Object arg) 
		{ 
			if(arg == null)
				return null;
		
			if(arg instanceof RenderRequestEventHandler && ((RenderRequestEventHandler)arg).mApiObject != null)
				return ((RenderRequestEventHandler)arg).mApiObject;
		
			// A non-null argument that is not a RenderRequestEventHandler throws
			// ClassCastException.
			return new ListenerImpl((RenderRequestEventHandler)arg);
		}  
		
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
			if(instance == null)
				instance = new Resolver();
		
			return instance;
		}
	}
}
