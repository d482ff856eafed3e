package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.IExtension;
import com.belnevo.pelvorix.server.internal.ImageEntry;
import com.belnevo.pelvorix.server.internal.CommandCollection;
import com.belnevo.server.internal.Internal.Ajax.AjaxBehavior;
import com.belnevo.server.internal.Internal.ICommand;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Adds command, behavior and gallery hooks on top of IExtension. Attach and InitializeCommands
 * report success as a boolean, so callers should check the result rather than assume the extension
 * is ready.
 */
public interface IExtensionX extends IExtension
{
	  /* IExtensionX.ContextMenuCommands */
	  /**
	   * Specifies the context menu commands.
	   * @return IEnumerable of <b>ICommand</b> objects.
	  */
	  IEnumerable<ICommand> getContextMenuCommands(); 
	  
	  /* IExtensionX.ExtensionInfo */
	  /**
	   * Returns information about the extension.
	   * @return An <b>ExtensionInfo</b> object.
	  */
	  ExtensionInfo getExtensionInfo();
	  
	  
	  /* IExtensionX.InvisibleCommands */
	  /**
	   * Specifies the commands associated with the Extension, which are invisible to the user.
	   * @return IEnumerable of <b>ICommand</b> objects.
	  */
	  IEnumerable<ICommand> getInvisibleCommands();

	  /* IExtensionX.Attach */
	  /**
	 * Attaches the extension to a container.
	 * @param chartex An <b>IContainerX</b> object.
	 * @return True or False.
	  */
	  boolean Attach(/* in */ IContainerX chartex);
	  
	  /* IExtensionX.GetBehaviors */
	  /**
	 * Returns an array of the AJAX behaviors of the extension.
	   * @return An array of <code>AjaxBehavior</code> objects.
	  */
	  AjaxBehavior[] GetBehaviors();

	  /* IExtensionX.GetGalleryCategories */
	  /**
	   * Returns the gallery categories.
	   * @return An <b>IEnumerable</b> object containing <b>ImageEntry</b> objects.
	  */
	  IEnumerable<ImageEntry> GetGalleryCategories();

	  
	  /* IExtensionX.GetHiddenCategories */

	  /**
	 * Specifies which categories will be hidden.
	   * @return A string array containing the names of the hidden categories.
	  */
	  String[] GetHiddenCategories();
	  
	  /* IExtensionX.GetUIObjectFromString */
	  /**
	 * Returns an <b>IHitTestElement</b> object.
	   * @param ids An array of String IDs.
	   * @return An instance of the <b>IHitTestElement</b> object.
	  */
	  IHitTestElement GetUIObjectFromString(/* in */ String ids[]);
	  
	  /* IExtensionX.InitializeCommands */
	  /**
	   * Initializes any commands necessary for the Extension.
	   * @param commands The <b>CommandCollection</b> that contains the commands associated with the extension.
	   * @return True or False.
	  */
	  boolean InitializeCommands(/* in */ CommandCollection commands);

	  /* Interface hooks */
		public static class AsObject
		{
			/**
			 * A fresh PelvoRix_WebForms_8 comes back on each call, so callers must not compare
			 * results by reference or expect a shared instance.
			 */
			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms_8();
			}
		}; /* IExtensionX.AsObject */
}
