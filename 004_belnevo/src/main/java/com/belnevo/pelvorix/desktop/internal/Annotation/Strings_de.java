package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Strings_de extends ResourceBundleBase {
        private static Object[][] contents;

        /**
         * Returns the contents of this ResourceBundle.
         *
         * @return the contents of this ResourceBundle
         */
        protected synchronized Object[][] getContents() {
            // The static table is built on the first call and then reused. Synchronized keeps
            // concurrent first calls from each building their own.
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
            // Keys must match the base Strings bundle. Only descriptions are translated; the
            // '|'-separated patterns stay identical, so the filter keeps seven pairs.
            Object[][] tmpContents = {
                { "Toolbar", new com.belnevo.sfxnet.System.String("Werkzeugleiste Anmerkungen") },
                {
                  "PictureFilter", new com.belnevo.sfxnet.System.String(
                        "Bitmapdateien (*.bmp)|*.bmp|Metafile Bilder (*.emf)|*.emf|"
                        + "GIF (*.gif)|*.gif|JPEG (*.jpg;*.jpeg)|*.jpg;*.jpeg|"
                        + "PNG (*.png)|*.png|ICO (*.ico)|*.ico|"
                        + "Alle Dateien (*.*)|*.*") }
            };

            return tmpContents;
        }
    }
