/*
 * Checks that java.beans.Introspector, once this package is added to its BeanInfo search path,
 * finds a BeanInfo for each of four shared value types. Each BeanInfo must name the type as its
 * bean class and carry the spaced display name from the bundle. Each test saves the search path
 * first and restores it afterwards. The caches are flushed both times, so BeanInfos resolved under
 * one path cannot show up under another.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.beans.BeanDescriptor;
import java.beans.Introspector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The gauge BeanInfos of the older generation (001) that serve the shared value types, as an IDE
 * finds them through the BeanInfo search path.
 */
class GaugeEnumBeanInfoTest
{
	/**
	 * Search path in force before the test, kept so restoreSearchPath can put it back unchanged.
	 */
	private String[] searchPath;

	@BeforeEach
	void findBeanInfos()
	{
		searchPath = Introspector.getBeanInfoSearchPath();
		List<String> path = new ArrayList<String>(Arrays.asList(searchPath));
		path.add("com.belnevo.pelvorix.gauge.beaninfo");
		Introspector.setBeanInfoSearchPath(path.toArray(new String[0]));
		// The Introspector caches BeanInfo per class, so without the flush a BeanInfo resolved
		// under the old path could still be returned.
		Introspector.flushCaches();
	}

	@AfterEach
	void restoreSearchPath()
	{
		Introspector.setBeanInfoSearchPath(searchPath);
		Introspector.flushCaches();
	}

	@Test
	void introspectorNamesTheSharedTypesFromTheBundle() throws Exception
	{
		Class<?>[] types = { com.belnevo.FontStyle.class, com.belnevo.HatchStyle.class, com.belnevo.ContentAlignment.class, com.belnevo.ImageFormat.class };
		// Parallel to types: names[i] is the display name expected for types[i].
		String[] names = { "Font Style", "Hatch Style", "Content Alignment", "Image Format" };
		for (int i = 0; i < types.length; i++)
		{
			BeanDescriptor descriptor = Introspector.getBeanInfo(types[i]).getBeanDescriptor();
			assertEquals(types[i], descriptor.getBeanClass());
			assertEquals(names[i], descriptor.getDisplayName());
		}
	}
}
