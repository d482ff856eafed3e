/*
 * Wraps one internal Galleries.Pie object for the public IGallery API and exposes its settings as
 * Java ints, booleans and the public ExplodingMode enum. Each getter reads the internal value and
 * each setter writes it straight back through the sfxnet Int32 and Boolean conversions, so the
 * wrapper holds no state besides nativePie. The exploding mode passes through the int shared by
 * ExplodingMode and the internal Underlying value. Class initialization registers the class pair
 * through Resolver.init. Resolver maps between the two forms, and serialization writes only the
 * wrapped object.
 */
package com.belnevo.pelvorix.desktop.galleries;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class Pie implements com.belnevo.pelvorix.desktop.IGallery, java.io.Serializable {
    /**
     * Builds a new internal pie and delegates to the wrapping constructor, which stores it.
     */
    public Pie() {
        this(new com.belnevo.pelvorix.desktop.internal.Galleries.Pie());
    }

    /**
     * Unboxes the internal Int32 value on each call; the wrapper keeps no copy.
     */
    public int getMaximumLabelMargin () {
        return Int32.toPrimitive(nativePie.getMaximumLabelMargin());
    }

    /**
     * No range check happens here; the int is boxed with Int32.fromInteger and passed on as given.
     */
    public void setMaximumLabelMargin (int maximumLabelMargin) {
        nativePie.setMaximumLabelMargin(Int32.fromInteger(maximumLabelMargin));
    }

    /**
     * The internal getter returns a boxed sfxnet Boolean, which is unboxed here.
     */
    public boolean isSquare () {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativePie.isSquare());
    }

    /**
     * Boxes the flag and writes it straight through, so every wrapper around the same internal pie
     * sees it.
     */
    public void setSquare (boolean square) {
        nativePie.setSquare(com.belnevo.sfxnet.System.Boolean.fromPrimitive(square));
    }

    public boolean isShadows () {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativePie.isShadows());
    }

    public void setShadows (boolean shadows) {
        nativePie.setShadows(com.belnevo.sfxnet.System.Boolean.fromPrimitive(shadows));
    }

    public boolean isLabelsInside () {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativePie.isLabelsInside());
    }

    public void setLabelsInside (boolean labelsInside) {
        nativePie.setLabelsInside(com.belnevo.sfxnet.System.Boolean.fromPrimitive(labelsInside));
    }

    public boolean isShowLines () {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativePie.isShowLines());
    }

    public void setShowLines (boolean showLines) {
        nativePie.setShowLines(com.belnevo.sfxnet.System.Boolean.fromPrimitive(showLines));
    }

    public ExplodingMode getExplodingMode () {
        
        // Reads the internal mode's mValue and maps it with getEnumValue, so 2 gives FIRST; a
        // value with no matching constant throws IllegalArgumentException.
        return ExplodingMode.getEnumValue(nativePie.getExplodingMode().mValue);
    }

    public void setExplodingMode (ExplodingMode explodingMode) {
        
        // Converts the enum to its int and wraps it in the internal Underlying type, so LAST is
        // sent as 3; a null argument throws NullPointerException inside getUnderlyingValue.
        nativePie.setExplodingMode(new com.belnevo.pelvorix.desktop.internal.Galleries.ExplodingMode.Underlying(ExplodingMode.getUnderlyingValue(explodingMode)));
    }

    public int getSliceSeparation () {
        return Int32.toPrimitive(nativePie.getSliceSeparation());
    }

    /**
     * The separation is passed on unchecked; any limits are left to the internal object.
     */
    public void setSliceSeparation (int sliceSeparation) {
        nativePie.setSliceSeparation(Int32.fromInteger(sliceSeparation));
    }

    public boolean isStacked () {
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativePie.isStacked());
    }

    public void setStacked (boolean stacked) {
        nativePie.setStacked(com.belnevo.sfxnet.System.Boolean.fromPrimitive(stacked));
    }

    public int getDoughnutThickness () {
        return Int32.toPrimitive(nativePie.getDoughnutThickness());
    }

    /**
     * The thickness is boxed and forwarded unchanged; the wrapper applies no bounds or default.
     */
    public void setDoughnutThickness (int doughnutThickness) {
        nativePie.setDoughnutThickness(Int32.fromInteger(doughnutThickness));
    }

    public int getLabelLineBreak () {
        return Int32.toPrimitive(nativePie.getLabelLineBreak());
    }

    /**
     * Forwards the int as given, with no validation here.
     */
    public void setLabelLineBreak (int labelLineBreak) {
        nativePie.setLabelLineBreak(Int32.fromInteger(labelLineBreak));
    }

    public int getStartAngle () {
        return Int32.toPrimitive(nativePie.getStartAngle());
    }

    /**
     * The angle is passed through unchanged, so the wrapper performs no normalization.
     */
    public void setStartAngle (int startAngle) {
        nativePie.setStartAngle(Int32.fromInteger(startAngle));
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(nativePie.getName());
    }

    //#region Internal

    protected com.belnevo.pelvorix.desktop.internal.Galleries.Pie nativePie = (com.belnevo.pelvorix.desktop.internal.Galleries.Pie) null;

    public Pie(com.belnevo.pelvorix.desktop.internal.Galleries.Pie nativePie) {
        this.nativePie = nativePie;
    }

    @Override
    public boolean equals(Object obj) {
        // Null and non-Pie arguments yield false; otherwise netEquals on the two wrapped objects
        // decides.
        Pie other = (obj instanceof Pie) ? (Pie)obj : (Pie) null;
        if (other == null)
            return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
        return com.belnevo.sfxnet.System.Boolean.toPrimitive(nativePie.netEquals(other.nativePie));
    }

    @Override
    public int hashCode() {
        // Objects.hashCode returns 0 for a null nativePie rather than throwing.
        return java.util.Objects.hashCode(nativePie);
    }

    static {
        // Runs at class initialization, before the first Pie is constructed.
        com.belnevo.pelvorix.desktop.galleries.Pie.Resolver.init();
    }

    // Maps between this API wrapper and the internal gallery object.
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(Pie.class, com.belnevo.pelvorix.desktop.internal.Galleries.Pie.class);
        }
        /**
         * Unwraps a Pie and maps null to null; other types throw IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj)
        {
            if (apiObj == null)
            {
                return null;
            }
            else if (apiObj instanceof Pie)
            {
                return ((Pie)apiObj).nativePie;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        /**
         * Builds a fresh Pie around the internal object on every call, so results are distinct
         * instances.
         */
        public static Object getAPIObject(Object netObj)
        {
            if (netObj == null)
            {
                return null;
            }
            else if (netObj instanceof com.belnevo.pelvorix.desktop.internal.Galleries.Pie)
            {
                return new Pie((com.belnevo.pelvorix.desktop.internal.Galleries.Pie)netObj);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
    }

    // Only the wrapped internal gallery is serialized.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // A non-null internal pie must be Serializable, or ObjectOutputStream throws
        // NotSerializableException.
        out.writeObject(nativePie);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the only serialized field; a mismatched type in the stream throws
        // ClassCastException.
        nativePie = (com.belnevo.pelvorix.desktop.internal.Galleries.Pie) in.readObject();
    }


    private static final long serialVersionUID = 6560558L;
    //#endregion

}
