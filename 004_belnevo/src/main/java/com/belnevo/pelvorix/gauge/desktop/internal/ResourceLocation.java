package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceType;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.FileNotFoundException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A resource the gauges ship beside their classes (vector images, palettes, digital mappings),
 * named as the resource library names it and read from the Res folder of this package.
 */
public class ResourceLocation extends com.belnevo.sfxnet.System.Object
{
	private final String name;
	private final ResourceType.Underlying type;

	public ResourceLocation(String name, ResourceType.Underlying type)
	{
		this.name = name;
		this.type = type.copy();
	}

	public String getName()
	{
		return name;
	}

	public ResourceType.Underlying getType()
	{
		return type.copy();
	}

	/** The resource's bytes; a resource that is not there throws FileNotFoundException. */
	public InputStream openStream()
	{
		InputStream in = ResourceLocation.class.getResourceAsStream("Res/" + String.toJava(name));
		if (in == null)
		{
			throw new FileNotFoundException("Resource not found: Res/" + String.toJava(name));
		}
		return in;
	}

	/** The resource's lines, read as UTF-8. */
	public List<java.lang.String> readLines()
	{
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(openStream(), StandardCharsets.UTF_8)))
		{
			List<java.lang.String> lines = new ArrayList<java.lang.String>();
			for (java.lang.String line = reader.readLine(); line != null; line = reader.readLine())
			{
				lines.add(line);
			}
			return lines;
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
