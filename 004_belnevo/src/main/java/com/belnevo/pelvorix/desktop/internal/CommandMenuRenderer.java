/*
 * Builds and shows a popup command menu for a host. render creates a fresh CommandMenu through
 * buildMenu, which refreshes the handler with the command's styles and then fills the menu with
 * items before it is shown at the mouse point. The host properties return the library-wide default
 * font and style settings, and isEnabled always reports true. Serialization writes only a single
 * version byte, because the class declares no instance fields beyond that constant.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.CommandMenu;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.DefaultStyles;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CommandMenuRenderer extends com.belnevo.sfxnet.System.Object
  implements CommandMenuHost, Serializable
{
  private static final long serialVersionUID = 1778814600L;

  public Font getFont()
  {
    return DefaultStyles.getDefaultFont();
  }

  public StyleSettings getStyleSettings() {
    return DefaultStyles.getDefaultStyleSettings();
  }

  public com.belnevo.sfxnet.System.Boolean isEnabled() {
    return new com.belnevo.sfxnet.System.Boolean(true);
  }

  private static CommandMenu buildMenu(CommandHost handler, CommandItem2 command, MethodInvoker2 selHandler, com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags.Underlying options, MethodInvoker2 externalHandler, HitTestable externalTest)
  {
    CommandMenu menu = new CommandMenu();

    CommandItem.refresh(handler, command.getStyles().copy());
    // The flag argument is computed by masking options with the ExternalHandler value and
    // comparing the result with zero, so item creation receives true exactly when that bit is set.
    // For example, options holding only that bit give true, and options of zero give false.
    CommandItem.createItems(handler, command, menu, selHandler, CommandMenuFlags.Underlying.notEquals(CommandMenuFlags.Underlying.and(options, com.belnevo.pelvorix.desktop.internal.Internal.CommandMenuFlags.ExternalHandler.mUnderlyingValue), new CommandMenuFlags.Underlying(0)).copy(), externalHandler, externalTest);

    return menu;
  }

  public void render(com.belnevo.sfxnet.System.Object view, PointD mousePt, CommandHost handler, CommandItem2 command, MethodInvoker2 selHandler, CommandMenuFlags.Underlying options, MethodInvoker2 externalHandler, HitTestable externalTest)
  {
    // A new menu is built on each call. It is shown against view only when view is a
    // RuntimeContext; otherwise a null target is passed.
    buildMenu(handler, command, selHandler, options.copy(), externalHandler, externalTest).show((view instanceof com.belnevo.sfxnet.internal.RuntimeContext) ? (com.belnevo.sfxnet.internal.RuntimeContext)view : (RuntimeContext)null, mousePt.toPoint());
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
  }

  /**
   * Only a version byte of 0 is written; there are no instance fields to persist.
   */
  private void writeObject(ObjectOutputStream stream) throws IOException {
    int version = 0;
    stream.write(version);
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    // The byte is read so that the stream stays aligned with writeObject. Its value is not
    // checked.
    int version = stream.readByte();
  }
}
