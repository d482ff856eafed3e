package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;

/**
 * Represents a digital panel used as an inner gauge.
 */
public final class InnerDigitalPanel extends InnerBaseLinearGauge implements Serializable {

	/**
	 * Keep this fixed. Changing it makes panels serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1202565725L;
	
	static { Resolver.init(); }
	
	public static class Resolver
	{
		@SuppressWarnings("deprecation")
		public static void init() {
			TypeRegistry.register(InnerDigitalPanel.class, com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel.class);
		}

		/**
		 * The class is final, so one exact type check covers every case and no subclass lookup is
		 * needed. A null argument maps to null.
		 */
		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;

			if (obj instanceof InnerDigitalPanel)
			{
				InnerDigitalPanel apiobj = (InnerDigitalPanel)obj;
				return ((com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel)apiobj.nativeObject);
			}

			throw new IllegalArgumentException();
		}

		/**
		 * A new wrapper is built around the given native panel on every call, so results differ in
		 * identity; compare with equals.
		 */
		public static Object getAPIObject(Object nativeObj) {
			if (nativeObj == null)
				return null;

			if (nativeObj instanceof com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel)
			{
				com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel iobj = (com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel)nativeObj;
				return new InnerDigitalPanel(iobj);
			}

			throw new IllegalArgumentException();
		}
	}

	/**
	 * Initializes a new instance of the InnerDigitalPanel class.
	 */
	public InnerDigitalPanel() {this(new com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel());}

	/**
	 * Initializes a new instance of the InnerDigitalPanel class for the specified DigitalPanel.
	 * 
	 * @param digitalPanel - Specifies the DigitalPanel for new InnerDigitalPanel.
	 */
	public InnerDigitalPanel(DigitalPanel digitalPanel) {this(new com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel(((com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel)DigitalPanel.Resolver.getNETObject(digitalPanel))));}

	/**
	 * Gets the wrapped DigitalPanel.
	 * 
	 * @return the DigitalPanel
	 */
	public DigitalPanel getDigitalPanel(){return (DigitalPanel) DigitalPanel.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel)this.nativeObject).getDigitalPanel());}

	/**
	 * Wraps the given native panel as is. The public constructors all funnel here after creating
	 * the native object.
	 */
	public InnerDigitalPanel(com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel idpNET) {super(idpNET);}

	/**
	 * 
	 * Returns a string representation of this object.
	 * 
	 * @return String 
	 */
	@Override
	public String toString(){return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel)this.nativeObject).toNetString());}

	/**
	 * Indicates whether this instance and a specified object are equal.
	 * 
	 * @param value The another object to compare to.
	 * @return true if value and this instance are the same type and represent the same value
	 */
	@Override
	public boolean equals(Object value) {InnerDigitalPanel d = null; if (value instanceof InnerDigitalPanel) d = (InnerDigitalPanel)value; if (d == null){return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));} com.belnevo.sfxnet.System.Boolean result = ((com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel)this.nativeObject).netEquals(d.nativeObject); return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(result);}
	
	//------------
	// Implements "Serializable" interface
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		// This is the third write of the same native object, after the two superclass levels. Keep
		// it in step with readObject.
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel)this.nativeObject);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		Object thisClass = in.readObject();
		// The cast throws ClassCastException if the stream holds another native type.
		this.nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.InnerDigitalPanel) thisClass;
	}
}
