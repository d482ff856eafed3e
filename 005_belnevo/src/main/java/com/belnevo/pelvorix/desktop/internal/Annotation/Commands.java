package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * The command table of the annotation toolbar, which CommandsUI.initCommands loads as
 * Annotations.loadResource("Commands") and hands to the command collection (drawLabels) with the
 * first id 25856 (AnnCommandID.FirstCommand); the desktop twin of the server's annotation Commands
 * table. Row "Commands" is the command descriptor the collection reads: the command count as an
 * int, then four ints per command (picture index, style, offset and count of its sub-command
 * list), all little-endian bytes. Row "Image" is the strip of 16-pixel pictures (a blank
 * placeholder); row "n" is the text of command 25856 + n.
 */
public class Commands extends ResourceBundleBase {
        // Text of each command, in AnnCommandID order from Selector (25856) to LoadPicture (25888).
        private static final String[] texts = {
                "Select", "Rectangle", "Circle", "Arrow", "Arc", "Picture", "Text", "Balloon",
                "Polygon", "Fill Color", "Border Color", "Cut", "Copy", "Paste", "Bring to Front",
                "Send to Back", "Group", "Ungroup", "Flip Vertical", "Flip Horizontal", "Rotate Right",
                "Rotate Left", "Attach", "Detach", "Attach to Center", "Attach Elastic", "Lock",
                "Delete", "Object", "Border Width", "Border Style", "Font", "Load Picture"
        };

        protected Object[][] loadContents(ClassLoader classLoader) {
            Object[][] tmpContents = new Object[texts.length + 2][];
            tmpContents[0] = new Object[] { "Commands", describeCommands() };
            tmpContents[1] = new Object[] { "Image", readBitmap(classLoader.getResource("com/belnevo/pelvorix/desktop/internal/Annotation/Commands.png")) };
            for (int i = 0; i < texts.length; i++) {
                tmpContents[i + 2] = new Object[] { Integer.toString(i), new com.belnevo.sfxnet.System.String(texts[i]) };
            }
            return tmpContents;
        }

        /**
         * Command i shows picture i of the strip, has style 0 and no sub-commands.
         */
        private static Array describeCommands() {
            int[] ints = new int[1 + texts.length * 4];
            ints[0] = texts.length;
            for (int i = 0; i < texts.length; i++) {
                ints[1 + i * 4] = i;
            }
            Byte[] bytes = new Byte[ints.length * 4];
            for (int i = 0; i < ints.length; i++) {
                for (int b = 0; b < 4; b++) {
                    bytes[i * 4 + b] = new Byte((short) ((ints[i] >>> (8 * b)) & 0xFF));
                }
            }
            return new Array(bytes);
        }
}
