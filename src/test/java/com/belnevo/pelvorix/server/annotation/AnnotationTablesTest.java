package com.belnevo.pelvorix.server.annotation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;
import org.junit.jupiter.api.Test;

/** The annotation's string and command tables, found under the names Annotations gives them. */
class AnnotationTablesTest
{
    static ResourceSet table(java.lang.String name)
    {
        ResourceSet set = new ResourceManager(new String("com.belnevo.pelvorix.server.internal.Annotation." + name), null)
            .getResourceSet(CultureInfo.getCurrentUICulture(), new Boolean(true), new Boolean(true));
        assertNotNull(set, name);
        return set;
    }

    @Test
    void stringsGiveTheToolbarTextAndThePictureFilter()
    {
        ResourceSet strings = table("Strings");
        assertEquals("Annotation Toolbar", strings.getString(new String("Toolbar")).mValue);
        assertEquals(14, strings.getString(new String("PictureFilter")).mValue.split("\\|").length);
    }

    /** The descriptor holds the count and four ints per command, and every command has its text. */
    @Test
    void commandsDescribeEveryAnnotationCommand()
    {
        ResourceSet commands = table("Commands");
        Byte[] bytes = (Byte[]) Array.unwrap((Array) commands.getObject(new String("Commands")));
        int count = bytes[0].mValue & 0xFF | (bytes[1].mValue & 0xFF) << 8;
        // AnnCommandID runs from FirstCommand 25856 to LoadPicture 25887.
        assertEquals(32, count);
        assertEquals(4 + count * 16, bytes.length);
        assertEquals("Select", commands.getString(new String("0")).mValue);
        assertEquals("Load Picture", commands.getString(new String(Integer.toString(count - 1))).mValue);
        assertEquals(count * 16, ((Image) commands.getObject(new String("Image"))).getWidth().mValue);
    }
}
