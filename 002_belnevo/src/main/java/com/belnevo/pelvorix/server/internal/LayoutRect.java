/*
 * Holds a one-dimensional span, given as start and size, plus an offset and a padding value, all
 * set in the constructor and exposed without setters.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class LayoutRect extends com.belnevo.sfxnet.System.Object {
    private int padding = 0;
    private int start = 0;
    private int size = 0;
    private int offset = 0;

    public LayoutRect(int start, int size, int offset, int padding) {
        super();
        this.start = 0;
        this.size = 0;
        this.offset = 0;
        this.padding = 0;
        this.start = start;
        this.size = size;
        this.offset = offset;
        this.padding = padding;
    }

    public int getPadding() {
        return this.padding;
    }

    public int getStart() {
        return this.start;
    }

    public int getSize() {
        return this.size;
    }

    public int getEnd() {
        // E.g. start 10 and size 25 give 35; the sum uses int arithmetic and wraps on overflow.
        return this.start + this.size;
    }

    public int getOffset() {
        return this.offset;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object) {
        // Overwrites all four values, which is the only way a LayoutRect changes after
        // construction.
        super._shallowCopyFrom((LayoutRect) object);
        LayoutRect source = (LayoutRect) object;

        this.padding = source.padding;
        this.start = source.start;
        this.size = source.size;
        this.offset = source.offset;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_8();
    }
}
