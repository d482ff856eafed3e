/*
 * A mutable record for one output. It holds a base path and file name, titles and a thumbnail, the
 * sheet, grid, stream and page objects it refers to, a content type and encoding, and two flag
 * sets. getFullPath joins the path parts and setOutputFlag edits outputFlags. copyFrom shares
 * every reference field with the source and copies the two flag sets into this object's own
 * instances.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Base;
import com.belnevo.pelvorix.server.internal.Internal.OutputInfoFlags;
import com.belnevo.pelvorix.server.internal.Internal.OutputWriterFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.Page;

public final class OutputFileInfo extends Object
{
    /**
     * When fileName is null or empty, the result is basePath alone, which may itself be null.
     * Otherwise basePath, "/" and fileName are joined: "out" and "a.png" give "out/a.png". No
     * slash is trimmed, so a basePath ending in "/" gives a double slash.
     */
    public String getFullPath()
    {
        return String.IsNullOrEmpty(this.fileName).mValue ? this.basePath : String.concat3(this.basePath, new String("/"), this.fileName);
    }

    /**
     * A true set ORs flag in and a false one ANDs with its complement. Every bit of a multi-bit
     * flag is therefore set or cleared together, and repeating a call changes nothing.
     */
    public void setOutputFlag(OutputInfoFlags.Underlying flag, Boolean set)
    {
        if (set.mValue)
            this.outputFlags = OutputInfoFlags.Underlying.opBitwiseOr(this.outputFlags, flag);
        else
            this.outputFlags = OutputInfoFlags.Underlying.opBitwiseAnd(this.outputFlags, OutputInfoFlags.Underlying.opOnesComplement(flag));
    }

    @Override
    public Object copyFrom(Object _object)
    {
        super.copyFrom((OutputFileInfo)_object);
        this.basePath = ((OutputFileInfo)_object).basePath;
        this.fileName = ((OutputFileInfo)_object).fileName;
        this.thumbnail = ((OutputFileInfo)_object).thumbnail;
        this.title = ((OutputFileInfo)_object).title;
        this.subtitle = ((OutputFileInfo)_object).subtitle;
        this.caption = ((OutputFileInfo)_object).caption;
        this.outputFlags.assign(((OutputFileInfo)_object).outputFlags);
        this.sheet = ((OutputFileInfo)_object).sheet;
        this.grid = ((OutputFileInfo)_object).grid;
        this.stream = ((OutputFileInfo)_object).stream;
        this.writerFlags.assign(((OutputFileInfo)_object).writerFlags);
        this.textReader = ((OutputFileInfo)_object).textReader;
        this.contentType = ((OutputFileInfo)_object).contentType;
        this.encoding = ((OutputFileInfo)_object).encoding;
        return (Object)this;
    }

    /**
     * Every string and object reference starts null, and the two flag sets start as fresh empty
     * instances.
     */
    public OutputFileInfo()
    {
        this.basePath = (String)null;
        this.fileName = (String)null;
        this.thumbnail = (Bitmap)null;
        this.title = (String)null;
        this.subtitle = (String)null;
        this.caption = (String)null;
        this.outputFlags = new OutputInfoFlags.Underlying();
        this.sheet = (Placeable)null;
        this.grid = (ChartContext2)null;
        this.stream = (DataStream)null;
        this.writerFlags = new OutputWriterFlags.Underlying();
        this.textReader = (Page)null;
        this.contentType = (String)null;
        this.encoding = (String)null;
    }

    /**
     * Only the two flag sets are renewed; strings and object references keep their values.
     */
    @Override
    public void reinitializeFields()
    {
        super.reinitializeFields();
        this.outputFlags = new OutputInfoFlags.Underlying();
        this.writerFlags = new OutputWriterFlags.Underlying();
    }

    public String basePath;

    public String fileName;

    public Bitmap thumbnail;

    public String title;

    public String subtitle;

    public String caption;

    public OutputInfoFlags.Underlying outputFlags;

    public Placeable sheet;

    public ChartContext2 grid;

    public DataStream stream;

    public OutputWriterFlags.Underlying writerFlags;

    public Page textReader;

    public String contentType;

    public String encoding;

    public static Assembly GetAssembly()
    {
        return (Assembly)new PelvoRix_WebForms_Base();
    }
}
