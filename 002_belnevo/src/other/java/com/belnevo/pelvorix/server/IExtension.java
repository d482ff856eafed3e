/*
 * Resolves gallery extensions between API objects and internal objects. Twelve built-in gallery
 * types are matched by instanceof and passed to their own resolvers. In the API-to-internal
 * direction, an unmatched value is then tried by class name through ReflectiveResolver, first the
 * annotation module and then the statistical module. Only after both does it fail with
 * IllegalArgumentException. The reverse direction has no by-name step. The instance methods
 * forward to the static ones so the class can serve as an ObjectResolver.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.galleries.Area;
import com.belnevo.pelvorix.server.galleries.Bar;
import com.belnevo.pelvorix.server.galleries.Bubble;
import com.belnevo.pelvorix.server.galleries.Curve;
import com.belnevo.pelvorix.server.galleries.HighLow;
import com.belnevo.pelvorix.server.galleries.Pareto;
import com.belnevo.pelvorix.server.galleries.Pie;
import com.belnevo.pelvorix.server.galleries.Pyramid;
import com.belnevo.pelvorix.server.galleries.Radar;
import com.belnevo.pelvorix.server.galleries.Scatter;
import com.belnevo.pelvorix.server.galleries.Surface;
import com.belnevo.sfxnet.internal.ReflectiveResolver;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IExtension
{

	static class Resolver implements ObjectResolver
	{
		public static Object getNETObject(Object value)
		{
			if (value == null) return null;
			// The checks run in this order, and the first match decides which resolver converts
			// the value.
			if (value instanceof Area) return Area.Resolver.getNETObject(value);
			if (value instanceof Bar) return Bar.Resolver.getNETObject(value);
			if (value instanceof Bubble) return Bubble.Resolver.getNETObject(value);
			if (value instanceof Curve) return Curve.Resolver.getNETObject(value);
			if (value instanceof HighLow) return HighLow.Resolver.getNETObject(value);
			if (value instanceof com.belnevo.pelvorix.server.galleries.Line) return com.belnevo.pelvorix.server.galleries.Line.Resolver.getNETObject(value);
			if (value instanceof Pareto) return Pareto.Resolver.getNETObject(value);
			if (value instanceof Pie) return Pie.Resolver.getNETObject(value);
			if (value instanceof Pyramid) return Pyramid.Resolver.getNETObject(value);
			if (value instanceof Radar) return Radar.Resolver.getNETObject(value);
			if (value instanceof Scatter) return Scatter.Resolver.getNETObject(value);
			if (value instanceof Surface) return Surface.Resolver.getNETObject(value);
			// Optional modules are resolved by class name
			Object result = null;
			// A non-null result is returned at once, and a null result moves on to the next class
			// name. If resolve throws, result is still null in the finally block, so no return
			// happens there and the exception leaves the method.
			try
			{
				result = ReflectiveResolver.resolve("com.belnevo.pelvorix.server.annotation.Annotations", value);
			}
			finally
			{
				if (result != null) return result;
			}
			try
			{
				result = ReflectiveResolver.resolve("com.belnevo.pelvorix.server.statistical.Statistics", value);
			}
			finally
			{
				if (result != null) return result;
			}
			// Reached only when no built-in type matched and both named attempts returned null.
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null) return null;
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Area) return Area.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Bar) return Bar.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Bubble) return Bubble.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Curve) return Curve.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.HighLow) return HighLow.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Line) return com.belnevo.pelvorix.server.galleries.Line.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Pareto) return Pareto.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Pie) return Pie.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Pyramid) return Pyramid.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Radar) return Radar.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Scatter) return Scatter.Resolver.getAPIObject(value);
			if (value instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface) return Surface.Resolver.getAPIObject(value);
			// There is no lookup by class name here, so any internal type besides the twelve
			// listed throws.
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
			// Built on the first call; later calls return the same instance.
			if (instance == null) instance = new Resolver();
			return instance;
		}
	}
}
