/*
 * Turns a resource name containing '|' into a single-entry resource bundle built from a text file
 * of comma-separated values, and returns a bundle name that points at this class. The loaded
 * contents sit in one static field shared by every instance, so each successful load replaces the
 * previous one, and getContents and loadContents return whatever was loaded last. resolveResource
 * has to succeed before the bundle is read.
 */
package com.belnevo.sfxnet.sfxUtils;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Vector;

public class PaletteProxy extends ResourceBundleBase
{
	private static Object[][] resourceContents;
	
	@Override
	protected Object[][] getContents()
	{
		return resourceContents;
	}
	
	// Names of the form "<file>|<key>..." are loaded from the palette file and mapped to this bundle
	public static String resolveResource(String resName)
	{
		if(!resName.contains("|")) return resName;

		String baseName = resName.substring(0, resName.indexOf('|'));
		// locName keeps the leading '|': "pal.txt|Colors|x" gives baseName "pal.txt", locName
		// "|Colors|x" and the returned name "com.belnevo.sfxnet.sfxUtils.PaletteProxy|Colors|x".
		String locName = resName.substring(resName.indexOf('|'));

		if(loadResource(baseName, locName))
			return new String(PaletteProxy.class.getName() + locName);
		else
			return resName;
	}
	
	// Reads comma separated values; numbers become bytes, other text is stored as its length followed by its chars.
	// Lines starting with ';' are skipped.
	private static boolean loadResource(String resName, String locName)
	{
		try
		{
			// The class path is tried first and then the file system path; if neither exists the
			// load reports false.
			InputStream ins = PaletteProxy.class.getClassLoader().getResourceAsStream(resName);
		    if(ins == null)
		    {
		    	File f = new File(resName);
		    	if(f.exists())
		    		ins = new FileInputStream(f);
		    	else
		    		return false;
		    }
		    InputStreamReader insReader = new InputStreamReader(ins);
		    LineNumberReader lineReader = new LineNumberReader(insReader);
			Vector v = new Vector();
			String line = lineReader.readLine();
			while(line != null)
			{
				if(!line.startsWith(";"))
				{
					String[] items = line.split(",");
					for(String s : items)
					{
						try
						{
							// parseShort does not trim, so in "12, ab" the first item becomes Byte
							// 12 and " ab" fails and is stored as 3, ' ', 'a', 'b'; an empty line
							// yields one empty item and stores Byte 0.
							short bi = java.lang.Short.parseShort(s);
							v.add(new com.belnevo.sfxnet.System.Byte(bi));
						}
						catch(NumberFormatException nfe)
						{
							char[] chars = s.toCharArray();
							v.add(new com.belnevo.sfxnet.System.Byte(chars.length));
							for(char c : chars)
								v.add(new com.belnevo.sfxnet.System.Byte(c));
						}
					}
				}
				line = lineReader.readLine(); 
			}
			lineReader.close();
			insReader.close();
			ins.close();
			
			resourceContents = new Object[1][2];
			// The bundle key is the text between the first and second '|', "Colors" in the example
			// above.
			resourceContents[0][0] = locName.substring(1).split("\\|")[0];
			resourceContents[0][1] = new Array(v.toArray(new com.belnevo.sfxnet.System.Byte[0]));
			return true;
		}
		catch(IOException e)
		{
			// On a read failure the earlier contents stay in place.
			return false;
		}
	}

	@Override
	protected Object[][] loadContents(ClassLoader cl)
	{
		return resourceContents;
	}
}
