/*
 * Holds per-style display settings tied to an owner: enabled and read-only switches, prefix,
 * format and pattern strings, a style value and a duration. The Boolean, Int64 and style fields
 * are the object's own instances, updated through setFrom or assign, while the strings and owner
 * are held by reference. reset, reinitialize and Java deserialization all swap those value fields
 * for fresh default instances. readObject then fills every field from the stream in the same order
 * that writeObject emits them.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DataStyleSettings extends com.belnevo.sfxnet.System.Object
		implements Serializable {
	
	public DataStyleSettings (Margins2 owner, RandomDataStyles.Underlying style, com.belnevo.sfxnet.System.Boolean readOnly, Int64 duration)
	{
		// enabled starts true here, overriding the false default from its field initializer;
		// readOnly and duration keep their own instances and take the caller's values through
		// setFrom.
		this.enabled = new com.belnevo.sfxnet.System.Boolean(true);
		this.duration.setFrom(duration);
		this.readOnly.setFrom(readOnly);
		this.prefix = com.belnevo.sfxnet.System.String.Empty;
		// formatString and prefix start as the same empty String object, so both read as empty
		// until a setter replaces one of them.
		this.formatString = this.prefix;
		this.pattern = com.belnevo.sfxnet.System.String.Empty;
		this.style.assign(style);
		this.owner = owner;
	}
	
	public DataStyleSettings (Margins2 owner, RandomDataStyles.Underlying style, com.belnevo.sfxnet.System.Boolean readOnly)
	{
		// Same as the four-argument form with a duration of 0.
		this(owner, style, readOnly, new Int64(0L));
	}
	
	public Margins2 getOwner() { return this.owner; }
	private Margins2 owner;
	
	public RandomDataStyles.Underlying getStyle() { return this.style; }
	private RandomDataStyles.Underlying style = new RandomDataStyles.Underlying();
	
	public com.belnevo.sfxnet.System.Boolean getEnabled() { return this.enabled; }
	public void setEnabled(final com.belnevo.sfxnet.System.Boolean value) { this.enabled.setFrom(value); }
	private com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
	
	public com.belnevo.sfxnet.System.Boolean getReadOnly() { return this.readOnly; }
	public void setReadOnly(final com.belnevo.sfxnet.System.Boolean value) { this.readOnly.setFrom(value); }
	private com.belnevo.sfxnet.System.Boolean readOnly = new com.belnevo.sfxnet.System.Boolean(false);
	
	public com.belnevo.sfxnet.System.String getFormatString() { return this.formatString; }
	public void setFormatString(final com.belnevo.sfxnet.System.String value) { this.formatString = value; }
	private com.belnevo.sfxnet.System.String formatString;
	
	public com.belnevo.sfxnet.System.String getPattern() { return this.pattern; }
	public void setPattern(final com.belnevo.sfxnet.System.String value) { this.pattern = value; }
	private com.belnevo.sfxnet.System.String pattern;
	
	public com.belnevo.sfxnet.System.String getPrefix() { return this.prefix; }
	public void setPrefix(final com.belnevo.sfxnet.System.String value) { this.prefix = value; }
	private com.belnevo.sfxnet.System.String prefix;
	
	public Int64 getDuration() { return this.duration; }
	private Int64 duration = new Int64(0L);
	
	@Override
	public com.belnevo.sfxnet.System.Object assign(final com.belnevo.sfxnet.System.Object obj) {
		// obj must be a DataStyleSettings or the cast throws; owner is shared rather than copied,
		// so both objects then point at the same Margins2.
		super.assign((DataStyleSettings) obj);
		this.enabled.setFrom(((DataStyleSettings) obj).enabled);
		this.readOnly.setFrom(((DataStyleSettings) obj).readOnly);
		this.prefix = ((DataStyleSettings) obj).prefix;
		this.formatString = ((DataStyleSettings) obj).formatString;
		this.pattern = ((DataStyleSettings) obj).pattern;
		this.style.assign(((DataStyleSettings) obj).style);
		this.owner = ((DataStyleSettings) obj).owner;
		this.duration.setFrom(((DataStyleSettings) obj).duration);
		return this;
	}
	
	@Override
	public void reinitialize() {
		super.reinitialize();
		this.reset();
	}
	
	public void reset() {
		// Replaces the value objects instead of clearing them, so objects handed out earlier by
		// getEnabled, getStyle and the like no longer track this instance; the strings and owner
		// are left as they are.
		this.enabled = new com.belnevo.sfxnet.System.Boolean();
		this.readOnly = new com.belnevo.sfxnet.System.Boolean();
		this.style = new RandomDataStyles.Underlying();
		this.duration = new Int64();
	}
	
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
	
		    private static final long serialVersionUID = -246309639L;
			
		    private void writeObject(ObjectOutputStream s) throws IOException {
		    	// stream format version
		    	s.write(0);
		    	// Fields go out in a fixed order that readObject must mirror; each one, owner
		    	// included, passes through ObjectOutputStream, so every referenced class has to be
		    	// serializable.
		    	s.writeObject(enabled);
		    	s.writeObject(readOnly);
		    	s.writeObject(prefix);
		    	s.writeObject(formatString);
		    	s.writeObject(pattern);
		    	s.writeObject(style);
		    	s.writeObject(owner);
				s.writeObject(duration);
		    }
		    
		    private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		    	// Reads the version byte only to move past it; nothing below depends on its value.
		    	int version = s.readByte();
		    	reset();
		    	enabled = (com.belnevo.sfxnet.System.Boolean)s.readObject();
		    	readOnly = (com.belnevo.sfxnet.System.Boolean)s.readObject();
		    	prefix = (com.belnevo.sfxnet.System.String)s.readObject();
		    	formatString = (com.belnevo.sfxnet.System.String)s.readObject();
		    	pattern = (com.belnevo.sfxnet.System.String)s.readObject();
		    	style = (RandomDataStyles.Underlying)s.readObject();
		    	owner = (Margins2)s.readObject();
		    	duration = (Int64)s.readObject();
		    }
}
