/*
 * Declares the contract for a renderer that keeps a set of commands. It adds and removes them,
 * switches one on or off by its string name, exposes them as an Integer-keyed map of CommandItem,
 * and writes them as HTML. Three more methods take a ClientPanel: one sets render state and two
 * write markup before and after it. AsObject gives the assembly.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.server.internal.Internal.Ajax.CommandItem;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;

public interface IUIRenderer {
	public boolean isEnabled();

	public void removeCommand(ICommand command);
	
	public ICommandContext addCommand(ICommand command, ICommandContext location, Rectangle custonObjRect);
	
	public void setCommandState(String command, boolean enabled);
	
	public void renderCommands(HtmlTextWriter writer);
	
	public Dictionary<Integer, CommandItem> getCommandItems();
	
	public void setRenderState(ClientPanel panel);

    public void renderBefore(ClientPanel panel, HtmlTextWriter writer);
    
    public void renderAfter(ClientPanel panel, HtmlTextWriter writer);

    public static class AsObject {
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()  {
            return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
        }
    };
}
