/*
 * Keeps an ordered list of StopInfo entries and turns it into a ColorBlend of colours and
 * positions. createAdjustedStops optionally remaps the stop colours onto a Palette.
 * buildStopArrays then pads the list so it starts at offset 0 and ends at offset 1, and resolves
 * each stop's colour against a ShapeBoundsEntry. Items live in the inner list of CollectionBase
 * and are reached by index or by enumeration.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Palette;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeBoundsEntry;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ColorBlend;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.Serializable;

public class StopInfoCollection extends CollectionBase implements Serializable {
    private static final long serialVersionUID = (-296297017l);

    /**
     * Reads index 0, so the collection must hold at least one stop.
     */
    public StopInfo getFirstStop() {
        return this.getItemStopInfo(new Int32(0));
    }

    /**
     * The index is Count minus 1, so at least one stop is needed here as well.
     */
    public StopInfo getLastStop() {
        return this.getItemStopInfo(Int32.subtract(this.getCount(), new Int32(1)).copy());
    }

    public StopInfo getItemStopInfo(Int32 index) {
        return (StopInfo) this.getInnerList().getItemObject(index.copy());
    }

    /**
     * Appends at the end of the inner list and returns the index the list reports for the new
     * item.
     */
    public Int32 addStop(StopInfo info) {
        return this.getInnerList().add(info);
    }

    /**
     * Expects at least one stop. A stop at offset 0 and a stop at offset 1 are added only when the
     * first or last offset differs from them; each copies the neighbouring stop's colour and a
     * clone of its opacity. For example, stops at 0.2 and 0.7 become four entries at 0, 0.2, 0.7
     * and 1.
     */
    private static ColorBlend buildStopArrays(ShapeBoundsEntry bounds, StopInfoCollection stops) {
        ArrayList stopList = new ArrayList();
        if (Single.notEqual(stops.getFirstStop().getOffset(), new Single(0.0f)).mValue) {
            stopList.add(new StopInfo(new Single(0.0f), stops.getFirstStop().getColor().copy(), stops.getFirstStop().getOpacity().cloneOpacity()));
        }

        try {
            Enumerator enumerator = ((Enumerable) (stops)).getEnumerator();
            while (com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                StopInfo stop = (StopInfo) (enumerator.getCurrent());
                stopList.add(stop);
            }
        } catch (Throwable catchVar) {
            throw catchVar;
        }

        if (Single.notEqual(stops.getLastStop().getOffset(), new Single(1.0f)).mValue) {
            stopList.add(new StopInfo(new Single(1.0f), stops.getLastStop().getColor().copy(), stops.getLastStop().getOpacity().cloneOpacity()));
        }

        // Both arrays are sized from the padded list and filled in list order, so colour i and
        // position i describe the same stop.
        Color[] colors = Color.newArray(stopList.getCount());
        Single[] positions = Single.newArray(stopList.getCount());
        Int32 index = new Int32(0);
        try {
            Enumerator enumerator = ((Enumerable) (stopList)).getEnumerator();
            while (com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                StopInfo stop = (StopInfo) (enumerator.getCurrent());

                // Each colour goes through resolveColor, which applies the bounds' opacity mode
                // and opacity at this point.
                colors[index.mValue].assign(stop.resolveColor(bounds));
                positions[index.mValue].assign(stop.getOffset());
                Int32.postIncrement(index);
            }
        } catch (Throwable catchVar) {
            throw catchVar;
        }

        ColorBlend blend = new ColorBlend(stops.getCount().copy());

        blend.setPositions(positions);
        blend.setColors(colors);

        return blend;
    }

    /**
     * With no palette, the stops are used as they are, and the opacity argument has no effect.
     * With a palette, each distinct colour gets an index in order of first appearance, and each
     * stop takes the palette entry at its colour's index. A stop keeps its own colour when the
     * palette is too short. For example, red, blue, red with palette [A, B] becomes A, B, A, and
     * with palette [A] becomes A, blue, A.
     */
    public ColorBlend createAdjustedStops(ShapeBoundsEntry bounds, com.belnevo.sfxnet.System.Byte opacity, Palette usePalette2) {
        Hashtable colorIndices;
        StopInfoCollection stops;
        StopInfoCollection newStopInfos = null; 

        if (Palette.areEqual(usePalette2, ((Palette) (null))).mValue) {
            stops = this;
        } else {
            colorIndices = new Hashtable();
            Int32 nextIndex = new Int32(0);
            try {
                Enumerator enumerator = ((Enumerable) (this)).getEnumerator();
                while (com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                    StopInfo stop = (StopInfo) (enumerator.getCurrent());
                    // Only the first occurrence of a colour takes an index, so repeated colours
                    // share one palette entry.
                    if (com.belnevo.sfxnet.System.Boolean.not(colorIndices.containsKey(stop.getColor().copy())).mValue) {
                        colorIndices.add(stop.getColor().copy(), nextIndex);
                        Int32.postIncrement(nextIndex);
                    }
                }
            } catch (Throwable catchVar) {
                throw catchVar;
            }

            stops = new StopInfoCollection();
            try {
                Enumerator enumerator = ((Enumerable) (this)).getEnumerator();
                while (com.belnevo.sfxnet.System.Boolean.areEqual(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                    StopInfo stop = (StopInfo) (enumerator.getCurrent());
                    // Every colour was indexed in the first pass over this same collection, so the
                    // lookup finds a value.
                    Int32 paletteIndex = ((Int32) (colorIndices.get(stop.getColor().copy()))).copy();
                    Color color = new Color();
                    if (Int32.greaterThanOrEqual(paletteIndex, new Int32(usePalette2.getColors().length)).mValue) {
                        color.assign(stop.getColor());
                    } else {
                        color.assign(usePalette2.getColors()[(paletteIndex.mValue)]);
                    }

                    // The offset is kept, but the stop's own opacity is replaced by one built from
                    // the opacity byte, the same for every rebuilt stop.
                    stops.addStop(new StopInfo(stop.getOffset().copy(), color.copy(), VectorialOpacity.fromByte(opacity.copy()).cloneOpacity()));
                }
            } catch (Throwable catchVar) {
                throw catchVar;
            }
        }

        // Both branches end here, so padding and colour resolution apply whether or not a palette
        // was used.
        return buildStopArrays(bounds, stops);
    }

    public static Assembly GetAssembly() {
        return (new PelvoRix_WinForms_Gauge());
    }

    /**
     * Only the marker byte is written, and readObject reads back just that byte.
     */
    private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
        stream.write(1);
    }

    private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
        stream.readByte();
    }
}
