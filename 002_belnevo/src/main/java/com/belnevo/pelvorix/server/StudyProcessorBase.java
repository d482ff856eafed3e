package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Base class for all study processors.
 */
public abstract class StudyProcessorBase implements IStudyProcessor
{
    static
    {
        // Because a superclass is initialized before its subclass, this registration runs whenever
        // any concrete processor class is first loaded.
        com.belnevo.pelvorix.server.StudyProcessorBase.Resolver.init();
    }
    
    /**
     * Returns the default gallery type for this study.
     * @return Gallery
     */
    public Gallery getDefaultGallery()
    {
        return Gallery.getEnumValue(netProcessor.getSeriesCount());
    }
    
    
    /**
     * Each subclass supplies the calculation for the given study.
     */
    public abstract void calculateData(SeriesStudy study);
    
    /**
     * Assigned once by the constructor. toString, equals and getDefaultGallery dereference it.
     */
    protected com.belnevo.pelvorix.server.internal.StudyProcessorBase netProcessor = null;
    
    /**
     * Creates a new instance of the StudyProcessorBase class.
     * @param netStudyProcessorBase the .NET version of the StudyProcessorBase class.
     */
    public StudyProcessorBase(com.belnevo.pelvorix.server.internal.StudyProcessorBase netStudyProcessorBase)
    {
        netProcessor = netStudyProcessorBase;
        // The back-link is set during the superclass constructor, before subclass field
        // initializers run. A null argument throws NullPointerException here.
        netStudyProcessorBase.mApiObject = this;
    }
    
    /**
     * Returns a string that represents this object.
     * @return String
     */
    @Override
    public String toString()
    {
        return netProcessor.ToString();
    }
    
    /**
     * Determines if this object is equal to another object.
     * @return boolean
     */
    @Override
    public boolean equals(Object o)
    {
        StudyProcessorBase equalObj = (o instanceof StudyProcessorBase) ? (StudyProcessorBase)o : null;
        if (equalObj == null)
            return false;
        // Equality is decided by the internal processors, so wrappers around one internal object
        // compare equal.
        return netProcessor.Equals(equalObj.netProcessor);
    }
    
    /**
     * Maps between study processors and their internal counterparts.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        public static void init()
        {
            TypeRegistry.register(StudyProcessorBase.class, com.belnevo.pelvorix.server.internal.StudyProcessorBase.class);
        }
        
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
            // Only MovingAverageProcessor instances can be unwrapped. Any other subclass of this
            // base is rejected with IllegalArgumentException.
            if (o instanceof MovingAverageProcessor) return MovingAverageProcessor.Resolver.getNETObject(o);
            throw new IllegalArgumentException();
        }
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
            // An internal processor that is already linked returns its existing wrapper whatever
            // its subclass.
            if (o instanceof com.belnevo.pelvorix.server.internal.StudyProcessorBase && ((com.belnevo.pelvorix.server.internal.StudyProcessorBase)o).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.StudyProcessorBase)o).mApiObject;
            // Unlinked internal processors are wrapped only when they are internal
            // MovingAverageProcessor objects. Anything else throws.
            if (o instanceof com.belnevo.pelvorix.server.internal.MovingAverageProcessor) return MovingAverageProcessor.Resolver.getAPIObject(o);
            throw new IllegalArgumentException();
        }
        
        public static ObjectResolver getResolver()
        {
            if (resolver == null)
            {
                resolver = new Resolver();
            }
            return resolver;
        }
    }
    
    
}
