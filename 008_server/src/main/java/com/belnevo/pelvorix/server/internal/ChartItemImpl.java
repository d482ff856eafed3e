/*
 * Implements FontProvider with fixed, mostly empty behaviour: a lazily created default font, a
 * constant 16 by 16 text block, no visibility, and a render call that draws nothing.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;

public final class ChartItemImpl extends com.belnevo.sfxnet.System.Object implements FontProvider
{
    private Font mFont = null;

    public ChartItemImpl() { super(); }

    /**
     * The font comes from ChartRenderHelper on the first call and is reused afterwards, unless
     * copyFrom has already replaced it.
     */
    public Font getFont()
    {
        if (this.mFont == null)
        {
            this.mFont = ChartRenderHelper.createDefaultFont();
        }
        return this.mFont;
    }

    public TextBlock getTextStyle()
    {
        // Each call builds a new TextBlock, so a caller may change the result without affecting
        // later calls.
        return new TextBlock(16, 16);
    }

    public boolean isVisible() { return false; }

    public void render(com.belnevo.sfxnet.System.Object dummy, Point offset, CommandHost context, MenuItem item, CommandHandler handler, int index, CommandHandler link, ChartElement3 element) { }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
    {
        // The cast throws ClassCastException when other is not a ChartItemImpl.
        super.copyFrom((ChartItemImpl) other);
        // Only the reference is taken over, so both items then share one Font object.
        this.mFont = ((ChartItemImpl) other).mFont;
        return this;
    }

    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
