/*
 * Converts chart gallery objects between the public wrapper types and the internal objects they
 * wrap, in both directions, by checking the runtime type. getNETObject takes a public gallery from
 * the galleries package and passes it to that type's own Resolver. getAPIObject takes an internal
 * Galleries object and passes it to the same public Resolver for the reverse mapping. When none of
 * the twelve compiled-in types match, ReflectionResolver is asked about a fixed list of class
 * names in order, and the first non-null answer is returned. A null input gives null, and an
 * object that nothing matches raises IllegalArgumentException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ReflectionResolver;

/** Provides a common interface for the Chart gallery types. */
public interface IGallery {

	/**
	 * Holds only static methods and no state, so the two conversions can be called from anywhere
	 * without an instance.
	 */
	static class Resolver {
		/**
		 * Returns the internal object behind a public gallery wrapper; each typed branch returns
		 * at once, so later branches and the reflection lookups run only when every instanceof
		 * test has failed.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj) {
			// Null is checked first, so a null gallery maps to null without reaching the name
			// lookups or the exception at the end.
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Area)
				return com.belnevo.pelvorix.server.galleries.Area.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Bar)
				return com.belnevo.pelvorix.server.galleries.Bar.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Bubble)
				return com.belnevo.pelvorix.server.galleries.Bubble.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Curve)
				return com.belnevo.pelvorix.server.galleries.Curve.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.HighLow)
				return com.belnevo.pelvorix.server.galleries.HighLow.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Line)
				return com.belnevo.pelvorix.server.galleries.Line.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Pareto)
				return com.belnevo.pelvorix.server.galleries.Pareto.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Pie)
				return com.belnevo.pelvorix.server.galleries.Pie.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Pyramid)
				return com.belnevo.pelvorix.server.galleries.Pyramid.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Radar)
				return com.belnevo.pelvorix.server.galleries.Radar.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Scatter)
				return com.belnevo.pelvorix.server.galleries.Scatter.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.galleries.Surface)
				return com.belnevo.pelvorix.server.galleries.Surface.Resolver.getNETObject(obj);
			// Galleries from optional packages are resolved by class name
			java.lang.Object resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.maps.MapGallery", obj);
			// A null result means this candidate name did not resolve obj, so the search moves on
			// to the next name; the first non-null value ends it.
			if (resolved != null)
				return resolved;
			// The statistical names are tried in the listed order; order only decides the outcome
			// when more than one name would resolve the same object, because the earliest one
			// wins.
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.BoxPlot", obj);
			if (resolved != null)
				return resolved;
			// Each step repeats the same pattern: one class name, one lookup, and an early return
			// on success, so adding a gallery means adding one such pair before the final throw.
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.FrequencyPolygon", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.Histogram", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.IntervalChart", obj);
			if (resolved != null)
				return resolved;
			// Like the map gallery above, each statistical gallery is reached only through its
			// class name string, so renaming or moving such a class requires changing the string
			// here.
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.Regression", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.IntervalChartWithNormal", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.NPChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.Ogive", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.PChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.ProportionChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.RChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.Regression", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.SpcChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveNETObject("com.belnevo.pelvorix.server.statistical.XChart", obj);
			if (resolved != null)
				return resolved;
			// Reached only for a non-null object that matched no typed branch and that no listed
			// name resolved; the exception carries no message.
			throw new IllegalArgumentException();
		}
		/**
		 * Returns the public wrapper for an internal gallery object; the instanceof tests here use
		 * the internal Galleries types, but each one delegates to the public galleries
		 * Resolver.getAPIObject.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj) {
			// A null internal object maps to null, which mirrors getNETObject so that a round trip
			// keeps null as null.
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Area)
				return com.belnevo.pelvorix.server.galleries.Area.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Bar)
				return com.belnevo.pelvorix.server.galleries.Bar.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Bubble)
				return com.belnevo.pelvorix.server.galleries.Bubble.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Curve)
				return com.belnevo.pelvorix.server.galleries.Curve.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.HighLow)
				return com.belnevo.pelvorix.server.galleries.HighLow.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Line)
				return com.belnevo.pelvorix.server.galleries.Line.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pareto)
				return com.belnevo.pelvorix.server.galleries.Pareto.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pie)
				return com.belnevo.pelvorix.server.galleries.Pie.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Pyramid)
				return com.belnevo.pelvorix.server.galleries.Pyramid.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Radar)
				return com.belnevo.pelvorix.server.galleries.Radar.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Scatter)
				return com.belnevo.pelvorix.server.galleries.Scatter.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.pelvorix.server.internal.Galleries.Surface)
				return com.belnevo.pelvorix.server.galleries.Surface.Resolver.getAPIObject(obj);
			// Galleries from optional packages are resolved by class name
			java.lang.Object resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.maps.MapGallery", "com.belnevo.pelvorix.server.internal.Maps.MapGallery", obj);
			// In the reverse direction each lookup takes two names, the public class and its
			// internal counterpart, for example statistical.BoxPlot paired with
			// internal.Statistical.BoxPlot; null again means try the next pair.
			if (resolved != null)
				return resolved;
			// Keep this list and the list in getNETObject in step, so that every gallery that can
			// be wrapped can also be unwrapped.
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.BoxPlot", "com.belnevo.pelvorix.server.internal.Statistical.BoxPlot", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.FrequencyPolygon", "com.belnevo.pelvorix.server.internal.Statistical.FrequencyPolygon", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.Histogram", "com.belnevo.pelvorix.server.internal.Statistical.Histogram", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.IntervalChart", "com.belnevo.pelvorix.server.internal.Statistical.IntervalChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.Regression", "com.belnevo.pelvorix.server.internal.Statistical.Regression", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.IntervalChartWithNormal", "com.belnevo.pelvorix.server.internal.Statistical.IntervalChartWithNormal", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.NPChart", "com.belnevo.pelvorix.server.internal.Statistical.NPChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.Ogive", "com.belnevo.pelvorix.server.internal.Statistical.Ogive", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.PChart", "com.belnevo.pelvorix.server.internal.Statistical.PChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.ProportionChart", "com.belnevo.pelvorix.server.internal.Statistical.ProportionChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.RChart", "com.belnevo.pelvorix.server.internal.Statistical.RChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.Regression", "com.belnevo.pelvorix.server.internal.Statistical.Regression", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.SpcChart", "com.belnevo.pelvorix.server.internal.Statistical.SpcChart", obj);
			if (resolved != null)
				return resolved;
			resolved = ReflectionResolver.resolveAPIObject("com.belnevo.pelvorix.server.statistical.XChart", "com.belnevo.pelvorix.server.internal.Statistical.XChart", obj);
			if (resolved != null)
				return resolved;
			// Thrown for a non-null internal object that no typed branch and no name pair could
			// map.
			throw new IllegalArgumentException();
		}
	}
}
