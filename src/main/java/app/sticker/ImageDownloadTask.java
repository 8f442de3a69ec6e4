/*
 * Runs as an AsyncTask. doInBackground copies the URL's bytes into the cache file on a worker
 * thread and records the saved name in fileName. onPostExecute, on the UI thread, then reads that
 * field rather than the returned value to choose between the toast and the listener call. The
 * owning LocalStickerAdapter supplies the context, progress dialog and listener.
 */
package app.sticker;

import app.ads.tasks.AppUtils;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.velsavel.glow.pic.photo.editor.acitivity.neonstickers.Activity_Square;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads one URL into the sticker cache dir, named by its last path segment. It then passes the
 * local path to the owner's listener, which must be an Activity_Square; a failed download only
 * shows a toast.
 */
public final class ImageDownloadTask extends AsyncTask<String, String, String>
{
    public URL url;
    public String fileName;
    /**
     * Holds the full target path, which the catch block reuses to delete a partly written file.
     */
    public StringBuilder pathBuilder;

    public ImageDownloadTask(final LocalStickerAdapter owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(final String... urls)
    {
        // The returned value is always null; success or failure reaches onPostExecute through
        // fileName instead.
        final String result = null;
        try
        {
            (this.url = new URL(urls[0])).openConnection().connect();
            final InputStream bufferedInputStream = new BufferedInputStream(this.url.openStream(), 8192);
            final File file = new File(AppUtils.getStickerCacheDir(owner.context).toString());
            if (!file.exists())
            {
                file.mkdirs();
            }
            (this.pathBuilder = new StringBuilder()).append(AppUtils.getStickerCacheDir(owner.context).toString());
            this.pathBuilder.append(File.separator);
            // 47 is the char code of '/', so a URL path of "/stickers/a.png" has its last slash at
            // index 9 and yields "a.png".
            this.pathBuilder.append(this.url.getPath().substring(this.url.getPath().lastIndexOf(47) + 1));
            this.fileName = this.url.getPath().substring(this.url.getPath().lastIndexOf(47) + 1);
            final File targetFile = new File(this.pathBuilder.toString());
            // A file left by an earlier download of the same name is removed first, so the new
            // bytes replace it.
            if (targetFile.isFile())
            {
                targetFile.delete();
            }
            final OutputStream fileOutputStream = new FileOutputStream(targetFile);
            final byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while (true)
            {
                final int read = bufferedInputStream.read(buffer);
                if (read == -1)
                {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            bufferedInputStream.close();
        }
        catch (Exception ex)
        {
            Log.e("Error: ", ex.toString());
            // A partial file is removed, and no sticker is added for a failed download.
            if (this.fileName != null)
            {
                new File(this.pathBuilder.toString()).delete();
                this.fileName = null;
            }
        }
        return result;
    }

    @Override
    public final void onPostExecute(final String result)
    {
        // Assumes owner.progressDialog was set; it is dismissed on both outcomes.
        if (owner.progressDialog.isShowing())
        {
            owner.progressDialog.dismiss();
        }
        // fileName is null when the download failed before a name was set, or when the catch
        // cleared it.
        if (this.fileName == null)
        {
            Toast.makeText(owner.context, "Please check your internet connection.", Toast.LENGTH_LONG).show();
            return;
        }
        final String path = AppUtils.getStickerCacheDir(owner.context).getAbsolutePath() + "/" + this.fileName;
        ((Activity_Square) owner.listener).addStickerFromPath(path);
    }

    public final LocalStickerAdapter owner;
}
