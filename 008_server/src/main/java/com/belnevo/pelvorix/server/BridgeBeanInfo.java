package com.belnevo.pelvorix.server;

import java.awt.Image;

/*
BeanInfo implementation that delegates to a BeanInfo class loaded by name.
*/

public class BridgeBeanInfo implements java.beans.BeanInfo
{
    
    /**
     * Name of the sub-package searched for delegate classes. See beanInfoClassName for how the
     * full name is built.
     */
    private static final String beanInfoFolder = "beaninfo";
    private java.beans.BeanInfo  beanInfo;
    
    public BridgeBeanInfo(java.lang.Class<?> clazz)
    {
        instantiateBeanInfo(clazz);
    }
    
    public java.beans.BeanDescriptor getBeanDescriptor()
    {
        if(hasBeanInfo())
        {
            return getBeanInfo().getBeanDescriptor();
        }
        return null;
    }
    public java.beans.PropertyDescriptor[] getPropertyDescriptors()
    {
        if(hasBeanInfo())
        {
            return getBeanInfo().getPropertyDescriptors();
        }
        return null;
    }
    /**
     * -1 is the BeanInfo value for "no default", used when no delegate was created.
     */
    public int getDefaultPropertyIndex()
    {
        if(hasBeanInfo())
        {
            return getBeanInfo().getDefaultPropertyIndex();
        }
        return -1;
    }
    public java.beans.EventSetDescriptor[] getEventSetDescriptors()
    {
        if(hasBeanInfo())
        {
            return getBeanInfo().getEventSetDescriptors();
        }
        return null;
    }
    public int getDefaultEventIndex()
    {
        if(hasBeanInfo())
        {
            return getBeanInfo().getDefaultEventIndex();
        }
        return -1;
    }
    public java.beans.MethodDescriptor[] getMethodDescriptors()
    {
        if(hasBeanInfo())
        {
            return getBeanInfo().getMethodDescriptors();
        }
        return null;
    }
    public java.beans.BeanInfo[] getAdditionalBeanInfo()
    {
        if(hasBeanInfo())
        {
            return getBeanInfo().getAdditionalBeanInfo();
        }
        return null;
    }
    
    public Image getIcon(int iconKind)
    {
        if(hasBeanInfo())
        {
            return getBeanInfo().getIcon(iconKind);
        }
        return null;
    }

    /**
     * Leaves beanInfo null when clazz is null, does not implement BeanInfo, or cannot be
     * instantiated. Every getter then returns its empty value: null, or -1 for the two index
     * methods.
     */
    private void instantiateBeanInfo(java.lang.Class<?> clazz)
    {
        
        if (clazz == null) { return; }

        // check if the class itself is a beaninfo
        if(!java.beans.BeanInfo.class.isAssignableFrom(clazz))
        {
           return;
        }

        // try to instantiate
        try
        {
            beanInfo = (java.beans.BeanInfo)clazz.newInstance();
        }
        catch(IllegalAccessException ex)
        {
           // if for some reason we couldn't create the class, continue
        }
        catch(java.lang.InstantiationException ex)
        {
           // if for some reason we couldn't create the class, continue
        }

    }

    private java.beans.BeanInfo getBeanInfo()
    {
        return beanInfo;
    }
    private boolean hasBeanInfo()
    {
        return getBeanInfo() != null;
    }
    /**
     * Loads the class with the same simple name as the given class
     * from the sub-package {@code <package>.beaninfo}.
     * 
     * @param beanClass the class to look up
     * @return null if it doesn't exist, Class otherwise
     */
    protected static java.lang.Class<?> beanInfoClassFor(java.lang.Class<?> beanClass)
    {
        return loadBeanInfoClass(beanClass, beanInfoFolder);
    }
    
    /**
     * Class.forName resolves through the class loader of this class. A missing class yields null
     * rather than an exception.
     */
    private static java.lang.Class<?> loadBeanInfoClass(java.lang.Class<?> beanClass, java.lang.String packageToUse)
    {
        java.lang.String beanInfoClassName = beanInfoClassName(beanClass, packageToUse);
        
        try
        {
            return java.lang.Class.forName(beanInfoClassName);
        }
        catch(java.lang.ClassNotFoundException e)
        {
            return null;
        }
    }
    /**
     * For example, class com.example.Foo with package "beaninfo" gives "com.example.beaninfo.Foo".
     */
    private static java.lang.String beanInfoClassName(java.lang.Class<?> clazz, java.lang.String beanInfoPackage)
    {
        return clazz.getPackage().getName() + "." + beanInfoPackage + "." + clazz.getSimpleName();
    }
}
