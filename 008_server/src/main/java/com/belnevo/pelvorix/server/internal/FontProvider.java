/*
 * Contract for an item that supplies a font and a text style and reports whether it is visible. It
 * also renders the given data at an offset, using the command host, menu item, command handlers,
 * label mask and adjustments passed in. AsObject supplies the GetAssembly that the interface
 * itself cannot hold.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;

public interface FontProvider {
  
    public com.belnevo.sfxnet.System.Drawing.Font getFont();
    public TextBlock getTextStyle();
    public boolean isVisible();
    public void render(com.belnevo.sfxnet.System.Object data, Point offset, com.belnevo.pelvorix.server.internal.CommandHost command_host, com.belnevo.pelvorix.server.internal.MenuItem cmd_strip, com.belnevo.pelvorix.server.internal.CommandHandler manager, int labelsMask, com.belnevo.pelvorix.server.internal.CommandHandler _labelInfo, com.belnevo.pelvorix.server.internal.ChartElement3 adjustments); 
 
        
    /**
     * Gives the interface a GetAssembly, naming PelvoRix_WebForms.
     */
    static class AsObject {
        
       public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
        {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
        }
}


    
}
