/*
 * Static helpers link the chart to a designer assembly loaded by name and to design-time property
 * descriptors. getDesignerType loads that assembly once and caches it; createDesignerObject uses
 * it to build a ChartDesigner, and createDesigner wraps the result in a DesignerAccessor.
 * buildAssemblyInfo uses extractSegment on an assembly's full name and getAssemblyVersion on its
 * file to build a query-style string. copyProperty and copyPropertyAs pass defaults to
 * copyPropertyWithAttributes, which builds a new descriptor and stores it in the caller's
 * dictionary. applyChartTo sets a chart on each component and wraps each change in change
 * notifications.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.ComponentChangeService;
import com.belnevo.sfxnet.internal.FileVersionInfo;
import com.belnevo.sfxnet.internal.FlagAttribute;
import com.belnevo.sfxnet.internal.MemberInvokeException;
import com.belnevo.sfxnet.internal.DebugLog;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.ServiceContainer;
import com.belnevo.sfxnet.internal.SfxException;
import com.belnevo.sfxnet.internal.TextBuilder;

public final class ChartDesignerBridge extends com.belnevo.sfxnet.internal.IEnumValue {
    /**
     * Shared by all callers; after one successful load every later call reuses it, while a load
     * that throws leaves it null so the next call tries again.
     */
    private static Assembly designerAssembly = null;
    public static final double MAX_DOUBLE = 1.79769E+308d;

    public ChartDesignerBridge() {
        initialize();
    }

    // Returns the text following "alpha" (or from the start when alpha is null) up to the next "chr",
    // or to the end when no "chr" follows; empty when "alpha" is not found.
    public static String extractSegment(String source, String alpha, char chr) {
        // docpos is where the returned segment starts, either 0 or just past the end of alpha.
        int docpos;
        int num;
        if (alpha == null) {
            num = 0;
            docpos = num;
        } else {
            // For example, with source "Lib, Key=abc, Other", alpha "Key=" and ',' the segment
            // starts after "Key=" and stops at the next comma, giving "abc"; with alpha null it
            // gives "Lib".
            num = com.belnevo.sfxnet.System.String.indexOf(source, alpha);
            if (num == -1) {
                return com.belnevo.sfxnet.System.String.EMPTY.mValue;
            }
            docpos = num + com.belnevo.sfxnet.System.String.getLength(alpha);
        }
        int num3 = com.belnevo.sfxnet.System.String.indexOfChar(source, chr, docpos);
        // The comma search starts at docpos, so a comma inside alpha or before it is never
        // matched.
        return num3 == -1 ? com.belnevo.sfxnet.System.String.substringFrom(source, docpos)
                : com.belnevo.sfxnet.System.String.substring(source, docpos, num3 - docpos);
    }

    public static void applyChartTo(IComponent[] charts, com.belnevo.sfxnet.System.Object objSource) {
        for (IComponent element : charts) {
            IComponent obj = element;
            ComponentChangeService designer = null;
            // Only a sited component can give a change service; an unsited one still gets the
            // chart and the refresh, just with no notifications.
            if (obj.getSite() != null) {
                designer = (ComponentChangeService) ((ServiceContainer) obj.getSite()).getService(Type.typeOf(ComponentChangeService.class));
            }
            if (designer != null) {
                // notifyChanging here and notifyChanged below are both guarded by the same null
                // check, so they always come as a pair or not at all.
                designer.notifyChanging((com.belnevo.sfxnet.System.Object) obj, null);
            }
            // Set the "Chart" member; elements without it get the chart's id through "ChartId" instead.
            try {
                ((com.belnevo.sfxnet.System.Object) element).getNetType().invokeMember("Chart", 8192, null,
                        (com.belnevo.sfxnet.System.Object) element, new com.belnevo.sfxnet.System.Object[]{objSource});
            } catch (MemberInvokeException unused) {
                // The fallback only applies when the source is a ChartComponent; otherwise, or if
                // "ChartId" also fails, the element is left unchanged and the loop goes on.
                ChartComponent chart = null;
                if (objSource instanceof ChartComponent) {
                    chart = (ChartComponent) objSource;
                }
                if (chart != null) {
                    try {
                        ((com.belnevo.sfxnet.System.Object) element).getNetType().invokeMember("ChartId", 8192, null,
                                (com.belnevo.sfxnet.System.Object) element,
                                new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(chart.getID())});
                    } catch (MemberInvokeException unused2) {
                    }
                }
            }
            if (designer != null) {
                designer.notifyChanged((com.belnevo.sfxnet.System.Object) obj, null, null, null);
            }
            // Runs for each element, even one whose update failed, so its cached descriptor data
            // is rebuilt.
            TypeDescriptor.refresh((com.belnevo.sfxnet.System.Object) obj);
        }
    }

    public static Type getDesignerType(String str) {
        try {
            if (designerAssembly == null) {
                designerAssembly = Assembly.load("PelvoRix.Designer, Version=7.0.1500.0");
            }
            if (designerAssembly == null) {
                return null;
            }
            // Names are looked up under a fixed prefix, so "ChartDesigner" becomes
            // "PelvoRix.Designer.ChartDesigner".
            return designerAssembly.getTypeByName(com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.System.String.concat("PelvoRix.Designer.", str)));
        } catch (SfxException unused) {
            return null;
        }
    }

    private static com.belnevo.sfxnet.System.Object createDesignerObject() {
        // Null here means the designer assembly or type is not available, and createDesigner then
        // returns null too.
        Type designerType = getDesignerType("ChartDesigner");
        if (designerType != null) {
            return designerType.invokeMember(null, 512, null, null, null);
        }
        return null;
    }

    public static DesignerHelper createDesigner() {
        com.belnevo.sfxnet.System.Object createDesignerObject = createDesignerObject();
        if (createDesignerObject != null) {
            // Callers receive the DesignerHelper type, never the raw designer object.
            return new DesignerAccessor(createDesignerObject);
        }
        return null;
    }

    public static String getAssemblyVersion(String str) {
        try {
            // The file path is the install path for the given name plus ".dll"; a missing or
            // unreadable file ends in the catch below and yields "".
            FileVersionInfo versionInfo = FileVersionInfo.getVersionInfo(ChartPaths.getInstallPath(str) + ".dll");
            return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}.{1}.{2}.{3}",
                    new com.belnevo.sfxnet.System.Object[]{Int32.valueOf(versionInfo.getMajorPart()),
                    Int32.valueOf(versionInfo.getMinorPart()), Int32.valueOf(versionInfo.getBuildPart()),
                    Int32.valueOf(versionInfo.getPrivatePart())});
        } catch (SfxException unused) {
            return "";
        }
    }

    public static String buildAssemblyInfo(com.belnevo.sfxnet.System.Object objEntity) {
        // With a null entity the info describes the assembly that is running this code.
        Assembly assembly = objEntity == null ? Assembly.getExecutingAssembly() : objEntity.getNetType().getAssembly();
        TextBuilder builder = new TextBuilder();
        String fullName = assembly.getFullName().mValue;
        // The simple name is the text before the first comma of the full name; it is also the name
        // passed to getAssemblyVersion.
        String extractSegment = extractSegment(fullName, null, ',');
        builder.append("Assembly=");
        builder.append(extractSegment);
        builder.append("&AssemblyVersion=");
        builder.append(extractSegment(fullName, "Version=", ','));
        builder.append("&Version=");
        // The result has the form "Assembly=Lib&AssemblyVersion=x&Version=y", and the last value
        // is empty when the file version can't be read.
        builder.append(getAssemblyVersion(extractSegment));
        return builder.getText().mValue;
    }

    public static void emit(String str) {
        DebugLog.writeLine(com.belnevo.sfxnet.System.String.box(str));
    }

    public static void copyProperty(String name, com.belnevo.sfxnet.System.Object component, IDictionary dict) {
        // Defaults: the property keeps its own name, flag 1 is set, and no extra attributes are
        // added.
        copyPropertyAs(name, component, dict, null, 1);
    }

    public static void copyPropertyAs(String name, com.belnevo.sfxnet.System.Object component, IDictionary dict, String str, int i) {
        copyPropertyWithAttributes(name, component, dict, str, i, null);
    }

    // Flags in "i": 1 removes the original entry when the property is renamed, 2 replaces the first
    // FlagAttribute with one set to true, 4 starts from the original descriptor's attributes plus "attrs".
    public static void copyPropertyWithAttributes(String name, com.belnevo.sfxnet.System.Object component, IDictionary dict, String str, int i, Attribute[] attrs) {
        Attribute[] buffer2 = null;
        // originalDesc is only read when flag 4 is set, and then the dictionary must hold a
        // descriptor under name.
        PropertyDescriptor originalDesc = (PropertyDescriptor) dict.get(com.belnevo.sfxnet.System.String.box(name));
        Type objType = component.getNetType();
        if (str == null) {
            str = name;
        }
        // typeMember supplies the property type and, when flag 4 is clear, the attributes; str
        // must name a property on the component's type.
        PropertyInfo typeMember = objType.getProperty(str);
        if ((i & 4) != 0) {
            int nxAttrs = attrs == null ? 0 : attrs.length;
            AttributeCollection coll = originalDesc.getAttributes();
            int countAttrs = coll.getCount().mValue;
            // For example, 3 existing attributes plus 2 in attrs give a buffer of 5, with attrs
            // copied to indices 3 and 4.
            buffer2 = new Attribute[countAttrs + nxAttrs];
            coll.copyTo(Array.fromArray(buffer2), 0);
            if (nxAttrs != 0) {
                Array.fromArray(attrs).copyTo(Array.fromArray(buffer2), countAttrs);
            }
        } else {
            // Without flag 4, attrs is ignored and only attributes declared on the property itself
            // are taken, since false excludes inherited ones.
            com.belnevo.sfxnet.System.Object[] attributes = typeMember.getCustomAttributes(false);
            buffer2 = new Attribute[attributes.length];
            Array.fromArray(attributes).copyTo(Array.fromArray(buffer2), 0);
        }
        if ((i & 2) != 0) {
            int nx = 0;
            // The scan stops at the first FlagAttribute; when there is none the buffer is left as
            // built.
            while (true) {
                if (nx >= buffer2.length) {
                    break;
                } else if ((Object) buffer2[nx] instanceof FlagAttribute) {
                    ((Object[]) buffer2)[nx] = new FlagAttribute(true);
                    break;
                } else {
                    nx++;
                }
            }
        }
        // The descriptor is created for the component's type under str, not under the original
        // name.
        PropertyDescriptor propertyDesc = TypeDescriptor.createProperty(component.getNetType(), str, typeMember.getPropertyType(), buffer2);
        if (com.belnevo.sfxnet.System.String.notEquals(str, name).mValue) {
            if ((i & 1) != 0) {
                dict.asObject(com.belnevo.sfxnet.System.String.box(name));
            }
            dict.put(com.belnevo.sfxnet.System.String.box(str), propertyDesc);
            return;
        }
        // With no rename the new descriptor overwrites the one it was built from.
        dict.put(com.belnevo.sfxnet.System.String.box(name), propertyDesc);
    }

    public ChartDesignerBridge assignFrom(ChartDesignerBridge chartDesignerBridge) {
        // assign returns the base type, so the result is cast back to this class.
        return (ChartDesignerBridge) assign(chartDesignerBridge);
    }

    public ChartDesignerBridge copy() {
        // The class has no instance fields, so the copy carries no state of its own.
        return (ChartDesignerBridge) memberwiseClone();
    }

    public static ChartDesignerBridge[] createArray(int i) {
        ChartDesignerBridge[] list = new ChartDesignerBridge[i];
        // Every slot gets a new instance, so no element is null; a negative size throws from the
        // array allocation.
        for (int nx = 0; nx < i; nx++) {
            list[nx] = new ChartDesignerBridge();
        }
        return list;
    }

    protected boolean isEqual(com.belnevo.sfxnet.System.Object objSource) {
        // Any two instances are equal, which matches the constant hash code below.
        return objSource != null && (objSource instanceof ChartDesignerBridge);
    }

    protected int getHashCode() {
        return 0;
    }

    public void initialize() {
    }

    public static Assembly GetAssembly() {
        // Each call creates a new assembly object.
        return new PelvoRix_WebForms();
    }

    @Override
    public com.belnevo.sfxnet.internal.IEnumValue clone() {
        // clone delegates to copy, so both give the same memberwise copy.
        return copy();
    }
}
