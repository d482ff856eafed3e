package com.belnevo.pelvorix.gauge.desktop;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

/**
 * Use BridgeBeanInfo if need to add Designer support for User Own gauge component.
 */
public class BridgeBeanInfo implements BeanInfo {
	/**
	 * Sub-package used when looking up a BeanInfo class. For example, pkg.Gauge is looked up as
	 * pkg.beaninfo.Gauge.
	 */
	private static final String beanInfoPackage = "beaninfo";
	
	/**
	 * Creates a BridgeBeanInfo that delegates to an instance of the given BeanInfo class.
	 * 
	 * @param clazz The BeanInfo class to instantiate.
	 */
	public BridgeBeanInfo(Class<?> clazz) {
		// A null class, a class that does not implement BeanInfo, or one that cannot be
		// instantiated leaves no delegate. Every getter then returns null, or -1 for the index
		// getters.
		loadBeanInfo(clazz);
	}
	
	/**
	 * Gets a BeanDescriptor with global information about a bean, including the bean's Java class name, its default property, 
	 * its default event, flags describing its appearance (custom, expert, etc.), and so on.
	 * 
	 * @return A BeanDescriptor providing overall information about the bean if there is bean info, otherwise null. 
	 */
	public BeanDescriptor getBeanDescriptor() {
		if(hasBeanInfo()) {
			return getBeanInfo().getBeanDescriptor();
		}
		return null;
	}

	/**
	 * Gets PropertyDescriptor for each property of a bean.
	 * 
	 * @return An array of PropertyDescriptors describing the editable properties supported by this bean if there is bean info, otherwise null.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		if(hasBeanInfo()) {
			return getBeanInfo().getPropertyDescriptors();
		}
		return null;
	}

	/**
	 * A bean may have a "default" property that is the property that will mostly commonly be 
	 * initially chosen for update by human's who are customizing the bean.
	 * 
	 * @return Index of default property in the PropertyDescriptor array if there is bean info, otherwise -1.
	 */
	public int getDefaultPropertyIndex() {
		if(hasBeanInfo()) {
			return getBeanInfo().getDefaultPropertyIndex();
		}
		// -1 is the BeanInfo value for no default property.
		return -1;
	}
	
	/**
	 * Gets a EventSetDescriptor for each event set fired by a bean.
	 * 
	 * @return An array of EventSetDescriptors describing the kinds of events fired by this bean if there is bean info, otherwise null.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		if(hasBeanInfo()) {
			return getBeanInfo().getEventSetDescriptors();
		}
		return null;
	}

	/**
	 * A bean may have a "default" event that is the event that will mostly commonly be used by human's who are 
	 * customizing the bean.
	 * 
	 * @return Index of default event in the EventSetDescriptor array if there is bean info, otherwise -1.
	 */
	public int getDefaultEventIndex() {
		if(hasBeanInfo()) {
			return getBeanInfo().getDefaultEventIndex();
		}
		// -1 is the BeanInfo value for no default event.
		return -1;
	}
	
	/**
	 * Gets the bean's MethodDescriptors.
	 * 
	 * @return An array of MethodDescriptors describing the externally visible methods supported by this bean if there is bean info, otherwise null.
	 */
	public MethodDescriptor[] getMethodDescriptors() {
		if(hasBeanInfo()) {
			return getBeanInfo().getMethodDescriptors();
		}
		return null;
	}

	/**
	 * This method allows a BeanInfo object to return a set of additional BeanInfo objects. This can be used, for example, 
	 * by composite beans to make available the sum of the properties of their inner components.
	 * This allows a tool to evolve an interface, adding new superclass information without breaking existing code.
	 * 
	 * @return An array of BeanInfo objects, or null if there are no additional BeanInfo objects. These BeanInfo objects may in turn have further BeanInfo objects of their own.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		if(hasBeanInfo()) {
			return getBeanInfo().getAdditionalBeanInfo();
		}
		return null;
	}
	
	/**
	 * This method returns an image object that can be used to represent the bean in toolboxes, 
	 * toolbars, etc. If the target bean provides a BeanInfo class for itself, then the bean 
	 * can implement this method to return object references to different icon images corresponding 
	 * to the requested image kinds. (The bean may of course return null from this method, in which 
	 * case the design tool will construct some kind of default image.)
	 * 
	 * @param iconKind The Image kind.
	 * @return An image object for this bean if there is bean info, otherwise null.
	 */
	public Image getIcon(int iconKind) {
		if(hasBeanInfo()) {
			return getBeanInfo().getIcon(iconKind);
		}
		return null;
	}
	
	/**
	 * Instantiates the given class as the delegate bean info if it implements BeanInfo;
	 * otherwise, or if it cannot be instantiated, no delegate is set.
	 * 
	 * @see #getBeanInfoClass(Class)
	 */
	private void loadBeanInfo(Class<?> clazz) {
		if(clazz == null) {
			return;
		}
		if(!BeanInfo.class.isAssignableFrom(clazz)) {
			return;
		}
		try {
			// Class.newInstance needs an accessible no-argument constructor. Any exception thrown
			// by that constructor is not caught here and escapes the BridgeBeanInfo constructor.
			beanInfo = (BeanInfo)clazz.newInstance();
		} catch (IllegalAccessException e) {
			// Access and instantiation failures are swallowed, leaving beanInfo null.
			return ;
		} catch (InstantiationException e) {
			return ;
		}
	}
	
	private BeanInfo getBeanInfo() {
		return beanInfo;
	}
	
	private boolean hasBeanInfo() {
		return (getBeanInfo() != null);
	}
	
	/**
	 * Assigned at most once, during construction; null means there is no delegate.
	 */
	private BeanInfo beanInfo;
	
	/**
	 * Searches for the BeanInfo class of a bean class. The BeanInfo class is looked up
	 * in the "beaninfo" sub-package of the bean's package, under the bean's simple name.
	 * 
	 * @param clazz The bean class.
	 * @return The BeanInfo class if it exists, otherwise null.
	 * 
	 * @see java.lang.Class#getPackage()
	 * @see java.lang.Class#getSimpleName()
	 */	
	protected static Class<?> getBeanInfoClass(Class<?> clazz) {
		// Returns null when no such class can be loaded. clazz must not be null.
		return findBeanInfoClass(clazz, beanInfoPackage);
	}
	
	private static Class<?> findBeanInfoClass(Class<?> clazz, String beanInfoPackage) {
		String className = buildBeanInfoClassName(clazz, beanInfoPackage);
		try {
			// Class.forName resolves through this class's own loader, so a BeanInfo visible only
			// to another loader is not found and null is returned.
			return Class.forName(className);
		} catch(ClassNotFoundException cnfex) {
		}
		return null;
	}

	/**
	 * Creates the class name clazz.getPackage().getName() + "." + beanInfoPackage + "." + clazz.getSimpleName().
	 * 
	 * @param clazz A Class<?> object.
	 * @param beanInfoPackage A package string
	 * 
	 * @return The package qualified class name.
	 * 
	 * @see java.lang.Class#getPackage()
	 * @see java.lang.Class#getSimpleName()
	 */
	private static String buildBeanInfoClassName(Class<?> clazz, String beanInfoPackage) {
		// Uses the simple name, so a nested class drops its enclosing name: pkg.Outer.Inner is
		// looked up as pkg.beaninfo.Inner.
		String className = new StringBuilder().append(clazz.getPackage().getName())
											  .append(".")
											  .append(beanInfoPackage)
											  .append(".")
											  .append(clazz.getSimpleName())
											  .toString();
		return className;
	}
}
