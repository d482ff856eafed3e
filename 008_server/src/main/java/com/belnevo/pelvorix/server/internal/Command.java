/*
 * Command holds one menu or toolbar entry: an id, display text, a picture index, style and state
 * bits, an optional sub-command list and the collection that owns it. It is built either from bare
 * ids or from a command store, where it seeks to a fixed-size record, reads four ints and then
 * loads its text from resources; handleChange later loads or saves the same fields through named
 * property exchanges. Setters that change what is shown call invalidate, which asks the owning
 * collection to mark the id dirty. setEnabled, invalidate and isAvailable skip the collection when
 * it is null.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.CommandStates;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public final class Command extends com.belnevo.sfxnet.System.Object
  implements MenuItem, ChangeListener {

  public Command(CommandCollection collection, int position, int id) {
    commandCollection = collection;
    m_index = position;
    commandId = id;
  }

  public Command(int id) {
    commandId = id;
  }

  public Command(CommandCollection collection) {
    commandCollection = collection;
  }

  public Command(CommandCollection collection, CommandStore store, int index, int id, int stringsIndex, int pictureSet) {
    commandCollection = collection;
    m_index = index;
    // The stored id is shifted by stringsIndex, but the record offset and the resource key below
    // both use the unshifted id.
    commandId = stringsIndex + id;
    // each command record holds four ints: picture, style, sub-command offset and sub-command count
    int ofsInfo = 4 + id * 4 * 4;
    // For id 3 the record starts at 4 + 3 * 16 = 52, so the first four bytes of the buffer come
    // before record 0.
    store.buffer.seek(ofsInfo);
    picture = store.reader.readInt();
    // A picture of -1 is kept as is; any other index is shifted by pictureSet, so 5 with a
    // pictureSet of 100 becomes 105.
    if (picture != -1) {
      picture += pictureSet;
    }
    style = store.reader.readInt();
    int offset = store.reader.readInt();
    int subIndex = store.reader.readInt();
    if (subIndex != 0) {
      // With style bit 0x400 set, the fourth int is kept as itemCount and is not read as
      // sub-commands.
      if ((style & 0x400) != 0) {
        itemCount = subIndex;
      }
      else {
        // A negative count only sizes the list, so -3 reserves three slots and reads no ids from
        // the store.
        if (subIndex < 0) {
          getOrCreateSubCommands().setCount(-subIndex);
        }
        else {
          // A positive count reads that many ids starting at offset, shifting each by stringsIndex
          // unless it is -1, as with pictures.
          SubCommandCollection subCommands = getOrCreateSubCommands();
          store.buffer.seek(offset);
          for (int idx = 0; idx < subIndex; idx++) {
            int sub = store.reader.readInt();
            if (sub != -1) {
              sub += stringsIndex;
            }
            subCommands.setAt(idx, sub);
          }
        }
      }
    }
    // The resource key is the unshifted id formatted in the owning collection's culture, so a
    // collection must be given when this constructor is used.
    text = store.resources.getString(Int32.box(id).toString(commandCollection.getCulture()));
  } // Command

  public final int getState() {
    return state;
  }

  public final void setState(int value) {
    state = value;
  }

  public final CommandList getIcon() {
    return subCommands;
  }

  public final CommandHost getSubmenu() {
    return (CommandHost)commandCollection;
  }

  public final int getLevel() {
    return itemCount;
  }

  public final void setLevel(int value) {
    itemCount = value;
  }

  public final int getPosition() {
    return m_index;
  }

  public final int getOrder() {
    return picture;
  }

  public final void setPosition(int value) {
    picture = value;
  }

  public final String getText() {
    return text;
  }

  public final void setText(String value) {
    text = value;
  }

  /**
   * State bit 2 marks the command disabled, bit 1 marks it checked, and invalidate sets bit 8.
   */
  public final boolean isEnabled() {
    return (state & 2) == 0;
  }

  /**
   * The early returns mean the owner is asked to repaint only when the disabled bit actually
   * changes.
   */
  public final void setEnabled(boolean enabled) {
		if (enabled) {
		  if ((state & 2) == 0) {
		    return;
		  }
			state &= ~2;
		}
		else {
	    if ((state & 2) != 0) {
        return;
      }
			state |= 2;
		}

    if (commandCollection != null) {
      ((CommandHost)commandCollection).paintArea(this, m_index, commandId, -1, -1);
    }
  }

  public final boolean getChecked() {
	  return (state & 1) != 0;
  }

  public final void setChecked(boolean value) {
		if (value) {
		  if ((state & 1) != 0) {
        return;
      }
		}
		else {
      if ((state & 1) == 0) {
        return;
      }
		}

		if (commandCollection != null) {
			CommandCollection.CommandArgs ca = new CommandCollection.CommandArgs(null, m_index, this, 0);
			commandCollection.resolveCommand(ca);
			int offset = ca.offset;
		}
  }

  public final int getID() {
    return commandId;
  }

  public final int getImageIndex() {
    return picture;
  }

  public final void setImageIndex(int picture) {
    this.picture = picture;
    invalidate(0);
  }

  public final String getDisplayText() {
    return text;
  }

  public final void setDisplayText(String text) {
    this.text = text;
    invalidate(0);
  }

  public final int getStyle() {
    return style;
  }

  public final void setStyle(int style) {
    this.style = style;
    invalidate(0);
  }

  public final SubCommandCollection getOrCreateSubCommands() {
    // The list is created lazily with the current id and owner; handleChange re-points it when the
    // id is read again.
    if (subCommands == null) {
      subCommands = new SubCommandCollection(commandId, commandCollection);
    }
    return subCommands;
  }

  public final boolean isAvailable() {
    // A command with no owning collection counts as available.
    if (commandCollection != null) {
		  return commandCollection.containsId(commandId);
		}
		else {
		  return true;
		}
  }

  public final String getScript() {
  	return script;
  }

  public final void setScript(String value) {
    script = value;
  }

  public final boolean isDefault() {
    return generatePostBack;
  }

  public final void setGeneratePostBack(boolean value) {
    generatePostBack = value;
    invalidate(0);
  }

  public final String getTooltip() {
    return description;
  }

  public final void setTooltip(String value) {
    description = value;
  }

  public final Type getType() {
    return targetType;
  }

  public final void setType(Type value) {
    targetType = value;
  }

  /** The name of the resource table (in targetType's package) the command's text and images come from. */
  public final void setResourceName(com.belnevo.sfxnet.System.String value) { resourceName = value; }

  /**
   * Properties are exchanged in a fixed order: Pos, ID, Text, Picture, Script, State, Style and
   * SubCommands, then GeneratePostBack only when the bag reports at least two columns.
   */
  public final void handleChange(boolean deep, final ChartPropertyBag p) {
    ChartPropertyBag.IntPairProperty int32 = new ChartPropertyBag.IntPairProperty("Pos", m_index, 0);
	  p.exchange(int32);
	  m_index = int32.value;

	  // When the position is zero or less, the exchange stops after Pos and every other field
	  // keeps its value.
	  if (m_index <= 0) {
	    return;
	  }

	  int32 = new ChartPropertyBag.IntPairProperty("ID", commandId, 0);
	  p.exchange(int32);
	  commandId = int32.value;

	  ChartPropertyBag.StringProperty s = new ChartPropertyBag.StringProperty("Text", text);
	  p.exchange(s);
	  text = s.value;

	  int32 = new ChartPropertyBag.IntPairProperty("Picture", picture, 0);
	  p.exchange(int32);
	  picture = int32.value;

	  s = new ChartPropertyBag.StringProperty("Script", script);
	  p.exchange(s);
	  script = s.value;

	  state = CommandStates.Underlying.toInt(p.resolveEnum(
		                                     "State",
		                                     CommandStates.Underlying.fromInt(state),
		                                     CommandStates.Underlying.fromInt(0)));
	  style = CommandStyles.Underlying.getValueOf(p.resolveEnum(
		                                     "Style",
		                                     CommandStyles.Underlying.fromInt(style),
		                                     CommandStyles.Underlying.fromInt(0)));
	  subCommands = (SubCommandCollection)p.resolveValue("SubCommands", subCommands, "SubCommandCollection", 0);
	  if (p.getColumnCount() >= 2) {
	    ChartPropertyBag.BooleanProperty boolProp = new ChartPropertyBag.BooleanProperty("GeneratePostBack", generatePostBack, false);
	    p.exchange(boolProp);
	    generatePostBack = boolProp.value;
	  }

		// When not deep, the sub-command list is pointed at this command's owner and at the id
		// that was just exchanged.
		if (!deep && (subCommands != null)) {
			subCommands.setOwner(commandCollection);
		  subCommands.setCommandId(commandId);
		}
  }

  public final void attach(CommandCollection collection, int index) {
    // The index and owner are set before invalidate, so the dirty mark goes to the new collection.
    m_index = index;
    commandCollection = collection;
    invalidate(0);
		if (getChecked()) {
			CommandCollection.CommandArgs ca = new CommandCollection.CommandArgs(null, m_index, this, 0);
			commandCollection.resolveCommand(ca);
			int offset = ca.offset;
		}
  }

  /**
   * The state bits change only when markDirtyCommand returns true; invalidate(0) on a state of 2
   * then gives 2 | 8 = 10.
   */
  public final void invalidate(int flags) {
    if (commandCollection == null)
			return;
		if (commandCollection.markDirtyCommand(commandId)) {
				state |= flags | 8;
		}
  }

  @Override
  public String getName() {
    return text;
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other) {
    // The sub-command list, owning collection and target type are shared with other by reference,
    // so the list is not duplicated.
    super.copyFrom((Command)other);
	  text = ((Command)other).text;
	  picture = ((Command)other).picture;
	  commandId = ((Command)other).commandId;
	  state = ((Command)other).state;
	  style = ((Command)other).style;
	  subCommands = ((Command)other).subCommands;
	  m_index = ((Command)other).m_index;
	  commandCollection = ((Command)other).commandCollection;
	  itemCount = ((Command)other).itemCount;
	  script = ((Command)other).script;
	  generatePostBack = ((Command)other).generatePostBack;
    description = ((Command)other).description;
    targetType = ((Command)other).targetType;
    return this;
  }

  public static Assembly GetAssembly() {
    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
  }

  private String text;

  /**
   * Holds the image index; in a command store, -1 means no picture.
   */
  private int picture = 0;

  private int commandId = 0;

  private int state = 0;

  private int style = 0;

  private SubCommandCollection subCommands = null;

  private int m_index = 0;

  private CommandCollection commandCollection = null;

  /**
   * Serves as the level through getLevel and setLevel, and in the store constructor it holds the
   * count read for style 0x400.
   */
  private int itemCount = 0;

  private String script = null;

  private boolean generatePostBack = false;

  private String description = null;

  private Type targetType = null;

  private com.belnevo.sfxnet.System.String resourceName = null;
}
