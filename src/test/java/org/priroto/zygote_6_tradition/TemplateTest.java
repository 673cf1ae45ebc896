/*
 * Checks the built resources in two ways. First, R and the resource table must agree entry for
 * entry. Second, the template's strings, colors, dimensions, flags and drawables must hold the
 * expected values. Dimensions are read with getDimensionPixelSize at xhdpi, so each expected pixel
 * count is twice the dp or sp value.
 */
package org.priroto.zygote_6_tradition;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The jobs, read from the built APK as the host reads them, at xhdpi (1dp = 1sp = 2px). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class TemplateTest {

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    /**
     * This only proves that the drawable decodes to a bitmap; its size is not checked.
     */
    private void assertDecodes(int id) {
        assertNotNull(BitmapFactory.decodeResource(res, id));
    }

    @Test
    public void everyFieldOfRNamesItsResourceAndNoOtherIsThere() throws Exception {
        Class<?>[] types = R.class.getClasses();
        for (Class<?> type : types) {
            int last = 0;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The type and entry names in the resource table must match R's nested class name
                // and field name exactly.
                assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                last = Math.max(last, id);
            }
            // Probing the id just past the highest one catches an entry that the table holds
            // beyond the last one R names; gaps below that id are not probed.
            int next = last + 1;
            assertThrows(Resources.NotFoundException.class, () -> res.getResourceEntryName(next));
        }
        // Type ids count up from 1 in bits 16 to 23 of the id, so with n R classes, 0x7f010000 +
        // (n << 16) is type n + 1. For n = 4 that is 0x7f050000, which must not exist.
        assertThrows(Resources.NotFoundException.class, () -> res.getResourceTypeName(0x7f010000 + (types.length << 16)));
    }

    @Test
    public void templatePickerShowsTheTemplate() {
        assertEquals("Tradition: festive red and gold, with fireworks", res.getString(R.string.template_description));
        assertEquals(0xFFC62828, res.getColor(R.color.template_tint, null));
        assertDecodes(R.drawable.template_preview);
        assertDecodes(R.drawable.template_preview_tradition);
        assertDecodes(R.drawable.ic_template);
    }

    @Test
    public void noteDetailScreenIsRestyled() {
        assertEquals("start", res.getString(R.string.phantom_string_gravity__detail_note_item_text));
        assertEquals("normal", res.getString(R.string.phantom_string_textstyle__detail_note_item_text));
        // The multiplier is stored as a string and parsed, then compared with zero tolerance.
        assertEquals(1.2f, Float.parseFloat(res.getString(R.string.phantom_string_linespacingmutiplier__detail_note_item_text)), 0f);
        // 34px at xhdpi is a 17sp text size.
        assertEquals(34, res.getDimensionPixelSize(R.dimen.detail_note_item_text__text_size));
        assertEquals(0xFF3E2723, res.getColor(R.color.detail_note_item_text__text_color, null));
        assertEquals(0xFFB71C1C, res.getColor(R.color.status_bar_background, null));
        assertFalse(res.getBoolean(R.bool.window_light_status_bar));
        assertDecodes(R.drawable.ic_back);
    }

    @Test
    public void noteSharedAsPictureIsStyled() {
        assertEquals("center", res.getString(R.string.phantom_string_gravity__share_logo360_textview));
        assertEquals("bold", res.getString(R.string.phantom_string_textstyle__share_logo360_textview));
        // 24px is 12sp, and the 48px bottom margin checked below is 24dp.
        assertEquals(24, res.getDimensionPixelSize(R.dimen.content_picture_preview_main__share_logo360_textview__text_size));
        assertEquals(0xFFC62828, res.getColor(R.color.content_picture_preview_main__share_logo360_textview__text_color, null));
        assertEquals(48, res.getDimensionPixelSize(R.dimen.content_picture_preview_main__share_logo360_textview__margin_bottom));
        assertEquals("start", res.getString(R.string.phantom_string_gravity__picture_preview_text_item));
        assertEquals(32, res.getDimensionPixelSize(R.dimen.picture_preview_text_item__text_size));
        // 12px of extra line spacing is 6dp, added on top of the 16sp (32px) text size above.
        assertEquals(12, res.getDimensionPixelSize(R.dimen.picture_preview_text_item__line_spacing_extra));
        assertDecodes(R.drawable.decoration_start_firework);
    }
}
