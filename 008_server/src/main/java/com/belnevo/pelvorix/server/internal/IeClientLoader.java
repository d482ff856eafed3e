/*
 * Emits an HTML object tag that loads chart content through a client-side loader assembly. Only
 * read produces output. It opens the tag, writes the data, adds assembly and class target
 * parameters when bit 0x40 of the content reference's flags is set, and closes the tag; write does
 * nothing. The class keeps no state, so copy returns a fresh instance and the parent accessors
 * ignore their argument.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DataStream;

public final class IeClientLoader extends com.belnevo.pelvorix.server.internal.ObjectTagBuilder implements com.belnevo.pelvorix.server.internal.FrameListener {

	public IeClientLoader()
	{
	}
    
    public int getFlags()
    {
        return 115208; 
    }
    
    public String getDisplayName()
    {
        return "application/octet-stream";
    }
    
    public String getFileExtension()
    {
        return "chw";
    }
    
    public com.belnevo.pelvorix.server.internal.FrameListener getParent()
    {
        return null;
    }
    
    public void setParent(com.belnevo.pelvorix.server.internal.FrameListener value)
    {
    }
    
    public String getOutputType()
    {
        return ".net";
    }
    
    public void write(DataStream loader, com.belnevo.pelvorix.server.internal.HtmlWriter writer, com.belnevo.pelvorix.server.internal.ContentReference cr)
    {
    }
    
    public void read(DataStream loader, com.belnevo.pelvorix.server.internal.HtmlWriter writer, com.belnevo.pelvorix.server.internal.ContentReference cr)
    {
        // With no writer there is nothing to emit, so the method returns before it reads cr.
        if (writer == null) return;
        
        String name = null;
        // Bit 0x40 takes the anchor's folder (text before the last '/') and appends the loader
        // path. Example: "a/b/Chart.dll#NS.Cls" becomes
        // "a/b/PelvoRix.NetIEClient.Loader.dll#PelvoRix.NetIEClient.Loader".
        if ((cr.flags & 0x40) != 0)
        {
            // point at the loader assembly located next to the anchor's folder
            name = com.belnevo.sfxnet.System.String.formatWithCulture(com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture(),
                
                "{0}/PelvoRix.NetIEClient.Loader.dll#PelvoRix.NetIEClient.Loader",
                new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.wrap(com.belnevo.sfxnet.System.String.substring(cr.anchor, 0, com.belnevo.sfxnet.System.String.lastIndexOf(cr.anchor, '/')))});
        }
        else
            name = cr.anchor;
        
        // The tag opens with the standby text looked up under the "StandBy" key, along with the
        // content reference's fragment and cache key.
        com.belnevo.pelvorix.server.internal.ObjectTagBuilder.writeObjectStart(writer, cr.fragment, name, null, cr.resourceHandler.resolveKey("StandBy"), cr.cacheKey);
        writeData(loader, writer, cr);
        // Both target parameters are written only in the 0x40 case, after the data and before the
        // tag is closed.
        if ((cr.flags & 0x40) != 0)
        {
            // The anchor is split at its first '#', so "a/b/Chart.dll#NS.Cls" gives the assembly
            // part "a/b/Chart.dll" and the class "NS.Cls".
            int ind = com.belnevo.sfxnet.System.String.indexOf(cr.anchor, '#');
            String assmName = com.belnevo.sfxnet.System.String.substring(cr.anchor, 0, ind);
            String className = com.belnevo.sfxnet.System.String.substringFrom(cr.anchor, ind+1);
            
            com.belnevo.pelvorix.server.internal.ObjectTagBuilder.writeParam(writer, "AssemblyTarget", getAssemblyIdentity(assmName, false));
            com.belnevo.pelvorix.server.internal.ObjectTagBuilder.writeParam(writer, "ClassTarget", className);
        }
        
        // When the owner page has no current ScriptManagerProxy, the "FrameworkNeeded" resource
        // text is written inside the tag.
        if (!com.belnevo.pelvorix.server.internal.ScriptManagerProxy.hasCurrent(cr.ownerPage))
            writer.write(cr.resourceHandler.resolveKey("FrameworkNeeded"));

        writeObjectEnd(writer);
    }
    
    
    
    public com.belnevo.pelvorix.server.internal.FrameListener copy()
    {
        return new IeClientLoader();
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }
}
