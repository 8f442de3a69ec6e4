/*
 * Robolectric tests that drive each helper through its public entry point and check the exact
 * numbers it produces. They cover type lookups in the registries, offsets kept by OffsetBehavior
 * across layouts, and a saved state surviving a parcel round trip. They also check accessibility
 * info for three kinds of widget, async messages on the main looper and a layout that keeps its
 * design ratio. Each test builds its own objects from the application context, so the tests do not
 * depend on their order.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.velsavel.glow.pic.photo.editor.PhotoGalleryView.ScaleRelativeLayout;
import com.velsavel.glow.pic.photo.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import app.behavior.AccessibilityDelegateAdapter;
import app.behavior.BehaviorSavedState;
import app.behavior.OffsetBehavior;
import app.handler.MainHandlers;
import app.transcode.IdentityTranscoder;
import app.transcode.ResourceTranscoder;
import app.transcode.TranscoderEntry;
import app.transcode.TranscoderRegistry;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.provider.ResourceEncoderRegistry;

/** The library-style pieces (registries, behaviors, accessibility delegate, async handler, scaled layout), each through its public call. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void registryLookups() {
        // The two transcoders differ only by identity, so assertSame shows which entry a lookup
        // picked.
        ResourceTranscoder first = (r, o) -> r;
        ResourceTranscoder second = (r, o) -> null;
        TranscoderRegistry transcoders = new TranscoderRegistry(0);
        transcoders.transcoders.add(new TranscoderEntry(Object.class, String.class, first));
        transcoders.transcoders.add(new TranscoderEntry(CharSequence.class, String.class, second));
        transcoders.transcoders.add(new TranscoderEntry(Object.class, Integer.class, second));
        // identity wins over any entry; otherwise the first registered match
        assertSame(IdentityTranscoder.INSTANCE, transcoders.findTranscoder(String.class, CharSequence.class));
        // StringBuilder matches both Object to String and CharSequence to String; the one added
        // first is returned.
        assertSame(first, transcoders.findTranscoder(StringBuilder.class, String.class));
        // Both matching entries target String, but String appears only once in the result.
        assertEquals(Arrays.asList(String.class), transcoders.findTranscodeTargets(StringBuilder.class, String.class));
        // Thread matches only the two Object entries; both targets, String and Integer, are
        // Comparable, and they come back in the order they were added.
        assertEquals(Arrays.asList(String.class, Integer.class), transcoders.findTranscodeTargets(Thread.class, Comparable.class));
        // The identity case gives the requested type itself as the only target.
        assertEquals(Arrays.asList(CharSequence.class), transcoders.findTranscodeTargets(String.class, CharSequence.class));
        assertTrue(transcoders.findTranscodeTargets(Integer.class, Long.class).isEmpty());
        // With nothing matching, the targets are empty and findTranscoder throws instead of
        // returning null.
        assertThrows(IllegalArgumentException.class, () -> transcoders.findTranscoder(Integer.class, Long.class));

        ResourceEncoder numbers = new ResourceEncoder() { };
        ResourceEncoder any = new ResourceEncoder() { };
        TranscoderRegistry encoders = new TranscoderRegistry(1);
        encoders.transcoders.add(new ResourceEncoderRegistry.Entry(Number.class, numbers));
        encoders.transcoders.add(new ResourceEncoderRegistry.Entry(Object.class, any));
        // Number is registered before Object, so an Integer gets the numbers encoder, while a
        // String falls through to the Object entry.
        assertSame(numbers, encoders.findEncoder(Integer.class));
        assertSame(any, encoders.findEncoder(String.class));
        // A registry with no entries gives null instead of throwing.
        assertNull(new TranscoderRegistry(2).findEncoder(String.class));
    }

    @Test
    public void offsetBehaviorReappliesOffsetsAfterLayout() {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        // A top padding of 10 puts the child's base top at 10.
        parent.setPadding(0, 10, 0, 0);
        View child = new View(context);
        parent.addView(child, new CoordinatorLayout.MarginLayoutParams(50, 40));
        layout(parent);
        assertEquals(10, child.getTop());

        OffsetBehavior behavior = new OffsetBehavior() { };
        // A pending offset of 30 moves the child to 10 + 30 = 40.
        behavior.pendingOffset = 30;
        assertTrue(behavior.onLayoutChild(parent, child, View.LAYOUT_DIRECTION_LTR));
        assertEquals(40, child.getTop());
        // The pending offset is used up once it is applied.
        assertEquals(0, behavior.pendingOffset);

        // a new layout pass puts the child back at its base; the behavior shifts it again
        layout(parent);
        assertEquals(10, child.getTop());
        behavior.onLayoutChild(parent, child, View.LAYOUT_DIRECTION_LTR);
        // The child is at 40 again although pendingOffset is 0, so the behavior keeps the offset
        // it applied.
        assertEquals(40, child.getTop());
        assertEquals(0, child.getLeft());
        // Bottom is 40 + the child's height of 40 = 80.
        assertEquals(80, child.getBottom());
    }

    private static void layout(View parent) {
        // requestLayout forces a new measure even when the specs are the same as last time.
        parent.requestLayout();
        parent.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 300);
    }

    @Test
    public void behaviorSavedStateSurvivesParcel() {
        Parcel in = Parcel.obtain();
        // Fields are written in the order createFromParcel reads them: super state, expanded,
        // locked, offset, velocity, pinned, with each boolean as one byte.
        in.writeParcelable(null, 0);
        in.writeByte((byte) 1);
        in.writeByte((byte) 0);
        in.writeInt(42);
        in.writeFloat(0.75f);
        in.writeByte((byte) 1);
        // Rewinds to the start so reading begins at the first field.
        in.setDataPosition(0);
        BehaviorSavedState state = BehaviorSavedState.CREATOR.createFromParcel(in);

        Parcel out = Parcel.obtain();
        // The second round trip checks that writeToParcel writes in the order that reading
        // expects.
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        BehaviorSavedState copy = BehaviorSavedState.CREATOR.createFromParcel(out);
        assertTrue(copy.expanded);
        assertFalse(copy.locked);
        assertEquals(42, copy.offset);
        assertEquals(0.75f, copy.velocity, 0f);
        assertTrue(copy.pinned);
        assertNull(copy.superState);
        in.recycle();
        out.recycle();
    }

    @Test
    public void accessibilityDelegateKinds() {
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        MaterialButton a = new MaterialButton(context);
        MaterialButton hidden = new MaterialButton(context);
        MaterialButton b = new MaterialButton(context);
        hidden.setVisibility(View.GONE);
        // The checked flag is set on the field directly.
        b.checked = true;
        group.addView(a);
        group.addView(hidden);
        group.addView(b);
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        // the gone button is not counted: b is the second visible button
        new AccessibilityDelegateAdapter(1, group).onInitializeAccessibilityNodeInfo(b, new AccessibilityNodeInfoCompat(info));
        assertEquals(1, info.getCollectionItemInfo().getColumnIndex());
        assertTrue(info.getCollectionItemInfo().isSelected());
        info = AccessibilityNodeInfo.obtain();
        // a is the first visible button, so its index is 0, and since it is unchecked it is not
        // selected.
        new AccessibilityDelegateAdapter(1, group).onInitializeAccessibilityNodeInfo(a, new AccessibilityNodeInfoCompat(info));
        assertEquals(0, info.getCollectionItemInfo().getColumnIndex());
        assertFalse(info.getCollectionItemInfo().isSelected());

        CheckableImageButton image = new CheckableImageButton(context);
        // Code 2 reports the image button as checkable and copies its checked state to both the
        // node info and the event.
        image.checked = true;
        AccessibilityDelegateAdapter imageDelegate = new AccessibilityDelegateAdapter(2, image);
        info = AccessibilityNodeInfo.obtain();
        imageDelegate.onInitializeAccessibilityNodeInfo(image, new AccessibilityNodeInfoCompat(info));
        assertTrue(info.isCheckable());
        assertTrue(info.isChecked());
        AccessibilityEvent event = AccessibilityEvent.obtain();
        imageDelegate.onInitializeAccessibilityEvent(image, event);
        assertTrue(event.isChecked());

        NavigationMenuItemView item = new NavigationMenuItemView(context);
        item.checkable = true;
        // Code 0 marks the item as checkable; checked was never set, so the event reports it
        // unchecked.
        AccessibilityDelegateAdapter itemDelegate = new AccessibilityDelegateAdapter(0, item);
        info = AccessibilityNodeInfo.obtain();
        itemDelegate.onInitializeAccessibilityNodeInfo(item, new AccessibilityNodeInfoCompat(info));
        assertTrue(info.isCheckable());
        event = AccessibilityEvent.obtain();
        itemDelegate.onInitializeAccessibilityEvent(item, event);
        assertFalse(event.isChecked());
    }

    @Test
    public void createAsyncHandlerRunsOnMainLooper() {
        Handler handler = MainHandlers.createAsyncHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        boolean[] ran = {false};
        Message message = Message.obtain(handler, () -> ran[0] = true);
        handler.sendMessage(message);
        // Every message sent through this handler is marked asynchronous.
        assertTrue(message.isAsynchronous());
        // Running the looper until it is idle executes the queued callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void scaleRelativeLayoutFitsDesignRatio() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.designWidth, "640")
                .addAttribute(R.attr.designHeight, "360")
                .build();
        ScaleRelativeLayout layout = new ScaleRelativeLayout(context, attrs);
        // a second layout with another ratio leaves the first one's alone
        new ScaleRelativeLayout(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.designWidth, "360")
                .addAttribute(R.attr.designHeight, "640")
                .build());
        // width limits: 1080 wide gives 607 high
        layout.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST));
        assertEquals(1080, layout.getMeasuredWidth());
        // 1080 × 360 / 640 = 607.5, truncated to 607.
        assertEquals(607, layout.getMeasuredHeight());
        // height limits: 500 high gives 888 wide
        layout.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
        // 500 × 640 / 360 = 888.9, truncated to 888, which fits inside the 1080 width limit.
        assertEquals(888, layout.getMeasuredWidth());
        assertEquals(500, layout.getMeasuredHeight());
    }
}
