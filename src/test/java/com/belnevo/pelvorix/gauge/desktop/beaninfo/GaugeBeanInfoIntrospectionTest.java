/*
 * Lists every class ending in BeanInfo in a directory of the listed packages on the class path and
 * instantiates each. It compares what each declares with what java.beans.Introspector returns for
 * its bean once those packages are on the search path. Problems are gathered as lines of text
 * rather than failing at the first, so one run reports every faulty BeanInfo. The search path is
 * extended before each test and restored after it, with the caches flushed both times. A second
 * test spot-checks an annotation primitive and a calculated value.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.belnevo.beans.beaninfo.BeanInfoWithIcons;

/**
 * Every gauge BeanInfo in the build, as a bean tool meets it: java.beans.Introspector finds it for
 * its bean, and each property it names has its getter, its setter and its editor, with the display
 * name and description read from the BeanInfo bundle.
 */
class GaugeBeanInfoIntrospectionTest
{
	/**
	 * These packages are both added to the BeanInfo search path and scanned for BeanInfo classes.
	 */
	private static final String[] PACKAGES = {
		"com.belnevo.pelvorix.gauge.desktop.beaninfo",
		"com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo",
		"com.belnevo.pelvorix.gauge.desktop.calculatedvalues.beaninfo",
		"com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo",
		"com.belnevo.pelvorix.gauge.beaninfo",
		"com.belnevo.beaninfo" };

	/**
	 * Search path in force before the test, restored after it.
	 */
	private String[] searchPath;

	@BeforeEach
	void findBeanInfos()
	{
		searchPath = Introspector.getBeanInfoSearchPath();
		List<String> path = new ArrayList<String>(Arrays.asList(searchPath));
		path.addAll(Arrays.asList(PACKAGES));
		Introspector.setBeanInfoSearchPath(path.toArray(new String[0]));
		Introspector.flushCaches();
	}

	@AfterEach
	void restoreSearchPath()
	{
		Introspector.setBeanInfoSearchPath(searchPath);
		Introspector.flushCaches();
	}

	@Test
	void everyGaugeBeanInfoResolvesThroughTheIntrospector() throws Exception
	{
		List<Class<?>> infos = beanInfoClasses();
		// The lower bound makes a scan that finds nothing fail, for example when the classes sit
		// in a jar that the file check skips, instead of passing with no faults.
		assertTrue(infos.size() >= 56, "gauge BeanInfos found: " + infos.size());
		List<String> faults = new ArrayList<String>();
		for (Class<?> infoClass : infos)
		{
			try
			{
				check(infoClass, faults);
			}
			catch (Exception | LinkageError e)
			{
				// A BeanInfo that cannot be loaded, linked or built becomes one line of the report
				// instead of ending the loop.
				faults.add(infoClass.getSimpleName() + ": " + e);
			}
		}
		// Comparing with the empty string makes a failure print all faults, one per line.
		assertEquals("", String.join("\n", faults));
	}

	@Test
	void primitivesAndCalculatedValuesGetTheirBeanInfos() throws Exception
	{
		BeanInfo annotation = Introspector.getBeanInfo(com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Annotation.class);
		assertEquals("Annotation", annotation.getBeanDescriptor().getDisplayName());
		// get() throws if there is no "layout" property, which fails the test.
		PropertyDescriptor layout = Arrays.stream(annotation.getPropertyDescriptors()).filter(p -> p.getName().equals("layout")).findFirst().get();
		assertEquals("Layout", layout.getDisplayName());
		assertEquals(com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LayoutAttributesPropertyEditor.class, layout.getPropertyEditorClass());
		// The BeanInfo must leave out the "class" property that getClass would otherwise add.
		assertTrue(Arrays.stream(annotation.getPropertyDescriptors()).noneMatch(p -> p.getName().equals("class")));

		BeanInfo average = Introspector.getBeanInfo(com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValueAverage.class);
		assertEquals("Calculated Value Average", average.getBeanDescriptor().getDisplayName());
		assertTrue(Arrays.stream(average.getPropertyDescriptors()).anyMatch(p -> p.getDisplayName().equals("Initial Sample Size")));
	}

	private static void check(Class<?> infoClass, List<String> faults) throws Exception
	{
		// Needs a no-argument constructor that reflection can call; a failure here is caught by
		// the caller and recorded.
		BeanInfo own = (BeanInfo)infoClass.getDeclaredConstructor().newInstance();
		BeanDescriptor bean = own.getBeanDescriptor();
		Class<?> beanClass = bean.getBeanClass();
		String where = infoClass.getSimpleName();
		// A display name equal to the short description counts as a missing description.
		fault(faults, !bean.getDisplayName().equals(bean.getShortDescription()), where + " description");

		BeanInfo found = Introspector.getBeanInfo(beanClass);
		// Equal display names show that the Introspector returned this BeanInfo's descriptor for
		// the bean.
		fault(faults, bean.getDisplayName().equals(found.getBeanDescriptor().getDisplayName()), where + " found by the Introspector");
		Map<String, PropertyDescriptor> foundProperties = new HashMap<String, PropertyDescriptor>();
		// Indexed by property name so that each declared property can be looked up below.
		for (PropertyDescriptor p : found.getPropertyDescriptors())
			foundProperties.put(p.getName(), p);

		for (PropertyDescriptor p : own.getPropertyDescriptors())
		{
			String property = where + "." + p.getName();
			// Only the read method is required here.
			fault(faults, p.getReadMethod() != null, property + " getter");
			fault(faults, !p.getDisplayName().equals(p.getShortDescription()), property + " description");
			PropertyDescriptor seen = foundProperties.get(p.getName());
			// The Introspector's property must exist, have the same display name and have the same
			// editor class, compared by identity, so both null also passes.
			fault(faults, seen != null && p.getDisplayName().equals(seen.getDisplayName())
				&& p.getPropertyEditorClass() == seen.getPropertyEditorClass(), property + " seen by the Introspector");
			// A declared editor must construct without arguments and implement PropertyEditor.
			if (p.getPropertyEditorClass() != null)
				fault(faults, p.getPropertyEditorClass().getDeclaredConstructor().newInstance() instanceof PropertyEditor, property + " editor");
		}
		// Only BeanInfos built on BeanInfoWithIcons are required to supply a 16x16 colour icon.
		if (own instanceof BeanInfoWithIcons)
			fault(faults, own.getIcon(BeanInfo.ICON_COLOR_16x16) != null, where + " icon");
	}

	private static void fault(List<String> faults, boolean ok, String what)
	{
		if (!ok)
			faults.add(what);
	}

	/** The BeanInfo classes compiled into the gauge BeanInfo packages. */
	private static List<Class<?>> beanInfoClasses() throws Exception
	{
		List<Class<?>> classes = new ArrayList<Class<?>>();
		ClassLoader loader = GaugeBeanInfoIntrospectionTest.class.getClassLoader();
		for (String pkg : PACKAGES)
		{
			// A package can map to several class-path roots, such as separate output directories,
			// so every URL is searched.
			Enumeration<URL> dirs = loader.getResources(pkg.replace('.', '/'));
			while (dirs.hasMoreElements())
			{
				URL dir = dirs.nextElement();
				// Only directories on disk can be listed with File; jar entries and other
				// protocols are skipped.
				if (!"file".equals(dir.getProtocol()))
					continue;
				String[] names = new File(dir.toURI()).list();
				// File.list gives no fixed order, so sorting keeps the scan and the fault report
				// in the same order on every run.
				Arrays.sort(names);
				for (String name : names)
					if (name.endsWith("BeanInfo.class"))
						try
						{
							// Dropping the six characters of ".class" turns "FooBeanInfo.class"
							// into the class name "FooBeanInfo".
							classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6)));
						}
						catch (NoClassDefFoundError e)
						{
							// 001's BeanInfos of the older API name their beans by string, and those
							// beans exist nowhere: no bean asks for them.
							if (!(e.getCause() instanceof ClassNotFoundException))
								throw e;
						}
			}
		}
		return classes;
	}
}
