package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class Strings_zh_CN extends ResourceBundleBase {
        private static Object[][] contents;

        /**
         * Returns the contents of this ResourceBundle.
         *
         * @return the contents of this ResourceBundle
         */
        protected synchronized Object[][] getContents() {
            // The static table is created on the first call and reused afterwards. Synchronized
            // guards it against concurrent initialisation.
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
            // Keys match the base bundle. Only descriptions are localised; patterns and '|'
            // separators are unchanged, so the filter keeps seven pairs.
            Object[][] tmpContents = {
                { "Toolbar", new com.belnevo.sfxnet.System.String("注释工具栏") },
                {
                  "PictureFilter", new com.belnevo.sfxnet.System.String(
                        "位图 (*.bmp)|*.bmp|图元图片 (*.emf)|*.emf|"
                        + "GIF (*.gif)|*.gif|JPEG (*.jpg;*.jpeg)|*.jpg;*.jpeg|"
                        + "PNG (*.png)|*.png|ICO (*.ico)|*.ico|"
                        + "所有文件 (*.*)|*.*") }
            };

            return tmpContents;
        }
    }
