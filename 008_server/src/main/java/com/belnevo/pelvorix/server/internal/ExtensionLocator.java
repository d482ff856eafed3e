/*
 * Searches the assemblies in a configurable folder for a type. The folder and file mask start from
 * the server config path and a fixed pattern, can be replaced through loadSettings, and drive the
 * file scan in findTypeInExtensions. The scan reads both fields on every call, so settings loaded
 * later apply to the next search.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AccessDeniedException;
import com.belnevo.sfxnet.internal.AssemblyLoadException;
import com.belnevo.sfxnet.internal.ChartPropertyDescriptorAttribute;
import com.belnevo.sfxnet.internal.DirectoryUtil;
import com.belnevo.sfxnet.internal.InvalidImageException;
import com.belnevo.sfxnet.internal.TypeLoadException;

public final class ExtensionLocator
    extends Object {

    public ExtensionLocator() {
        
        // By default, scanned file names must begin with "PelvoRix.WebForms.Writer.".
        extensionsFolder = ServerConfig.getConfigPath();
        extensionsMask = "PelvoRix.WebForms.Writer.*";

    }

    private String
        extensionsFolder = null;

    private String
        extensionsMask = null;

    /**
     * Each property is seeded with the current field value and read back after setStringProperty.
     * The field therefore holds whatever value the bag leaves in the property, and keeps its value
     * if the seed is left untouched.
     */
    public void loadSettings(ChartPropertyBag s) {

        ChartPropertyBag.StringProperty val;

        val = new ChartPropertyBag.StringProperty("ExtensionsFolder", extensionsFolder);
        s.setStringProperty(val);
        this.extensionsFolder = val.value;

        val = new ChartPropertyBag.StringProperty("ExtensionsMask", extensionsMask);
        s.setStringProperty(val);
        this.extensionsMask = val.value;

    }

    public Type findTypeInExtensions(String baseClass, String name, Type attrType) {

        if ((this.extensionsFolder == null) || (!DirectoryUtil.exists(this.extensionsFolder))) {
            return null;
        }

        String[] dlls = DirectoryUtil.getFiles(this.extensionsFolder, this.extensionsMask);        
        // Files are tried in the order the directory listing returns, and the first qualifying
        // type is returned.
        for (String dll : dlls) {
            try {
                // An exception of one of the four caught kinds abandons the rest of this file,
                // including types not yet checked. Other exceptions propagate to the caller.
                Assembly asm = Assembly.loadFrom(dll);
                Type[] types = asm.getTypes();
                for (Type type : types) {
                    if (type.getInterface(com.belnevo.sfxnet.System.String.wrap(baseClass)) != null) {
                        ChartPropertyDescriptorAttribute[] attrs = ChartPropertyDescriptorAttribute.getAttributes(type);
                        for (ChartPropertyDescriptorAttribute attr : attrs) {
                            Type tAttr = attr.getAttributeType();
                            // Attribute types are compared by reference, so only the exact
                            // attrType object matches.
                            if (tAttr == attrType) {
                                if (com.belnevo.sfxnet.System.String.compare(attr.getName(), name, true, CultureInfo.getInvariantCulture()) == 0) {
                                    return type;
                                }
                                // The first attribute of the requested type decides for the whole
                                // type: a name mismatch skips its other attributes and moves to
                                // the next type. Names compare ignoring case under the invariant
                                // culture, so a name of csv matches an attribute named CSV.
                                break;
                            }
                        }
                    }
                }
            }
            // files that cannot be loaded are skipped
            catch (AssemblyLoadException e1) {
            }
            catch (InvalidImageException e2) {
            }
            catch (TypeLoadException e3) {
            }
            catch (AccessDeniedException e4) {
            }
        }

        return null;

    }

    @Override
    public Object copyFrom(Object obj) {

        // The cast throws ClassCastException for anything that is not an ExtensionLocator, before
        // any field is copied.
        super.copyFrom((ExtensionLocator)obj);

        this.extensionsFolder = ((ExtensionLocator)obj).extensionsFolder;
        this.extensionsMask = ((ExtensionLocator)obj).extensionsMask;

        return this;

    }
    
	public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

}
