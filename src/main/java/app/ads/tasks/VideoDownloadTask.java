/*
 * Downloads a file from the URL given to execute and, back on the main thread, unpacks it as a
 * zip. Mode 0 saves a video ad bundle under the public Downloads folder and unzips it in place.
 * Other modes save into AppUtils.currentPath, unzip next to the file, then load its back and front
 * layers into TouchActivity's static image views with Glide. A background failure is kept in error
 * so that the post-execute step can skip or warn. The static TouchActivity.logBuilder carries the
 * saved path from the download to the unpacking step.
 */
package app.ads.tasks;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.velsavel.glow.pic.photo.editor.blurimage.TouchActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import storage.DownloadPaths;

public final class VideoDownloadTask extends AsyncTask<String, Void, String> {
    public final int mode;

    /**
     * Holds the URL of the latest download, built from the first execute argument.
     */
    public URL url;
    /** Set when the download failed. */
    public Exception error;
    public VideoDownloadTask(int mode) {
        this.mode = mode;
    }
    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0 :
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
        }
    }
    @Override
    public String doInBackground(String... sUrl) {
        switch (mode) {
            case 0:
                download(sUrl);
                break;
            default:
                download(sUrl);
        }
        return null;
    }
    public void download(String... sUrl) {
        switch (mode) {
            case 0:
                try {
                    // Only the first argument is used; the body is read through openStream with an
                    // 8 KB buffer.
                    url = new URL(sUrl[0]);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    DownloadPaths.downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    // The target is named without an extension, and the bytes are written to the
                    // same path plus .zip, which unzipAndLoad expects; as this path is absolute,
                    // any old extensionless file is deleted.
                    File downloadFile = new File(DownloadPaths.downloadDir + "/.VideoAD/VideoAD");
                    if (downloadFile.isAbsolute())
                        downloadFile.delete();
                    File videoDir = new File(DownloadPaths.downloadDir + "/.VideoAD");

                    try {
                        // mkdirs returns false when the folder already exists, so the second
                        // message also appears on every later run.
                        if (videoDir.mkdirs()) {
                            System.out.println("Directory created");
                        } else {
                            System.out.println("Directory is not created");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OutputStream output = new FileOutputStream(downloadFile.getAbsolutePath() + ".zip");
                    byte data[] = new byte[1024];

                    int count;
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }

                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    // The exception is stored instead of rethrown so that unzipAndLoad can tell
                    // that the download failed.
                    error = e;
                    Log.e("Error: ", e.toString());
                }
                break;
            default:
                try {
                    url = new URL(sUrl[0]);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);

                    // The target folder is created first so that FileOutputStream can create its
                    // file inside it.
                    File mainDir = new File(AppUtils.currentPath);
                    if (!mainDir.exists()) {
                        mainDir.mkdirs();
                    }

                    // The saved path is the target folder plus the last segment of the URL path,
                    // so a URL ending in /items/x.zip is saved as currentPath/x.zip; unzipAndLoad
                    // reads it back from logBuilder.
                    TouchActivity.logBuilder = new StringBuilder();
                    TouchActivity.logBuilder.append(AppUtils.currentPath);
                    TouchActivity.logBuilder.append(File.separator);
                    TouchActivity.logBuilder.append(url.getPath().substring(url.getPath().lastIndexOf('/') + 1));
                    File file = new File(TouchActivity.logBuilder.toString());

                    // Any existing file at that path is removed before it is written.
                    if (file.isFile())
                        file.delete();
                    OutputStream output = new FileOutputStream(file);
                    byte data[] = new byte[1024];

                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    error = e;
                    Log.e("Error: ", e.toString());
                }
                break;
        }
    }
    @Override
    public void onPostExecute(final String result) {
        switch (mode){
            case 0:
                unzipAndLoad();
                break;
            default:
                unzipAndLoad();
        }

    }
    public void unzipAndLoad() {
        switch (mode){
            case 0 :
                // After a failed download the bundle unpacked before stays as it is.
                if (error != null)
                    break;
                try {
                    // The folder is rebuilt from the Downloads directory and created if missing,
                    // so that the unpacking has a destination.
                    DownloadPaths.downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    File videoDir = new File(DownloadPaths.downloadDir + "/.VideoAD");
                    if (!videoDir.exists()) {
                        videoDir.mkdirs();
                    }

                    ZipHelper.unzip(videoDir.getAbsolutePath() + "/" + "VideoAD" + ".zip", videoDir.getAbsolutePath() + "/");

                    File zipFile = new File(videoDir.getAbsolutePath() +"/" + "VideoAD" + ".zip");
                    // The archive is deleted after extraction, leaving only the unpacked files.
                    zipFile.delete();
                } catch (Error e) {
                    Log.e("IOEXCEPTION: ", e.toString());
                }
                break;
            default:
                com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;
                // The dialog closes before any check, so it goes away on every outcome, including
                // the failure toast.
                if (TouchActivity.progressDialog.isShowing())
                    TouchActivity.progressDialog.dismiss();
                // After a failed download only an item unpacked earlier can be shown.
                if (error != null && !new File(TouchActivity.configName).isDirectory()) {
                    Toast.makeText(TouchActivity.appContext, "Please check your internet connection.", Toast.LENGTH_LONG).show();
                    break;
                }
                try {
                    // Unpacks into a folder named after the saved path without .zip, so
                    // currentPath/x.zip goes into currentPath/x/, then deletes the archive; a
                    // failed unzip is ignored.
                    ZipHelper.unzip(TouchActivity.logBuilder.toString(), TouchActivity.logBuilder.toString().replace(".zip","") + "/");
                    File zipFile = new File(TouchActivity.logBuilder.toString());
                    zipFile.delete();
                }catch (Exception ignored){
                }finally {
                    // the back and front layers are loaded whether or not unzipping worked
                    try {
                        // Both layers come from the TouchActivity.configName folder and are loaded
                        // with full disk caching and centre cropping.
                        com.bumptech.glide.Glide.with(TouchActivity.appContext).load(TouchActivity.configName + "/back.webp").diskCacheStrategy(diskCacheStrategy).centerCrop().into(TouchActivity.bgImage);
                        com.bumptech.glide.Glide.with(TouchActivity.appContext).load(TouchActivity.configName + "/front.webp").diskCacheStrategy(diskCacheStrategy).centerCrop().into(TouchActivity.imageView);
                    }catch (Exception ignored){}
                }
                break;
        }
    }
}
