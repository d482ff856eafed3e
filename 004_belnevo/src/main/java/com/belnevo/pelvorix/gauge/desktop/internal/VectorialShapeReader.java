package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.BoundsAccumulator;
import com.belnevo.sfxnet.internal.XmlReader;

/**
 * Reads one SVG shape element into a ShapeStyleState: the inherited attributes of the scope
 * first, then the element's own; geometry attributes go to the subclass, which adds the figure
 * once all attributes are read. The reader is left on the element.
 */
public abstract class VectorialShapeReader extends com.belnevo.sfxnet.System.Object {
    private final ShapeStyleState shapeState = new ShapeStyleState();

    public ShapeStyleState getShapeState() {
        return this.shapeState;
    }

    public void read(XmlReader reader, ElementScope scope) {
        this.shapeState.applyScope(scope);
        if (reader.moveToFirstAttribute().mValue) {
            do {
                String name = reader.getLocalName();
                if (!this.readGeometry(name.mValue, reader.getValue().mValue))
                    this.shapeState.setAttribute(name, reader.getValue());
            } while (reader.moveToNextAttribute().mValue);
            reader.moveToElement();
        }
        this.addFigure(this.shapeState.getGeometry());
    }

    /** Takes a geometry attribute; false when the name is not one. */
    protected abstract boolean readGeometry(java.lang.String name, java.lang.String value);

    /** Adds the figure read, unless the geometry gives nothing to draw. */
    protected abstract void addFigure(BoundsAccumulator geometry);

    /** An SVG length: a number, optionally followed by px. */
    protected static float parseLength(java.lang.String value) {
        return Float.parseFloat(value.trim().replace("px", ""));
    }
}
