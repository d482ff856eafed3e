/*
 * Acts as a BeanInfo that forwards every query to a delegate BeanInfo created from a class given
 * at construction. When no delegate could be made, each query returns null, or -1 for the two
 * default indexes. Static helpers look up a companion class named package + ".beaninfo." + simple
 * name, so p.Widget maps to p.beaninfo.Widget, and yield null when that class cannot be loaded.
 */
package com.belnevo.pelvorix.desktop;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

public class BridgeBeanInfo implements BeanInfo
{
    /**
     * Stays null when construction could not build a delegate; every getter checks it through
     * hasDelegate.
     */
    private BeanInfo delegate = null;
    private static final String beanInfoSuffix = "beaninfo";

    public BridgeBeanInfo(Class<?> c)
    {
        instantiateDelegate(c);
    }

    public BeanDescriptor getBeanDescriptor()
    {
        if (hasDelegate()) {
            return getDelegate().getBeanDescriptor();
        }

        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        if (hasDelegate()) {
            return getDelegate().getPropertyDescriptors();
        }

        return null;
    }

    /**
     * -1 is the BeanInfo convention for no default.
     */
    public int getDefaultPropertyIndex()
    {
        if (hasDelegate()) {
            return getDelegate().getDefaultPropertyIndex();
        }

        return -1;
    }

    public EventSetDescriptor[] getEventSetDescriptors()
    {
        if (hasDelegate()) {
            return getDelegate().getEventSetDescriptors();
        }

        return null;
    }

    public int getDefaultEventIndex()
    {
        if (hasDelegate()) {
            return getDelegate().getDefaultEventIndex();
        }

        return -1;
    }

    public MethodDescriptor[] getMethodDescriptors()
    {
        if (hasDelegate()) {
            return getDelegate().getMethodDescriptors();
        }

        return null;
    }

    public BeanInfo[] getAdditionalBeanInfo()
    {
        if (hasDelegate()) {
            return getDelegate().getAdditionalBeanInfo();
        }

        return null;
    }

    public Image getIcon(int iconKind)
    {
        if (hasDelegate()) {
            return getDelegate().getIcon(iconKind);
        }

        return null;
    }

    /**
     * Leaves delegate null for a null class or one that does not implement BeanInfo, so the cast
     * below cannot fail.
     */
    private void instantiateDelegate(Class<?> c)
    {
        if (c == null) {
            return;
        }

        if (!BeanInfo.class.isAssignableFrom(c)) {
            return;
        }

        try
        {
            // Class.newInstance needs an accessible no-argument constructor; the two caught
            // failures leave delegate null, while an exception thrown by the constructor itself
            // propagates.
            this.delegate = ((BeanInfo)c.newInstance());
        } catch (IllegalAccessException e) {
            return;
        } catch (InstantiationException e) {
            return;
        }
    }

    private BeanInfo getDelegate() {
        return this.delegate;
    }

    private boolean hasDelegate() {
        return (getDelegate() != null);
    }

    protected static Class<?> getBeanInfoClass(Class<?> beanClass)
    {
        return loadBeanInfoClass(beanClass, "beaninfo");
    }

    private static Class<?> loadBeanInfoClass(Class<?> beanClass, String beanInfoSuffix)
    {
        String beanInfoClassName = buildBeanInfoClassName(beanClass, beanInfoSuffix);
        try {
            // Loads through the caller's class loader; ClassNotFoundException is swallowed and
            // turns into a null result.
            return Class.forName(beanInfoClassName);
        } catch (ClassNotFoundException e) {
        }
        return null;
    }

    private static String buildBeanInfoClassName(Class<?> beanClass, String beanInfoSuffix)
    {
        return beanClass.getPackage().getName() + "." + beanInfoSuffix + "." + beanClass.getSimpleName();
    }
}
