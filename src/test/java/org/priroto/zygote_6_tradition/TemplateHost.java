/*
 * Prints every resource that the generated R class names. It walks R's nested type classes and
 * their static int fields, then renders each id through the application's Resources according to
 * its type.
 */
package org.priroto.zygote_6_tradition;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stands in for the notes app: loads the built APK as it does and prints every resource that R names. */
@RunWith(RobolectricTestRunner.class)
public class TemplateHost {

    @Test
    public void printTemplate() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Each nested class of R is one resource type, and its simple name, such as string or
        // color, selects the branch in value.
        for (Class<?> type : R.class.getClasses()) {
            // The fields are static, so getInt takes null as its receiver.
            for (Field field : type.getFields()) {
                System.out.println(type.getSimpleName() + "/" + field.getName() + " = "
                        + value(res, type.getSimpleName(), field.getInt(null)));
            }
        }
    }

    private static String value(Resources res, String type, int id) {
        // Any type other than string, color, dimen or bool, such as drawable, is decoded as a
        // bitmap and reported by its pixel size.
        return switch (type) {
            case "string" -> res.getString(id);
            case "color" -> String.format("#%08X", res.getColor(id, null));
            case "dimen" -> res.getDimension(id) + "px";
            case "bool" -> String.valueOf(res.getBoolean(id));
            default -> {
                Bitmap bitmap = BitmapFactory.decodeResource(res, id);
                yield "bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight();
            }
        };
    }
}
