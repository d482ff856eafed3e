/*
 * Connects UserZoomingListener with the internal RectangleEventHandler. A Java listener is wrapped
 * in DelegateImpl, whose forward2Listener method converts the sender and the RectangleEventArgs
 * into a UserZoomingEvent. An internal handler is wrapped in ListenerImpl, which converts the
 * event back before calling Invoke. Each wrapper records its counterpart in mApiObject so that
 * repeated conversions return the same object. Resolver can also keep delegates in a ListenerMap
 * supplied as the key.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.RectangleEventArgs;
import com.belnevo.pelvorix.server.internal.RectangleEventHandler;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ListenerMap;

import java.util.EventListener;

/**Represents the method that will be invoked upon firing a zooming event.
*/
public interface UserZoomingListener extends EventListener {
	
	/**Handles user zooming events.
	@param e The UserZoomingEvent object.
	*/
	public  void userZoomingEventHandler(UserZoomingEvent e);
	
	
	
	
	
	static class DelegateImpl extends RectangleEventHandler {
		
		private DelegateImpl(UserZoomingListener handler)
		{
			// the handler method is looked up by this name
			super(null, "forward2Listener");
			// The internal handler calls the method named in the constructor on target, so target
			// must be this delegate; mApiObject holds the Java listener.
			target = this;
			mApiObject = handler;
		}
		
		private UserZoomingListener getListener()
		{
			return (UserZoomingListener)mApiObject;
		}
		
		public  void forward2Listener(com.belnevo.sfxnet.System.Object sender, RectangleEventArgs e)
		{
			// The event's source is the converted sender, and args that already carry a
			// UserZoomingEvent hand back that event unchanged.
			getListener().userZoomingEventHandler((UserZoomingEvent)UserZoomingEvent.Resolver.getAPIObjectWithSource(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), e));
		}
	}
	
	
	
	
	static class ListenerImpl implements UserZoomingListener {
		
		private ListenerImpl(RectangleEventHandler listener)
		{
			netListener = listener;
			// Recording this wrapper on the handler means getAPIObject finds it instead of
			// wrapping the handler again.
			netListener.mApiObject = this;
		}
		
		public  void userZoomingEventHandler(UserZoomingEvent e)
		{
			// Converts the event's source and the event itself back to internal objects for the
			// handler's Invoke.
			netListener.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()), (RectangleEventArgs)UserZoomingEvent.Resolver.getNETObject(e));
		}
		
		
		private RectangleEventHandler netListener = null;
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
		
			// A ListenerImpl is returned as its own internal handler, avoiding a delegate around a
			// wrapper.
			if(arg instanceof ListenerImpl)
				return ((ListenerImpl)arg).netListener;
		
			ListenerMap table = (ListenerMap)key;
			RectangleEventHandler value = null;
		
			// Looks up a cached delegate, creates one if none is found, and stores it back, so one
			// listener maps to one handler per map; a null key skips caching.
			if(table != null)		
				value = (RectangleEventHandler)table.get(arg);
		
			if(value == null)
				value = new DelegateImpl((UserZoomingListener)arg);
		
			if(table != null)
				table.put(arg, value);
		
			return value;
		}  

		public static Object getAPIObject(Object arg) 
		{ 
			if(arg == null)
				return null;
		
			if(arg instanceof RectangleEventHandler && ((RectangleEventHandler)arg).mApiObject != null)
				return ((RectangleEventHandler)arg).mApiObject;
		
			// A non-null argument that is not a RectangleEventHandler throws ClassCastException.
			return new ListenerImpl((RectangleEventHandler)arg);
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
