package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.NameFlags;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.NetInterface;

/**
 * Looks up named items in an adornment context. It can also load images by name, build composite
 * names and reach nested contexts.
 */
public interface AdornmentContext  extends NetInterface 
{
	/**
	 * Reports the assembly this interface belongs to.
	 */
	public static class AsObject
	{
		public static Assembly GetAssembly()
		{
			return new PelvoRix_WinForms_Adornments();
		}
	}

	/// <summary>
	/// Finds an item with the specified name. 
	/// </summary>
	/// <param name="text">The name of the item.</param>
	public com.belnevo.sfxnet.System.Object findItem(String text);

	/// <summary>
	/// Loads an image with the specified name.
	/// </summary>
	/// <param name="name">The image name.</param>
	/// <returns>Returns the loaded image.</returns>
	public Image loadImage(String name);

	/// <summary>
	/// Gets the number of elements in the collection.
	/// </summary>
	public Int32 getCount();

	/// <summary>
	/// Gets the item name.
	/// </summary>
	public String getName();

	/// <summary>
	/// Checks whether collection contains an element with the specified key.
	/// </summary>
	/// <param name="text">The key (element name).</param>
	/// <returns>true if the collection contains an element with the key; otherwise, false.</returns>
	public Boolean containsKey(String text);
	/// <summary>
	/// Refreshes the adornment context.
	/// </summary>
	public void refresh();
	/// <summary>
	/// Builds a name.
	/// </summary>
	/// <param name="name">The item name.</param>
	/// <param name="array">The array name.</param>
	/// <param name="position">The position name.</param>
	/// <param name="flags">One or more <see cref="NameFlags" /> flags.</param>
	public String buildName(String name, String array, String position, NameFlags.Underlying flags);


	/**
	 * Returns the nested context registered under the given name.
	 */
	public AdornmentContext getContext(String name);
}
