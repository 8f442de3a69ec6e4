/*
 * Click listener built per grid cell that opens Activity_Share for the picture path held in the
 * adapter's paths list at its position.
 */
package app.ads.tasks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Share;

/**
 * The app's own click on a creation in the grid (kind 1): opens the picture at position in
 * Activity_Share.
 */
public final class CreationClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;
    public final int kind;

    public CreationClickListener(CreationAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, Activity_Share.class);
        // The path string becomes the intent's data URI. The position is fixed when the listener
        // is built, so it must still index adapter.paths when the click arrives.
        intent.setData(Uri.parse((String) adapter.paths.get(position)));
        adapter.activity.startActivity(intent);
    }
}
