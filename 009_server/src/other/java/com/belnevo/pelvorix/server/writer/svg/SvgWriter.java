package com.belnevo.pelvorix.server.writer.svg;

import com.belnevo.pelvorix.server.internal.MethodInvoker2;
import com.belnevo.pelvorix.server.internal.SvgContentPositionEventArgs;
import com.belnevo.pelvorix.server.writer.IWriter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Scalable Vector Graphics Writer. Used for generation of vector svg document.
 */
public final class SvgWriter implements IWriter {
	/**
	 * Initializes a new instance of a SvgWriter object.
	 */
	public SvgWriter() {
		// The default constructor wraps a newly created internal SvgWriter.
		this(new com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter());
	}

	/**
	 * Gets a value indicating whether the generated svg output is scriptable.
	 * 
	 * @return true if the generated svg document will be scriptable, otherwise
	 *         false.
	 */
	public boolean isScriptable() {
		return com.belnevo.sfxnet.System.Boolean.toJava(this.innerWriter.getScriptable());
	}

	/**
	 * Sets a value indicating whether the generated svg documents will be
	 * scriptable.
	 * 
	 * @param valueAPI
	 *            true if scriptable, otherwise false.
	 */
	public void setScriptable(boolean valueAPI) {
		this.innerWriter.setScriptable(com.belnevo.sfxnet.System.Boolean.fromJava(valueAPI));
	}

	/**
	 * Gets the culture used by the writer.
	 */
	public Locale getCulture() {
		return CultureInfo.toJava(this.innerWriter.getCulture());
	}

	/**
	 * Sets the culture used by the writer.
	 * 
	 * @param valueAPI
	 *            the culture object to set.
	 */
	public void setCulture(Locale valueAPI) {
		this.innerWriter.setCulture(CultureInfo.fromJava(valueAPI));
	}

	/**
	 * Gets the plug-in page URL used in the generated svg document.
	 * 
	 * @return the plug-in page URL.
	 */
	public String getPluginPage() {
		// The plug-in page is stored as the inner writer's install URL.
		return com.belnevo.sfxnet.System.String.toJava(this.innerWriter.getInstallUrl());
	}

	/**
	 * Sets the plug-in page URL used in the generated svg document.
	 * 
	 * @param valueAPI
	 *            the plug-in page URL.
	 */
	public void setPluginPage(String valueAPI) {
		this.innerWriter.setInstallUrl(com.belnevo.sfxnet.System.String.fromJava(valueAPI));
	}

	/**
	 * Gets some params that will be inserted to the object tag.
	 * 
	 * @return Some params that will be inserted to the object tag.
	 */
	public String getExtraAttributes() {
		// Extra attributes are stored as the inner writer's object params.
		return com.belnevo.sfxnet.System.String.toJava(this.innerWriter.getObjectParams());
	}

	/**
	 * Sets some params that will be inserted to the object tag.
	 * 
	 * @param valueAPI
	 *            Some params that will be inserted to the object tag.
	 */
	public void setExtraAttributes(String valueAPI) {
		this.innerWriter.setObjectParams(com.belnevo.sfxnet.System.String.fromJava(valueAPI));
	}

	/**
	 * Gets whether the xml declaration is added at the first line of the
	 * document.
	 * 
	 * @return true if the xml declaration is given, otherwise false.
	 */
	public boolean isXmlDeclaration() {
		return com.belnevo.sfxnet.System.Boolean.toJava(this.innerWriter.getXmlDeclaration());
	}

	/**
	 * Sets whether the xml declaration will be added at the first line of the
	 * document.
	 * 
	 * @param valueAPI
	 *            true if the xml declaration will be given, otherwise false.
	 */
	public void setXmlDeclaration(boolean valueAPI) {
		this.innerWriter.setXmlDeclaration(com.belnevo.sfxnet.System.Boolean.fromJava(valueAPI));
	}

	/**
	 * Created lazily by getContentListeners and set back to null when the last listener is
	 * removed.
	 */
	private ArrayList<SvgContentListener> contentListeners = (ArrayList<SvgContentListener>) null;

	/**
	 * This holds the single handler hooked into the inner writer while at least one listener
	 * exists, and is null otherwise.
	 */
	private MethodInvoker2 contentHandler = (MethodInvoker2) null;

	protected ArrayList<SvgContentListener> getContentListeners() {
		if (this.contentListeners == null)
			this.contentListeners = new ArrayList<SvgContentListener>();
		return this.contentListeners;
	}

	/**
	 * Returns a new array, so a listener may add or remove listeners during dispatch without
	 * changing the list being iterated.
	 */
	public SvgContentListener[] getAddContentListeners() {
		return this.getContentListeners().toArray(
				new SvgContentListener[0]);
	}

	/**
	 * Forwards content events of the inner writer to the registered listeners.
	 * Invoked by name through the content handler.
	 */
	public void addContentRely(com.belnevo.sfxnet.System.Object senderAPI, SvgContentPositionEventArgs args) {
		SvgContentListener[] addContentListeners = this
				.getAddContentListeners();
		for (SvgContentListener rely : addContentListeners) {
			// Each listener receives its own new SvgContentEvent, whose source is the sender
			// converted to its public form.
			rely.svgContentEventHandler((SvgContentEvent) SvgContentEvent.Resolver
					.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(senderAPI), args));
		}
	}

	/**
	 * Duplicates are kept, so a listener added twice is called twice. The inner handler is created
	 * and hooked only while none is present.
	 */
	public void addAddContentListener(SvgContentListener valueAPI) {
		this.getContentListeners().add(valueAPI);
		if (MethodInvoker2.areEqual(this.contentHandler,
				(MethodInvoker2) null).mValue) {
			// The handler targets the method named here, so renaming addContentRely requires
			// changing this string.
			this.contentHandler = new MethodInvoker2(this, new com.belnevo.sfxnet.System.String(
					"addContentRely"));
			this.innerWriter.addContentHandler(this.contentHandler);
		}
	}

	/**
	 * Removes one occurrence only. Once none remain, the handler is unhooked and both fields are
	 * reset, so the next add hooks a fresh handler.
	 */
	public void removeAddContentListener(SvgContentListener valueAPI) {
		this.getContentListeners().remove(valueAPI);
		if (Int32.areEqual(new Int32(this.getAddContentListeners().length),
				new Int32(0)).mValue) {
			this.innerWriter.removeContentHandler(this.contentHandler);
			this.contentHandler = (MethodInvoker2) null;
			this.contentListeners = (ArrayList<SvgContentListener>) null;
		}
	}

	/**
	 * Every property reads and writes through this wrapped writer, so it must be non-null before
	 * any of them is used.
	 */
	protected com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter innerWriter = (com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter) null;

	/**
	 * Returns the string form of the wrapped writer.
	 * 
	 * @return the string form of the wrapped writer.
	 */
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJava(this.innerWriter.ToString());
	}

	/**
	 * Keeps a reference to the given writer; content listeners belong to this wrapper only and are
	 * not shared with other wrappers of the same writer.
	 */
	public SvgWriter(com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter value) {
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
		// Null or any non-SvgWriter is unequal. Otherwise the wrapped writers decide, and
		// registered listeners are not compared.
		SvgWriter castValue05 = valueAPI instanceof SvgWriter ? (SvgWriter) valueAPI
				: (SvgWriter) null;
		if (castValue05 == null) {
			com.belnevo.sfxnet.System.Boolean returnValue08 = new com.belnevo.sfxnet.System.Boolean(false);
			return com.belnevo.sfxnet.System.Boolean.toJava(returnValue08);
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(this.innerWriter.Equals(castValue05.innerWriter));
	}

	static {
		// Registers the wrapper and inner type pair when this class is first initialized.
		SvgWriter.Resolver.init();
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(SvgWriter.class,
					com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter.class);
		}

		public static Object getNETObject(Object objectApi) {
			if (objectApi == null)
				return null;
			else if (objectApi instanceof SvgWriter)
				return ((SvgWriter) objectApi).innerWriter;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Each call creates a new wrapper with no listeners of its own, even for an inner writer
		 * that is already wrapped.
		 */
		public static Object getAPIObject(Object objectNET) {
			if (objectNET == null)
				return null;
			else if (objectNET instanceof com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter)
				return new SvgWriter(
						(com.belnevo.pelvorix.server.internal.Writer.Svg.SvgWriter) objectNET);
			else
				throw new IllegalArgumentException();
		}
	}
}
