/*
 * Presents a host's commands as an owner-drawn combo list whose rows hold command indices boxed as
 * Int32. updateSelection walks a run of commands from a start index, resolves each through the
 * CommandHost, and selects the rows of the enabled ones. When the previous command is a selector
 * with a dirty list, only its sub-commands may be selected, and a final pass selects them again.
 * Both paint methods map a row back to its command and hand the drawing to the host's frame with
 * list-specific paint flags. Serialization writes a format byte and then the host.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandPaintFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.CommandStates;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ComboBoxControl;
import com.belnevo.sfxnet.internal.ComboListBase;
import com.belnevo.sfxnet.internal.DrawItemArgs;
import com.belnevo.sfxnet.internal.ItemCollection;
import com.belnevo.sfxnet.internal.DrawItemStateKind;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ListDrawItemArgs;
import com.belnevo.sfxnet.internal.DrawMode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CommandListControl extends ComboListBase implements Serializable {
  /**
   * Resolves command indices through findCommand and findItemIndex and supplies the frame that
   * paints. It is set by the constructor, copyFrom and readObject, and every method dereferences
   * it.
   */
  private CommandHost commands = (CommandHost)null;
  private static final long serialVersionUID = -163240185;

  public CommandListControl(CommandHost commandList) {
    this.setDrawMode(DrawMode.OwnerDrawFixed.mUnderlyingValue);
    this.commands = commandList;
  }

  /**
   * With numItems of -1 it follows a group from curIndex: a GroupHead is accepted only as the
   * first command, and the run stops at the next GroupHead, at a command without the Group style,
   * or at a missing command. Otherwise exactly numItems commands are visited; for example,
   * numItems 3 from curIndex 5 visits 5, 6 and 7, and the loop ends when set reaches 3.
   */
  public void updateSelection(Int32 oldIndex, Int32 curIndex, Int32 numItems) {
    Int32 k = new Int32(0);
    Int32 listIndex = new Int32(0);
    Command cmd = (Command)null;
    ComboBoxControl.ObjectCollection flist = this.getItems();
    ItemCollection subList = (ItemCollection)null;
    // A selector with a dirty list restricts selection to its sub-commands
    if(Int32.notEqual(oldIndex, Int32.negate(new Int32(1))).mValue) {
      // An oldIndex of -1 means there is no previous command, so no sub-list restricts selection.
      cmd = this.commands.findCommand(oldIndex.copyValue());
      if(CommandStyles.Underlying.notEqual(CommandStyles.Underlying.and(cmd.getStyles(), CommandStyles.Selector.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue && CommandStates.Underlying.notEqual(CommandStates.Underlying.and(((CommandItem2)cmd).getStates(), CommandStates.DirtyList.mUnderlyingValue), new CommandStates.Underlying(0)).mValue) {
        subList = cmd.getOrCreateSubCommands();
      }
    }

    Boolean skip = new Boolean(false);
    // Counts the commands visited, for the numItems limit; a GroupHead passes only while this is
    // still 0.
    Int32 set = new Int32(0);

    while(true) {
      cmd = this.commands.findCommand(curIndex.copyValue());
      // When numItems is not -1, the first clause alone decides; a false result skips to the
      // sub-command pass.
      if(!Int32.equal(numItems, Int32.negate(new Int32(1))).mValue || !Command.same(cmd, (Command)null).mValue && !CommandStyles.Underlying.equal(CommandStyles.Underlying.and(cmd.getStyles(), CommandStyles.Group.mUnderlyingValue), new CommandStyles.Underlying(0)).mValue && (!CommandStyles.Underlying.equal(CommandStyles.Underlying.and(cmd.getStyles(), CommandStyles.GroupHead.mUnderlyingValue), CommandStyles.GroupHead.mUnderlyingValue).mValue || !Int32.notEqual(set, new Int32(0)).mValue)) {
        Boolean found;
        search: {
          // A command qualifies only if its getIndex value appears in the sub-list; running out of
          // entries breaks out with found still false.
          if(Object.notSame(subList, (ItemCollection)null).mValue) {
            found = new Boolean(false);
            Int32 objIndex = cmd.getIndex().copyValue();

            try {
              Enumerator enumerator = subList.getEnumerator();

              do {
                if(!Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue) {
                  break search;
                }
              } while(!Int32.equal((Int32)enumerator.getCurrent(), objIndex).mValue);

              found = new Boolean(true);
            } catch (Throwable e) {
              throw e;
            }
          } else {
            found = new Boolean(true);
          }
        }

        if(found.mValue) {
          // Rows hold command indices, so indexOf gives the row; disabled commands are still
          // counted but are not selected.
          listIndex.assign(flist.indexOf(curIndex.copyValue()));
          if(cmd.isEnabled().mValue) {
            this.setSelectedIndex(listIndex);
          }
        }

        Int32.increment(curIndex);
        Int32.increment(set);
        if(!Int32.notEqual(numItems, Int32.negate(new Int32(1))).mValue || !Int32.greaterOrEqual(set, numItems).mValue) {
          continue;
        }
      }

      // Each sub-command name is mapped to an item index and, if the list holds it and the command
      // is enabled, it is selected, in sub-list order.
      if(Object.notSame(subList, (ItemCollection)null).mValue) {
        try {
          Enumerator enumerator = subList.getEnumerator();

          while(Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue) {
            Int32 name = (Int32)enumerator.getCurrent();
            k.assign(this.commands.findItemIndex(name.copyValue()));
            if(flist.indexOf(k.copyValue()).mValue >= 0) {
              Command cmd1 = this.commands.findCommand(k.copyValue());
              listIndex.assign(flist.indexOf(k.copyValue()));
              if(cmd1.isEnabled().mValue) {
                this.setSelectedIndex(listIndex);
              }
            }
          }
        } catch (Throwable e) {
          throw e;
        }
      }

      return;
    }
  }

  /**
   * Index -1 means there is no entry, so nothing is drawn; ComboEdit is added to the fixed flags
   * when the combo's edit part is being drawn.
   */
  protected void paintListItem(DrawItemArgs e) {
    Int32 index = e.getIndex().copyValue();
    if(Int32.notEqual(index, Int32.negate(new Int32(1))).mValue) {
      Int32 cmdIndex = ((Int32)this.getItems().getItemObject(index.copyValue())).copyValue();
      Command cmd = this.commands.findCommand(cmdIndex.copyValue());
      CommandPaintFlags.Underlying flags = CommandPaintFlags.Underlying.or(CommandPaintFlags.Underlying.or(CommandPaintFlags.Underlying.or(CommandPaintFlags.Underlying.or(CommandPaintFlags.List.mUnderlyingValue, CommandPaintFlags.NoSelector.mUnderlyingValue), CommandPaintFlags.NoCheck.mUnderlyingValue), CommandPaintFlags.Text.mUnderlyingValue), CommandPaintFlags.Combo.mUnderlyingValue).copyValue();
      if(DrawItemStateKind.Value.notEqual(DrawItemStateKind.Value.and(e.getState(), DrawItemStateKind.ComboBoxEdit.mUnderlyingValue), new DrawItemStateKind.Value(0)).mValue) {
        flags = CommandPaintFlags.Underlying.or(flags, CommandPaintFlags.ComboEdit.mUnderlyingValue);
      }

      this.commands.getFrame().paintCommandWith(this.commands, AttributeUtils.createPaintArgs(e, (Font)null, cmdIndex.copyValue()), flags.copyValue(), cmd, cmdIndex.copyValue());
    }

  }

  /**
   * Same row-to-command mapping as paintListItem, but it uses measure arguments, calls the frame's
   * paintCommand and sets no Combo flag.
   */
  protected void paintListItemWith(ListDrawItemArgs e) {
    Int32 index = e.getItemIndex().copyValue();
    if(Int32.notEqual(index, Int32.negate(new Int32(1))).mValue) {
      Int32 cmdIndex = ((Int32)this.getItems().getItemObject(index.copyValue())).copyValue();
      Command cmd = this.commands.findCommand(cmdIndex.copyValue());
      this.commands.getFrame().paintCommand(this.commands, AttributeUtils.toMeasureArgs(e, (Font)null, cmdIndex.copyValue(), e.getItemIndex().copyValue()), CommandPaintFlags.Underlying.or(CommandPaintFlags.Underlying.or(CommandPaintFlags.Underlying.or(CommandPaintFlags.List.mUnderlyingValue, CommandPaintFlags.NoSelector.mUnderlyingValue), CommandPaintFlags.NoCheck.mUnderlyingValue), CommandPaintFlags.Text.mUnderlyingValue).copyValue(), cmd, cmdIndex.copyValue());
    }

  }

  @Override
  public Object copyFrom(Object item) {
    super.copyFrom((CommandListControl)item);
    // The host is shared with the source control, not cloned.
    this.commands = ((CommandListControl)item).commands;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }

  /**
   * Writes format byte 0 and then the host; readObject reads them back in that order and ignores
   * the byte.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    s.write(0);
    s.writeObject(this.commands);
  }

  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    int version = 0;
    version = s.readByte();
    this.commands = (CommandHost)s.readObject();
  }

}
