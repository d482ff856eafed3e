/*
 * Exposes Flash chart output settings as a property-style wrapper around a FlashFrameRenderer held
 * in delegate. Each property forwards straight to the renderer, and the version is converted
 * between FlashVersion and its int number. Plugin parameters map onto the delegate's setVariable
 * and removeVariable calls. Class initialisation registers the wrapper/renderer pair with
 * TypeRegistry. The nested Resolver unwraps to the renderer, or wraps a renderer in a new
 * FlashWriter, for IWriter.Resolver.
 */
package com.belnevo.pelvorix.server.writer.flash;

import com.belnevo.pelvorix.server.internal.FlashFrameRenderer;
import com.belnevo.pelvorix.server.writer.IWriter;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 *  Writer that outputs charts in the Flash format.
 */
public final class FlashWriter implements IWriter {
    /**
     * Starts with a new renderer so that the forwarding accessors have a delegate.
     */
    public FlashWriter() {
        this(new FlashFrameRenderer());
    }

    public boolean isTooltips() {
        return delegate.isTooltips();
    }

    public void setTooltips(boolean value) {
        delegate.setTooltips(value);
    }

    public boolean isCompression() {
        return delegate.isCompression();
    }

    public void setCompression(boolean value) {
        delegate.setCompression(value);
    }

    public int getCompressionLevel() {
        return delegate.getCompressionLevel();
    }

    public void setCompressionLevel(int value) {
        delegate.setCompressionLevel(value);
    }

    /**
     * Throws IllegalArgumentException when the renderer holds a version number outside 3 to 6.
     */
    public FlashVersion getVersion() {
        return FlashVersion.getEnumValue(delegate.getVersion());
    }

    /**
     * Null is rejected up front with IllegalArgumentException instead of failing inside
     * FlashVersion.getUnderlyingValue; V6 is passed on as 6.
     */
    public void setVersion(FlashVersion value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        delegate.setVersion(FlashVersion.getUnderlyingValue(value));
    }

    public String getCodebase() {
        return delegate.getCodebase();
    }

    public void setCodebase(String value) {
        delegate.setCodebase(value);
    }

    public String getPluginsPage() {
        return delegate.getPluginsPage();
    }

    public void setPluginsPage(String value) {
        delegate.setPluginsPage(value);
    }

    public boolean isTooltipsConstraint() {
        return delegate.isTooltipsConstraint();
    }

    public void setTooltipsConstraint(boolean value) {
        delegate.setTooltipsConstraint(value);
    }

    public float getFlatness() {
        return delegate.getFlatness();
    }

    public void setFlatness(float value) {
        delegate.setFlatness(value);
    }

    /**
     * Stored as a delegate variable under key; removePluginParam removes the variable with the
     * same key.
     */
    public void setPluginParam(String key, String value) {
        delegate.setVariable(key, value);
    }

    public void removePluginParam(String key) {
        delegate.removeVariable(key);
    }

    protected FlashFrameRenderer delegate = null;

    static {
        Resolver.init();
    }

    public FlashWriter(FlashFrameRenderer delegate) {
		this.delegate = delegate;
	}

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public boolean equals(Object obj) {
        FlashWriter other = obj instanceof FlashWriter ? (FlashWriter) obj : null;
        if (other == null) {
            return false;
        }
        // Equality depends on the renderers' netEquals result, not on wrapper identity; null or
        // any non-FlashWriter argument gives false.
        return delegate.netEquals(other.delegate).mValue;
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(FlashWriter.class, FlashFrameRenderer.class);
        }

        public static Object getNETObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof FlashWriter) {
                return ((FlashWriter)value).delegate;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof FlashFrameRenderer) {
                // Builds a new wrapper on each call around the given renderer, which getNETObject
                // returns unchanged.
                return new FlashWriter((FlashFrameRenderer)value);
            }
            throw new IllegalArgumentException();
        }
    }
}
