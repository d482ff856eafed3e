/*
 * Emits an HTML object element that embeds a client control for a content reference, with the
 * control's codebase derived from the reference's anchor path, and reports fixed plugin metadata.
 * read writes the element in a fixed order: the opening tag, the data from writeData, a
 * DownloadPath param, optional fallback text, then the closing tag. write does nothing, the parent
 * is never stored, and copy returns a fresh instance because the class holds no state.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.DataStream;

public final class ActiveXPlugin extends ObjectTagBuilder implements FrameListener {
    public int getFlags() {
        return 115208;
    }

    public String getDisplayName() {
        return "application/octet-stream";
    }

    public String getFileExtension() {
        return "chw";
    }

    public FrameListener getParent() {
        return null;
    }

    public void setParent(FrameListener value) {
    }

    public String getOutputType() {
        return "activex";
    }

    public void write(DataStream writer, HtmlWriter asPage, ContentReference req) {
    }

    public void read(DataStream writer, HtmlWriter asPage, ContentReference req) {
        if (asPage != null) {
            // clientPath is the anchor up to, but not including, its last '/'; for the anchor
            // "/app/view.aspx" it is "/app".
            String clientPath = com.belnevo.sfxnet.System.String.substring(req.anchor, 0,
                    com.belnevo.sfxnet.System.String.lastIndexOf(req.anchor, '/'));
            String clientFile = PathUtil.combine(clientPath, "PelvoRix.ComIEClient.Core.dll");
            String clientName = com.belnevo.sfxnet.System.String.substring("PelvoRix.ComIEClient.Core.dll", 0,
                    com.belnevo.sfxnet.System.String.lastIndexOf("PelvoRix.ComIEClient.Core.dll", '.'));
            // The codebase is "<path>/<dll name without extension>.cab" followed by the string
            // from getAssemblyIdentity; with the path "/app" it begins
            // "/app/PelvoRix.ComIEClient.Core.cab".
            String codebase = com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}/{1}.cab{2}",
                    new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.toObject(clientPath),
                    com.belnevo.sfxnet.System.String.toObject(clientName),
                    com.belnevo.sfxnet.System.String.toObject(getAssemblyIdentity(clientFile, true))});
            ObjectTagBuilder.writeObjectStart(asPage, req.fragment, "CLSID:80017034-d4f8-410d-9b03-0e713c34cead", codebase, req.resourceHandler.resolveKey("StandBy"), req.cacheKey);
            // Data and params go after writeObjectStart and before writeObjectEnd, so they land
            // inside the object element.
            writeData(writer, asPage, req);
            ObjectTagBuilder.writeParam(asPage, "DownloadPath", ServerConfig.getDownloadPath());
            // The "IENeeded" text is added only when the owning page has no current script
            // manager.
            if (!ScriptManagerProxy.hasCurrent(req.ownerPage)) {
                asPage.writeText(req.resourceHandler.resolveKey("IENeeded"));
            }
            ObjectTagBuilder.writeObjectEnd(asPage);
        }
    }

    public FrameListener copy() {
        return new ActiveXPlugin();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
