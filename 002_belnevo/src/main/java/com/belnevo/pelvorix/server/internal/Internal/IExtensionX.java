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
	// The context-menu, invisible-command, behavior and category lists are version-8 members that no
	// caller in this program reads; a version-7 extension (the statistical one) has none of them.
	  /* IExtensionX.ContextMenuCommands */
	  /**
	   * Specifies the context menu commands.
	   * @return IEnumerable of <b>ICommand</b> objects.
	  */
	  default IEnumerable<ICommand> getContextMenuCommands() { return null; } 
	  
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
	  default IEnumerable<ICommand> getInvisibleCommands() { return null; }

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
	  default AjaxBehavior[] GetBehaviors() { return null; }

	  /* IExtensionX.GetGalleryCategories */
	  /**
	   * Returns the gallery categories.
	   * @return An <b>IEnumerable</b> object containing <b>ImageEntry</b> objects.
	  */
	  default IEnumerable<ImageEntry> GetGalleryCategories() { return null; }

	  
	  /* IExtensionX.GetHiddenCategories */

	  /**
	 * Specifies which categories will be hidden.
	   * @return A string array containing the names of the hidden categories.
	  */
	  default String[] GetHiddenCategories() { return null; }
	  
	  /* IExtensionX.GetUIObjectFromString */
	  /**
	 * Returns the element the path names: the chart takes it when it is a <b>ChartElement3</b>
	 * (an extension's studies, legend boxes and galleries are chart elements, no IHitTestElement).
	   * @param ids An array of String IDs.
	   * @return The element, or null.
	  */
	  java.lang.Object GetUIObjectFromString(/* in */ String ids[]);
	  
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
