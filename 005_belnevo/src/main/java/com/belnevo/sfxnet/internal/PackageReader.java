package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A zip package read whole from a stream; its entries are found by file extension.
 */
public class PackageReader extends com.belnevo.sfxnet.System.Object
{
	private final ArrayList<EntryStream> entries = new ArrayList<>();

	public PackageReader(InputStreamSource source)
	{
		try (ZipInputStream zip = new ZipInputStream(source.toInputStream()))
		{
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
			{
				if (!entry.isDirectory())
				{
					entries.add(new EntryStream(new String(entry.getName()), zip.readAllBytes()));
				}
			}
		}
		catch (IOException e)
		{
			throw new FileIOException(e);
		}
	}

	/** The entries whose name ends with "." and the extension (case ignored), in package order. */
	public List<EntryStream> getEntries(String extension)
	{
		List<EntryStream> result = new List<>();
		java.lang.String suffix = "." + extension.mValue.toLowerCase();
		for (EntryStream entry : entries)
		{
			if (entry.getName().mValue.toLowerCase().endsWith(suffix))
			{
				result.Add(entry);
			}
		}
		return result;
	}
}
