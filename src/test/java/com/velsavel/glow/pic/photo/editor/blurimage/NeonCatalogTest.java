/*
 * Checks the two pieces of arithmetic behind the catalogue tabs. TouchActivity.buildOffsets turns
 * section sizes into start positions, and RecyclerTabSync.findOffsetIndex maps a list position
 * back to the section holding it. The offsets produced in the first test are fed to the second,
 * and section builds a CatalogSection with a given number of items.
 */
package com.velsavel.glow.pic.photo.editor.blurimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogSection;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.tabs.RecyclerTabSync;

@RunWith(RobolectricTestRunner.class)
public class NeonCatalogTest {
    @Test
    public void buildOffsetsGivesRunningTotalsFromZero() {
        TouchActivity activity = new TouchActivity();
        // Sizes 3, 0 and 2 give 0, 3, 3, 5: each entry is the sum of the sizes before it, with the
        // total last; no sections gives just 0.
        assertEquals(Arrays.asList(0, 3, 3, 5), TouchActivity.buildOffsets(activity,
                new ArrayList<>(Arrays.asList(section(3), section(0), section(2)))));
        assertEquals(Collections.singletonList(0), TouchActivity.buildOffsets(activity, new ArrayList<>()));
    }

    @Test
    public void findOffsetIndexGivesLastSectionStartingAtOrBefore() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(0));
        RecyclerTabSync sync = new RecyclerTabSync(new TabLayout(context, null), list,
                new ArrayList<>(Arrays.asList(0, 3, 3, 5)), null);
        // A position before the first start gives -1, 2 lies in the first section, and 7 is past
        // the last start, 5, which gives index 3.
        assertEquals(-1, sync.findOffsetIndex(-1));
        assertEquals(0, sync.findOffsetIndex(2));
        // An empty section shares its start with the next one, which wins.
        assertEquals(2, sync.findOffsetIndex(3));
        assertEquals(3, sync.findOffsetIndex(7));
        // Only a linear list can be followed.
        assertThrows(IllegalArgumentException.class, () -> new RecyclerTabSync(new TabLayout(context, null),
                new RecyclerView(context), new ArrayList<>(), null));
    }

    private static CatalogSection section(int size) {
        // One Object repeated size times; only the count matters to the offsets.
        return new CatalogSection("s", new ArrayList<>(Collections.nCopies(size, new Object())));
    }
}
