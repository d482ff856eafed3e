package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.DataValuesInvoker;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the study attached to a particular series.
 */
public final class SeriesStudy
{
    /**
     * Registering the resolver when the class loads puts the mapping to the internal SeriesStudy
     * in place before any instance is converted.
     */
    static
    {
        com.belnevo.pelvorix.server.SeriesStudy.Resolver.init();
    }
    
    /**
     * Creates a new instance of the SeriesStudy class.
     */
    public SeriesStudy()
    {
        // Every public constructor ends in the wrapping constructor, so the back-link on the
        // internal object is always set.
        this(new com.belnevo.pelvorix.server.internal.SeriesStudy());
    }
    
    /**
     * Creates a new instance of the SeriesStudy class.
     * @param owner the series attributes of the owner series.
     */
    public SeriesStudy(SeriesAttributes owner)
    {
        // The owner is unwrapped through its own resolver before the internal study is built
        // around it.
        this(new com.belnevo.pelvorix.server.internal.SeriesStudy((com.belnevo.pelvorix.server.internal.SeriesAttributes)SeriesAttributes.Resolver.getNETObject(owner)));
    }
    
    /** 
     * Gets the custom study attached to the owner series.
     * @return CustomStudyDelegateListener
     */
    public CustomStudyDelegateListener getCustomStudy()
    {
        return (CustomStudyDelegateListener)CustomStudyDelegateListener.Resolver.getAPIObject(netStudy.getDataHandler());
    }
    /** 
     * Sets the custom study attached to the owner series.
     * @param value CustomStudyDelegateListener
     */
    public void setCustomStudy(CustomStudyDelegateListener value)
    {
        // The listener is stored as its internal invoker. getCustomStudy maps that invoker back
        // through the same resolver.
        netStudy.setDataHandler((DataValuesInvoker)CustomStudyDelegateListener.Resolver.getNETObject(value));
    }
    
    /**
     * Gets the default gallery of the standard study.
     * @return Gallery
     */
    public Gallery getDefaultGallery()
    {
        return Gallery.getEnumValue(netStudy.getLookback());
    }
    
    /** 
     * Gets the object that calculates the study.
     * @return IStudyProcessor
     */
    public IStudyProcessor getProcessor()
    {
        return (IStudyProcessor)IStudyProcessor.Resolver.getAPIObject(netStudy.getProcessor());
    }
    /** 
     * Sets the object that calculates the study.
     * @param value IStudyProcessor
     */
    public void setProcessor(IStudyProcessor value)
    {
        netStudy.setProcessor((com.belnevo.pelvorix.server.internal.IStudyProcessor)IStudyProcessor.Resolver.getNETObject(value));
    }
    
    /** 
     * Gets the type of standard study attached to the owner series.
     * @return SeriesStudyType
     */
    public SeriesStudyType getSeriesStudyType()
    {
        // getEnumValue throws IllegalArgumentException if the internal study type holds a value
        // with no matching constant.
        return SeriesStudyType.Resolver.getEnumValue(netStudy.getStudyType());
    }
    /** 
     * Sets the type of standard study attached to the owner series.
     * @param value SeriesStudyType
     */
    public void setSeriesStudyType(SeriesStudyType value)
    {
        // Null is rejected because the internal setter takes a primitive int. NONE (0) is the
        // value for a series without a study.
        if (value == null) throw new IllegalArgumentException();
        netStudy.setStudyType(value.getUnderlyingValue());
    }
    
    /**
     * Gets the series that the study is derived from.
     * @return SeriesReference
     */
    public SeriesReference getTargetSeries()
    {
        return (SeriesReference)SeriesReference.Resolver.getAPIObject(netStudy.getTargetSeries());
    }
    
    /**
     * Delegates to the internal reset. The type reported afterwards is decided by the internal
     * study.
     */
    public void resetSeriesStudyType()
    {
        netStudy.resetStudyType();
    }
    
    /**
     * Assigned once by the wrapping constructor. Every accessor dereferences it.
     */
    protected com.belnevo.pelvorix.server.internal.SeriesStudy netStudy = null;
    
    /**
     * Creates a new instance of the SeriesStudy class.
     * @param netSeriesStudy the .NET version of the SeriesStudy class.
     */
    public SeriesStudy(com.belnevo.pelvorix.server.internal.SeriesStudy netSeriesStudy)
    {
        netStudy = netSeriesStudy;
        // This back-link lets Resolver.getAPIObject return this wrapper instead of building a new
        // one. A null argument fails here with NullPointerException.
        netSeriesStudy.mApiObject = this;
    }
    
    /**
     * Returns a string that represents this object.
     * @return String
     */
    @Override
    public String toString()
    {
        return netStudy.ToString();
    }
    
    /**
     * Determines if this object is equal to another object.
     * @return boolean
     */
    @Override
    public boolean equals(Object o)
    {
        // Null and objects of any other type are never equal to a SeriesStudy.
        SeriesStudy equalObj = (o instanceof SeriesStudy) ? (SeriesStudy)o : null;
        if (equalObj == null)
            return false;
        // Equality is decided by the internal objects, so two wrappers around one internal study
        // compare equal.
        return netStudy.Equals(equalObj.netStudy);
    }
    
    /**
     * Maps between SeriesStudy objects and their internal counterparts.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        public static void init()
        {
            // Runs from the static initializer, pairing this class with its internal counterpart
            // in the registry.
            TypeRegistry.register(SeriesStudy.class, com.belnevo.pelvorix.server.internal.SeriesStudy.class);
        }
        
        /**
         * The instance methods adapt the static conversions to the ObjectResolver interface.
         */
        public Object getNetObject(Object o)
        {
            return getNETObject(o);
        }
        public Object getApiObject(Object o)
        {
            return getAPIObject(o);
        }
        public static Object getNETObject(Object o)
        {
            if (o == null) return null;
            // Null maps to null. Any argument that is not a SeriesStudy is rejected with
            // IllegalArgumentException.
            if (o instanceof SeriesStudy) return ((SeriesStudy)o).netStudy;
            throw new IllegalArgumentException();
        }
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
            // An internal study that is already linked returns its existing wrapper, so repeated
            // conversions give the same instance.
            if (o instanceof com.belnevo.pelvorix.server.internal.SeriesStudy && ((com.belnevo.pelvorix.server.internal.SeriesStudy)o).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.SeriesStudy)o).mApiObject;
            // The new wrapper links itself in its constructor, so later lookups take the branch
            // above.
            if (o instanceof com.belnevo.pelvorix.server.internal.SeriesStudy) return new SeriesStudy((com.belnevo.pelvorix.server.internal.SeriesStudy)o);
            throw new IllegalArgumentException();
        }
        
        public static ObjectResolver getResolver()
        {
            // Created on first request and reused after that.
            if (resolver == null)
            {
                resolver = new Resolver();
            }
            return resolver;
        }
    }
    
    
}
