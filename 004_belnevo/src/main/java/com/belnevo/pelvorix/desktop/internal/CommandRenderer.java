/*
 * Contract for whatever measures and paints commands for a CommandHost. It reports sizes, holds a
 * font and a paint style, and reacts to style changes. It draws either a whole paint pass
 * described by PaintParameters or a single list entry. CommandListControl sends its rows through
 * paintCommandWith for drawing and through paintCommand with measuring arguments, passing the
 * command and its index in the host each time.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintStyle;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.StyleSettings;

public interface CommandRenderer {
  Int32 getColumnIndex();

  /** Width of a separator between items, and of a selector's drop-down part. */
  Int32 getSeparatorSize();

  Int32 getSelectorWidth();

  /** Tells the renderer that command styles changed (which ones in changes), so it re-measures. */
  void refresh(Boolean invalidate, com.belnevo.pelvorix.desktop.internal.CommandStyles.Underlying changes);

  StyleSettings getRect();

  StyleSettings getBounds();

  Int32 getWidthValue();

  Int32 getHeightValue();

  Font getFont();

  void setFont(Font font);

  CommandPaintStyle.Underlying getPaintStyle();

  void setPaintStyle(CommandPaintStyle.Underlying paintStyle);

  void setStyleFlag(Boolean enabled, com.belnevo.pelvorix.desktop.internal.CommandStyles.Underlying style);

  void drawImage(Image image, Int32 x, Int32 y);

  void paint(CommandRenderer.PaintParameters parameters);

  /**
   * Receives measuring-style arguments, as built by AttributeUtils.toMeasureArgs in the list
   * control, together with the command and its host index.
   */
  void paintCommand(CommandHost commands, TextMeasureEventArgs args, com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags.Underlying flags, CommandItem2 command, Int32 index);

  /**
   * Receives draw-item arguments for one entry; the flags tell it whether it is drawing a combo
   * list row or the combo's edit part.
   */
  void paintCommandWith(CommandHost commands, DrawItemEventArgs args, com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags.Underlying flags, CommandItem2 command, Int32 index);

  /**
   * Bundles one paint request. The constructor gives paintFlags, hiliteFlags, rowIndex and
   * columnIndex holders of their own and copies the values into them with assign. The host, style,
   * clip bounds, command and highlight style are stored as the references passed in.
   */
  public static class PaintParameters {
    public CommandHost commandList = (CommandHost)null;
    public BorderOwner style = (BorderOwner)null;
    public Bounds clipRegion;
    public com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags.Underlying paintFlags;
    public CommandItem2 command;
    public com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags.Underlying hiliteFlags;
    public ChartTextStyle hiliteState;
    public Int32 rowIndex;
    public Int32 columnIndex;

    public PaintParameters(CommandHost commands, BorderOwner style, Bounds clipRegion, com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags.Underlying flags, CommandItem2 item, com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags.Underlying hiliteFlags, ChartTextStyle hiliteStyle, Int32 rowInx, Int32 colInx) {
      this.clipRegion = new Bounds();
      this.paintFlags = new com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags.Underlying();
      this.command = (CommandItem2)null;
      this.hiliteFlags = new com.belnevo.pelvorix.desktop.internal.Internal.HiliteFlags.Underlying();
      this.hiliteState = new ChartTextStyle();
      this.rowIndex = new Int32(0);
      this.columnIndex = new Int32(0);
      this.commandList = commands;
      this.style = style;
      this.clipRegion = clipRegion;
      this.paintFlags.assign(flags);
      this.command = item;
      this.hiliteFlags.assign(hiliteFlags);
      this.hiliteState = hiliteStyle;
      this.rowIndex.assign(rowInx);
      this.columnIndex.assign(colInx);
    }
  }

  /**
   * Assembly lookup for this interface, reporting PelvoRix_WinForms.
   */
  public static class AsObject {
    public static Assembly GetAssembly() {
      return new PelvoRix_WinForms();
    }
  }
}
