/*
 * Supplies descriptions, looked up by name, from an XML documentation file found through the
 * assembly's name. The first resolveName call creates a shared static dictionary and fills it
 * through loadMembers; later calls and other instances reuse it. Each lookup returns the stored
 * text for the name, or the name itself when nothing is stored, and the typeName constructor sets
 * that result as the description.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.FileHelper;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.XmlAttributeWrapper;
import com.belnevo.sfxnet.internal.XmlNode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class DocumentationResolver extends com.belnevo.sfxnet.internal.DescriptionAttribute implements Serializable
{

/* private field declarations */

	 static private com.belnevo.sfxnet.internal.StringDictionary documentation = (com.belnevo.sfxnet.internal.StringDictionary)null;

	
	
/* public initialization */

	public DocumentationResolver()
	{
	} 
	
	public DocumentationResolver(com.belnevo.sfxnet.System.String typeName)
	{
		setDescription(com.belnevo.sfxnet.System.String.toJava(resolveName(typeName)));
	} 


/* public properies */

	public static com.belnevo.sfxnet.internal.StringDictionary getDocumentation()
	{
		return documentation;
	} 
	public static void setDocumentation(com.belnevo.sfxnet.internal.StringDictionary val)
	{
		documentation = val;
	} 

/* methods */

	private void loadMembers()
	{
		// The file name is the assembly's simple name plus ".xml", resolved through
		// RegistrySettings; when the file does not exist the dictionary stays empty.
		com.belnevo.sfxnet.System.String filePath = RegistrySettings.resolveFileUrl(com.belnevo.sfxnet.System.String.concat(Assembly.getAssemblyOf(getNetType()).getAssemblyName().getName(), new com.belnevo.sfxnet.System.String(".xml")), new com.belnevo.sfxnet.System.Boolean(false));
		if (com.belnevo.sfxnet.System.Boolean.not(FileHelper.exists(filePath)).mValue)
		{
			return ;
		} 
		// This local names the same static dictionary that resolveName has just created.
		final com.belnevo.sfxnet.internal.StringDictionary documentation = getDocumentation();
		final com.belnevo.sfxnet.internal.XmlDocument document = new com.belnevo.sfxnet.internal.XmlDocument();
		document.load(filePath);
		final Enumerator it = ((Enumerable)document.getDocumentElement().getChildNodes()).getEnumerator();
		XmlNode memberInfo;
		// Scans the root element's children for the first node named members; if none is found the
		// method returns without adding anything.
		do
		{
			if (!com.belnevo.sfxnet.System.Boolean.areEqual(it.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
			{
				return ;
			}
			memberInfo = (XmlNode)it.getCurrent();
		}
		while (!com.belnevo.sfxnet.System.String.areEqual(memberInfo.getName(), new com.belnevo.sfxnet.System.String("members")).mValue);

		final Enumerator it2 = ((Enumerable)memberInfo.getChildNodes()).getEnumerator();
		while (com.belnevo.sfxnet.System.Boolean.areEqual(it2.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
		{
			XmlNode memberInfo2 = (XmlNode)it2.getCurrent();
			XmlAttributeWrapper nameAttribute = memberInfo2.getAttributes().getNamedItem(new com.belnevo.sfxnet.System.String("name"));
			if (XmlAttributeWrapper.areEqual(nameAttribute, (XmlAttributeWrapper)null).mValue)
			{
				continue;
			}
			com.belnevo.sfxnet.System.String memberName = nameAttribute.getValue();
			if (com.belnevo.sfxnet.System.String.notEqual(memberName, (com.belnevo.sfxnet.System.String)null).mValue
					&& memberName.startsWith(new com.belnevo.sfxnet.System.String("P:")).mValue)
			{
				// keep only the "DeclaringType.Property" part of the member name
				Int32 position = memberName.lastIndexOf(new Char('.')).copy();
				// Finds the second-to-last dot so the key keeps the last two segments. Example:
				// "P:Ns.ChartCore.Title" locates the dots before Title and before ChartCore,
				// giving "ChartCore.Title", which the next step turns into "Chart.Title".
				position.set(memberName.lastIndexOfBefore(new Char('.'), Int32.subtract(position, new Int32(1)).copy()));
				com.belnevo.sfxnet.System.String name = memberName.substring(Int32.add(position, new Int32(1)).copy());
				if (name.startsWith(new com.belnevo.sfxnet.System.String("ChartCore.")).mValue)
				{
					name = name.replace(new com.belnevo.sfxnet.System.String("ChartCore."), new com.belnevo.sfxnet.System.String("Chart."));
				} 
				try
				{
					// The description is the inner text of the entry's first child node; an
					// ArgumentException from add is ignored so one rejected entry does not stop
					// the rest.
					documentation.add(name, memberInfo2.getChildNodes().getItem(new Int32(0)).getInnerText());
				} 
				catch (com.belnevo.sfxnet.internal.ArgumentException e)
				{
				}
			} 
		} 
	} 
	
	private com.belnevo.sfxnet.System.String resolveName(com.belnevo.sfxnet.System.String typeName)
	{
		if (com.belnevo.sfxnet.internal.StringDictionary.areEqual(getDocumentation(), (com.belnevo.sfxnet.internal.StringDictionary)null).mValue)
		{
			// The empty dictionary is set before loading, so after a missing file or a caught
			// SystemException it is still non-null and the file is not read again.
			setDocumentation(new com.belnevo.sfxnet.internal.StringDictionary());
			try
			{
				loadMembers();
			} 
			catch (com.belnevo.sfxnet.internal.SystemException e)
			{
			}
		} 
		com.belnevo.sfxnet.System.String resolvedTypeName = getDocumentation().get(typeName);
		return com.belnevo.sfxnet.System.String.notEqual(resolvedTypeName, (com.belnevo.sfxnet.System.String)null).mValue ? resolvedTypeName : typeName;
	} 

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}
	
	private static final long serialVersionUID = -904020777L;

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.write(0);
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		int flags = 0;
		s.readByte();

	}
}
