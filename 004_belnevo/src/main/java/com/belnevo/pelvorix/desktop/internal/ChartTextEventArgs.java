/*
 * Event payload holding two text values plus a width and a height; width and height are mutable
 * Int32 holders whose setters copy the value in, while the texts are stored by reference.
 * assignFrom copies all four fields, and resetState replaces the size holders.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public final class ChartTextEventArgs extends EventArgs
{
    private String firstText = (String)null; //nullable object
    private Int32 width = new Int32(0);
    private Int32 height = new Int32(0);
    private String secondText = (String)null; //nullable object

    public String getFirstText() { return this.firstText; }
    public void setFirstText(String firstText) { this.firstText = firstText; }

    /**
     * Returns the held Int32 itself, so a caller that changes it changes this payload.
     */
    public Int32 getWidth() { return this.width; }
    /**
     * Copies the value into the existing holder; the caller's Int32 is not kept.
     */
    public void setWidth(Int32 value) { this.width.assign(value); }

    public Int32 getHeight() { return this.height; }
    public void setHeight(Int32 value) { this.height.assign(value); }

    public String getSecondText() { return secondText; }
    public void setSecondText(String secondText) { this.secondText = secondText; }

    @Override
    public Object assignFrom(Object object) {
        super.assignFrom((ChartTextEventArgs)object);
        this.firstText = ((ChartTextEventArgs)object).firstText;
        this.width.assign(((ChartTextEventArgs)object).width);
        this.height.assign(((ChartTextEventArgs)object).height);
        this.secondText = ((ChartTextEventArgs)object).secondText;
        return this;
    }

    @Override
    public void resetState() { super.resetState(); resetDimensions(); }

    /**
     * Replaces the holders rather than clearing them, so Int32 objects returned earlier by
     * getWidth or getHeight no longer belong to this payload.
     */
    public void resetDimensions()
    {
        this.width = new Int32();
        this.height = new Int32();
    }

    public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
}
