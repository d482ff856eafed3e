/*
 * Defines a study processor that supplies a default Gallery and calculates data for a SeriesStudy.
 * Its nested Resolver maps objects to and from the internal StudyProcessorBase by delegating to
 * StudyProcessorBase.Resolver. Null maps to null, and unsupported types throw.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IStudyProcessor 
{
	Gallery getDefaultGallery();
	
	void calculateData(SeriesStudy sampleSeries);
	
	static class Resolver implements ObjectResolver
	{
		public static Object getNETObject(Object value)
		{
			if (value == null) return null;
			// Only StudyProcessorBase objects are converted here; other implementations of this
			// interface are rejected.
			if (value instanceof StudyProcessorBase) return StudyProcessorBase.Resolver.getNETObject(value);
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null) return null;
			// The reverse direction accepts the internal StudyProcessorBase type.
			if (value instanceof com.belnevo.pelvorix.server.internal.StudyProcessorBase) return StudyProcessorBase.Resolver.getAPIObject(value);
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		private static ObjectResolver instance = null;

		public static ObjectResolver getResolver()
		{
			if (instance == null) instance = new Resolver();
			return instance;
		}
	}
}
