/*
 * Binds a toolbar entry to a command by index. setCommandIndex resolves that index through the
 * owning toolbar's selection host, and it only does so once a toolbar is set, which is why
 * setToolBar reruns it. The resolved command can carry selector styles; these make the toolbar
 * update item images or empty a virtual list, and every resolution with a toolbar ends in a
 * toolbar layout. onStateChanged saves or restores the index through a persistence store.
 * copyFrom, reinitialize and Java serialization copy or reset the fields.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ToolBarItem extends Object
  implements com.belnevo.pelvorix.desktop.internal.FormatHost, Serializable
{
  private static final long serialVersionUID = 1177488357L;

  private ToolBar toolBar = null;

  /**
   * Raw index as last given or resolved; -1 means no command. Writes go through assign, so the
   * same Int32 object is updated in place.
   */
  private Int32 commandIndex = new Int32(0);

  /**
   * Command resolved from commandIndex; it stays null until a toolbar is present and the host
   * finds a command.
   */
  private CommandItem2 command = null;

  public Bounds itemState = new Bounds();

  public ToolBarItem()
  {
  }

  public ToolBarItem(Int32 commandIndex)
  {
    this.commandIndex.assign(commandIndex);
  }

  public ToolBarItem(CommandId.Underlying commandId)
  {
    this(CommandId.Underlying.toInt32(commandId));
  }

  public ToolBarItem(ToolBar toolBar) {
    this.toolBar = toolBar;
  }

  public ToolBarItem(ToolBar toolBar, Int32 commandIndex)
  {
    // The toolbar is set first so that setCommandIndex can resolve the index against it instead of
    // only storing it.
    this(toolBar);
    setCommandIndex(commandIndex);
  }

  public Int32 getCommandIndex() {
    return this.commandIndex;
  }

  public CommandItem2 getCommand() {
    return this.command;
  }

  public ToolBar getToolBar() {
    return this.toolBar;
  }

  public void setToolBar(ToolBar tb) {
    // Resolution is rerun only on an actual change. Passing the current index lets the new toolbar
    // remap it; for a null toolbar the index is just kept.
    if (ToolBar.notEqual(this.toolBar, tb).mValue) {
      this.toolBar = tb;

      setCommandIndex(this.commandIndex);
    }
  }

  public Int32 getStyleIndex() {
    // -1 signals that no command is resolved, for example before any toolbar is attached.
    if (Object.areEqual(this.command, null).mValue) {
      return Int32.negate(new Int32(1));
    }
    return this.command.getIndex();
  }

  public void setCommandIndex(Int32 commandIndex) {
    // -1 is the "no command" value: it clears the resolved command and skips any toolbar work,
    // including layout.
    if (Int32.isEqual(commandIndex, Int32.negate(new Int32(1))).mValue) {
      this.commandIndex.assign(Int32.negate(new Int32(1)));
      this.command = null;
    } else {
      // Without a toolbar the index cannot be resolved yet; keep it as given.
      if (ToolBar.equal(this.toolBar, null).mValue) {
        this.commandIndex.assign(commandIndex);
        return;
      }
      CommandHost host = ((ItemSelectionState)this.toolBar).getSelection();
      // The given index is first mapped by the host and then used to look up the command, so
      // commandIndex holds the host's index rather than the caller's.
      this.commandIndex.assign(host.findItemIndex(commandIndex.copy()));
      this.command = host.findCommand(this.commandIndex.copy());
      // Only commands whose styles include the Selector bit take part in selector handling; other
      // commands go straight to layout.
      if ((Object.areNotEqual(this.command, null).mValue) && (CommandStyles.Underlying.isNotEqual(CommandStyles.Underlying.intersect(this.command.getStyles(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue))
      {
        Int32 selectorsCount = new Int32(0);
        Int32 i = new Int32(0);
        IIndexedList col = this.command.getHost();
        this.toolBar.setHasSelectors();
        // A command without the VirtualList bit has its host list walked item by item. With
        // VirtualList set, the list's capacity is reset to 0 instead.
        if (CommandStyles.Underlying.isEqual(CommandStyles.Underlying.intersect(this.command.getStyles(), CommandStyles.VirtualList.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue) {
          selectorsCount.assign(col.getCount());

          for (; Int32.isLess(i, selectorsCount).mValue; Int32.postIncrement(i))
          {
            // Each pass hands the callee copies of the counter and the item value, so the loop
            // variable object is never shared. Only enabled item commands trigger an image update
            // at position i.
            CommandItem2 tmpCmd = (CommandItem2)host.getItemCommand(col.getItemInt32(i.copy()).copy());
            if (tmpCmd.isEnabled().mValue)
              this.toolBar.updateItemImage(this.command, i.copy());
          }
        }
        else
        {
          col.setCapacity(new Int32(0));
        }
      }
      // Layout runs after every resolution that has a toolbar, even when no command was found.
      this.toolBar.layout();
    }
  }

  public void onStateChanged(Boolean applying, PersistenceHost store)
  {
    // Exchanges the command index with the store under the "Cmd" key.
    Int32 commandIndexVal = new Int32(0);
    if (applying.mValue)
      commandIndexVal.assign(Object.areEqual(this.command, null).mValue ? Int32.negate(new Int32(1)) : this.command.getIndex());
    PersistenceHost.DecimalsParam params = new PersistenceHost.DecimalsParam(new String("Cmd"), commandIndexVal, new Int32(0));
    store.exchange(params).finish();
    commandIndexVal.assign(params.first);
    // On load the stored index goes through setCommandIndex, so it is remapped and the command is
    // re-resolved whenever a toolbar is present.
    if (Boolean.not(applying).mValue)
      setCommandIndex(commandIndexVal);
  }

  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((ToolBarItem)source);
    // The toolbar and command references are shared with the source, while the index and item
    // state values are copied into this object's own instances.
    this.toolBar = ((ToolBarItem)source).toolBar;
    this.commandIndex.assign(((ToolBarItem)source).commandIndex);
    this.command = ((ToolBarItem)source).command;
    this.itemState.assignFrom(((ToolBarItem)source).itemState);
    return this;
  }

  @Override
  public void reinitialize()
  {
    super.reinitialize();
    resetState();
  }

  public void resetState()
  {
    // Replaces the index and state with fresh objects; the toolbar and command are left as they
    // are.
    this.commandIndex = new Int32();
    this.itemState = new Bounds();
  }

  public static Assembly GetAssembly()
  {
    return new PelvoRix_WinForms();
  }

  private void writeObject(ObjectOutputStream spw)
    throws IOException
  {
    int version = 0;
    // write(int) emits a single byte, which matches the readByte in readObject. The field order
    // here must match the read order there.
    spw.write(version);
    spw.writeObject(this.toolBar);
    spw.writeObject(this.commandIndex);
    spw.writeObject(this.command);
    spw.writeObject(this.itemState);
  }

  private void readObject(ObjectInputStream loader)
    throws IOException, ClassNotFoundException
  {
    byte version = loader.readByte();
    // Fields are reset before being overwritten by the stream values, in the same order they were
    // written.
    resetState();
    this.toolBar = ((ToolBar)loader.readObject());
    this.commandIndex = ((Int32)loader.readObject());
    this.command = ((CommandItem2)loader.readObject());
    this.itemState = ((Bounds)loader.readObject());
  }
}
