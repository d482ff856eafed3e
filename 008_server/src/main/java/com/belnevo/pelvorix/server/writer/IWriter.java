/*
 * Converts between the public writer wrappers and the internal renderer objects they wrap, in both
 * directions. It tests the runtime type of the argument and hands it to the matching writer's own
 * Resolver. Null maps to null, and any other unrecognised type throws IllegalArgumentException, so
 * callers must pass one of the three listed types.
 */
package com.belnevo.pelvorix.server.writer;

import com.belnevo.pelvorix.server.internal.ChartTextWriter;
import com.belnevo.pelvorix.server.internal.FlashFrameRenderer;
import com.belnevo.pelvorix.server.writer.accessibility.ChartAsTextWriter;
import com.belnevo.pelvorix.server.writer.flash.FlashWriter;
import com.belnevo.pelvorix.server.writer.svg.SvgWriter;

/**
 *  Common interface implemented by the chart writers.
 */
public interface IWriter {

    class Resolver {

        public static Object getNETObject(Object value) {
		    if (value == null) {
			    return null;
		    }
            if (value instanceof ChartAsTextWriter) {
                return ChartAsTextWriter.Resolver.getNETObject(value);
            }
            if (value instanceof FlashWriter) {
                return FlashWriter.Resolver.getNETObject(value);
            }
            if (value instanceof SvgWriter) {
                return SvgWriter.Resolver.getNETObject(value);
            }
            throw new IllegalArgumentException();
        }

        /**
         * Accepts the internal objects (ChartTextWriter, FlashFrameRenderer or the internal SVG
         * writer) and returns a public wrapper for each, reversing getNETObject.
         */
        public static Object getAPIObject(Object value) {
		    if (value == null) {
			    return null;
		    }
            if (value instanceof ChartTextWriter) {
                return ChartAsTextWriter.Resolver.getAPIObject(value);
            }
            if (value instanceof FlashFrameRenderer) {
                return FlashWriter.Resolver.getAPIObject(value);
            }
            if (value instanceof com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter) {
                return SvgWriter.Resolver.getAPIObject(value);
            }
            throw new IllegalArgumentException();
        }
    }
}
