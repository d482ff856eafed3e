package com.belnevo.pelvorix.server.internal;

/**
 * The sub-commands of a command as menus, toolbars and the command collection read them: the ids in
 * order (or, for a list-style command, just a count of choices), and the selected entry.
 */
public interface CommandList
{
	int getCount();

	/** The id at index, or -1 past the end; in a list-style command the entry is its own index. */
	int getItemInt32(int index);

	int getSelectedIndex();

	void setSelectedIndex(int index);

	/** Where an id stands among the stored ids; -1 when it is not there. */
	int indexOf(int commandId);

	/** Where an entry with this value stands, list-style commands included; -1 when none has it. */
	int indexOfValue(int value);

	/** Above 0 when the entries are choices of the command itself (their count), not separate commands. */
	int getListStyle();

	void addRange(int[] commandIds);

	void removeAt(int index);

	void insertInt32(com.belnevo.sfxnet.System.Int32 index, com.belnevo.sfxnet.System.Int32 commandId);

	/** The maps' (007) name: appends one id. */
	default void Add(com.belnevo.sfxnet.System.Int32 commandId) { addRange(new int[] { commandId.mValue }); }
}
