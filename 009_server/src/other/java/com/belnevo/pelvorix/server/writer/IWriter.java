/*
 * Maps between the public writer wrappers and the internal writers they hold, dispatching on the
 * concrete type to the matching wrapper's own Resolver.
 */
package com.belnevo.pelvorix.server.writer;

import com.belnevo.pelvorix.server.internal.FlashShapeWriter;
import com.belnevo.pelvorix.server.writer.flash.FlashWriter;
import com.belnevo.pelvorix.server.writer.svg.SvgWriter;

/**
 * Interface of common scalable vector graphics format's writer.
 */
public interface IWriter {

	public static class Resolver {

		/**
		 * Returns the internal writer held by a FlashWriter or SvgWriter. Null maps to null, and
		 * any other type throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object objectApi) {
			if (objectApi == null)
				return null;
			else if (objectApi instanceof FlashWriter)
				return FlashWriter.Resolver.getNETObject(objectApi);
			else if (objectApi instanceof SvgWriter)
				return SvgWriter.Resolver.getNETObject(objectApi);
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Does the reverse: it wraps a FlashShapeWriter or an internal Svg writer in a new public
		 * wrapper, with the same null and exception rules.
		 */
		public static Object getAPIObject(Object objectNET) {
			if (objectNET == null)
				return null;
			else if (objectNET instanceof FlashShapeWriter)
				return FlashWriter.Resolver.getAPIObject(objectNET);
			else if (objectNET instanceof com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter)
				return SvgWriter.Resolver.getAPIObject(objectNET);
			else
				throw new IllegalArgumentException();
		}
	}
}
