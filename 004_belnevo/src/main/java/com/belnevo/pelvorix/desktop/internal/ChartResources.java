/*
 * Bundle of drawing resources (pen, brush, font and color) tied to an owning HighlightAttributes,
 * with an active flag and a flag saying whether the font belongs to this bundle. dispose releases
 * the pen and brush when present, and releases the font only when disposeFont is set. assignFrom
 * shares pen, brush, font and owner by reference but copies color and the two flags by value.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Pen;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ChartResources extends Object implements Disposable, Serializable
{
    public Pen pen = (Pen)null;
    public Brush brush = (Brush)null;
    public Font font = (Font)null;
    public Color color = new Color();
    public Boolean disposeFont = new Boolean(false);
    public HighlightAttributes owner = (HighlightAttributes)null;  //nullable objects
    public Boolean isActive = new Boolean(false);
    private static final long serialVersionUID = 1196466847;

    public ChartResources(final HighlightAttributes owner)
    {
        this.owner = owner;
        // A bundle built through this constructor starts active, although the field initializer
        // sets the flag false.
        this.isActive = new Boolean(true);
    }

    public void dispose()
    {
        // The font is disposed only when disposeFont is true; when it is false the font is not
        // touched.
        if(this.disposeFont.mValue) { this.font.dispose(); }
        if(Pen.isNotEqual(this.pen, null).mValue) { this.pen.dispose(); }
        if(Brush.isNotEqual(this.brush, null).mValue) { this.brush.dispose(); }
    }

    @Override
    public Object assignFrom(Object object) {
        super.assignFrom((ChartResources)object);
        // After this call both bundles hold the same pen, brush and font, so disposing either one
        // releases objects the other still uses.
        this.pen = ((ChartResources)object).pen;
        this.brush = ((ChartResources)object).brush;
        this.font = ((ChartResources)object).font;
        this.color.assign(((ChartResources)object).color);
        this.disposeFont.assign(((ChartResources)object).disposeFont);
        this.owner = ((ChartResources)object).owner;
        this.isActive.assign(((ChartResources)object).isActive);
        return this;
    }

    /**
     * Resets only color and the two flags; pen, brush, font and owner keep their references.
     */
    public void resetState() { super.initializeClone(); resetFields(); }

    public void resetFields()
    {
        this.color = new Color();
        this.disposeFont = new Boolean();
        this.isActive = new Boolean();
    }

    public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // Writes a leading byte and then seven fields; readObject skips the byte and reads them
        // back in this exact order.
        out.write(0);
        out.writeObject(this.pen);
        out.writeObject(this.brush);
        out.writeObject(this.font);
        out.writeObject(this.color);
        out.writeObject(this.disposeFont);
        out.writeObject(this.owner);
        out.writeObject(this.isActive);
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        int i = 0;
        in.readByte(); //skip
        resetFields();
        this.pen = (Pen)in.readObject();
        this.brush = (Brush)in.readObject();
        this.font = (Font)in.readObject();
        this.color = (Color)in.readObject();
        this.disposeFont = (Boolean)in.readObject();
        this.owner = (HighlightAttributes)in.readObject();
        this.isActive = (Boolean)in.readObject();
    }
}
