/*
 * Static readers that pull one typed value out of a dictionary of ContextMenuControlState entries,
 * each keyed by name and carrying its value as a string. readTyped does the shared work. An absent
 * key, a null value or an empty string yields null; an enum target is parsed with Enum.parse, and
 * any other target is converted from the boxed string with the default culture. readBoolean,
 * readDouble and readInteger turn that null into false, 0.0 or 0, while readShort and readEnum use
 * the result directly. readColor goes through ColorPickerControl.parseHexColor instead, and
 * buildOptionsHtml separately turns strings into option markup.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ScriptBuilder;

public class ControlStateReader extends com.belnevo.sfxnet.System.Object
{
    /**
     * Example: ["Red", "Blue"] gives <option value="Red">Red</option><option
     * value="Blue">Blue</option>, with each string used as both the attribute and the text.
     */
    public String buildOptionsHtml(String[] array)
    {
        ScriptBuilder builder = new ScriptBuilder();
        for (int t = 0; t < array.length; ++t)
        {
            String v = array[t];
            builder.append(com.belnevo.sfxnet.System.String.format("<option value=\"{0}\">{0}</option>", new com.belnevo.sfxnet.System.Object[]
            {
                com.belnevo.sfxnet.System.String.box(v)
            }));
        }
        return builder.ToString();
    }

    /**
     * getString, getBool and getInt only forward to readString, readBoolean and readInteger.
     */
    public static String getString(Dictionary<String, ContextMenuControlState> states, String s) { return readString(states, s); }

    public static Boolean getBool(Dictionary<String, ContextMenuControlState> states, String s) { return readBoolean(states, s); }

    public static Integer getInt(Dictionary<String, ContextMenuControlState> states, String s) { return readInteger(states, s); }

    /**
     * An absent key, a null value or an empty value all give Color.EMPTY. Anything else must have
     * at least eight characters in red, green, blue, alpha order for parseHexColor.
     */
    public static Color readColor(Dictionary<String, ContextMenuControlState> states, String s)
    {
        Color color = new Color();
        if (states.containsKey(s).mValue && ((ContextMenuControlState) states.get(s)).value != null)
        {
            String input = ((ContextMenuControlState) states.get(s)).value;
            Color value;
            if (com.belnevo.sfxnet.System.String.isNullOrEmpty(input))
            {
                color.assign(Color.EMPTY);
            }
            else
            {
                value = ColorPickerControl.parseHexColor(input);
                color.assign(value);
            }
        }
        else
        {
            color.assign(Color.EMPTY);
        }
        return color;
    }

    public static String readString(Dictionary<String, ContextMenuControlState> states, String s)
    {
        return com.belnevo.sfxnet.System.String.unbox(readTyped(states, s, com.belnevo.sfxnet.System.String.class));
    }

    public static Boolean readBoolean(Dictionary<String, ContextMenuControlState> states, String s)
    {
        com.belnevo.sfxnet.System.Boolean value = readTyped(states, s, com.belnevo.sfxnet.System.Boolean.class);
        // Absent or empty entries read as false here; readDouble and readInteger follow the same
        // pattern with 0.0 and 0.
        Boolean retval = false;
        if (value == null)
        {
            retval = false;
        }
        else
        {
            boolean bvalue = com.belnevo.sfxnet.System.Boolean.unbox(value);
            retval = bvalue;
        }
        return retval;
    }

    public static Double readDouble(Dictionary<String, ContextMenuControlState> states, String s)
    {
        com.belnevo.sfxnet.System.Double value = readTyped(states, s, com.belnevo.sfxnet.System.Double.class);
        Double retval = 0.0;
        if (value == null)
        {
            retval = 0.0;
        }
        else
        {
            double dvalue = com.belnevo.sfxnet.System.Double.unbox(value);
            retval = dvalue;
        }
        return retval;
    }

    public static Integer readInteger(Dictionary<String, ContextMenuControlState> states, String s)
    {
        Int32 value = readTyped(states, s, Int32.class);
        int ivalue = 0;
        if (value == null)
        {
            ivalue = 0;
        }
        else
        {
            ivalue = Int32.unbox(value);
        }
        return ivalue;
    }

    /**
     * Unlike readInteger, this passes readTyped's result straight to Int16.unbox, with no default
     * for a missing or empty entry.
     */
    public static Short readShort(Dictionary<String, ContextMenuControlState> states, String s)
    {
        return Int16.unbox(readTyped(states, s, Int16.class));
    }

    /**
     * Needs a non-empty entry, because readTyped otherwise returns null and toInt32 cannot be
     * called on it. class1 must be an enum class, so that readTyped takes its Enum.parse branch
     * and the cast to Enum holds.
     */
    public static Integer readEnum(Dictionary<String, ContextMenuControlState> states, String s, Class class1)
    {
        return ((com.belnevo.sfxnet.System.Enum) readTyped(states, s, class1)).toInt32(null).mValue;
    }

    private static <T> T readTyped(Dictionary<String, ContextMenuControlState> states, String s, Class<T> class1)
    {
        // The key is checked before get is called, and the null test on the value comes before
        // isNullOrEmpty, so an absent key never reaches get.
        if (!states.containsKey(s).mValue || ((ContextMenuControlState) states.get(s)).value == null)
        {
            return null;
        }
        String input = ((ContextMenuControlState) states.get(s)).value;
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(input))
        {
            return null;
        }
        Type type = Type.fromClass(class1);
        // Example: for an enum type with a member named Left, the input "Left" goes to
        // Enum.parse(type, "Left"). For Int32, the input "42" goes through convertTo with the
        // default culture instead.
        if (type.isEnum())
        {
            return (T) com.belnevo.sfxnet.System.Enum.parse(type, input);
        }
        else
        {
            return (T) com.belnevo.sfxnet.System.String.box(input).convertTo(type, CultureInfo.getDefault());
        }
    }

    /**
     * Uses the same lookup rules as readTyped, but with the target type fixed to Object; absent,
     * null or empty entries give null.
     */
    private static <T> T readObject(Dictionary<String, ContextMenuControlState> states, String s)
    {
        com.belnevo.sfxnet.System.Object obj = null;
        if (states.containsKey(s).mValue && ((ContextMenuControlState) states.get(s)).value != null)
        {
            String input = ((ContextMenuControlState) states.get(s)).value;
            if (com.belnevo.sfxnet.System.String.isNullOrEmpty(input))
            {
                obj = null;
            }
            else if (Type.fromClass(com.belnevo.sfxnet.System.Object.class).isEnum())
            {
                obj = com.belnevo.sfxnet.System.Enum.parse(Type.fromClass(com.belnevo.sfxnet.System.Object.class), input);
            }
            else
            {
                obj = com.belnevo.sfxnet.System.String.box(input).convertTo(Type.fromClass(com.belnevo.sfxnet.System.Object.class), CultureInfo.getDefault());
            }
        }
        return (T) obj;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
