/*
 * Controls printing through a wrapped internal Printer. It exposes option properties and methods
 * that print every page, print a page range, or open print, preview and page-setup dialogs.
 * Boolean options and page numbers convert through sfxnet System types, and orientation converts
 * through the integer behind PageOrientation. Margins convert through InsetsConverter to and from
 * java.awt.Insets. Dialog methods turn the internal result's integer mValue back into the public
 * DialogResult enum. State lives in the internal printer; the wrapper keeps a single reference to
 * it and serializes only that.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.DialogResult;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.InsetsConverter;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.pelvorix.desktop.internal.ValueHolder;

import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Printer implements Serializable {
    public Printer() {
        this(new com.belnevo.pelvorix.desktop.internal.Printer());
    }

    /**
     * The settings are the internal printer's print document, passed through in both directions.
     */
    public com.belnevo.sfxnet.internal.PrintDocument getSettings() {
        return underlying.getDocument();
    }

    public void setSettings(com.belnevo.sfxnet.internal.PrintDocument value) {
        underlying.setDocument(value);
    }

    public boolean isForceColors() {
        return com.belnevo.sfxnet.System.Boolean.toJava(underlying.getForceColors());
    }

    public void setForceColors(boolean value) {
        underlying.setForceColors(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    public boolean isCompress() {
        return com.belnevo.sfxnet.System.Boolean.toJava(underlying.getCompress());
    }

    public void setCompress(boolean value) {
        underlying.setCompress(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    public boolean isUsePrinterResolution() {
        return com.belnevo.sfxnet.System.Boolean.toJava(underlying.getUsePrinterResolution());
    }

    public void setUsePrinterResolution(boolean value) {
        underlying.setUsePrinterResolution(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * The internal orientation wrapper carries an integer mValue, which
     * PageOrientation.getEnumValue maps to the public constant. setOrientation wraps the public
     * constant's integer in a new internal wrapper.
     */
    public PageOrientation getOrientation() {
        return PageOrientation.getEnumValue(underlying.getOrientation().mValue);
    }

    public void setOrientation(PageOrientation value) {
        underlying.setOrientation(new com.belnevo.pelvorix.desktop.internal.PageOrientation.Underlying(
                PageOrientation.getUnderlyingValue(value)));
    }

    public Insets getMargins() {
        return (InsetsConverter.toAwtInsets(underlying.getMargins()));
    }

    public void setMargins(Insets value) {
        underlying.setMargins(InsetsConverter.fromAwtInsets(value));
    }

    public boolean isDrawBackground() {
        return com.belnevo.sfxnet.System.Boolean.toJava(underlying.getDrawBackground());
    }

    public void setDrawBackground(boolean value) {
        underlying.setDrawBackground(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }

    /**
     * Has no matching setter; the value is read from the internal printer on each call.
     */
    public int getCurrentPage() {
        return (Int32.toJava(underlying.getCurrentPage()));
    }

    public void print() {
        underlying.print();
    }

    /**
     * Passes both page numbers unchanged to the internal printRange. No ordering or range check
     * happens on this side, so a minPage greater than maxPage reaches printRange as given.
     */
    public void print(int minPage, int maxPage) {
        underlying.printRange(Int32.fromJava(minPage), Int32.fromJava(maxPage));
    }

    /**
     * Both printDialog overloads return the internal dialog result converted through its integer.
     * The no-argument form calls printWithDialog, and the boolean form calls printDocument with
     * reusePrinter.
     */
    public DialogResult printDialog() {
        return DialogResult.getEnumValue(underlying.printWithDialog().mValue);
    }

    public DialogResult printDialog(boolean reusePrinter) {
        return DialogResult.getEnumValue(
                underlying.printDocument(com.belnevo.sfxnet.System.Boolean.fromJava(reusePrinter)).mValue);
    }

    public DialogResult printPreview() {
        return DialogResult.getEnumValue(underlying.printPreview().mValue);
    }

    public DialogResult pageSetup() {
        return DialogResult.getEnumValue(underlying.pageSetup().mValue);
    }

    protected com.belnevo.pelvorix.desktop.internal.Printer underlying = ((com.belnevo.pelvorix.desktop.internal.Printer) null);

    private static final long serialVersionUID = -543300004L;

    /**
     * Stores the given internal printer as is; the no-argument constructor above passes a newly
     * created one.
     */
    public Printer(com.belnevo.pelvorix.desktop.internal.Printer wrappedObject) {
        this.underlying = wrappedObject;
    }

    @Override
    public String toString() {
        return (com.belnevo.sfxnet.System.String.toJava(underlying.toNetString()));
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null or non-Printer arguments; otherwise it returns the internal
        // printers' netEquals result.
        Printer typedObj = obj instanceof Printer ? ((Printer) obj) : ((Printer) null);
        if (((Printer) typedObj) == null) {
            return (com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false)));
        }
        return (com.belnevo.sfxnet.System.Boolean.toJava(underlying.netEquals(typedObj.underlying)));
    }

    // Maps between this API wrapper and its internal counterpart
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Printer.class, com.belnevo.pelvorix.desktop.internal.Printer.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return (null);
            }
            if (obj instanceof Printer) {
                return (((Printer) obj).underlying);
            }

            throw new java.lang.IllegalArgumentException();
        }

        /**
         * Wraps an internal printer in a new Printer on each call. Null maps to null, and any
         * other type throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return ((Printer) null);
            }
            if (obj instanceof com.belnevo.pelvorix.desktop.internal.Printer) {
                return (new Printer((com.belnevo.pelvorix.desktop.internal.Printer) obj));
            }

            throw new java.lang.IllegalArgumentException();
        }
    }

    static {
        Resolver.init();
    }

    /**
     * Writes only the internal printer, whose class must be serializable for the write to succeed.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(underlying);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        underlying = ((com.belnevo.pelvorix.desktop.internal.Printer) ois.readObject());
    }
}
