/*
 * Writes Category and BaseFile objects, wrapped for Parceler, into a real Android Parcel and reads
 * them back. roundTrip does the Parcel work and unwraps the result. describe turns an object into
 * a list of all its fields, so that a whole category with its files can be compared as one string.
 * One test covers a filled category with a repeated file and a null entry. The other covers bare
 * objects, empty arrays and lists, and null wrapped directly.
 */
package com.dorlavia.document.manager.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

/** Categories and files written to a real Parcel, as an intent extra carries them, and read back. */
@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static <T> T roundTrip(Parcelable wrapper) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(wrapper, 0);
            // Rewinds to the start, so the read sees exactly what was just written.
            parcel.setDataPosition(0);
            Parcelable read = parcel.readParcelable(ParcelTest.class.getClassLoader());
            // readParcelable finds the wrapper's creator through this class loader. The object
            // read back must be of the same wrapper class that was written.
            assertSame(wrapper.getClass(), read.getClass());
            return Parcels.unwrap(read);
        } finally {
            parcel.recycle();
        }
    }

    private static String describe(BaseFile f) {
        return f == null ? "null" : Arrays.asList(f.path, f.parent, f.category, f.childCount, f.file,
                f.timeOpen, f.timeModified, f.timeFavorite, f.thumbnail, f.isFavorite, f.isFolder).toString();
    }

    private static String describe(Category c) {
        // An array's own toString prints only its identity, so types is turned into a list to make
        // the text comparable. A null types or file list stays null, so a missing one reads
        // differently from an empty one.
        StringBuilder text = new StringBuilder(Arrays.asList(c.name, c.thumbnail, c.count,
                c.types == null ? null : Arrays.asList(c.types), c.baseFiles == null ? null : c.baseFiles.size()).toString());
        if (c.baseFiles != null) {
            for (BaseFile f : c.baseFiles) {
                text.append('\n').append(describe(f));
            }
        }
        return text.toString();
    }

    @Test
    public void categoryWithFilesComesBackEqualAndSharedFilesAsOneInstance() {
        File docs = new File(Environment.getExternalStorageDirectory(), "Docs");
        Category pdf = new Category("PDF", 7, new String[]{".pdf", ".xps"});
        pdf.setCount(3);
        BaseFile report = new BaseFile(new File(docs, "report.pdf"), pdf);
        report.setTimeOpen(11);
        report.timeModified = 22;
        report.setFavorite(true);
        report.setTimeFavorite(33);
        BaseFile folder = new BaseFile(docs, null);
        folder.setFolder(true);
        folder.childCount = "2";
        folder.thumbnail = 5;
        // report appears twice and null once, so the list tests a repeated reference and a null
        // entry as well as ordinary rows.
        pdf.getBaseFiles().addAll(Arrays.asList(report, folder, report, null));

        Category back = roundTrip(Parcels.wrap(pdf));

        assertNotSame(pdf, back);
        assertEquals(describe(pdf), describe(back));
        // The two report entries must come back as one object, not as two copies.
        assertSame(back.getBaseFiles().get(0), back.getBaseFiles().get(2));
        assertNotSame(back.getBaseFiles().get(0), back.getBaseFiles().get(1));
        assertNull(back.getBaseFiles().get(3));
    }

    @Test
    public void nullsComeBackNullAndEmptyStaysEmpty() {
        Category bare = roundTrip(new Category$$Parcelable(new Category()));
        assertNull(bare.getName());
        assertNull(bare.getTypes());
        assertNull(bare.getBaseFiles());

        Category empty = roundTrip(new Category$$Parcelable(new Category("All", 1, new String[0])));
        assertEquals(0, empty.getTypes().length);
        assertTrue(empty.getBaseFiles().isEmpty());

        BaseFile row = new BaseFile();
        assertEquals(describe(row), describe((BaseFile) roundTrip(new BaseFile$$Parcelable(row))));
        // A wrapper made around null is written and reads back as null.
        assertNull(roundTrip(new Category$$Parcelable(null)));
        assertNull(roundTrip(new BaseFile$$Parcelable(null)));
    }
}
