package com.velsavel.glow.pic.photo.editor.blurimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import catalog.CatalogAdapter;

import com.velsavel.glow.pic.photo.editor.R;

import contentserver.ContentServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import model.Sticker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NeonDownloadTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void tappedItemIsFetchedUnpackedAndShownInBothLayers() throws Exception {
        File served = temp.newFolder("served");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(served, "ring.zip")))) {
            addImage(zip, "back.webp", 40, 30);
            addImage(zip, "front.webp", 50, 60);
        }
        ContentServer server = ContentServer.start(served);
        try {
            TouchActivity activity = NeonTestSupport.start();
            RecyclerView list = activity.findViewById(R.id.recyclerViewbottomItem);
            ((Sticker) ((CatalogAdapter) list.getAdapter()).items.get(0)).backgroundUrl = server.baseUrl() + "ring.zip";
            list.getChildAt(0).findViewById(R.id.img_neon_preview).performClick();
            NeonTestSupport.waitUntil(() -> TouchActivity.imageView.getDrawable() != null);

            File folder = new File(TouchActivity.configName);
            assertTrue(new File(folder, "back.webp").isFile());
            assertTrue(new File(folder, "front.webp").isFile());
            assertFalse(new File(folder.getPath() + ".zip").exists());
            assertSize(TouchActivity.bgImage, 40, 30);
            assertSize(TouchActivity.imageView, 50, 60);
            assertFalse(TouchActivity.progressDialog.isShowing());
        } finally {
            server.stop();
        }
    }

    private static void addImage(ZipOutputStream zip, String name, int width, int height) throws Exception {
        File png = File.createTempFile("layer", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", png);
        zip.putNextEntry(new ZipEntry(name));
        zip.write(Files.readAllBytes(png.toPath()));
        zip.closeEntry();
    }

    private static void assertSize(ImageView view, int width, int height) {
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        assertEquals(width, drawable.getBitmap().getWidth());
        assertEquals(height, drawable.getBitmap().getHeight());
    }
}
