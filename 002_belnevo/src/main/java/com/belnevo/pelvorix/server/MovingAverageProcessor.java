/*
 * Exposes an internal moving-average processor as a public bean: the period property and
 * calculateData forward to the internal processor held in the inherited netProcessor field.
 * SeriesStudy arguments are converted to their internal form with SeriesStudy.Resolver before
 * being passed on. The nested Resolver unwraps public instances and rewraps internal ones, reusing
 * any wrapper cached in mApiObject, and the static block registers the type pair when the class
 * loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class MovingAverageProcessor extends StudyProcessorBase
{
	public MovingAverageProcessor(com.belnevo.pelvorix.server.internal.MovingAverageProcessor netProcessor)
	{
		super(netProcessor);
	}
	/**
	 * Converts the public study to its internal form, builds a new internal processor around it,
	 * then wraps that processor through the other constructor.
	 */
	public MovingAverageProcessor(SeriesStudy study)
	{
		this(new com.belnevo.pelvorix.server.internal.MovingAverageProcessor((com.belnevo.pelvorix.server.internal.SeriesStudy)SeriesStudy.Resolver.getNETObject(study)));
	}
	public int getPeriod()
	{
		return ((com.belnevo.pelvorix.server.internal.MovingAverageProcessor)this.netProcessor).getPeriod();
	}
	public void setPeriod(int tempValue)
	{
		((com.belnevo.pelvorix.server.internal.MovingAverageProcessor)this.netProcessor).setPeriod(tempValue);
	}
	/**
	 * Each call converts the given study and passes it to the internal applyStudy; this wrapper
	 * does not keep the study given to the constructor.
	 */
	@Override
	public void calculateData(SeriesStudy study)
	{
		((com.belnevo.pelvorix.server.internal.MovingAverageProcessor)this.netProcessor).applyStudy((com.belnevo.pelvorix.server.internal.SeriesStudy)SeriesStudy.Resolver.getNETObject(study));
	}
	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.MovingAverageProcessor)this.netProcessor).ToString();
	}
	@Override
	public boolean equals(Object obj)
	{
		// Null or a non-MovingAverageProcessor gives false; otherwise the two internal processors
		// decide equality.
		MovingAverageProcessor other = (MovingAverageProcessor)((obj instanceof MovingAverageProcessor) ? obj : null);
		if (other == null)
		{
			return false;
		}
		return ((com.belnevo.pelvorix.server.internal.MovingAverageProcessor)this.netProcessor).Equals(other.netProcessor);
	}
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(com.belnevo.pelvorix.server.MovingAverageProcessor.class, com.belnevo.pelvorix.server.internal.MovingAverageProcessor.class);
		}
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			if (obj instanceof com.belnevo.pelvorix.server.MovingAverageProcessor)
			{
				return (com.belnevo.pelvorix.server.internal.MovingAverageProcessor)((com.belnevo.pelvorix.server.MovingAverageProcessor)obj).netProcessor;
			}
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			// Reuse the wrapper recorded on the internal processor when there is one; otherwise a
			// new wrapper is built below.
			if (obj instanceof com.belnevo.pelvorix.server.internal.MovingAverageProcessor && ((com.belnevo.pelvorix.server.internal.MovingAverageProcessor)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.MovingAverageProcessor)obj).mApiObject;
			}
			if (obj instanceof com.belnevo.pelvorix.server.internal.MovingAverageProcessor)
			{
				return new com.belnevo.pelvorix.server.MovingAverageProcessor((com.belnevo.pelvorix.server.internal.MovingAverageProcessor)obj);
			}
			throw new IllegalArgumentException();
		}
		private static ObjectResolver resolver = null;
		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}
		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}
		/**
		 * Lazily creates one shared Resolver and returns it on every later call.
		 */
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new com.belnevo.pelvorix.server.MovingAverageProcessor.Resolver();
			}
			return resolver;
		}
	}
	static
	{
		MovingAverageProcessor.Resolver.init();
	}
}
