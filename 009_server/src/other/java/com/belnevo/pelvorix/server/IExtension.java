/*
 * Resolves extension objects between the Java API and their wrapped counterparts. Annotations are
 * recognized by type and handed to their own resolver. Every other candidate is tried by class
 * name through ReflectionResolver in a fixed order, maps first and then the statistical types, and
 * the first non-null result is returned. Null input gives null, and an object no candidate accepts
 * throws IllegalArgumentException.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.annotation.Annotations;
import com.belnevo.sfxnet.internal.ReflectionResolver;

public interface IExtension {
	/**
	 * Unlike the other resolvers here, it has no init method and registers nothing with
	 * TypeRegistry.
	 */
	public static class Resolver {
		public static Object getNETObject(Object objectAPI) {
			if (objectAPI == null) {
				return null;
			}
			if (objectAPI instanceof Annotations) {
				return Annotations.Resolver.getNETObject(objectAPI);
			}

			// Optional extensions are resolved by class name, so they need not be present
			Object s = ReflectionResolver.getNETObject("com.belnevo.pelvorix.server.maps.Map",
				objectAPI);
			// A non-null result ends the search; null moves on to the next class name, so earlier
			// names take precedence.
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getNETObject("com.belnevo.pelvorix.server.maps.MapGallery", objectAPI);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getNETObject("com.belnevo.pelvorix.server.statistical.BoxPlot",
				objectAPI);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getNETObject("com.belnevo.pelvorix.server.statistical.IntervalChart",
				objectAPI);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getNETObject("com.belnevo.pelvorix.server.statistical.Regression",
				objectAPI);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getNETObject("com.belnevo.pelvorix.server.statistical.SpcChart",
				objectAPI);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getNETObject("com.belnevo.pelvorix.server.statistical.Statistics",
				objectAPI);
			if (s != null) {
				return s;
			}

			throw new IllegalArgumentException();
		}

		/**
		 * Mirrors getNETObject with the same candidates in the same order. Each lookup here passes
		 * the API class name together with the wrapped class name it pairs with.
		 */
		public static Object getAPIObject(Object object) {
			if (object == null) {
				return null;
			}
			// The wrapped annotations type is tested directly, before any lookup by name.
			if (object instanceof com.belnevo.pelvorix.server.internal.Annotation.Annotations) {
				return Annotations.Resolver.getAPIObject(object);
			}

			Object s = ReflectionResolver.getAPIObject("com.belnevo.pelvorix.server.maps.Map",
				"com.belnevo.pelvorix.server.internal.Maps.Map", object);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getAPIObject("com.belnevo.pelvorix.server.maps.MapGallery",
				"com.belnevo.pelvorix.server.internal.Maps.MapGallery",
				object);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.BoxPlot",
				"com.belnevo.pelvorix.server.internal.Statistical.BoxPlot",
				object);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.IntervalChart",
				"com.belnevo.pelvorix.server.internal.Statistical.IntervalChart", object);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.Regression",
				"com.belnevo.pelvorix.server.internal.Statistical.Regression",
				object);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.SpcChart",
				"com.belnevo.pelvorix.server.internal.Statistical.SpcChart",
				object);
			if (s != null) {
				return s;
			}

			s = ReflectionResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.Statistics",
				"com.belnevo.pelvorix.server.internal.Statistical.Statistics",
				object);
			if (s != null) {
				return s;
			}

			// Reached only when the object is not wrapped annotations and every named lookup
			// returned null.
			throw new IllegalArgumentException();
		}
	}
}
