/*
 * Static helpers shared by the gauge desktop code: angle arithmetic in degrees (normalizing,
 * wrapping, reflecting, deriving a point's angle), rounding to integers, and measuring a span
 * after undoing a transform. Resource names are built as "<namespace>.Res.<name>" from the owner
 * type returned by getOwnerType, and getResource, loadImage and createResourceRef all build them
 * the same way. Property-descriptor helpers drop duplicate names, drop properties whose category
 * is in an exclusion list, and read bindability from attributes. Other helpers load the designer
 * assembly by its full name, list assembly folders from the registry, start a shell process, and
 * report a component change to a change service. The static fields are all final, so calls share
 * no mutable state.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.Specialized.StringCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.BindableAttribute;
import com.belnevo.sfxnet.internal.ComponentChangeService;
import com.belnevo.sfxnet.internal.ComponentContainer;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.DialogButtons;
import com.belnevo.sfxnet.internal.DialogIcon;
import com.belnevo.sfxnet.internal.DirectoryUtil;
import com.belnevo.sfxnet.internal.DirectoryInfo;
import com.belnevo.sfxnet.internal.EmptyImageException;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FontFamily;
import com.belnevo.sfxnet.internal.InvalidValueException;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.MemberDescriptor;
import com.belnevo.sfxnet.internal.MessageDialog;
import com.belnevo.sfxnet.internal.NotImplementedException;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.ProcessLauncher;
import com.belnevo.sfxnet.internal.Registry;
import com.belnevo.sfxnet.internal.RegistryKey;
import com.belnevo.sfxnet.internal.ResourceReference;
import com.belnevo.sfxnet.internal.ResourceStream;
import com.belnevo.sfxnet.internal.ServiceProvider;
import com.belnevo.sfxnet.internal.TransformState;
import com.belnevo.sfxnet.internal.TypeFilter;
import com.belnevo.sfxnet.internal.XmlParseException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds only static members and constants; instances have no fields, so serialization writes a
 * single byte and reading consumes that byte.
 */
public class ShareUtils extends com.belnevo.sfxnet.System.Object
    implements Serializable
{
    public static final com.belnevo.sfxnet.System.String cultureNeutralSuffix = new com.belnevo.sfxnet.System.String("Culture=neutral");
    public static final com.belnevo.sfxnet.System.String publicKeyTokenSuffix = new com.belnevo.sfxnet.System.String("PublicKeyToken=a1878e2052c08dce");
    /**
     * Joins the culture and token text held separately in the two constants above.
     */
    public static final com.belnevo.sfxnet.System.String fullAssemblyNameSuffix = new com.belnevo.sfxnet.System.String("Culture=neutral, PublicKeyToken=a1878e2052c08dce, Version = 2.0.0.0");
    public static final com.belnevo.sfxnet.System.String designerName = new com.belnevo.sfxnet.System.String("PelvoRix.Designer.Gauge");
    public static final com.belnevo.sfxnet.System.String designerNameAlias = new com.belnevo.sfxnet.System.String("PelvoRix.Designer.Gauge");
    /**
     * Full display name passed to Assembly.load by loadChartAssembly; its text is designerName
     * followed by the same text as fullAssemblyNameSuffix.
     */
    public static final com.belnevo.sfxnet.System.String designerAssemblyName = new com.belnevo.sfxnet.System.String("PelvoRix.Designer.Gauge, Culture=neutral, PublicKeyToken=a1878e2052c08dce, Version = 2.0.0.0");
    private static final long serialVersionUID = -904508084L;

    /**
     * Maps the segment from (0,0) to (span,0) through the inverse of transformMatrix and returns
     * ImageTypeSerializer.distance between the mapped ends; for example, a matrix scaling by 2
     * inverts to a scale of 0.5 and maps (10,0) to (5,0).
     */
    public static Single calcRotatedSpan(Int32 span, TransformState transformMatrix)
    {
        PointF points[] = PointF.createArray(new Int32(2));
        points[0].set(new Single(0.0F), new Single(0.0F));
        points[1].set(Single.fromInt32(span.copy()), new Single(0.0F));
        TransformState matrix;
        try {
            // Inversion is applied to the object returned by copy(), and the finally block
            // disposes that object whether or not inversion or mapping throws.
            matrix = transformMatrix.copy();
            try {
                matrix.invert();
                matrix.transformPoints(points);
            } finally {
                matrix.dispose();
            }
        } catch (Throwable e) {
            throw e;
        }
        return ImageTypeSerializer.distance(points[0], points[1]);
    }

    /**
     * True only for exact type equality with Single, Double, Int32, Decimal or Int16; other
     * numeric types such as Int64 or Byte give false.
     */
    public static com.belnevo.sfxnet.System.Boolean isNumericType(Type type)
    {
        return new com.belnevo.sfxnet.System.Boolean(Type.opEquality(type, Type.typeOf(Single.class)).mValue || Type.opEquality(type, Type.typeOf(com.belnevo.sfxnet.System.Double.class)).mValue || Type.opEquality(type, Type.typeOf(Int32.class)).mValue || Type.opEquality(type, Type.typeOf(Decimal.class)).mValue || Type.opEquality(type, Type.typeOf(Int16.class)).mValue);
    }

    public static com.belnevo.sfxnet.System.Boolean throwNotImplemented(Type type)
    {
        throw new NotImplementedException(new com.belnevo.sfxnet.System.String("Not implemented at release."));
    }

    /**
     * Always returns the type of CharacterSets.Underlying, whose namespace and assembly anchor
     * every resource lookup in this class.
     */
    public static Type getOwnerType()
    {
        Type type = (Type) null;
        return Type.typeOf(CharacterSets.Underlying.class);
    }

    public static com.belnevo.sfxnet.System.Object identity(com.belnevo.sfxnet.System.Object object1)
    {
        return object1;
    }

    /**
     * Example: if the owner namespace is N, "arrow.png" becomes "N.Res.arrow.png", searched among
     * the manifest resources of the owner type's assembly; loadImage treats a null result as a
     * missing resource.
     */
    public static ResourceStream getResource(com.belnevo.sfxnet.System.String s)
    {
        com.belnevo.sfxnet.System.String s1 = com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{0}.Res.{1}"), new com.belnevo.sfxnet.System.Object[] {
            new com.belnevo.sfxnet.System.String(getOwnerType().getNamespace()), s
        });
        return getOwnerType().getAssembly().getManifestResourceStream(s1);
    }

    /**
     * The name is given without extension; ".png" is appended before the lookup.
     */
    public static Bitmap loadImage(com.belnevo.sfxnet.System.String s)
    {
        com.belnevo.sfxnet.System.String s2 = com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{0}.png"), new com.belnevo.sfxnet.System.Object[] { s });
        ResourceStream stream = getResource(s2);
        // A missing resource raises EmptyImageException naming the requested image instead of
        // passing null on to the Bitmap constructor.
        if (ResourceStream.opEquality(stream, (ResourceStream) null).mValue)
        {
            s2 = com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("The image resource was not found. Name: {0} "), new com.belnevo.sfxnet.System.Object[] { s });
            throw new EmptyImageException(s2);
        }
        return new Bitmap(stream);
    }

    /**
     * Brings any angle into the range 0 up to 360 by adding 360 to a negative remainder; for
     * example -90 gives 270 and 725 gives 5.
     */
    public static Single normalizeDegrees(com.belnevo.sfxnet.System.Double a)
    {
        com.belnevo.sfxnet.System.Double d = MathUtil.remainder(a.copy(), new com.belnevo.sfxnet.System.Double(360.0D)).copy();
        if (com.belnevo.sfxnet.System.Double.opLessThan(d, new com.belnevo.sfxnet.System.Double(0.0D)).mValue)
        {
            d = com.belnevo.sfxnet.System.Double.opAddition(d, new com.belnevo.sfxnet.System.Double(360.0D));
        }
        return Single.fromDouble(d);
    }

    public static Single normalizeSingleAngle(Single angle)
    {
        return normalizeDegrees(com.belnevo.sfxnet.System.Double.fromSingle(angle.copy()));
    }

    /**
     * Exactly 360 and -360 are returned unchanged, so a full turn is not collapsed to 0; every
     * other value goes through Single.remainder by 360, and unlike normalizeDegrees a negative
     * result is not shifted up.
     */
    public static Single wrapAngle(Single angle)
    {
        if (!Single.opEquality(angle, new Single(360.0F)).mValue && !Single.opEquality(angle, Single.fromInt32(Int32.opUnaryNegation(new Int32(360)))).mValue)
        {
            return Single.remainder(angle, new Single(360.0F));
        } else
        {
            return angle;
        }
    }

    /**
     * Walks the attributes in order and answers from the first one that is either exactly
     * BindableAttribute or a type named SfxBindableAttribute; if the walk ends without such an
     * attribute, the result is false.
     */
    public static com.belnevo.sfxnet.System.Boolean isBindable(PropertyDescriptor p)
    {
        Enumerator enumerator;
        try {
            enumerator = ((Enumerable) p.getAttributes()).getEnumerator();
            do
            {
                // The loop ends when moveNext no longer returns true, which falls through to the
                // false result.
                if (!com.belnevo.sfxnet.System.Boolean.opEquality(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
                {
                    break;
                }
                Attribute attribute = (Attribute) enumerator.current();
                if (Type.opEquality(attribute.getAttributeType(), Type.typeOf(BindableAttribute.class)).mValue)
                {
                    // The match is on the exact attribute type, so a subclass of BindableAttribute
                    // is not taken here.
                    return ((BindableAttribute) attribute).isBindable();
                }
                // Any other attribute of this name is read through its "Bindable" property by reflection
                if (com.belnevo.sfxnet.System.String.opEquality(attribute.getAttributeType().getName(), new com.belnevo.sfxnet.System.String("SfxBindableAttribute")).mValue)
                {
                    return (com.belnevo.sfxnet.System.Boolean) attribute.getAttributeType().getPropertyInfo(new com.belnevo.sfxnet.System.String("Bindable")).getValue(attribute, new com.belnevo.sfxnet.System.Object[0]);
                }
            } while (true);
        } catch (Throwable e) {
            throw e;
        }
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    // Matrix that mirrors the Y axis
    public static TransformState createIdentityMatrix()
    {
        return new TransformState(new Single(1.0F), new Single(0.0F), new Single(0.0F), Single.opUnaryNegation(new Single(1.0F)).copy(), new Single(0.0F), new Single(0.0F));
    }

    /**
     * Uses the same "<namespace>.Res.<name>" scheme as getResource and marks the reference as
     * embedded so it points at the assembly's manifest resource.
     */
    public static ResourceReference createResourceRef(com.belnevo.sfxnet.System.String s)
    {
        Type type = getOwnerType();
        com.belnevo.sfxnet.System.String s2 = com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{0}.Res.{1}"), new com.belnevo.sfxnet.System.Object[] {
            new com.belnevo.sfxnet.System.String(type.getNamespace()), s
        });
        ResourceReference reference = new ResourceReference(s2, type.getAssembly());
        reference.setEmbedded(new com.belnevo.sfxnet.System.Boolean(true));
        return reference;
    }

    /**
     * The rounding rule lives in RoundedValue, which roundDoubleToInt also uses, so both entry
     * points round the same way.
     */
    public static Int32 roundSingleToInt(Single v)
    {
        RoundedValue rounded = new RoundedValue(v.copy());
        return rounded.toInt32();
    }

    public static Int32 roundDoubleToInt(com.belnevo.sfxnet.System.Double d)
    {
        RoundedValue rounded = new RoundedValue(d.copy());
        return rounded.toInt32();
    }

    /**
     * Returns the direction of the vector from the origin to the point in degrees, in the range 0
     * up to 360; points on an axis are answered without dividing, e.g. (0,5) gives 90, (3,0) gives
     * 0, (-3,0) gives 180, and the origin gives 270 because y is not greater than 0.
     */
    public static Single computeAngle(PointF point)
    {
        if (Single.opEquality(point.getX(), new Single(0.0F)).mValue)
        {
            return Single.fromInt32(Single.opGreaterThan(point.getY(), new Single(0.0F)).mValue ? new Int32(90) : new Int32(270));
        }
        if (Single.opEquality(point.getY(), new Single(0.0F)).mValue)
        {
            return Single.fromInt32(Single.opGreaterThan(point.getX(), new Single(0.0F)).mValue ? new Int32(0) : new Int32(180));
        }
        // The arctangent of y/x lies between -90 and 90 degrees, so the quadrant shifts below are
        // needed to place it.
        Single f = Single.fromDouble(com.belnevo.sfxnet.System.Double.opMultiply(MathUtil.atan(com.belnevo.sfxnet.System.Double.fromSingle(Single.divide(point.getY(), point.getX()).copy())), com.belnevo.sfxnet.System.Double.opDivision(new com.belnevo.sfxnet.System.Double(180D), MathUtil.PI))).copy();
        // Shift the arctangent result into the quadrant of the point
        if (!Single.opGreaterThan(point.getX(), new Single(0.0F)).mValue || !Single.opGreaterThanOrEqual(point.getY(), new Single(0.0F)).mValue)
        {
            // Second quadrant: for (-1,1) the arctangent is -45, and adding 180 gives 135.
            if (Single.opLessThan(point.getX(), new Single(0.0F)).mValue && Single.opGreaterThanOrEqual(point.getY(), new Single(0.0F)).mValue)
            {
                f = Single.opAddition(f, new Single(180F));
            } else
            if (Single.opLessThan(point.getX(), new Single(0.0F)).mValue && Single.opLessThan(point.getY(), new Single(0.0F)).mValue)
            {
                // Third quadrant: for (-1,-1) the arctangent is 45, and adding 180 gives 225.
                f = Single.opAddition(f, new Single(180F));
            } else
            {
                // Only the fourth quadrant reaches here: for (1,-1) the arctangent is -45, and
                // adding 360 gives 315.
                f = Single.opAddition(f, new Single(360F));
            }
        }
        // A very small negative arctangent plus 360 can round to exactly 360 in single precision,
        // so that case is folded to 0 to keep the result below 360.
        if (Single.opEquality(f, new Single(360F)).mValue)
        {
            return new Single(0.0F);
        } else
        {
            return f;
        }
    }

    /**
     * Case 1 negates the angle (mirror across the horizontal axis) and case 0 maps it to 180 minus
     * the angle (mirror across the vertical axis); for 30 degrees these give 330 and 150 after
     * normalization, and any other axis value throws InvalidValueException.
     */
    public static Single reflectAngle(Single angle, SymmetricAxis.Underlying symmetricAxis)
    {
        Single angle1 = new Single(0.0F);
        switch (symmetricAxis.mValue){
            case 1:
                angle1.set(Single.opUnaryNegation(angle));
                break;

            case 0:
                angle1.set(Single.opAddition(Single.opUnaryNegation(angle), new Single(180F)));
                break;

            default:
                throw new InvalidValueException();
        }
        return normalizeSingleAngle(angle1.copy());
    }

    /**
     * first is saved through copy() before being overwritten; the values are then written with
     * set() into the objects the fields already hold, not by swapping the field references.
     */
    public static void swapSinglePair(SinglePair pair)
    {
        Single single = pair.first.copy();
        pair.first.set(pair.second);
        pair.second.set(single);
    }

    public static void swapDoublePair(DoublePair pair)
    {
        com.belnevo.sfxnet.System.Double double1 = pair.first.copy();
        pair.first.set(pair.second);
        pair.second.set(double1);
    }

    /**
     * An 8-point regular font in the default family, built through createFont.
     */
    public static Font getDefaultFont()
    {
        return createFont(new Single(8F));
    }

    public static Font createFont(Single size)
    {
        return new Font(FontFamily.getDefault(), size.copy(), FontStyle.Regular.mUnderlyingValue);
    }

    /**
     * name goes to the shell as the file to open, so a link or document opens in its associated
     * handler; name1 is used only in the error text, and only XmlParseException is caught and
     * shown in a dialog, while other exceptions propagate.
     */
    public static void openInBrowser(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String name1)
    {
        try
        {
            ProcessLauncher process = new ProcessLauncher();
            process.getStartInfo().setFileName(name);
            process.getStartInfo().setUseShellExecute(new com.belnevo.sfxnet.System.Boolean(true));
            process.start();
        }
        catch(XmlParseException exception)
        {
            com.belnevo.sfxnet.System.String s = new com.belnevo.sfxnet.System.String("Error when accessing {0}.");
            s = com.belnevo.sfxnet.System.String.format(s, new com.belnevo.sfxnet.System.Object[] {
                name1
            });
            MessageDialog.show(s, new com.belnevo.sfxnet.System.String("WebBrowser Error"), DialogButtons.OK.mUnderlyingValue.toButtons(), DialogIcon.Error.mUnderlyingValue.toIcon());
        }
    }

    /**
     * Does nothing when the context or its container is null, or when the container offers no
     * ComponentChangeService; otherwise reports the context itself as the changed component, with
     * null member, old value and new value.
     */
    public static void notifyBinding(TypeDescriptorContext snapInPropertyDescriptor)
    {
        if(com.belnevo.sfxnet.System.Object.opInequality(snapInPropertyDescriptor, (TypeDescriptorContext) null).mValue && 
                com.belnevo.sfxnet.System.Object.opInequality(snapInPropertyDescriptor.getContainer(), (ComponentContainer) null).mValue)
        {
            // The container is cast to ServiceProvider, so a container that does not implement it
            // fails here with a ClassCastException.
            ServiceProvider provider = (ServiceProvider) snapInPropertyDescriptor.getContainer();
            ComponentChangeService changeService = (ComponentChangeService) provider.getService(Type.typeOf(ComponentChangeService.class));
            if(com.belnevo.sfxnet.System.Object.opInequality(changeService, (ComponentChangeService) null).mValue)
            {
                changeService.onComponentChanged((com.belnevo.sfxnet.System.Object) snapInPropertyDescriptor, (MemberDescriptor) null, (com.belnevo.sfxnet.System.Object) null, (com.belnevo.sfxnet.System.Object) null);
            }
        }
    }

    /**
     * Reads the machine-wide AssemblyFolders registry key; if the key is absent the result is an
     * empty array, and subkeys whose default value is not a string or does not name an existing
     * directory are skipped.
     */
    public static DirectoryInfo[] getAssemblyFolders()
    {
        RegistryKey registryKey1 = Registry.LocalMachine.openSubKey(new com.belnevo.sfxnet.System.String("Software\\Microsoft\\.NETFramework\\AssemblyFolders"));
        ArrayList arrayList1 = new ArrayList();
        if (RegistryKey.opInequality(registryKey1, (RegistryKey) null).mValue)
        {
            com.belnevo.sfxnet.System.String subKeyNames[] = registryKey1.getSubKeyNames();
            for (com.belnevo.sfxnet.System.String subKeyName : subKeyNames)
            {
                RegistryKey registryKey2 = registryKey1.openSubKey(subKeyName);
                // The default value of each subkey holds a folder path
                com.belnevo.sfxnet.System.Object obj = registryKey2.getValue((com.belnevo.sfxnet.System.String) null);
                if (com.belnevo.sfxnet.System.Object.opInequality(obj, (com.belnevo.sfxnet.System.Object) null).mValue && (obj instanceof com.belnevo.sfxnet.System.String) && DirectoryUtil.exists(((com.belnevo.sfxnet.System.String) obj).mValue))
                    arrayList1.add(new DirectoryInfo((com.belnevo.sfxnet.System.String) obj));
                // Each subkey is closed inside the loop before the next one is opened, and the
                // parent key is closed after the loop.
                registryKey2.close();
            }
            registryKey1.close();
        }
        return (DirectoryInfo[]) Array.toObjectArray(arrayList1.toArray(Type.typeOf(DirectoryInfo.class)));
    }

    /**
     * Loads the designer assembly by designerAssemblyName; an XmlParseException from loading is
     * rethrown as EmptyImageException with a fixed message and the original exception as cause.
     */
    public static Assembly loadChartAssembly()
    {
        Assembly assembly = (Assembly) null;
        try
        {
            assembly = Assembly.load(designerAssemblyName);
        }
        catch (XmlParseException exception)
        {
            com.belnevo.sfxnet.System.String s = new com.belnevo.sfxnet.System.String("Error when loading the assembly.");
            throw new EmptyImageException(s, exception);
        }
        return assembly;
    }

    /**
     * Trims and lower-cases, so " Layout " and "layout" compare equal in filterProperties.
     */
    private static com.belnevo.sfxnet.System.String normalizeName(com.belnevo.sfxnet.System.String name)
    {
        com.belnevo.sfxnet.System.String s = name.trim();
        return s.toLowerCase();
    }

    /**
     * Keeps the first descriptor for each name in the original order and drops later ones with the
     * same name, compared as Hashtable keys; for example, [A, B, A] yields [A, B].
     */
    public static PropertyDescriptorCollection distinctProperties(PropertyDescriptorCollection collection)
    {
        Hashtable hashtable = new Hashtable();
        ArrayList arrayList1 = new ArrayList();
        try
        {
            for (Enumerator enumerator = ((Enumerable)collection).getEnumerator(); com.belnevo.sfxnet.System.Boolean.opEquality(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue; )
            {
                PropertyDescriptor descriptor = (PropertyDescriptor)enumerator.current();
                com.belnevo.sfxnet.System.String name = descriptor.getName();
                if (hashtable.containsKey(name).mValue)
                    continue;
                hashtable.add(name, descriptor);
                arrayList1.add(descriptor);
            }

        }
        catch (Throwable e)
        {
            throw e;
        }
        return new PropertyDescriptorCollection((PropertyDescriptor[]) (PropertyDescriptor[]) Array.toObjectArray(arrayList1.toArray(Type.typeOf(PropertyDescriptor.class))));
    }

    /**
     * Returns the properties whose category is not in usages; both sides pass through
     * normalizeName, so a usage of " Layout" removes a property whose category is "layout".
     */
    public static PropertyDescriptorCollection filterProperties(PropertyDescriptorCollection collection, StringCollection usages)
    {
        ArrayList arrayList = new ArrayList();
        StringCollection collection1 = new StringCollection();
        try
        {
            // The loop has an empty body; its update clause adds each normalized usage to
            // collection1 before the next moveNext.
            for (Enumerator enumerator = ((Enumerable)usages).getEnumerator(); com.belnevo.sfxnet.System.Boolean.opEquality(enumerator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue; collection1.add(normalizeName((com.belnevo.sfxnet.System.String)enumerator.current())));
            
        }
        catch (Throwable ex)
        {
            throw ex;
        }
        try
        {
            for (Enumerator enumerator1 = ((Enumerable)collection).getEnumerator(); com.belnevo.sfxnet.System.Boolean.opEquality(enumerator1.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue;)
            {
                PropertyDescriptor descriptor = (PropertyDescriptor)enumerator1.current();
                // A descriptor is kept only when its normalized category is absent from the
                // exclusion list.
                if (com.belnevo.sfxnet.System.Boolean.opLogicalNot(collection1.contains(normalizeName(descriptor.getCategory()))).mValue)
                {
                    arrayList.add(descriptor);
                }
            }

        }
        catch (Throwable ex)
        {
            throw ex;
        }
        return new PropertyDescriptorCollection((PropertyDescriptor[]) (PropertyDescriptor[]) Array.toObjectArray(arrayList.toArray(Type.typeOf(PropertyDescriptor.class))));
    }

    /**
     * The single string is compared with each property's category, not its name, because it is
     * passed as the only exclusion to filterProperties.
     */
    public static PropertyDescriptorCollection filterPropertiesByName(PropertyDescriptorCollection collection, com.belnevo.sfxnet.System.String name)
    {
        StringCollection stringCollection = new StringCollection();
        stringCollection.add(name);
        return filterProperties(collection, stringCollection);
    }

    /**
     * A plain suffix test on the type's simple name, so "ScaleInner" matches and "InnerScale" does
     * not.
     */
    public static com.belnevo.sfxnet.System.Boolean isInnerType(Type type)
    {
        return type.getName().endsWith(new com.belnevo.sfxnet.System.String("Inner"));
    }

    // Looked up by name from findMembers
    public static com.belnevo.sfxnet.System.Boolean InterfaceFilter(Type objTypeHandle, com.belnevo.sfxnet.System.Object objCriteria)
    {
        com.belnevo.sfxnet.System.String filterCriteria = (com.belnevo.sfxnet.System.String) objCriteria;
        if(com.belnevo.sfxnet.System.String.opEquality(objTypeHandle.getName(), filterCriteria).mValue)
            return new com.belnevo.sfxnet.System.Boolean(true);
        else
            return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Returns the interfaces of mType whose name equals interfaceName; the TypeFilter finds
     * InterfaceFilter by the class and method names written as strings, so renaming either or
     * moving this class breaks the lookup.
     */
    public static Type[] findMembers(Type mType, com.belnevo.sfxnet.System.String interfaceName)
    {
        TypeFilter filter = new TypeFilter(new com.belnevo.sfxnet.System.String("com.belnevo.pelvorix.gauge.desktop.internal.ShareUtils"), new com.belnevo.sfxnet.System.String("InterfaceFilter"));
        Type mTypes[] = mType.findInterfaces(filter, interfaceName);
        return mTypes;
    }

    /**
     * Each call returns a new PelvoRix_WinForms_Gauge instance.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }

    /**
     * Writes one marker byte and nothing else, since the class has no instance state.
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.write(1);
    }

    /**
     * Reads and discards the single byte that writeObject wrote, keeping the stream aligned.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        byte b = in.readByte();
    }

    /**
     * Mutable pair of Single values that swapSinglePair exchanges in place.
     */
    public static class SinglePair
    {

        public Single first;
        public Single second;

        public SinglePair(Single single, Single single1)
        {
            first = new Single(0.0F);
            second = new Single(0.0F);
            // The fields end up referencing the argument objects, so a later swapSinglePair writes
            // through set() into the caller's objects.
            first = single;
            second = single1;
        }
    }

    /**
     * Mutable pair of Double values that swapDoublePair exchanges in place.
     */
    public static class DoublePair
    {

        public com.belnevo.sfxnet.System.Double first;
        public com.belnevo.sfxnet.System.Double second;

        public DoublePair(com.belnevo.sfxnet.System.Double d, com.belnevo.sfxnet.System.Double d1)
        {
            first = new com.belnevo.sfxnet.System.Double(0.0D);
            second = new com.belnevo.sfxnet.System.Double(0.0D);
            // As in SinglePair, the fields end up referencing the argument objects, so
            // swapDoublePair changes the caller's objects.
            first = d;
            second = d1;
        }
    }
}
