/*
 * Resolves a description lazily: the text passed at construction serves as a lookup key and, on
 * the first getDescription call, is replaced by the matching text from the XML documentation file
 * beside the executing assembly, or kept when nothing matches. The documentation is parsed at most
 * once into a static dictionary shared by all instances, filled by whichever instance looks up
 * first, while the per-instance loaded flag makes each instance rewrite its own description only
 * once.
 */
package com.belnevo.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.XmlNode;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.DescriptionAttribute;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.StringDictionary;
import com.belnevo.sfxnet.internal.FileHelper;
import com.belnevo.sfxnet.internal.XmlAttributeWrapper;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.XmlLoadException;

/**
 * Description attribute whose text is looked up in the assembly's XML documentation file
 */
public final class XmlDocDescriptions extends DescriptionAttribute {
	/**
	 * A null value means no lookup has run yet; once set, it is never reset to null.
	 */
	private static StringDictionary documentCache = null;
	private static StringDictionary getDocumentCache() { return XmlDocDescriptions.documentCache; }
	private static void setDocumentCache(StringDictionary value) { XmlDocDescriptions.documentCache = value; }
	private boolean loaded = false;
	public XmlDocDescriptions() { super(); }
	public XmlDocDescriptions(String description) { super(description); }
	@Override
	public String getDescription() {
		// The flag is set before the lookup, so even if the lookup throws, later calls return the
		// stored text without trying again.
		if (!loaded) {
			loaded = true;
			super.setDescription(lookupDescription(super.getDescription()));
		}
		return super.getDescription();
	}

	private String lookupDescription(String pathInfo) {
		if (getDocumentCache() == null) {
			// The empty dictionary is stored before loading, so when the file is missing or
			// loading throws XmlLoadException the cache stays non-null and no later lookup reloads
			// it.
			setDocumentCache(new StringDictionary());
			try
			{
				loadXmlDocs();
			}
			catch (XmlLoadException ex)
			{
				// descriptions stay as declared when the documentation cannot be read
			}
		}
		// A key with no entry returns itself, so a description "Foo.Bar" with no match stays
		// "Foo.Bar".
		return (getDocumentCache().get(pathInfo) == null) ? pathInfo : getDocumentCache().get(pathInfo);
	}
	private void loadXmlDocs() {
		// Example: an assembly at /app/lib/Chart.dll gives file name Chart, then Chart.xml, then
		// /app/lib/Chart.xml as the path checked below.
		String p = Assembly.getExecutingAssembly().getLocation().mValue;
		String file = PathUtil.getFileNameWithoutExtension(p);
		file = com.belnevo.sfxnet.System.String.concat((Object)file, (Object)".xml");
		String absFile = PathUtil.combine(PathUtil.getDirectoryName(p), file);
		if (FileHelper.exists(absFile).mValue) {
			XmlDocument xmlDoc = new XmlDocument();
			xmlDoc.load(absFile);
			for (Enumerator en = ((Enumerable)xmlDoc.getDocumentElement().getChildNodes()).getEnumerator();
				en.moveNext().mValue; ) {
				XmlNode node = (XmlNode)en.getCurrent();
				// Only the first child named "members" is read; the break below skips any later
				// one.
				if (com.belnevo.sfxnet.System.String.areEqual(node.getName(), "members").mValue) {
					for (Enumerator enMembers = ((Enumerable)node.getChildNodes()).getEnumerator();
						enMembers.moveNext().mValue; ) {
						XmlNode nodeMember = (XmlNode)enMembers.getCurrent();
						XmlAttributeWrapper idAttr = nodeMember.getAttributes().getNamedItem("name");
						if (idAttr != null) {
							String name = com.belnevo.sfxnet.System.String.toJavaString(idAttr.getValue());
							if (name != null) {
								// key is the member name from the second '.' on
								String lname = com.belnevo.sfxnet.System.String.substring(name, 
										com.belnevo.sfxnet.System.String.indexOf(name, '.', 
											com.belnevo.sfxnet.System.String.indexOf(name, '.') + 1) + 1);
								try {
									// The stored text is the inner text of the member's first
									// child node.
									getDocumentCache().add(lname, com.belnevo.sfxnet.System.String.toJavaString(nodeMember.getChildNodes().item(0).getInnerText()));
								}
								catch (ArgumentException e)
								{
									// duplicate member names keep the first description
								}
							}
						}
					}
					break;
				}
			}
		}
	}

	/**
	 * Copying loaded means a copy of an already resolved instance does not look its description up
	 * again.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		XmlDocDescriptions src = (XmlDocDescriptions) source;
		super._shallowCopyFrom(src);
		this.loaded = src.loaded;
		return this;
	}
	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

}
