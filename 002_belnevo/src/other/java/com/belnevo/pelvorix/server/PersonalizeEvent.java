package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.StreamActionEventArgs;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/** 
 Passes additional information about an action to event handlers.
 The event information depends on the nature of the action.
*/
public final  class PersonalizeEvent  extends EventObject 
{
    
    
    /** 
     A flag indicating an operation performed by the user.
    
     @returns Action flag.
    */
    public PersonalizeAction getAction() 
    {
        // Throws IllegalArgumentException if the internal action code matches no PersonalizeAction
        // constant.
        return PersonalizeAction.Resolver.getEnumValue(netEvent.getAction());
    }
    /** 
     Sets the flag indicating an operation performed by the user.
    
     @param value Action flag.
    */
    public void setAction(PersonalizeAction value) 
    {
        // Null is rejected before the internal event is touched.
        if(value == null)
        {
            throw new IllegalArgumentException();
        }
        
        netEvent.setAction(value.getUnderlyingValue());
    }
    


    /** 
     Whether or not this action is handled externally.
    
     @returns Handled flag.
    */
    public boolean isHandled() 
    {
        return netEvent.isHandled();
    }
    /** 
     Sets whether or not this action is handled externally.
    
     @param value Flag true if handled; otherwise false.
    */
    public void setHandled(boolean value) 
    {
        netEvent.setHandled(value);
    }
    


    /** 
     The stream.
    
     @returns The stream.
    */
    public Stream getStream() 
    {
        // A null internal stream comes back as null.
        return (Stream)Stream.Resolver.getAPIObject(netEvent.getStream());
    }
    /** 
     Sets the stream.
    
     @param value The stream.
    */
    public void setStream(Stream value) 
    {
        // The public stream is unwrapped to the object the internal event stores.
        netEvent.setStream((Stream)Stream.Resolver.getNETObject(value));
    }

    /** 
     Returns a String that represents this instance.
    
     @returns A String that represents this instance.
    */
    @Override
    public String  toString() 
    {
        return netEvent.ToString();
    }

    /** {@code Tests equality of this object with another one.}
     *  {@code @param obj Object to compare with.}
     *  {@code @return True if objects are equal, otherwise false.}
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        // Returns false for null and for other types. Otherwise the internal Equals decides.
        PersonalizeEvent tmp = obj instanceof PersonalizeEvent ? (PersonalizeEvent)obj : null;
        if (tmp == null) return false;
        return netEvent.Equals(tmp.netEvent);
    }
    
    
    
    
    //  ==========  PRIVATE  ===============================
    
    static 
    {
        // Registers the wrapper and internal event pair at class load time.
        Resolver.init();
    }
    
    protected StreamActionEventArgs netEvent = null;
    
    
    /**
     * EventObject rejects a null source with IllegalArgumentException. The back link makes later
     * resolution of this internal event return this wrapper.
     */
    public PersonalizeEvent(Object source, StreamActionEventArgs internalEvent)
    {
        super(source);
        this.netEvent = internalEvent;
        internalEvent.mApiObject = this;
    }
    
    /**
     * This does not implement ObjectResolver, because building a wrapper needs an event source.
     * Conversion to the public type is therefore getAPIObjectWithSource.
     */
    public static class Resolver
    {
        
        /** 
         Initializes NET resolvers for this type. 
        */
        public static void init()
        {
            TypeRegistry.register(PersonalizeEvent.class, StreamActionEventArgs.class);
        }
        
        /** 
         Gets NET object from API object. 
        
         @param object Input API object.
        
         @returns NET object.
        */
        public static java.lang.Object getNETObject(java.lang.Object object)
        {
            if(object == null)
            {
                return null;
            }
            
            if(object instanceof PersonalizeEvent)
            {
                return ((PersonalizeEvent)object).netEvent;
            }
            
            throw new java.lang.IllegalArgumentException();
        }
        
        /** 
         Gets API object from NET object. 
        
         @param source Event source.
        
         @param object Input NET object.
        
         @returns API object.
        */
        public static java.lang.Object getAPIObjectWithSource(java.lang.Object source, java.lang.Object object)
        {
            if(object == null)
            {
                return null;
            }
            
            if(object instanceof StreamActionEventArgs &&
                ((StreamActionEventArgs)object).mApiObject != null)
            {
                // An existing wrapper is returned as is, and the source argument is ignored. The
                // wrapper keeps the source it was built with.
                return ((StreamActionEventArgs)object).mApiObject;
            }
            
            if(object instanceof StreamActionEventArgs)
            {
                // A new wrapper is created only when the internal event has none.
                return new PersonalizeEvent(source,(StreamActionEventArgs)object);
            }
            
            throw new java.lang.IllegalArgumentException();
        }
        
    }
    
}
