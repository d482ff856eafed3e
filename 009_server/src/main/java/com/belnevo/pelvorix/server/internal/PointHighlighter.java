/*
 * Highlight source tied to one chart point. findState resolves the queried item to point
 * attributes and compares them with its own, giving Highlighted on a match and Dimmed otherwise.
 * Some reasons short-circuit to Never or Normal. findHighlightable reports interest for the same
 * reason codes that findState examines, and equality between highlighters also goes by point
 * attributes.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.pelvorix.server.internal.SequenceIterator;

final public class PointHighlighter extends Object implements HighlightSource {
    /**
     * Describes the specific location for a highlighter.
     */
    private PointAttributes pointAttributes = null;
    
    /**
     * The hosting chart.
     */
    private Chart chart = null;
    
    /**
     * Construct highlighter for a specific point.
     */
    public PointHighlighter(final Chart chart, final PointAttributes pointAttributes) {
        super();
        this.chart = chart;
        this.pointAttributes = pointAttributes;
    }
    
    /**
     * Two highlighters are equal when their point attributes are equal.
     */
    @Override
    public Boolean equalsBoxed(final Object obj) {
        // Any object that is not a PointHighlighter, including null, compares unequal.
        final PointHighlighter h = (obj instanceof PointHighlighter) ? (PointHighlighter)obj : null;
        if (referenceEquals(h, null).mValue) {
            return new Boolean(false);
        }
        return PointAttributes.areEqual(this.pointAttributes, h.pointAttributes);
    }
    
    @Override
    public Int32 getHashCodeValue() {
        return super.getHashCodeValue();
    }
    
    /**
     * Identify if this object should be highlighted by this source.
     */
    public HighlightState.Underlying findState(final HighlightType.Underlying reason, final Object data) {
        PointAttributes tested = null;
        // The reason is matched by its numeric value. Code 0 always gives Never. Code 2 expects a
        // SeriesPointFlags location in data. Code 7 expects the PointAttributes themselves. Every
        // other code gives Normal.
        switch (reason.mValue) {
            case 0: {
                return HighlightState.Never.mUnderlyingValue;
            }
            case 2: {
                final SeriesPointFlags location = (SeriesPointFlags)data;
                // Both indices must be non-negative to look up the chart's attributes. For
                // example, series -1 with point 3 returns Normal without comparing anything.
                if (location.getSeries() >= 0 && location.getPoint() >= 0) {
                    tested = this.chart.getPointAttributes().getPointAttributes(location.getSeries(), location.getPoint());
                    break;
                }
                return HighlightState.Normal.mUnderlyingValue;
            }
            case 7: {
                // data is cast directly, so any object that is not a PointAttributes throws
                // ClassCastException.
                tested = (PointAttributes)data;
                break;
            }
            default: {
                return HighlightState.Normal.mUnderlyingValue;
            }
        }
        // Only lookups that reach this line are compared; equal attributes give Highlighted and
        // any other value gives Dimmed.
        return PointAttributes.areEqual(tested, this.pointAttributes).mValue ? HighlightState.Highlighted.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
    }
    
    /**
     * Determine what kind of data the highlight wants to look at.
     */
    public Highlightable.Underlying findHighlightable(final HighlightType.Underlying reason, final Object data) {
        // Code 2 reports Yes combined with Unknown, code 7 reports plain Yes, and all other codes
        // report No. These match the codes that findState compares.
        switch (reason.mValue) {
            case 2: {
                return Highlightable.Underlying.or(Highlightable.Yes.mUnderlyingValue, Highlightable.Unknown.mUnderlyingValue);
            }
            case 7: {
                return Highlightable.Yes.mUnderlyingValue;
            }
            default: {
                return Highlightable.No.mUnderlyingValue;
            }
        }
    }
    
    public Boolean collect(final Boolean before, final com.belnevo.sfxnet.System.IntPtr items) {
        // Always returns false, whatever the inputs.
        return new Boolean(false);
    }
    
    public LayerContainer getHighlightInfo() {
        // A new LayerContainer wrapping the same attributes is built on each call.
        return new LayerContainer(this.pointAttributes);
    }
    
    /**
     * Set an existing instance to be equal to another instance.
     */
    @Override
    public Object assign(final Object r) {
        super.assign((com.belnevo.pelvorix.server.internal.PointHighlighter)r);
        // The attributes and chart are shared with r by reference.
        this.pointAttributes = ((com.belnevo.pelvorix.server.internal.PointHighlighter)r).pointAttributes;
        this.chart = ((com.belnevo.pelvorix.server.internal.PointHighlighter)r).chart;
        return this;
    }
    
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
