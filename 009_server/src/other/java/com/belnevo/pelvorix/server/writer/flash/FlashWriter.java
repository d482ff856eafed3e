package com.belnevo.pelvorix.server.writer.flash;

import com.belnevo.pelvorix.server.internal.FlashShapeWriter;
import com.belnevo.pelvorix.server.writer.IWriter;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Writes FX graphics to the Shockwave Flash (SWF) document.
 */
public final class FlashWriter implements IWriter {
	/**
	 * Initializes a new instance of a FlashWriter object.
	 */
	public FlashWriter() {
		// The default constructor wraps a newly created FlashShapeWriter.
		this(new FlashShapeWriter());
	}

	/**
	 * Determines whether tool tips will be displayed in the output.
	 * 
	 * @return true if tool tips will be displayed in the output, otherwise
	 *         false.
	 */
	public boolean isTooltips() {
		return com.belnevo.sfxnet.System.Boolean.toJava(this.innerWriter.isUserTooltips());
	}

	/**
	 * Sets a value indicating whether tool tips will be displayed in the
	 * output.
	 * 
	 * @param valueAPI
	 *            true if tool tips will be displayed in the output, otherwise
	 *            false.
	 */
	public void setTooltips(boolean valueAPI) {
		this.innerWriter.setUserTooltips(com.belnevo.sfxnet.System.Boolean.fromJava(valueAPI));
	}

	/**
	 * The property indicates whether output data will be compressed.
	 * 
	 * @return true if output data will be compressed, otherwise false.
	 */
	public boolean isCompression() {
		return com.belnevo.sfxnet.System.Boolean.toJava(this.innerWriter.isUserCompression());
	}

	/**
	 * Sets the value indicating whether output data will be compressed.
	 * 
	 * @param valueAPI
	 *            true if output data will be compressed, otherwise false.
	 */
	public void setCompression(boolean valueAPI) {
		this.innerWriter.setUserCompression(com.belnevo.sfxnet.System.Boolean.fromJava(valueAPI));
	}

	/**
	 * Gets the compression level limitation.
	 * 
	 * @return the compression level.
	 */
	public int getCompressionLevel() {
		return Int32.toJava(this.innerWriter.getCompressionLevel());
	}

	/**
	 * Sets the compression level limitation.
	 * 
	 * @param valueAPI
	 *            the compression level.
	 */
	public void setCompressionLevel(int valueAPI) {
		this.innerWriter.setCompressionLevel(Int32.fromJava(valueAPI));
	}

	/**
	 * The property defines the features of ActionScript that have been used
	 * during generation of Shockwave Flash (SWF) document.
	 * 
	 * @return flash version required to render output data.
	 */
	public FlashVersion getVersion() {
		// The inner number is mapped back by exact match; any number other than 3 to 6 throws
		// IllegalArgumentException.
		return FlashVersion.getEnumValue(this.innerWriter.getFlashVersion().mValue);
	}

	/**
	 * Sets the value defining the features of ActionScript that have been used
	 * during generation of the Shockwave Flash (SWF) document.
	 * 
	 * @param valueAPI
	 *            flash version required to render output data.
	 */
	public void setVersion(FlashVersion valueAPI) {
		// Stores the constant's number in the inner writer's version type; V5, for example, is
		// stored as 5.
		this.innerWriter.setFlashVersion(new com.belnevo.pelvorix.server.internal.Writer.Flash.FlashVersion.Underlying(FlashVersion.getUnderlyingValue(valueAPI)));
	}

	/**
	 * Gets the codebase of the plug-in.
	 * 
	 * @return the codebase.
	 */
	public String getCodebase() {
		return com.belnevo.sfxnet.System.String.toJava(this.innerWriter.getCodebase());
	}

	/**
	 * Sets the codebase of the plug-in.
	 * 
	 * @param valueAPI
	 *            the codebase.
	 */
	public void setCodebase(String valueAPI) {
		this.innerWriter.setCodebase(com.belnevo.sfxnet.System.String.fromJava(valueAPI));
	}

	/**
	 * Gets the URL of the plug-ins page.
	 * 
	 * @return URL of the plug-ins page.
	 */
	public String getPluginsPage() {
		return com.belnevo.sfxnet.System.String.toJava(this.innerWriter.getPluginsPage());
	}

	/**
	 * Sets the URL of the plug-ins page.
	 * 
	 * @param valueAPI
	 *            URL of the plug-ins page.
	 */
	public void setPluginsPage(String valueAPI) {
		this.innerWriter.setPluginsPage(com.belnevo.sfxnet.System.String.fromJava(valueAPI));
	}

	/**
	 * Gets an indication of whether the size of a tool tip is constrained.
	 */
	public boolean isTooltipsConstraint() {
		return com.belnevo.sfxnet.System.Boolean.toJava(this.innerWriter.isTipsConstraint());
	}

	/**
	 * Sets a value indicating whether the size of a tool tip is constrained.
	 */
	public void setTooltipsConstraint(boolean valueAPI) {
		this.innerWriter.setTipsConstraint(com.belnevo.sfxnet.System.Boolean.fromJava(valueAPI));
	}

	/**
	 * Gets the flatness used when drawing lines.
	 */
	public float getFlatness() {
		return Single.toJava(this.innerWriter.getFlatness());
	}

	/**
	 * Sets the flatness used when drawing lines.
	 */
	public void setFlatness(float valueAPI) {
		this.innerWriter.setFlatness(Single.fromJava(valueAPI));
	}

	/**
	 * Sets the plug-in parameter.
	 * 
	 * @param keyAPI
	 *            plug-in parameter's name.
	 * @param valueAPI
	 *            plug-in parameter's value.
	 */
	public void setPluginParam(String keyAPI, String valueAPI) {
		// Plug-in parameters are kept as string entries in the inner writer, keyed by name.
		this.innerWriter.putString(com.belnevo.sfxnet.System.String.fromJava(keyAPI), com.belnevo.sfxnet.System.String.fromJava(valueAPI));
	}

	/**
	 * Removes the plug-in parameter.
	 * 
	 * @param keyAPI
	 *            plug-in parameter's name.
	 */
	public void removePluginParam(String keyAPI) {
		this.innerWriter.removeString(com.belnevo.sfxnet.System.String.fromJava(keyAPI));
	}

	/**
	 * Every property reads and writes through this wrapped writer, so it must be non-null before
	 * any of them is used.
	 */
	protected FlashShapeWriter innerWriter = (FlashShapeWriter) null;

	/**
	 * Returns the string form of the wrapped writer.
	 * 
	 * @return the string form of the wrapped writer.
	 */
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(this.innerWriter.ToString());
	}

	/**
	 * Keeps a reference to the given writer, so changes made through either object are seen
	 * through the other.
	 */
	public FlashWriter(FlashShapeWriter value) {
		this.innerWriter = value;

	}

	/**
	 * Determines whether the specified Object is equal to the current Object
	 * 
	 * @param valueAPI
	 *            The Object to compare with the current Object.
	 * @return true if the specified Object is equal to the current Object;
	 *         Otherwise, false;
	 */
	public boolean equals(Object valueAPI) {
		// Null or any non-FlashWriter is unequal. Otherwise equality is decided by the wrapped
		// writers' Equals, not by wrapper identity.
		FlashWriter castValue05 = valueAPI instanceof FlashWriter ? (FlashWriter) valueAPI
				: (FlashWriter) null;
		if (castValue05 == null) {
			com.belnevo.sfxnet.System.Boolean returnValue08 = new com.belnevo.sfxnet.System.Boolean(false);
			return com.belnevo.sfxnet.System.Boolean.toJava(returnValue08);
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(this.innerWriter.Equals(castValue05.innerWriter));
	}

	static {
		// Registers the wrapper and inner type pair when this class is first initialized.
		FlashWriter.Resolver.init();
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(FlashWriter.class,
					FlashShapeWriter.class);
		}

		/**
		 * Returns the wrapped writer itself, not a copy. Null gives null and other types throw
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object objectApi) {
			if (objectApi == null)
				return null;
			else if (objectApi instanceof FlashWriter)
				return ((FlashWriter) objectApi).innerWriter;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Each call creates a new wrapper, so two results for the same inner writer are distinct
		 * objects that compare equal only through the inner Equals.
		 */
		public static Object getAPIObject(Object objectNET) {
			if (objectNET == null)
				return null;
			else if (objectNET instanceof FlashShapeWriter)
				return new FlashWriter(
						(FlashShapeWriter) objectNET);
			else
				throw new IllegalArgumentException();
		}
	}

}
