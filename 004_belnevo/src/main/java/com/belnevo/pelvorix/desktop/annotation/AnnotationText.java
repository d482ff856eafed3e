/*
 * Exposes a text annotation as a Java type by delegating every property to a wrapped internal text
 * annotation object. Getters read the internal value and convert it with the bridge helpers for
 * strings, fonts, colors, Int32, Boolean and StringAlignment. Setters convert the Java value the
 * other way before storing it. The nested Resolver maps between public and internal instances and
 * sends balloon annotations to AnnotationBalloon's resolver. A static block registers the type
 * pair when the class loads, and serialization carries only the internal object.
 */
package com.belnevo.pelvorix.desktop.annotation;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AnnotationText extends AnnotationObject implements Serializable {
    private static final long serialVersionUID = 948686755;

    /**
     * Backs the instance with a new, empty internal text annotation.
     */
    public AnnotationText() {
        super(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText());
    }

    /**
     * The Java string is converted to the bridge string type before the internal object is built
     * with it.
     */
    public AnnotationText(String str) {
        super(new com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText(com.belnevo.sfxnet.System.String.fromJava(str)));
    }

    public String getText() {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).getText());
    }

    /**
     * The converted text is handed to the internal object; this wrapper keeps no copy of its own.
     */
    public void setText(String str) {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).setText(com.belnevo.sfxnet.System.String.fromJava(str));
    }

    public Font getFont() {
        return com.belnevo.sfxnet.System.Drawing.Font.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).getFont());
    }

    public void setFont(Font font) {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromJava(font));
    }

    public Color getTextColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).getTextColor());
    }

    public void setTextColor(Color c) {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(c));
    }

    /**
     * The raw mValue of the internal alignment is mapped back to the public StringAlignment
     * through getEnumValue. setAlign does the reverse, wrapping getUnderlyingValue in the bridge's
     * Underlying type.
     */
    public StringAlignment getAlign() {
        return StringAlignment.getEnumValue(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).getAlign().mValue);
    }

    public void setAlign(StringAlignment stringAlignment) {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).setAlign(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(stringAlignment)));
    }

    /**
     * Uses the same mapping as getAlign and setAlign, applied to the internal line alignment
     * property.
     */
    public StringAlignment getLineAlignment() {
        return StringAlignment.getEnumValue(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).getLineAlignment().mValue);
    }

    public void setLineAlignment(StringAlignment stringAlignment) {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).setLineAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(stringAlignment)));
    }

    /**
     * Orientation passes through Int32 in both directions, and setOrientation boxes the int first
     * because Int32.fromJava is given an Integer.
     */
    public int getOrientation() {
        return Int32.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).getOrientation());
    }

    public void setOrientation(int i) {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).setOrientation(Int32.fromJava(Integer.valueOf(i)));
    }

    /**
     * Word wrap is held in the internal word-break flag, which isWordWrap and setWordWrap read and
     * write.
     */
    public boolean isWordWrap() {
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).getWordBreak());
    }

    public void setWordWrap(boolean z) {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).setWordBreak(com.belnevo.sfxnet.System.Boolean.fromJava(z));
    }

    public boolean isClip() {
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).getNoClipping());
    }

    public void setClip(boolean z) {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).setNoClipping(com.belnevo.sfxnet.System.Boolean.fromJava(z));
    }

    /**
     * The active state is the internal object's editing flag, read through isEditing and written
     * through setEditing.
     */
    public boolean isActive() {
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).isEditing());
    }

    public void setActive(boolean z) {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).setEditing(com.belnevo.sfxnet.System.Boolean.fromJava(z));
    }

    /**
     * Delegates to the internal updateText call, so any resizing happens there and not in this
     * wrapper.
     */
    public void sizeToFit() {
        ((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).updateText();
    }

    /**
     * Wraps an existing internal text annotation; Resolver.getAPIObject uses this constructor for
     * internal objects that are not balloons.
     */
    public AnnotationText(com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText annotationText) {
        super(annotationText);
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).toNetString());
    }

    @Override
    public boolean equals(Object obj) {
        // Because the test is instanceof, a subclass instance also passes and is compared through
        // the internal netEquals. Null or any other type gives false.
        AnnotationText annotationText = obj instanceof AnnotationText ? (AnnotationText) obj : null;
        if (annotationText == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject).netEquals(annotationText.internalObject));
    }

    public static class Resolver {

        public static void init() {
            TypeRegistry.register(AnnotationText.class, com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText.class);
        }

        /**
         * Unwraps a public object to its internal one; null gives null and unknown types throw
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            // The balloon check runs before the text check, so balloon objects reach
            // AnnotationBalloon's resolver instead of the plain text branch.
            if (obj instanceof AnnotationBalloon) {
                return AnnotationBalloon.Resolver.getNETObject(obj);
            }
            if (obj instanceof AnnotationText) {
                return (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) ((AnnotationText) obj).internalObject;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            // The balloon type is tested before the internal text type, so an internal balloon
            // becomes a public AnnotationBalloon. Other internal text objects get a new
            // AnnotationText wrapper on each call.
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationBalloon) {
                return AnnotationBalloon.Resolver.getAPIObject(obj);
            }
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) {
                return new AnnotationText((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) obj);
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * Only the internal object is written, so readObject must read back that internal type or its
     * cast throws ClassCastException.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeObject((com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) this.internalObject);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        this.internalObject = (com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationText) objectInputStream.readObject();
    }

    static {
        // Registers the public and internal text types with TypeRegistry once, when the class is
        // initialized.
        AnnotationText.Resolver.init();
    }
}
