package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Strings extends ResourceBundleBase {
        private static Object[][] contents;

        /**
         * Returns the contents of this ResourceBundle.
         *
         * @return the contents of this ResourceBundle
         */
        protected synchronized Object[][] getContents() {
            // The table is static, so it is built once per bundle class and then shared by all
            // instances. Synchronized keeps two threads from building it at the same time.
            if (contents == null) {
                    contents = buildContents(getClass().getClassLoader());
            }
            return contents;
        }

        /**
         * Builds the contents of this ResourceBundle.
         *
         * @param classLoader the class loader of this bundle
         * @return the contents of this ResourceBundle
         */
        protected Object[][] buildContents(ClassLoader classLoader) {
            // PictureFilter alternates a description and its pattern, separated by '|', with ';'
            // between the patterns of one entry.
            Object[][] tmpContents = {
                { "Toolbar", new com.belnevo.sfxnet.System.String("Annotation Toolbar") },
                { "PictureFilter", new com.belnevo.sfxnet.System.String(
                        "Bitmap Image (*.bmp)|*.bmp|Metafile Picture (*.emf)|*.emf|"
                        + "GIF (*.gif)|*.gif|JPEG (*.jpg;*.jpeg)|*.jpg;*.jpeg|"
                        + "PNG (*.png)|*.png|ICO (*.ico)|*.ico|"
                        + "All Files (*.*)|*.*") }
            };

            return tmpContents;
        }
    }
