/*
 * Represents a clickable spot tied to one legend item, identified by its index. Running command 0
 * on it resets that legend item. The same object acts as hit-test element, command context and hot
 * spot. getHotSpotId, updateMenu and executeCommand forward to getCommandKey, fillCommandInfo and
 * execute.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Link;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class ResetHotSpot extends com.belnevo.sfxnet.System.Object implements IHitTestElement, ICommandContext, IHotSpot {

    private Chart chart;

    private int index;

    public ResetHotSpot(Chart chart, int index)
    {
        this.chart = null;
        this.index = 0;
        this.chart = chart;
        this.index = index;
    }

    public com.belnevo.sfxnet.System.Object getHitValue()
    {
        return null;
    }

    public int getHitIndex()
    {
        return 12;
    }

    public String getHotSpotId() { return getCommandKey(); }

    public String getCommandKey()
    {
        // Formats 'R' and the index with the invariant culture, so the digits do not depend on the
        // server's locale. For example, index 3 gives "R,3".
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}",
                new com.belnevo.sfxnet.System.Object[] {Char.box('R'), Int32.box(this.index)});
    }

    public ILink getLink()
    {
        // A new Link is built on each call. Its javascript:void(0); URL does nothing when a
        // browser follows it.
        Link link = new Link();
        link.setUrl("javascript:void(0);");
        return link;
    }

    public String getTitle()
    {
        return null;
    }

    public int updateMenu(ICommandContext.MenuUpdate update) { return fillCommandInfo(update); }

    public int fillCommandInfo(ICommandContext.MenuUpdate info)
    {
        // Every menu update gets an empty title and a return value of -1.
        info.title = "";
        return -1;
    }

    public void executeCommand(ICommandContext.CommandEvent e) { execute(e); }

    public void execute(ICommandContext.CommandEvent args)
    {
        // Any other command ID changes nothing and leaves handled as it was.
        if (args.command.commandId == 0)
        {
            this.chart.getLegendBox().resetItem(this.index);
            args.handled = true;
        }
    }

    /**
     * Copies the fields of the given object into this instance.
     *
     * @return This instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((ResetHotSpot) source);

        this.chart = ((ResetHotSpot) source).chart;
        this.index = ((ResetHotSpot) source).index;

        return this;
    }

    /**
     * Returns the assembly this type is declared in.
     *
     * @return The assembly this type is declared in.
     */
    public static Assembly GetAssembly()
    {
        return (new PelvoRix_WebForms_8());
    }
}
