package standin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.UnknownHostException;

/**
 * Stand-in for the image hosts that online frames, light leaks, stickers and backgrounds come
 * from. install(context) puts this loader in place of Glide's network loader for URLs (the
 * smallest hook: the app's URLs stay as they are, and no network is reached). It answers each URL
 * with a generated PNG: a solid square whose colour follows the URL; a ".png" URL (stickers,
 * frames) gets a transparent margin around it, other URLs are opaque all over. Hosts under the
 * reserved ".example" name don't exist, so their loads fail as on the net. The tests (and the
 * app's start) switch it on.
 */
public final class ImageHosts implements ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
    public static void install(Context context) {
        ImageHosts hosts = new ImageHosts();
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, hosts);
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
        return new LoadData<>(url, new Picture(url.toStringUrl()));
    }

    @Override
    public boolean handles(GlideUrl url) {
        return true;
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return this;
    }

    @Override
    public void teardown() {
    }

    /** The colour the stand-in gives a URL. */
    public static int colorOf(String url) {
        return Color.HSVToColor(new float[]{(url.hashCode() & 0x7fffffff) % 360, 0.8f, 0.9f});
    }

    static final class Picture implements DataFetcher<InputStream> {
        final String url;

        Picture(String url) {
            this.url = url;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            Uri uri = Uri.parse(url);
            if (uri.getHost() == null || uri.getHost().endsWith(".example")) {
                callback.onLoadFailed(new UnknownHostException(uri.getHost()));
                return;
            }
            boolean png = uri.getPath() != null && uri.getPath().toLowerCase().endsWith(".png");
            int size = png ? 200 : 400, margin = png ? 40 : 0;
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColor(colorOf(url));
            new Canvas(bitmap).drawRect(margin, margin, size - margin, size - margin, paint);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            callback.onDataReady(new ByteArrayInputStream(bytes.toByteArray()));
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
