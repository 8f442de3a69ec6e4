/*
 * Screen for choosing photos, backed by the album map and shared selection in
 * GlobalAppData.instance. onCreate builds a folder adapter over the sorted bucket ids, an item
 * adapter for the images of the selected bucket, and a selected-item adapter inside a vertical
 * sliding panel. It then attaches listeners, built with this activity, to each adapter and to the
 * clear button. Expanding or collapsing the panel hides or shows the home panel and flips the
 * selected adapter's isFinished flag. Leaving, unless opened from preview or during a
 * configuration change, empties the selection and reloads the gallery.
 */
package com.velsavel.glow.pic.photo.editor.PhotoGalleryView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velsavel.glow.pic.photo.editor.R;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import actions.ActionListener;

import app.gallery.FolderAdapter;
import app.gallery.ItemAdapter;
import app.gallery.ImageData;
import app.gallery.RefreshAction;
import app.gallery.SelectedItemAdapter;
import app.gallery.SlidingPanelListener;
import app.gallery.PanelState;

public class PhotoSelectionActivity extends Activity implements SlidingPanelListener {
    /**
     * This is static, so it outlives the activity. onCreate sets it to the list stored in
     * albumsByBucket for the selected bucket, the same object and not a copy.
     */
    public static ArrayList currentImages = new ArrayList();
    public GlobalAppData appData;
    public FolderAdapter albumAdapter;
    public RecyclerView albumList;
    public Button clearButton;
    public TextView countText;
    public View defaultHomeScreen;
    /**
     * True when the launching intent has extra_from_preview; back and destroy then keep the
     * selection.
     */
    public boolean fromPreview = false;
    public RecyclerView imageAlbumList;
    public ItemAdapter imageAdapter;
    /**
     * Set in onPause so that onResume refreshes only after a real pause, not on the first resume
     * after onCreate.
     */
    public boolean paused = false;
    public EmptyRecyclerView selectedImageList;
    public SelectedItemAdapter selectedAdapter;
    public ExpandIconView settingArrow;
    public VerticalSlidingPanel slidingPanel;

    /**
     * Removes from the end, so the remaining indices stay valid as the list shrinks. Each removal
     * lowers that image's imageCount by one, so an image selected twice drops by two.
     */
    public final void clearSelection() {
        for (int index = this.appData.selectedImages.size() - 1; index >= 0; index--) {
            ArrayList selectedImages = this.appData.selectedImages;
            // Each pass removes the last element, so index is always the last valid position when
            // it is checked.
            if (index <= selectedImages.size()) {
                ImageData image = (ImageData) selectedImages.remove(index);
                image.imageCount--;
            }
        }
        // The counter is set to 0 directly rather than read back from the list.
        this.countText.setText("0");
        this.selectedAdapter.notifyDataSetChanged();
        this.imageAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // Back first collapses an expanded panel. When opened from preview, it returns RESULT_OK
        // and keeps the selection. Otherwise it clears the selection and reloads the gallery
        // before leaving.
        if (this.slidingPanel.panelState == PanelState.EXPANDED) {
            this.slidingPanel.collapse();
        } else if (this.fromPreview) {
            setResult(RESULT_OK);
            finish();
        } else {
            clearSelection();
            GlobalAppData globalAppData = this.appData;
            // The old album lists are dropped before the rebuild.
            globalAppData.albumsByBucket = null;
            globalAppData.selectedImages.clear();
            System.gc();
            // The reload runs synchronously before the activity finishes. onDestroy then runs the
            // same reset again, finding an empty selection.
            globalAppData.loadImages();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These must run before setContentView: FEATURE_NO_TITLE removes the title bar and
        // FLAG_FULLSCREEN makes the window fullscreen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo_selection);
        currentImages = new ArrayList();
        this.appData = GlobalAppData.instance;
        this.fromPreview = getIntent().hasExtra("extra_from_preview");
        this.countText = findViewById(R.id.ovr_txt_count);
        this.settingArrow = findViewById(R.id.ovr_setting_arrow);
        this.albumList = findViewById(R.id.ovr_rv_album);
        this.imageAlbumList = findViewById(R.id.ovr_rv_img_album);
        this.selectedImageList = findViewById(R.id.ovr_rv_selected_img_list);
        this.slidingPanel = findViewById(R.id.include_overview_panel);
        // Only the header view starts drags, and this activity receives the panel's expand and
        // collapse callbacks.
        this.slidingPanel.setEnableDragViewTouchEvents(true);
        this.slidingPanel.setDragView(findViewById(R.id.ovr_setting_header));
        this.slidingPanel.setPanelSlideListener(this);
        this.defaultHomeScreen = findViewById(R.id.ovr_lin_default_home_screen_panel);
        this.clearButton = findViewById(R.id.ovr_btn_clear);
        FolderAdapter folderAdapter = new FolderAdapter();
        GlobalAppData globalAppData = GlobalAppData.instance;
        folderAdapter.globalData = globalAppData;
        // albumsByBucket must already have been filled by loadImages, because it is read here
        // outside the try block.
        Set keySet = globalAppData.albumsByBucket.keySet();
        // The keys are copied into a list the folder adapter owns, so sorting leaves the map
        // untouched.
        ArrayList bucketIds = new ArrayList(keySet);
        folderAdapter.folders = bucketIds;
        // With no albums, get(0) throws inside this block. The exception is printed, the inflater
        // is never set, and selectedBucketId keeps its earlier value.
        try {
            folderAdapter.requestManager = Glide.getRetriever(this).get(this);
            Collections.sort(bucketIds, new util.SortComparator(2, folderAdapter));
            // After sorting, the first album replaces the bucket that loadImages picked.
            globalAppData.selectedBucketId = (String) bucketIds.get(0);
            folderAdapter.inflater = LayoutInflater.from(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.albumAdapter = folderAdapter;
        currentImages = new ArrayList();
        String bucketId = this.appData.selectedBucketId;
        ArrayList images = (ArrayList) this.appData.albumsByBucket.get(bucketId);
        // A bucket with no entry falls back to an empty list, so the grid shows nothing.
        if (images == null) {
            images = new ArrayList();
        }
        currentImages = images;
        ItemAdapter itemAdapter = new ItemAdapter();
        itemAdapter.globalData = GlobalAppData.instance;
        itemAdapter.inflater = LayoutInflater.from(this);
        itemAdapter.requestManager = Glide.getRetriever(this).get(this);
        this.imageAdapter = itemAdapter;
        SelectedItemAdapter selectedItemAdapter = new SelectedItemAdapter();
        // Starts false to match the collapsed panel; the panel callbacks flip it.
        selectedItemAdapter.isFinished = false;
        selectedItemAdapter.activity = this;
        selectedItemAdapter.globalData = GlobalAppData.instance;
        selectedItemAdapter.inflater = LayoutInflater.from(this);
        selectedItemAdapter.requestManager = Glide.getRetriever(this).get(this);
        this.selectedAdapter = selectedItemAdapter;
        RecyclerView recyclerView = this.albumList;
        getApplicationContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(0));
        this.albumList.setItemAnimator(new DefaultItemAnimator());
        this.albumList.setAdapter(this.albumAdapter);
        RecyclerView recyclerView2 = this.imageAlbumList;
        getApplicationContext();
        recyclerView2.setLayoutManager(new GridLayoutManager(3));
        // Adapter changes will not resize this RecyclerView, so it can skip laying itself out
        // again.
        this.imageAlbumList.setHasFixedSize(true);
        this.imageAlbumList.setItemAnimator(new DefaultItemAnimator());
        this.imageAlbumList.setAdapter(this.imageAdapter);
        EmptyRecyclerView emptyRecyclerView = this.selectedImageList;
        getApplicationContext();
        emptyRecyclerView.setLayoutManager(new GridLayoutManager(4));
        this.selectedImageList.setItemAnimator(new DefaultItemAnimator());
        // setAdapter updates the observer before the next line assigns emptyView, so that first
        // update runs while emptyView is still null.
        this.selectedImageList.setAdapter(this.selectedAdapter);
        this.selectedImageList.setEmptyView(findViewById(R.id.linear_list_empty));
        // The counter starts from any selection kept from an earlier visit, such as one made
        // before opening preview.
        this.countText.setText(String.valueOf(this.appData.selectedImages.size()));
        this.clearButton.setOnClickListener(new handler.StickerClickHandler(4, this));
        // Listeners are attached last, after every adapter and view exists.
        this.albumAdapter.selectionListener = new RefreshAction(this, 0);
        this.imageAdapter.selectionListener = new ActionListener(20, this);
        this.selectedAdapter.listener = new RefreshAction(this, 1);
    }

    @Override
    public final View onCreateView(View view, String name, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, name, context, attributeSet);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If the panel is expanded at destroy time, it only collapses; the selection and gallery
        // data are left as they are. They are also kept for the preview that opened this screen,
        // and across a configuration change.
        if (this.slidingPanel.panelState == PanelState.EXPANDED) {
            this.slidingPanel.collapse();
            return;
        }
        // A configuration change recreates the activity, so the shared selection must survive it.
        if (this.fromPreview || isChangingConfigurations()) {
            return;
        }
        // This is the same reset as the back path: empty the selection, drop the albums and
        // rebuild them from MediaStore.
        clearSelection();
        GlobalAppData globalAppData = this.appData;
        globalAppData.albumsByBucket = null;
        globalAppData.selectedImages.clear();
        System.gc();
        globalAppData.loadImages();
    }

    @Override
    public void onPanelCollapsed(View view) {
        // This undoes onPanelExpanded: the home panel shows again, isFinished returns to false and
        // the selected list is redrawn.
        View homeScreen = this.defaultHomeScreen;
        if (homeScreen != null) {
            homeScreen.setVisibility(View.VISIBLE);
        }
        SelectedItemAdapter selectedItemAdapter = this.selectedAdapter;
        selectedItemAdapter.isFinished = false;
        selectedItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPanelExpanded(View view) {
        View homeScreen = this.defaultHomeScreen;
        if (homeScreen != null) {
            // The home panel is hidden while the sliding panel is open.
            homeScreen.setVisibility(View.GONE);
        }
        // isFinished is true only while the panel is expanded, and the redraw lets the adapter
        // pick up the change.
        SelectedItemAdapter selectedItemAdapter = this.selectedAdapter;
        selectedItemAdapter.isFinished = true;
        selectedItemAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The shared selection list can change while this activity is paused, so the counter and
        // both lists are redrawn from it.
        if (this.paused) {
            this.paused = false;
            this.countText.setText(String.valueOf(this.appData.selectedImages.size()));
            this.imageAdapter.notifyDataSetChanged();
            this.selectedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attributeSet) {
        return super.onCreateView(name, context, attributeSet);
    }

    /**
     * The anchored and shown panel states need no handling here.
     */
    @Override
    public void onPanelAnchored(View view) {
    }

    @Override
    public void onPanelShown(View view) {
    }
}
