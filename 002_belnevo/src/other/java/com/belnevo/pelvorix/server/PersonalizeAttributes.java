package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.StreamActionEventHandler;
import com.belnevo.sfxnet.internal.ObjectMap;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Public view of the internal personalization attributes. There is no public no-argument
 * constructor, so instances always wrap an existing internal object.
 */
public final  class PersonalizeAttributes 
{
    
    /** 
     Gets a value indicating whether data should be loaded
     automatically.
    
     @returns True if auto loading is enabled, otherwise false.
    */
    public boolean isAutoLoad() 
    {
        return netAttributes.isAutoLoad();
    }
    /** 
     Sets a value indicating whether data should be loaded
     automatically.
    
     @param value True to enable auto loading.
    */
    public void setAutoLoad(boolean value) 
    {
        netAttributes.setAutoLoad(value);
    }



    /** 
     Gets a value indicating whether data should be saved
     automatically.
    
     @returns True if auto saving is enabled, otherwise false.
    */
    public boolean isAutoSave() 
    {
        return netAttributes.isAutoSave();
    }
    /** 
     Sets a value indicating whether data should be saved
     automatically.
    
     @param value True to enable auto saving.
    */
    public void setAutoSave(boolean value) 
    {
        netAttributes.setAutoSave(value);
    }



    /** 
     Gets a value indicating whether the chart can be restored.
    
     @returns True if can restore the chart, otherwise false.
    */
    public boolean isCanRestore() 
    {
        // CanRestore is read-only here and reflects the internal hasResetViewState.
        return netAttributes.hasResetViewState();
    }
    

    /** 
     Gets a value indicating whether personalization data is
     enabled or disabled.
    
     @returns True if enabled, otherwise false.
    */
    public boolean isEnabled() 
    {
        return netAttributes.isEnabled();
    }
    /** 
     Sets a value indicating whether personalization data is
     enabled or disabled.
    
     @param value True to enable.
    */
    public void setEnabled(boolean value) 
    {
        netAttributes.setEnabled(value);
    }



    /** 
     Gets a value indicating whether the chart should be
     restored to its original state.
    
     @returns True if restored, otherwise false.
    */
    public boolean isEnableRestore() 
    {
        return netAttributes.isEnableRestore();
    }
    /** 
     Sets a value indicating whether the chart should be
     restored to its original state.
    
     @param value True to enable restoring.
    */
    public void setEnableRestore(boolean value) 
    {
        netAttributes.setEnableRestore(value);
    }



    /** 
     Gets the unique identification of the personalized chart.
    
     @returns The name of the chart.
    */
    public String  getName() 
    {
        return netAttributes.getName();
    }
    /** 
     Sets the unique identification of the personalized chart.
    
     @param value Name of the chart.
    */
    public void setName(String  value) 
    {
        netAttributes.setName(value);
    }
    


    /** 
     Gets the type of storage to use for personalization.
    
     @returns The personalization store.
    */
    public PersonalizationStore getStore() 
    {
        // Throws IllegalArgumentException if the internal store code matches no
        // PersonalizationStore constant.
        return PersonalizationStore.Resolver.getEnumValue(netAttributes.getStore());
    }
    /** 
     Sets the type of storage to use for personalization.
    
     @param value The personalization store.
    */
    public void setStore(PersonalizationStore value) 
    {
        // Null is rejected before the internal store is touched.
        if(value == null)
        {
            throw new IllegalArgumentException();
        }
        
        // The enum's fixed code is stored, not its ordinal.
        netAttributes.setStore(value.getUnderlyingValue());
    }
    


    /** 
     Loads the chart's saved personalization data using a predetermined
     store.
    
     @returns Flag that indicates whether the load operation was successful.
    */
    public boolean load() 
    {
        // This overload lets the internal attributes pick the store. The overload below names it
        // explicitly.
        return netAttributes.tryLoadAuto();
    }
    /** 
     Loads the chart personalization data using the specified storage.
    
     @param store The store.
    
     @returns True if successfully loaded; otherwise false.
    */
    public  boolean load(String  store) 
    {
        // The store string is passed unchanged to the internal attributes.
        return netAttributes.loadFromStorage(store);
    }
    


    /** 
     Causes the reset value to be invoked for AutoLoad.
    */
    public void resetAutoLoad() 
    {
        netAttributes.clearAutoLoadFlag();
    }
    /** 
     Causes the reset value to be invoked for AutoSave.
    */
    public void resetAutoSave() 
    {
        netAttributes.clearAutoSaveFlag();
    }
    /** 
     Causes the reset value to be invoked for Enabled.
    */
    public void resetEnabled() 
    {
        netAttributes.setEnabledFlag();
    }
    /** 
     Causes the reset value to be invoked for EnableRestore.
    */
    public void resetEnableRestore() 
    {
        netAttributes.setEnableRestoreFlag();
    }
    /** 
     Restores the default flags values.
    */
    public void resetFlags() 
    {
        netAttributes.setDefaultFlags();
    }
    /** 
     Causes the reset value to be invoked for Name.
    */
    public void resetName() 
    {
        netAttributes.resetName();
    }
    /** 
     Causes the reset value to be invoked for the reset view state.
    */
    public void resetResetViewState() 
    {
        netAttributes.resetViewStateValue();
    }
    /** 
     Causes the reset value to be invoked for Store.
    */
    public void resetStore() 
    {
        netAttributes.resetStore();
    }
    /** 
     Restores the default personalization data.
    */
    public void restoreDefault() 
    {
        netAttributes.save();
    }
    /** 
     Saves the chart personalization data using a predetermined store.
    
     @returns Save result flag.
    */
    public boolean save() 
    {
        return netAttributes.saveAuto();
    }
    /** 
     Saves the chart personalization data using the specified storage.
    
     @param store The store.
    
     @returns Save result flag.
    */
    public  boolean save(String  store) 
    {
        // The store string is passed unchanged to the internal attributes.
        return netAttributes.saveToStorage(store);
    }
    


    /** 
     Set the current personalization attributes as the default ones.
    */
    public void setAsDefault() 
    {
        netAttributes.ensureLoaded();
    }

    /** 
     Returns a string that represents the current object.
    
     @returns A string that represents the current object.
    */
    @Override
    public String  toString() 
    {
        return netAttributes.ToString();
    }

    
    /**
     * Maps each public listener to the internal handler made for it, so remove can find the
     * handler that add registered. The map is created lazily and is set back to null once empty.
     */
    private ObjectMap<Object, StreamActionEventHandler> listeners = null;
    private ObjectMap<Object, StreamActionEventHandler> getListeners()
    {
        if (listeners == null) listeners = new ObjectMap<Object, StreamActionEventHandler>();
        return listeners;
    }
    /**
     * Releasing the map when its last entry goes means an instance with no listeners holds no map.
     */
    private void removeListenerEntry(PersonalizeListener listener)
    {
        if (listeners == null) return;
        
        listeners.remove(listener);
        
        if (listeners.isEmpty())
        {
            listeners = null;
        }
    }
    
    
    public void addPersonalizingListener(PersonalizeListener handler)
    {
        // getNETObject records the handler in the map. Adding the same listener again reuses that
        // handler object instead of creating a new one.
        netAttributes.addChangeHandler((StreamActionEventHandler)PersonalizeListener.Resolver.getNETObject(getListeners(),handler));

    }
    
    
    public void removePersonalizingListener(PersonalizeListener handler)
    {
        // The lookup must use the same map so the handler passed here is the one that was added. A
        // ListenerImpl bypasses the map and yields its own internal handler.
        netAttributes.removeChangeHandler((StreamActionEventHandler)PersonalizeListener.Resolver.getNETObject(getListeners(),handler));
        // This runs after the lookup, because the lookup needs the mapping that this call removes.
        removeListenerEntry(handler);
    }
    
    
    
    //  ==========  PRIVATE  ===============================
    
    static 
    {
        // Registers the wrapper and internal type pair at class load time.
        Resolver.init();
    }
    
    protected com.belnevo.pelvorix.server.internal.PersonalizeAttributes netAttributes = null;
    
    
    /**
     * Links both ways, so resolving the same internal attributes later returns this instance.
     */
    public PersonalizeAttributes(com.belnevo.pelvorix.server.internal.PersonalizeAttributes internalAttributes)
    {
        this.netAttributes = internalAttributes;
        internalAttributes.mApiObject = this;
    }
    
    public static class Resolver implements ObjectResolver
    {
        
        private static ObjectResolver resolverInstance = null;
        
        /** 
         Initializes NET resolvers for this type. 
        */
        public static void init()
        {
            TypeRegistry.register(PersonalizeAttributes.class, com.belnevo.pelvorix.server.internal.PersonalizeAttributes.class);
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
            
            if(object instanceof PersonalizeAttributes)
            {
                return ((PersonalizeAttributes)object).netAttributes;
            }
            
            throw new java.lang.IllegalArgumentException();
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
            
            // An internal object that already has a wrapper returns that wrapper, keeping one
            // public object per internal object.
            if(object instanceof com.belnevo.pelvorix.server.internal.PersonalizeAttributes &&
                ((com.belnevo.pelvorix.server.internal.PersonalizeAttributes)object).mApiObject != null)
            {
                return ((com.belnevo.pelvorix.server.internal.PersonalizeAttributes)object).mApiObject;
            }
            
            if(object instanceof com.belnevo.pelvorix.server.internal.PersonalizeAttributes)
            {
                // Otherwise a new wrapper is built, and its constructor sets mApiObject for later
                // reuse.
                return new PersonalizeAttributes((com.belnevo.pelvorix.server.internal.PersonalizeAttributes)object);
            }
            
            throw new java.lang.IllegalArgumentException();
        }
        
        
        @Override
        public Object getNetObject(Object object) 
        {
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
            // The instance is created on first use and then reused.
            if(resolverInstance == null)
            {
                resolverInstance = new PersonalizeAttributes.Resolver();
            }
            
            return resolverInstance;
        }
    }
    
    /** {@code Tests equality of this object with another one.}
     *  {@code @param obj Object to compare with.}
     *  {@code @return True if objects are equal, otherwise false.}
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        // Returns false for null and for other types. Otherwise the internal Equals decides.
        PersonalizeAttributes tmp = obj instanceof PersonalizeAttributes ? (PersonalizeAttributes)obj : null;
        if (tmp == null) return false;
        return netAttributes.Equals(tmp.netAttributes);
    }
    
}
