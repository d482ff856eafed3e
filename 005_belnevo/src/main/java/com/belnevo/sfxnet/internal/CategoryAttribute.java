package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * The category a property grid lists a member under (.NET's CategoryAttribute).
 */
public class CategoryAttribute extends Attribute
{
	private final String category;

	public CategoryAttribute(String category)
	{
		this.category = category;
	}

	public String getCategory()
	{
		return this.category;
	}
}
