/*
 * Converts personalization listeners between the Java API and the internal
 * StreamActionEventHandler delegate, in both directions. Resolver.getNETObject wraps a Java
 * listener in a DelegateImpl whose callback turns internal event args into a PersonalizeEvent and
 * calls that listener. An optional listener map caches the wrapper, so adding and later removing
 * the same listener hand over one identical delegate. getAPIObject goes the other way: it returns
 * the Java object stored in the handler's mApiObject, or wraps the handler in a ListenerImpl. Each
 * wrapper links back to its counterpart, so a round trip yields the original object instead of
 * nested wrappers.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.StreamActionEventArgs;
import com.belnevo.pelvorix.server.internal.StreamActionEventHandler;
import com.belnevo.sfxnet.internal.ObjectMap;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

/** 
 Represents the method that handles an action event.
*/
public interface PersonalizeListener  extends EventListener 
{
    
    
    /** 
     Handles a personalization event.
    
     @param e The event data.
    */
    public abstract void personalizeEventHandler(PersonalizeEvent e);
    
    
    public static class Resolver implements ObjectResolver
    {
        
        /**
         * Built on the first getResolver call and reused afterwards.
         */
        private static ObjectResolver resolverInstance = null;
        
        /** 
         Gets NET object from API object. 
        
         @param object Input API object.
        
         @returns NET object.
        */
        public static java.lang.Object getNETObject(java.lang.Object object)
        {
            // With no map, each call for the same listener builds a new, distinct DelegateImpl.
            return getNETObject(null, object);
        }
        
        /** 
         Gets NET object from API object using current listener map. 
        
         @param listeners Listener map.
        
         @param object Input API object.
        
         @returns NET object.
        */
        public static java.lang.Object getNETObject(java.lang.Object listeners,java.lang.Object object)
        {
            if(object == null)
            {
                return null;
            }
            
            // A ListenerImpl already stands for an internal handler, so that handler is returned
            // rather than wrapped again.
            if(object instanceof ListenerImpl)
            {
                return ((ListenerImpl)object).netListener;
            }
            
            StreamActionEventHandler netListener = null;
            
            // The map is null when called through the one-argument overload.
            ObjectMap<Object, StreamActionEventHandler> dictionary = (ObjectMap)listeners;
            if(dictionary != null)
            {
                netListener = dictionary.get(object);
            }
            
            if(netListener == null)
            {
                netListener = new DelegateImpl((PersonalizeListener)object);
            }
            
            if(dictionary != null)
            {
                // The entry is stored even on a hit, so a later call with the same listener, as in
                // removePersonalizingListener, receives the very delegate that was added.
                dictionary.put(object, netListener);
            }
            
            return netListener;
        }
        
        /** 
         Gets API object from NET object. 
        
         @param object Input NET object.
        
         @returns API object.
        */
        public static java.lang.Object getAPIObject(java.lang.Object object)
        {
            if(object == null)
            {
                return null;
            }
            
            // A DelegateImpl holds its original listener here, and an already wrapped handler
            // holds its ListenerImpl, so either comes back as is.
            if(object instanceof StreamActionEventHandler &&
                ((StreamActionEventHandler)object).mApiObject != null)
            {
                return ((StreamActionEventHandler)object).mApiObject;
            }
            
            // Any object that is not a StreamActionEventHandler fails this cast with a
            // ClassCastException.
            return new ListenerImpl((StreamActionEventHandler)object);
        }
        
        
        @Override
        public Object getNetObject(Object object) 
        {
            // Uses the map-less overload, so no caching happens through the ObjectResolver
            // interface.
            return getNETObject(object);
        }
        
        
        @Override
        public Object getApiObject(Object object) 
        {
            return getAPIObject(object);
        }
        
        /** 
         Gets resolver instance. 
        
         @returns Resolver instance.
        */
        public static ObjectResolver getResolver()
        {
            if(resolverInstance == null)
            {
                resolverInstance = new PersonalizeListener.Resolver();
            }
            
            return resolverInstance;
        }
    }
    
    
    /**
     * Java-side face for an internal handler that has no API listener of its own.
     */
    static class ListenerImpl implements PersonalizeListener
    {
        
        private StreamActionEventHandler netListener = null;
        
        private ListenerImpl(StreamActionEventHandler internalListener)
        {
            this.netListener = internalListener;
            // The back-link lets getAPIObject return this same wrapper for the handler next time.
            internalListener.mApiObject = this;
        }
        
        @Override
        public void personalizeEventHandler(PersonalizeEvent e) 
        {
            // Converts the event source and the event back to their internal forms and invokes the
            // handler directly.
            netListener.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()),((StreamActionEventArgs)PersonalizeEvent.Resolver.getNETObject(e)));
        }
    }
    
    static class DelegateImpl extends StreamActionEventHandler
    {
        
        
        private PersonalizeListener getListener()
        {
            return (PersonalizeListener)this.mApiObject;
        }
        
        
        private DelegateImpl(PersonalizeListener listener)
        {
            // the delegate invokes forward2Listener on itself
            super(null, "forward2Listener");
            target = this;
            // getListener reads this field, and getAPIObject returns it, giving back the caller's
            // own listener.
            this.mApiObject = listener;
        }
        

        public void forward2Listener(com.belnevo.sfxnet.System.Object sender, StreamActionEventArgs e)
        {
            // The sender is converted to the API form and becomes the event source, unless e
            // already carries a PersonalizeEvent, which is reused.
            getListener().personalizeEventHandler((PersonalizeEvent)PersonalizeEvent.Resolver.getAPIObjectWithSource(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender),e));
        }
    }
}
