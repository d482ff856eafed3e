package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.TransformState;
import com.belnevo.sfxnet.internal.XmlReader;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The presentation attributes an SVG group (g) hands down to the elements inside it: its own
 * attributes over those of the enclosing groups, and the transforms of all of them combined.
 */
public class ElementScope extends com.belnevo.sfxnet.System.Object {
    private final Map<java.lang.String, java.lang.String> attributes = new LinkedHashMap<>();
    private final TransformState transform = new TransformState();

    /** The scope of the svg root: nothing inherited, identity transform. */
    public ElementScope() {
    }

    /**
     * The scope of the group element the reader is on. The reader is left on the element. A style
     * attribute is split into its declarations, which win over plain attributes of the same name.
     */
    public ElementScope(ElementScope parent, XmlReader reader) {
        this.attributes.putAll(parent.attributes);
        this.transform.multiply(parent.transform);
        java.lang.String style = null;
        if (reader.moveToFirstAttribute().mValue) {
            do {
                java.lang.String name = reader.getLocalName().mValue;
                java.lang.String value = reader.getValue().mValue;
                if (name.equals("transform")) {
                    // The group's transform applies first, then the enclosing ones.
                    this.transform.multiply(ImageTypeSerializer.parseTransform(reader.getValue()), MatrixOrder.Prepend.mUnderlyingValue);
                } else if (name.equals("style")) {
                    style = value;
                } else if (!name.equals("id")) {
                    this.attributes.put(name, value);
                }
            } while (reader.moveToNextAttribute().mValue);
            reader.moveToElement();
        }
        if (style != null) {
            for (java.lang.String declaration : style.split(";")) {
                int colon = declaration.indexOf(':');
                if (colon > 0)
                    this.attributes.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
            }
        }
    }

    /** The inherited attributes, outermost group first, as name and value. */
    public Map<java.lang.String, java.lang.String> getAttributes() {
        return this.attributes;
    }

    /** The combined transform of the enclosing groups. */
    public TransformState getTransform() {
        return this.transform;
    }
}
