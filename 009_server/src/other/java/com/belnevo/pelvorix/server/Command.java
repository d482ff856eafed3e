/*
 * Exposes an internal command to Java as a mutable object whose getters and setters convert values
 * through sfxnet helpers and delegate straight to nativeCommand, so the wrapper keeps no copy.
 * Styles travel as an int bit mask on the native side and as an EnumSet here, converted by
 * CommandStyles. Sub-commands are wrapped anew on each read, equality goes to netEquals, and the
 * hash comes from the id.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EnumSet;

public final class Command {
	static {
		Resolver.init();
	}

	public Command(int id) {
		// The Java id is boxed to Int32 and used to build a new internal command.
		this(new com.belnevo.pelvorix.server.internal.Command(Int32.fromJava(Integer.valueOf(id))));
	}

	public boolean isEnabled() {
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeCommand.getEnabled());
	}

	public void setEnabled(boolean value) {
		nativeCommand.setEnabled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public boolean isChecked() {
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeCommand.getChecked());
	}

	public void setChecked(boolean value) {
		nativeCommand.setChecked(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public int getID() {
		return Int32.toJava(nativeCommand.getID());
	}

	public int getImageIndex() {
		return Int32.toJava(nativeCommand.getImageIndex());
	}

	public void setImageIndex(int value) {
		nativeCommand.setImageIndex(Int32.fromJava(Integer.valueOf(value)));
	}

	public String getText() {
		return com.belnevo.sfxnet.System.String.toJava(nativeCommand.getText());
	}

	public void setText(String value) {
		nativeCommand.setText(com.belnevo.sfxnet.System.String.fromJava(value));
	}

	public EnumSet<CommandStyles> getStyle() {
		// The native mask is decoded by CommandStyles.getEnumSetValue, so mask 0x6 reads back as
		// GROUP and HEAD, not GROUP_HEAD.
		return CommandStyles.getEnumSetValue(nativeCommand.getStyle().mValue);
	}

	public void setStyle(EnumSet<CommandStyles> value) {
		// The set is ORed into one int mask and wrapped in the internal Underlying type; an empty
		// set gives 0.
		nativeCommand.setStyle(new com.belnevo.pelvorix.server.internal.CommandStyles.Underlying(CommandStyles.getUnderlyingValue(value)));
	}

	public SubCommandCollection getSubCommands() {
		// Each call wraps the native sub-command collection anew; a null from the native side
		// returns null.
		return (SubCommandCollection) SubCommandCollection.Resolver.getAPIObject(nativeCommand.getSubCommands());
	}

	public boolean isPredefined() {
		// Read-only here: this flag has no setter.
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeCommand.getPredefined());
	}

	public String getScript() {
		return com.belnevo.sfxnet.System.String.toJava(nativeCommand.getScript());
	}

	public void setScript(String value) {
		nativeCommand.setScript(com.belnevo.sfxnet.System.String.fromJava(value));
	}

	public boolean isGeneratePostBack() {
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeCommand.getGeneratePostBack());
	}

	public void setGeneratePostBack(boolean value) {
		nativeCommand.setGeneratePostBack(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	protected com.belnevo.pelvorix.server.internal.Command nativeCommand = (com.belnevo.pelvorix.server.internal.Command) null;

	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(nativeCommand.toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		// A non-Command or null argument is unequal; otherwise netEquals on the two internal
		// commands decides.
		Command commandObj = (obj instanceof Command) ? (Command) obj : (Command) null;
		if (commandObj == null) {
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeCommand.netEquals(commandObj.nativeCommand));
	}

	@Override
	public int hashCode() {
		return getID();
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Command.class, com.belnevo.pelvorix.server.internal.Command.class);
		}

		/**
		 * null maps to null; anything other than a Command throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object value) {
			if (value != null) {
				if ((value instanceof Command)) {
					return ((Command) value).nativeCommand;
				}
				throw new IllegalArgumentException();
			}
			return (com.belnevo.pelvorix.server.internal.Command) null;
		}

		public static Object getAPIObject(Object value) {
			if (value != null) {
				if ((value instanceof com.belnevo.pelvorix.server.internal.Command)) {
					return new Command((com.belnevo.pelvorix.server.internal.Command) value);
				}
				throw new IllegalArgumentException();
			}
			return (Command) null;
		}
	}

	/**
	 * Wraps nativeCommand directly; Resolver.getAPIObject, and through it CommandCollection,
	 * relies on this to turn internal commands into wrappers.
	 */
	public Command(com.belnevo.pelvorix.server.internal.Command nativeCommand) {
		this.nativeCommand = nativeCommand;
	}
}
